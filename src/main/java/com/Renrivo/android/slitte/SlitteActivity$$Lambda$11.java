package com.Renrivo.android.slitte;

/**
 * Runnable that holds the activity and, when run, calls SlitteActivity._lambda$onResume$12 with
 * it.
 */
final /* synthetic */ class SlitteActivity$$Lambda$11 implements Runnable {
    private final /* synthetic */ SlitteActivity arg$1;

    private SlitteActivity$$Lambda$11(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$11(slitteActivity);
    }

    public void run() {
        SlitteActivity._lambda$onResume$12(this.arg$1);
    }
}
