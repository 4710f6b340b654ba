package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.Map;

/**
 * Pull-to-refresh listener. Each refresh calls SlitteActivity.reloginAndStopRefreshing
 * with the activity and the map reference stored here, so later edits to that map are seen.
 */
final class ReloginRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SlitteActivity activity;
    private final Map<String, String> login;

    private ReloginRefreshListener(SlitteActivity activity, Map<String, String> login) {
        this.activity = activity;
        this.login = login;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(SlitteActivity activity, Map<String, String> login) {
        return new ReloginRefreshListener(activity, login);
    }

    public void onRefresh() {
        SlitteActivity.reloginAndStopRefreshing(this.activity, this.login);
    }
}
