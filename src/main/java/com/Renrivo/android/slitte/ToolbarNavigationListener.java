package com.Renrivo.android.slitte;

import android.view.View;

/**
 * Click listener that forwards the activity and the clicked view to
 * SlitteActivity.onToolbarNavigationClick.
 */
final class ToolbarNavigationListener implements View.OnClickListener {
    private final SlitteActivity activity;

    private ToolbarNavigationListener(SlitteActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SlitteActivity activity) {
        return new ToolbarNavigationListener(activity);
    }

    public void onClick(View view) {
        SlitteActivity.onToolbarNavigationClick(this.activity, view);
    }
}
