/*
 * Robolectric tests of SlitteActivity's main screen. They cover the bottom bar built from the
 * tapps plus More, choosing a tapp and loading its page, toolbar back navigation, pull-to-refresh,
 * restoring the page after recreation, and handling a tab event for an unknown tapp id. Each test
 * starts a fresh activity through SlitteTestBase, with the TabManager and LoginManager singletons
 * reset.
 */
package com.Renrivo.android.slitte;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.Renrivo.android.slitte.events.OnSelectTapEvent;
import com.Renrivo.android.slitte.manager.TabManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlitteActivityTest extends SlitteTestBase {

    @Test
    public void startShowsFourTappsAndMoreAndTheFirstTappsPage() {
        SlitteActivity activity = start(null);
        Menu menu = bar(activity).getMenu();
        // Five items means four tapp items plus More, and the first item is checked at launch.
        assertEquals(5, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle());
        assertEquals("Gallery", menu.getItem(3).getTitle());
        assertNotNull(menu.getItem(3).getIcon());
        assertEquals("More", menu.getItem(4).getTitle());
        assertTrue(menu.getItem(0).isChecked());
        assertEquals("https://slitte.example/home", siteView(activity).getUrl());
    }

    @Test
    public void barItemSelectsItsTappAndMoreOpensTheOverlay() {
        SlitteActivity activity = start(null);
        tap(activity, 2);
        assertEquals(103, TabManager.getINSTANCE().getCurrentTappId());
        assertEquals("https://slitte.example/events", siteView(activity).getUrl());
        assertTrue(bar(activity).getMenu().getItem(2).isChecked());

        // Opening More checks its item and shows the overlay without changing the current tapp,
        // which stays 103 from the earlier tap.
        tap(activity, 4);
        assertEquals(View.VISIBLE, overlay(activity).getVisibility());
        assertTrue(bar(activity).getMenu().getItem(4).isChecked());
        assertEquals(103, TabManager.getINSTANCE().getCurrentTappId());
    }

    @Test
    public void toolbarNavigationGoesBackOnlyWhenThereIsAPage() {
        SlitteActivity activity = start(null);
        shadowOf(siteView(activity)).pushEntryToHistory("https://slitte.example/home");
        // On the first tapp with one history entry, the navigation click must not call goBack.
        clickNavigation(activity);
        assertEquals(0, shadowOf(siteView(activity)).getGoBackInvocations());
        tap(activity, 1);
        shadowOf(siteView(activity)).pushEntryToHistory("https://slitte.example/news");
        // After switching tapps and adding a second entry, the same click goes back to the earlier
        // page.
        clickNavigation(activity);
        assertEquals("https://slitte.example/home", siteView(activity).getUrl());
    }

    @Test
    public void pullToRefreshReloadsAndRecreationRestoresThePage() {
        SlitteActivity activity = start(null);
        pullToRefresh(activity);
        assertEquals(1, shadowOf(siteView(activity)).getReloadInvocations());
        assertFalse(refreshing(activity));

        shadowOf(siteView(activity)).pushEntryToHistory("https://slitte.example/home/page2");
        // recreate() replaces the activity, so the new instance is read from controller.get().
        // Running the looper afterwards lets posted restore work finish before the URL is checked.
        controller.recreate();
        idle(0);
        assertEquals("https://slitte.example/home/page2", siteView(controller.get()).getUrl());
    }

    @Test
    public void unknownTappLoadsNothingAndTheBarShowsTheCurrentTapp() {
        SlitteActivity activity = start(null);
        // Selecting position 2 first shows that the bar is put back on the current tapp's item,
        // not left on the last selected position.
        activity.setSelectedTabPosition(2);
        // The id 999 matches none of the tapps. The current tapp id and the loaded page must both
        // stay unchanged.
        activity.onSelectTabEvent(new OnSelectTapEvent(999, null, OnSelectTapEvent.TapEventType.TAPPID, false, false, false));
        assertTrue(bar(activity).getMenu().getItem(0).isChecked());
        assertEquals(101, TabManager.getINSTANCE().getCurrentTappId());
        assertEquals("https://slitte.example/home", siteView(activity).getUrl());
    }

    /**
     * The toolbar's navigation button has no id, so every ImageButton child is clicked.
     */
    private static void clickNavigation(SlitteActivity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
    }
}
