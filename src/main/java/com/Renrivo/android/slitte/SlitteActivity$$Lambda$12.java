package com.Renrivo.android.slitte;

import android.os.Bundle;

/**
 * Runnable that holds a Bundle reference and, when run, passes it to
 * SlitteActivity._lambda$handleSelectLocationIntent$13.
 */
final /* synthetic */ class SlitteActivity$$Lambda$12 implements Runnable {
    private final /* synthetic */ Bundle arg$1;

    private SlitteActivity$$Lambda$12(Bundle bundle) {
        this.arg$1 = bundle;
    }

    public static Runnable lambdaFactory$(Bundle bundle) {
        return new SlitteActivity$$Lambda$12(bundle);
    }

    public void run() {
        SlitteActivity._lambda$handleSelectLocationIntent$13(this.arg$1);
    }
}
