package com.Renrivo.android.slitte;

import android.os.Bundle;

/**
 * Runnable that holds the activity and a Bundle reference. When run, it passes both to
 * SlitteActivity._lambda$null$6.
 */
final /* synthetic */ class SlitteActivity$$Lambda$16 implements Runnable {
    private final /* synthetic */ SlitteActivity arg$1;
    private final /* synthetic */ Bundle arg$2;

    private SlitteActivity$$Lambda$16(SlitteActivity slitteActivity, Bundle bundle) {
        this.arg$1 = slitteActivity;
        this.arg$2 = bundle;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity, Bundle bundle) {
        return new SlitteActivity$$Lambda$16(slitteActivity, bundle);
    }

    public void run() {
        SlitteActivity._lambda$null$6(this.arg$1, this.arg$2);
    }
}
