package com.Renrivo.android.slitte;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

/**
 * Bottom navigation listener. Its return value, which comes from
 * SlitteActivity._lambda$onCreate$1, decides whether the tapped item is shown as selected.
 */
final /* synthetic */ class SlitteActivity$$Lambda$4 implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final /* synthetic */ SlitteActivity arg$1;

    private SlitteActivity$$Lambda$4(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static BottomNavigationView.OnNavigationItemSelectedListener lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$4(slitteActivity);
    }

    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return SlitteActivity._lambda$onCreate$1(this.arg$1, menuItem);
    }
}
