package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.Map;

/**
 * Pull-to-refresh listener. Each refresh calls SlitteActivity._lambda$null$4 with the activity and
 * the map reference stored here, not a copy of the map.
 */
final /* synthetic */ class SlitteActivity$$Lambda$18 implements SwipeRefreshLayout.OnRefreshListener {
    private final /* synthetic */ SlitteActivity arg$1;
    private final /* synthetic */ Map arg$2;

    private SlitteActivity$$Lambda$18(SlitteActivity slitteActivity, Map map) {
        this.arg$1 = slitteActivity;
        this.arg$2 = map;
    }

    public static SwipeRefreshLayout.OnRefreshListener lambdaFactory$(SlitteActivity slitteActivity, Map map) {
        return new SlitteActivity$$Lambda$18(slitteActivity, map);
    }

    public void onRefresh() {
        SlitteActivity._lambda$null$4(this.arg$1, this.arg$2);
    }
}
