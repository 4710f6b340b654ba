package com.Renrivo.android.slitte;

import android.os.Bundle;

/**
 * Runnable that holds the activity and a Bundle reference. When run, it passes both to
 * SlitteActivity.setUpChaynsSiteView.
 */
final class SetUpSiteViewTask implements Runnable {
    private final SlitteActivity activity;
    private final Bundle savedInstanceState;

    private SetUpSiteViewTask(SlitteActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    public static Runnable create(SlitteActivity activity, Bundle savedInstanceState) {
        return new SetUpSiteViewTask(activity, savedInstanceState);
    }

    public void run() {
        SlitteActivity.setUpChaynsSiteView(this.activity, this.savedInstanceState);
    }
}
