package com.Renrivo.android.slitte.events;

/**
 * Asks the site screen to select a tapp. Only the tapp id is read; the other arguments are
 * taken as the callers give them.
 */
public class OnSelectTapEvent {

    public enum TapEventType { TAPPID }

    private final int tappID;

    public OnSelectTapEvent(int tappID, String value, TapEventType type, boolean a, boolean b, boolean c) {
        this.tappID = tappID;
    }

    public int getTappID() {
        return tappID;
    }
}
