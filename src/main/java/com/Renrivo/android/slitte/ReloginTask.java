package com.Renrivo.android.slitte;

import android.os.Bundle;

/**
 * Runnable that holds a Bundle reference and, when run, passes it to
 * SlitteActivity.reloginWithExtras.
 */
final class ReloginTask implements Runnable {
    private final Bundle extras;

    private ReloginTask(Bundle extras) {
        this.extras = extras;
    }

    public static Runnable create(Bundle extras) {
        return new ReloginTask(extras);
    }

    public void run() {
        SlitteActivity.reloginWithExtras(this.extras);
    }
}
