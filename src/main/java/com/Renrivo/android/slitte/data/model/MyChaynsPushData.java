package com.Renrivo.android.slitte.data.model;

/**
 * Title and message of a push notification handed in by the intent.
 */
public class MyChaynsPushData {
    private final String title;
    private final String message;

    public MyChaynsPushData(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
