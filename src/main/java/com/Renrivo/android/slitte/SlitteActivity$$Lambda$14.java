package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.events.OnSelectTapEvent;

/**
 * Runnable that holds the activity and the tab event given at creation. When run, it passes both
 * to SlitteActivity._lambda$onSelectTabEvent$15 in that order.
 */
final /* synthetic */ class SlitteActivity$$Lambda$14 implements Runnable {
    private final /* synthetic */ SlitteActivity arg$1;
    private final /* synthetic */ OnSelectTapEvent arg$2;

    private SlitteActivity$$Lambda$14(SlitteActivity slitteActivity, OnSelectTapEvent onSelectTapEvent) {
        this.arg$1 = slitteActivity;
        this.arg$2 = onSelectTapEvent;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity, OnSelectTapEvent onSelectTapEvent) {
        return new SlitteActivity$$Lambda$14(slitteActivity, onSelectTapEvent);
    }

    public void run() {
        SlitteActivity._lambda$onSelectTabEvent$15(this.arg$1, this.arg$2);
    }
}
