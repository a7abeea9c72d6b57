/*
 * View delegate for the login page that closes the page through the activity's auth helper when
 * the close button is tapped.
 */
package com.example.jiabala

import android.view.View
import com.ralteto.app.activities.R
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

class ConfigLoginTokenPortDialog(private val activity: MainActivity) :
    AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
        findViewById(R.id.btn_close).setOnClickListener {
            activity.mAlicomAuthHelper!!.quitLoginPage()
        }
    }
}
