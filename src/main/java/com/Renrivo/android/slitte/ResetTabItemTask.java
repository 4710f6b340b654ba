package com.Renrivo.android.slitte;

/**
 * Runnable that holds the activity and, when run, calls SlitteActivity.resetSelectedTabItem
 * with it.
 */
final class ResetTabItemTask implements Runnable {
    private final SlitteActivity activity;

    private ResetTabItemTask(SlitteActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SlitteActivity activity) {
        return new ResetTabItemTask(activity);
    }

    public void run() {
        SlitteActivity.resetSelectedTabItem(this.activity);
    }
}
