package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.Map;

/**
 * Pull-to-refresh listener. Each refresh calls SlitteActivity.reloginOnRefresh with the activity
 * and the map reference stored here, not a copy of the map.
 */
final class LoginRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SlitteActivity activity;
    private final Map<String, String> login;

    private LoginRefreshListener(SlitteActivity activity, Map<String, String> login) {
        this.activity = activity;
        this.login = login;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(SlitteActivity activity, Map<String, String> login) {
        return new LoginRefreshListener(activity, login);
    }

    public void onRefresh() {
        SlitteActivity.reloginOnRefresh(this.activity, this.login);
    }
}
