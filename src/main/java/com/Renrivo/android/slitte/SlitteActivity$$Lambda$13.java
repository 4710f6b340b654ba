package com.Renrivo.android.slitte;

/**
 * Runnable that holds the activity and, when run, calls SlitteActivity._lambda$onSelectTabEvent$14
 * with it.
 */
final /* synthetic */ class SlitteActivity$$Lambda$13 implements Runnable {
    private final /* synthetic */ SlitteActivity arg$1;

    private SlitteActivity$$Lambda$13(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$13(slitteActivity);
    }

    public void run() {
        SlitteActivity._lambda$onSelectTabEvent$14(this.arg$1);
    }
}
