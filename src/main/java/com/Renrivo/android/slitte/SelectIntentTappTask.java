package com.Renrivo.android.slitte;

/**
 * Runnable that holds an int, fixed at creation, and passes it to
 * SlitteActivity.selectIntentTapp when run.
 */
final class SelectIntentTappTask implements Runnable {
    private final int tappId;

    private SelectIntentTappTask(int tappId) {
        this.tappId = tappId;
    }

    public static Runnable create(int tappId) {
        return new SelectIntentTappTask(tappId);
    }

    public void run() {
        SlitteActivity.selectIntentTapp(this.tappId);
    }
}
