package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener. Every refresh calls SlitteActivity.reloadAndStopRefreshing with the
 * activity it was created with.
 */
final class ReloadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SlitteActivity activity;

    private ReloadRefreshListener(SlitteActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(SlitteActivity activity) {
        return new ReloadRefreshListener(activity);
    }

    public void onRefresh() {
        SlitteActivity.reloadAndStopRefreshing(this.activity);
    }
}
