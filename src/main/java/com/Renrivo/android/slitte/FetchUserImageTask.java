package com.Renrivo.android.slitte;

/**
 * Runnable that holds one string and, when run, passes it unchanged to
 * SlitteActivity.fetchUserImage.
 */
final class FetchUserImageTask implements Runnable {
    private final String url;

    private FetchUserImageTask(String url) {
        this.url = url;
    }

    public static Runnable create(String url) {
        return new FetchUserImageTask(url);
    }

    public void run() {
        SlitteActivity.fetchUserImage(this.url);
    }
}
