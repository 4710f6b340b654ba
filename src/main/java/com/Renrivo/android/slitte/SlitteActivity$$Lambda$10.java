package com.Renrivo.android.slitte;

/**
 * Runnable that holds one string and, when run, passes it unchanged to
 * SlitteActivity._lambda$onResume$11.
 */
final /* synthetic */ class SlitteActivity$$Lambda$10 implements Runnable {
    private final /* synthetic */ String arg$1;

    private SlitteActivity$$Lambda$10(String str) {
        this.arg$1 = str;
    }

    public static Runnable lambdaFactory$(String str) {
        return new SlitteActivity$$Lambda$10(str);
    }

    public void run() {
        SlitteActivity._lambda$onResume$11(this.arg$1);
    }
}
