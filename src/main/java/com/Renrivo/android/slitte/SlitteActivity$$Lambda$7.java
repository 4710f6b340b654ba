package com.Renrivo.android.slitte;

/**
 * Runnable that holds one string and, when run, passes it to SlitteActivity._lambda$onResume$8.
 */
final /* synthetic */ class SlitteActivity$$Lambda$7 implements Runnable {
    private final /* synthetic */ String arg$1;

    private SlitteActivity$$Lambda$7(String str) {
        this.arg$1 = str;
    }

    public static Runnable lambdaFactory$(String str) {
        return new SlitteActivity$$Lambda$7(str);
    }

    public void run() {
        SlitteActivity._lambda$onResume$8(this.arg$1);
    }
}
