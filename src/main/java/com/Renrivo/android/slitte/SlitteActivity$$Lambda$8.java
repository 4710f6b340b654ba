package com.Renrivo.android.slitte;

/**
 * Runnable that holds the activity and an int, fixed at creation. When run, it passes both to
 * SlitteActivity._lambda$onResume$9.
 */
final /* synthetic */ class SlitteActivity$$Lambda$8 implements Runnable {
    private final /* synthetic */ SlitteActivity arg$1;
    private final /* synthetic */ int arg$2;

    private SlitteActivity$$Lambda$8(SlitteActivity slitteActivity, int i) {
        this.arg$1 = slitteActivity;
        this.arg$2 = i;
    }

    public static Runnable lambdaFactory$(SlitteActivity slitteActivity, int i) {
        return new SlitteActivity$$Lambda$8(slitteActivity, i);
    }

    public void run() {
        SlitteActivity._lambda$onResume$9(this.arg$1, this.arg$2);
    }
}
