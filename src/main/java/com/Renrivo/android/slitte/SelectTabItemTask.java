package com.Renrivo.android.slitte;

/**
 * Runnable that holds the activity and an int, fixed at creation. When run, it passes both to
 * SlitteActivity.selectTabItem.
 */
final class SelectTabItemTask implements Runnable {
    private final SlitteActivity activity;
    private final int tappId;

    private SelectTabItemTask(SlitteActivity activity, int tappId) {
        this.activity = activity;
        this.tappId = tappId;
    }

    public static Runnable create(SlitteActivity activity, int tappId) {
        return new SelectTabItemTask(activity, tappId);
    }

    public void run() {
        SlitteActivity.selectTabItem(this.activity, this.tappId);
    }
}
