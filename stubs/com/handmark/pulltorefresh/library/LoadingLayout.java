// Stand-in for PullToRefresh's LoadingLayout: the header or footer row that shows the pull state.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends LinearLayout implements ILoadingLayout {
    private final TextView stateText;
    private final TextView updatedText;
    private CharSequence pullLabel = "Pull to refresh";
    private CharSequence refreshingLabel = "Loading...";
    private CharSequence releaseLabel = "Release to refresh";

    public LoadingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        stateText = new TextView(context);
        updatedText = new TextView(context);
        updatedText.setVisibility(GONE);
        addView(stateText);
        addView(updatedText);
        pull();
    }

    void pull() {
        stateText.setText(pullLabel);
    }

    void release() {
        stateText.setText(releaseLabel);
    }

    void refreshing() {
        stateText.setText(refreshingLabel);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        updatedText.setText(label);
        // Only null hides the line here, while the library also hides it for an empty label.
        updatedText.setVisibility(label == null ? GONE : VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        pull();
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }
}
