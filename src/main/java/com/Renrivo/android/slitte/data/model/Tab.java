package com.Renrivo.android.slitte.data.model;

/**
 * One tapp of the site: its id, title, Font Awesome icon name and page url.
 */
public class Tab {
    private final int tappID;
    private final String text;
    private final String icon;
    private final String url;

    public Tab(int tappID, String text, String icon, String url) {
        this.tappID = tappID;
        this.text = text;
        this.icon = icon;
        this.url = url;
    }

    public int getTappID() {
        return tappID;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
