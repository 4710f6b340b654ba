/*
 * Robolectric tests for the "More" overlay that SlitteActivity shows when the last bottom-bar item
 * is tapped. Each test starts the activity through SlitteTestBase, reaches the overlay's private
 * list by reflection and builds or clicks its rows. Row 0 is the user row: its name comes from
 * LoginManager and its picture from an image file written beforehand. Later rows are tapps, the
 * outside page and settings. Native graphics mode lets bitmaps written to and read from files keep
 * their real pixel sizes, which the width checks depend on.
 */
package com.Renrivo.android.slitte;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Renrivo.android.slitte.data.FileManager;
import com.Renrivo.android.slitte.manager.LoginManager;
import com.Renrivo.android.slitte.manager.TabManager;
import com.joanzapata.android.iconify.Iconify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreBottomTabsTest extends SlitteTestBase {

    @Test
    public void rowsShowTheUserAndEachTapp() throws Exception {
        // The login map supplies first and last name separately, and row 0 must show them joined
        // by one space.
        Map<String, String> login = new HashMap<>();
        login.put("FirstName", "Ada");
        login.put("LastName", "Lovelace");
        LoginManager.getInstance().login(login);
        // The file has to exist before start(), because the row is built when the overlay is
        // built. A 400 by 400 image is expected back 50 wide, which is sampled down by a factor of
        // 8.
        cacheUserImage(400, 400);
        ListView list = overlayList(start(null));

        View first = row(list, 0);
        assertEquals("Ada Lovelace", ((TextView) first.findViewById(R.id.tvUserName)).getText().toString());
        // The profile image container only becomes visible when a cached image was found.
        assertEquals(View.VISIBLE, first.findViewById(R.id.llUserProfileImage).getVisibility());
        assertEquals(50, profileImage(first).getWidth());

        View middle = row(list, 1);
        assertEquals("About us", ((TextView) middle.findViewById(R.id.tapp_text)).getText().toString());
        assertEquals(String.valueOf(Iconify.IconValue.fa_info_circle.character()),
                ((TextView) middle.findViewById(R.id.tapp_icon)).getText().toString());
    }

    /**
     * With no file written, the container is hidden and the image view holds the tapp's own icon
     * bitmap, which is 24 wide here.
     */
    @Test
    public void withoutACachedImageTheProfileRowFallsBackToTheTappIcon() {
        View first = row(overlayList(start(null)), 0);
        assertEquals(View.GONE, first.findViewById(R.id.llUserProfileImage).getVisibility());
        assertEquals(24, profileImage(first).getWidth());
    }

    /**
     * The expected widths trace the sampling. A 30 by 30 image stays 30, so small images are never
     * scaled up. A 1000 by 100 image comes back 500, which is half. Each call overwrites the same
     * file and starts a new activity.
     */
    @Test
    public void imagesAreSampledByPowersOfTwoDownToTheRequest() throws Exception {
        cacheUserImage(30, 30);
        assertEquals(30, profileImage(row(overlayList(start(null)), 0)).getWidth());
        cacheUserImage(1000, 100);
        assertEquals(500, profileImage(row(overlayList(start(null)), 0)).getWidth());
    }

    @Test
    public void rowClicksOpenSettingsTheOutsidePageOrTheTapp() {
        SlitteActivity activity = start(null);
        ListView list = overlayList(activity);
        // Position and id are passed the same because the overlay's click listener may read either
        // one. Row 4 is expected to open the preference screen.
        list.performItemClick(null, 4, 4);
        assertEquals(SlittePreferenceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 3 opens WebActivity, and the page address travels in the INTENT_EXTRA_URL_EXTERN
        // extra rather than loading in the main web view.
        list.performItemClick(null, 3, 3);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://partner.example/", web.getStringExtra("INTENT_EXTRA_URL_EXTERN"));

        // Row 0 is not only the profile row but also a tapp. Clicking it switches the current tapp
        // and loads its page in the main site view.
        list.performItemClick(null, 0, 0);
        assertEquals(105, TabManager.getINSTANCE().getCurrentTappId());
        assertEquals("https://slitte.example/profile", siteView(activity).getUrl());
    }

    @Test
    public void clicksAndTheDimAreaSlideTheOverlayOut() {
        SlitteActivity activity = start(null);
        tap(activity, 4);
        overlayList(activity).performItemClick(null, 1, 1);
        // Half a second on the main looper lets the slide-out finish before the overlay is found
        // GONE. After a row click the More item stays checked.
        idle(500);
        assertEquals(View.GONE, overlay(activity).getVisibility());
        assertTrue(bar(activity).getMenu().getItem(4).isChecked());

        tap(activity, 0);
        // A click on the overlay's first child, the dim area behind the list, closes it as well.
        // Here the bar returns to the item that was checked before More, which is item 0.
        tap(activity, 4);
        ((ViewGroup) overlay(activity)).getChildAt(0).performClick();
        idle(500);
        assertEquals(View.GONE, overlay(activity).getVisibility());
        assertTrue(bar(activity).getMenu().getItem(0).isChecked());
    }

    @Test
    public void webActivityShowsItsUrlAndSettingsHoldThePushSwitch() {
        Intent intent = new Intent().putExtra("INTENT_EXTRA_URL_EXTERN", "https://partner.example/");
        // WebActivity is started directly with the same extra the overlay puts in, so it can be
        // checked apart from the overlay.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("https://partner.example/", ((WebView) shadowOf(web).getContentView()).getUrl());

        PreferenceActivity settings = Robolectric.setupActivity(SlittePreferenceActivity.class);
        // The push preference is expected checked by default on a fresh start.
        assertTrue(((CheckBoxPreference) settings.findPreference("push")).isChecked());
    }

    private static View row(ListView list, int position) {
        // Passing null as the recycled view makes the adapter inflate a new row, so every call
        // reflects the current state.
        return list.getAdapter().getView(position, null, list);
    }

    private static Bitmap profileImage(View firstRow) {
        return ((BitmapDrawable) ((ImageView) firstRow.findViewById(R.id.profileImage)).getDrawable()).getBitmap();
    }

    private static void cacheUserImage(int width, int height) throws Exception {
        // A blank ARGB bitmap of the given size is written to the user-image path from
        // FileManager. Only its dimensions matter to the tests.
        try (FileOutputStream out = new FileOutputStream(FileManager.getImagePath(SlitteApp.getAppContext(), FileManager.eImageTypes.chaynsUserImage, "userimage.jpg"))) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
