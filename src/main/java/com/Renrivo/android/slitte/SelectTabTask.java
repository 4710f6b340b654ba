package com.Renrivo.android.slitte;

import com.Renrivo.android.slitte.events.OnSelectTapEvent;

/**
 * Runnable that holds the activity and the tab event given at creation. When run, it passes both
 * to SlitteActivity.selectTab in that order.
 */
final class SelectTabTask implements Runnable {
    private final SlitteActivity activity;
    private final OnSelectTapEvent event;

    private SelectTabTask(SlitteActivity activity, OnSelectTapEvent event) {
        this.activity = activity;
        this.event = event;
    }

    public static Runnable create(SlitteActivity activity, OnSelectTapEvent event) {
        return new SelectTabTask(activity, event);
    }

    public void run() {
        SlitteActivity.selectTab(this.activity, this.event);
    }
}
