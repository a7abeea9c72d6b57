// Stand-in for Aliyun number auth's AbstractPnsViewDelegate: gives a custom view on the login page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void attach(View view) {
        rootView = view;
        onViewCreated(view);
    }

    public View findViewById(int id) { return rootView.findViewById(id); }
}
