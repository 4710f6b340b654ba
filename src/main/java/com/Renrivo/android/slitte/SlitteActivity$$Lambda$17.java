package com.Renrivo.android.slitte;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener. Every refresh calls SlitteActivity._lambda$null$3 with the activity it
 * was created with.
 */
final /* synthetic */ class SlitteActivity$$Lambda$17 implements SwipeRefreshLayout.OnRefreshListener {
    private final /* synthetic */ SlitteActivity arg$1;

    private SlitteActivity$$Lambda$17(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static SwipeRefreshLayout.OnRefreshListener lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$17(slitteActivity);
    }

    public void onRefresh() {
        SlitteActivity._lambda$null$3(this.arg$1);
    }
}
