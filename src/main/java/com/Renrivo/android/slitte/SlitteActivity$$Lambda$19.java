package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.data.model.MyChaynsPushData;

/**
 * Runnable that holds the activity and the push data given at creation. When run, it passes both
 * to SlitteActivity._lambda$null$5.
 */
final /* synthetic */ class SlitteActivity$$Lambda$19 implements Runnable {
    private final /* synthetic */ SlitteActivity arg$1;
    private final /* synthetic */ MyChaynsPushData arg$2;

    private SlitteActivity$$Lambda$19(SlitteActivity slitteActivity, MyChaynsPushData myChaynsPushData) {
        this.arg$1 = slitteActivity;
        this.arg$2 = myChaynsPushData;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity, MyChaynsPushData myChaynsPushData) {
        return new SlitteActivity$$Lambda$19(slitteActivity, myChaynsPushData);
    }

    public void run() {
        SlitteActivity._lambda$null$5(this.arg$1, this.arg$2);
    }
}
