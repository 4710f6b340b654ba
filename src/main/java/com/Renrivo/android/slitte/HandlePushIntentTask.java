package com.Renrivo.android.slitte;

/**
 * Runnable that holds the activity and, when run, calls SlitteActivity.handlePushIntent with
 * it.
 */
final class HandlePushIntentTask implements Runnable {
    private final SlitteActivity activity;

    private HandlePushIntentTask(SlitteActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SlitteActivity activity) {
        return new HandlePushIntentTask(activity);
    }

    public void run() {
        SlitteActivity.handlePushIntent(this.activity);
    }
}
