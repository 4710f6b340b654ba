/*
 * Runs SlitteActivity under Robolectric with intents carrying login, tapp-link, outside-link and
 * push extras, then checks the state that results: login data, the overlay's name row, the stored
 * user image, the current tapp, started activities and dialogs. The image tests start a local HTTP
 * server that records each request's Authorization header, and because the fetch runs on its own
 * thread they poll for results.
 */
package com.Renrivo.android.slitte;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.Renrivo.android.slitte.data.FileManager;
import com.Renrivo.android.slitte.manager.LoginManager;
import com.Renrivo.android.slitte.manager.TabManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in service, push notifications and links reach the app as extras of the intent that
 * starts or resumes SlitteActivity; these tests hand them in that way.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentTest extends SlitteTestBase {

    /**
     * Created per test by serveImage and stopped after each test, so the port is freed even when
     * an assertion fails.
     */
    private HttpServer imageServer;
    /**
     * Synchronized because the server's handler thread adds to it while the test thread reads it.
     */
    private final List<String> authorizations = Collections.synchronizedList(new ArrayList<String>());

    @After
    public void stopImageServer() {
        if (imageServer != null)
            imageServer.stop(0);
    }

    @Test
    public void loginExtrasLogInAndPullToRefreshLogsInAgain() {
        SlitteActivity activity = start(login(null));
        Map<String, String> login = LoginManager.getInstance().getLoginData();
        assertEquals("Ada", LoginManager.getInstance().getFirstName());
        View first = overlayList(activity).getAdapter().getView(0, null, overlayList(activity));
        assertEquals("Ada Lovelace", ((TextView) first.findViewById(R.id.tvUserName)).getText().toString());

        // After the stored login is swapped for an empty map, a pull-to-refresh must restore the
        // map the refresh listener captured and stop the spinner.
        LoginManager.getInstance().login(new HashMap<String, String>());
        pullToRefresh(activity);
        assertEquals(login, LoginManager.getInstance().getLoginData());
        assertFalse(refreshing(activity));
    }

    @Test
    public void userImageIsFetchedOnceWithTheAccessToken() throws Exception {
        start(login(serveImage(200)));
        File image = userImage();
        awaitRequests(1);
        // Polls for up to 100 × 50 ms, that is 5 seconds, while the fetch thread writes the file.
        for (int i = 0; i < 100 && !image.exists(); i++)
            Thread.sleep(50);
        assertTrue(image.exists());
        assertEquals("Bearer token-1", authorizations.get(0));

        // The file now exists, so this resume must not start a second request; the wait gives any
        // such request time to arrive.
        controller.pause().resume();
        Thread.sleep(300);
        assertEquals(1, authorizations.size());
    }

    @Test
    public void failedImageFetchLeavesNoFile() throws Exception {
        start(login(serveImage(404)));
        awaitRequests(1);
        // The 404 makes isSuccessful false, so nothing is written; the wait lets the fetch finish
        // before checking.
        Thread.sleep(300);
        assertFalse(userImage().exists());
    }

    @Test
    public void tappLinkMakesTheTappCurrent() {
        SlitteActivity activity = start(new Intent().putExtra("INTENT_EXTRA_TAPP_ID", 106));
        assertEquals(106, TabManager.getINSTANCE().getCurrentTappId());
        assertEquals("https://slitte.example/about", siteView(activity).getUrl());
        // Tapp 106 is not among the first four bar items, so More at position 4 is checked.
        assertTrue(bar(activity).getMenu().getItem(4).isChecked());
    }

    @Test
    public void outsideLinkOpensWebActivity() {
        SlitteActivity activity = start(new Intent().putExtra("INTENT_EXTRA_URL_EXTERN", "https://partner.example/a"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://partner.example/a", web.getStringExtra("INTENT_EXTRA_URL_EXTERN"));
    }

    @Test
    public void pushShowsADialogUnlessSwitchedOff() {
        start(push());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hello", shadowOf(dialog).getTitle().toString());
        assertEquals("A new event", shadowOf(dialog).getMessage().toString());

        ShadowAlertDialog.reset();
        PreferenceManager.getDefaultSharedPreferences(SlitteApp.getAppContext()).edit().putBoolean("push", false).commit();
        start(push());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anIntentIsHandledOnce() {
        SlitteActivity activity = start(push().putExtra("INTENT_EXTRA_TAPP_ID", 106));
        tap(activity, 0);
        ShadowAlertDialog.reset();
        controller.pause().resume();
        idle(0);
        // onResume emptied the extras the first time, so resuming again must neither select 106
        // nor show the push dialog again.
        assertEquals(101, TabManager.getINSTANCE().getCurrentTappId());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static Intent login(String userImage) {
        // A null userImage is dropped by reloginWithExtras, so no image fetch starts.
        return new Intent().putExtra("FirstName", "Ada").putExtra("LastName", "Lovelace")
                .putExtra("UserImage", userImage).putExtra("AccessToken", "token-1");
    }

    private static Intent push() {
        return new Intent().putExtra("INTENT_EXTRA_PUSH_TITLE", "Hello").putExtra("INTENT_EXTRA_PUSH_MESSAGE", "A new event");
    }

    private static File userImage() {
        return new File(FileManager.getImagePath(SlitteApp.getAppContext(), FileManager.eImageTypes.chaynsUserImage, "userimage.jpg"));
    }

    private String serveImage(int status) throws Exception {
        imageServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        imageServer.createContext("/userimage.jpg", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = {1, 2, 3};
            // Uses the status the caller chose; with 404 the body is still sent but never written
            // to the file.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        imageServer.start();
        // Port 0 lets the system pick a free port, and the URL is built from the port actually
        // bound.
        return "http://127.0.0.1:" + imageServer.getAddress().getPort() + "/userimage.jpg";
    }

    private void awaitRequests(int count) throws InterruptedException {
        // Gives up silently after about 5 seconds and leaves the assertions to report the failure.
        for (int i = 0; i < 100 && authorizations.size() < count; i++)
            Thread.sleep(50);
    }
}
