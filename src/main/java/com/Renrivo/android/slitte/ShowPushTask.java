package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.data.model.MyChaynsPushData;

/**
 * Runnable that holds the activity and the push data given at creation. When run, it passes both
 * to SlitteActivity.showPushDialog.
 */
final class ShowPushTask implements Runnable {
    private final SlitteActivity activity;
    private final MyChaynsPushData pushData;

    private ShowPushTask(SlitteActivity activity, MyChaynsPushData pushData) {
        this.activity = activity;
        this.pushData = pushData;
    }

    public static Runnable create(SlitteActivity activity, MyChaynsPushData pushData) {
        return new ShowPushTask(activity, pushData);
    }

    public void run() {
        SlitteActivity.showPushDialog(this.activity, this.pushData);
    }
}
