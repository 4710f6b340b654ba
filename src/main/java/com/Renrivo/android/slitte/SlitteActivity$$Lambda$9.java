package com.Renrivo.android.slitte;

/**
 * Runnable that holds an int, fixed at creation, and passes it to
 * SlitteActivity._lambda$onResume$10 when run.
 */
final /* synthetic */ class SlitteActivity$$Lambda$9 implements Runnable {
    private final /* synthetic */ int arg$1;

    private SlitteActivity$$Lambda$9(int i) {
        this.arg$1 = i;
    }

    public static Runnable lambdaFactory$(int i) {
        return new SlitteActivity$$Lambda$9(i);
    }

    public void run() {
        SlitteActivity._lambda$onResume$10(this.arg$1);
    }
}
