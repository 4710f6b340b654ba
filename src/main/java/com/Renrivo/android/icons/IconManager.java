package com.Renrivo.android.icons;

/**
 * Font Awesome icons as android-iconify's IconTextView shows them.
 */
public class IconManager {
    private static final IconManager INSTANCE = new IconManager();

    public static IconManager getINSTANCE() {
        return INSTANCE;
    }

    /**
     * "fa-home" becomes "{fa-home}", the text that IconTextView draws as that icon.
     */
    public String getFontAwesomeIcon(String icon) {
        return "{" + icon + "}";
    }
}
