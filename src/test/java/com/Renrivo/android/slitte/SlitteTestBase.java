/*
 * Shared setup for the activity tests. Before each test it clears the TabManager and LoginManager
 * singletons by reflection, so no login or current tapp carries over. start() builds the activity
 * and keeps its controller for later recreate calls. The other helpers find views by id, drive the
 * bottom bar and refresh layout, run the main looper, and use reflection to reach private fields
 * the activity and overlay do not expose.
 */
package com.Renrivo.android.slitte;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.Renrivo.android.slitte.components.MoreBottomTabs;
import com.Renrivo.android.slitte.manager.LoginManager;
import com.Renrivo.android.slitte.manager.TabManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts SlitteActivity as the launcher or another app would, with the process' singletons new.
 */
abstract class SlitteTestBase {

    /**
     * Set by each start() call, so it always refers to the most recently started activity.
     */
    ActivityController<SlitteActivity> controller;

    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(TabManager.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(LoginManager.class, "instance", null);
    }

    SlitteActivity start(Intent intent) {
        // setup() drives the activity through create, start and resume, and idling then runs any
        // tasks it posted to the main looper.
        controller = Robolectric.buildActivity(SlitteActivity.class, intent).setup();
        idle(0);
        return controller.get();
    }

    static void idle(long millis) {
        // The main looper is advanced by the given time, running the tasks that fall due. Zero
        // runs only what is already due, while 500 also covers the overlay's slide-out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static BottomNavigationView bar(SlitteActivity activity) {
        return activity.findViewById(R.id.bottomNavigation);
    }

    static void tap(SlitteActivity activity, int position) {
        ((ViewGroup) bar(activity).getChildAt(0)).getChildAt(position).performClick();
        idle(0);
    }

    static WebView siteView(SlitteActivity activity) {
        return activity.findViewById(R.id.chaynsSiteView);
    }

    static void pullToRefresh(SlitteActivity activity) {
        SwipeRefreshLayout layout = activity.findViewById(R.id.swipeRefreshLayout);
        layout.setRefreshing(true);
        // A swipe gesture is not simulated. The refresh listener is read from the layout's private
        // field and called directly after marking the layout as refreshing.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    static boolean refreshing(SlitteActivity activity) {
        return ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing();
    }

    static MoreBottomTabs overlay(SlitteActivity activity) {
        ViewGroup container = activity.findViewById(R.id.mainContainer);
        // The overlay is looked up among the main container's direct children and is null when
        // none of them is a MoreBottomTabs.
        for (int i = 0; i < container.getChildCount(); i++)
            if (container.getChildAt(i) instanceof MoreBottomTabs)
                return (MoreBottomTabs) container.getChildAt(i);
        return null;
    }

    static ListView overlayList(SlitteActivity activity) {
        // The list is held in a private field of the overlay, so it is read by reflection.
        return ReflectionHelpers.getField(overlay(activity), "listviewMoreTabs");
    }
}
