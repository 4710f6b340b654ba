package com.Renrivo.android.slitte;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

/**
 * Bottom navigation listener. Its return value, which comes from
 * SlitteActivity.onBottomNavigationItemSelected, decides whether the tapped item is shown as
 * selected.
 */
final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final SlitteActivity activity;

    private BottomNavigationListener(SlitteActivity activity) {
        this.activity = activity;
    }

    public static BottomNavigationView.OnNavigationItemSelectedListener create(SlitteActivity activity) {
        return new BottomNavigationListener(activity);
    }

    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return SlitteActivity.onBottomNavigationItemSelected(this.activity, menuItem);
    }
}
