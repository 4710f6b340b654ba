/*
 * Shows the settings screen from the preferences XML resource, stored in the default shared
 * preferences where showPushDialog reads "push".
 */
package com.Renrivo.android.slitte;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SlittePreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
