package com.Renrivo.android.slitte;

import android.os.Bundle;

/**
 * Runnable that holds the activity and a Bundle reference. When run, it passes both to
 * SlitteActivity.restoreOrLoadChaynsSiteView.
 */
final class LoadSiteViewTask implements Runnable {
    private final SlitteActivity activity;
    private final Bundle savedInstanceState;

    private LoadSiteViewTask(SlitteActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    public static Runnable create(SlitteActivity activity, Bundle savedInstanceState) {
        return new LoadSiteViewTask(activity, savedInstanceState);
    }

    public void run() {
        SlitteActivity.restoreOrLoadChaynsSiteView(this.activity, this.savedInstanceState);
    }
}
