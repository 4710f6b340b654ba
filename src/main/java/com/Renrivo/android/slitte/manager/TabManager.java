/*
 * Loads the tapp list once from the bundled JSON resource and tracks which tapp is current, which
 * starts as the first one. It is created lazily on the first getINSTANCE call and needs
 * SlitteApp's context by then. Callers get the live list, not a copy.
 */
package com.Renrivo.android.slitte.manager;

import com.Renrivo.android.slitte.R;
import com.Renrivo.android.slitte.SlitteApp;
import com.Renrivo.android.slitte.data.model.Tab;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The tapps shipped in res/raw/tapps.json and the one that is current.
 */
public class TabManager {
    private static TabManager INSTANCE;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private int currentTappId;

    private TabManager() {
        InputStream in = SlitteApp.getAppContext().getResources().openRawResource(R.raw.tapps);
        try {
            // The "\\A" delimiter matches only the start of input, so next() returns the whole
            // resource as one string.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                tabs.add(new Tab(o.getInt("tappID"), o.getString("text"), o.getString("icon"), o.getString("url")));
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing field fails construction with an unchecked exception.
            throw new IllegalStateException(e);
        }
        // An empty array makes this throw IndexOutOfBoundsException.
        currentTappId = tabs.get(0).getTappID();
    }

    public static synchronized TabManager getINSTANCE() {
        if (INSTANCE == null)
            INSTANCE = new TabManager();
        return INSTANCE;
    }

    public ArrayList<Tab> getTabs() {
        return tabs;
    }

    /**
     * The tapp with that id, or null when there is none.
     */
    public Tab getTab(int tappId) {
        // Linear search; when ids repeat, the first match wins.
        for (Tab tab : tabs)
            if (tab.getTappID() == tappId)
                return tab;
        return null;
    }

    public int getCurrentTappId() {
        return currentTappId;
    }

    public void setCurrentTappId(int currentTappId) {
        // Accepts any id without checking it; selectTab sets it only after onSelectTabEvent has
        // found the tapp.
        this.currentTappId = currentTappId;
    }
}
