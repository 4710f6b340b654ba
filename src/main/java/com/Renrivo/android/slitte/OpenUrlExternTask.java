package com.Renrivo.android.slitte;

/**
 * Runnable that holds one string and, when run, passes it to SlitteActivity.openUrlExtern.
 */
final class OpenUrlExternTask implements Runnable {
    private final String url;

    private OpenUrlExternTask(String url) {
        this.url = url;
    }

    public static Runnable create(String url) {
        return new OpenUrlExternTask(url);
    }

    public void run() {
        SlitteActivity.openUrlExtern(this.url);
    }
}
