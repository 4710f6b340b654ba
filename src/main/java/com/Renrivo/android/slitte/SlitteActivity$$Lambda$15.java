package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.Map;

/**
 * Pull-to-refresh listener. Each refresh calls SlitteActivity._lambda$reloginOnChaynsLocation$16
 * with the activity and the map reference stored here, so later edits to that map are seen.
 */
final /* synthetic */ class SlitteActivity$$Lambda$15 implements SwipeRefreshLayout.OnRefreshListener {
    private final /* synthetic */ SlitteActivity arg$1;
    private final /* synthetic */ Map arg$2;

    private SlitteActivity$$Lambda$15(SlitteActivity slitteActivity, Map map) {
        this.arg$1 = slitteActivity;
        this.arg$2 = map;
    }

    public static SwipeRefreshLayout.OnRefreshListener lambdaFactory$(SlitteActivity slitteActivity, Map map) {
        return new SlitteActivity$$Lambda$15(slitteActivity, map);
    }

    public void onRefresh() {
        SlitteActivity._lambda$reloginOnChaynsLocation$16(this.arg$1, this.arg$2);
    }
}
