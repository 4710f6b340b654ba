/*
 * Runs the site screen: a WebView showing the current tapp's page, a bottom bar built from the
 * first four tapps plus a More item that opens an overlay of the rest, and pull-to-refresh.
 * onCreate builds the bar and an OkHttp client whose interceptor adds the login token, then posts
 * the WebView setup. onResume consumes the intent extras (login, tapp link, outside link, push)
 * once, and starts a background fetch of the user image when someone is logged in and the image is
 * not yet stored. Many steps are static methods that small Runnable and listener classes call, and
 * getInstance exposes the latest created activity to them.
 */
package com.Renrivo.android.slitte;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Renrivo.android.slitte.components.MoreBottomTabs;
import com.Renrivo.android.slitte.data.FileManager;
import com.Renrivo.android.slitte.data.model.MyChaynsPushData;
import com.Renrivo.android.slitte.data.model.Tab;
import com.Renrivo.android.slitte.events.OnSelectTapEvent;
import com.Renrivo.android.slitte.manager.LoginManager;
import com.Renrivo.android.slitte.manager.TabManager;
import com.joanzapata.android.iconify.IconDrawable;
import com.joanzapata.android.iconify.Iconify;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The site screen: the selected tapp's page in the site view, the first four tapps in the bottom
 * bar and the others behind its "More" item.
 */
public class SlitteActivity extends AppCompatActivity {

    /**
     * Menu item id of More; the bar handlers depend on it never equalling a tapp id.
     */
    private static final int MORE_ITEM_ID = -1;
    /**
     * Both the number of tapps placed in the bar and the menu position of More; tapps from this
     * index on go to the overlay. For example, 7 tapps give 4 bar items plus More, with 3 in the
     * overlay.
     */
    public static final int MORE_POSITION = 4;
    /**
     * File name under the chaynsUserImage folder; onResume checks for it and fetchUserImage writes
     * it.
     */
    private static final String USER_IMAGE = "userimage.jpg";

    /**
     * Points at the most recently created activity; static helpers such as openUrlExtern,
     * selectIntentTapp, fetchUserImage and reloginWithExtras reach the activity only through it.
     */
    private static SlitteActivity instance;

    private OkHttpClient okHttpClient;
    private WebView chaynsSiteView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BottomNavigationView bottomNavigationView;
    private MoreBottomTabs moreBottomTabs;

    public static SlitteActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_slitte);
        // Every call made on this client passes through onIntercept.
        okHttpClient = new OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor.create(this)).build();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(ToolbarNavigationListener.create(this));
        chaynsSiteView = findViewById(R.id.chaynsSiteView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        bottomNavigationView = findViewById(R.id.bottomNavigation);
        ArrayList<Tab> tabs = TabManager.getINSTANCE().getTabs();
        Menu menu = bottomNavigationView.getMenu();
        // Needs at least four tapps, otherwise tabs.get throws IndexOutOfBoundsException. Each
        // item's id is its tapp id, which lets setSelectedTabItem find it later.
        for (int i = 0; i < MORE_POSITION; i++) {
            Tab tab = tabs.get(i);
            menu.add(Menu.NONE, tab.getTappID(), i, tab.getText()).setIcon(new BitmapDrawable(getResources(), iconAsBitmap(tab.getIcon())));
        }
        menu.add(Menu.NONE, MORE_ITEM_ID, MORE_POSITION, R.string.more).setIcon(new BitmapDrawable(getResources(), iconAsBitmap("fa-ellipsis-h")));
        bottomNavigationView.setOnNavigationItemSelectedListener(BottomNavigationListener.create(this));

        // The overlay gets its own copy of the remaining tapps, not a view of the manager's list.
        moreBottomTabs = new MoreBottomTabs(this, findViewById(R.id.mainContainer), new ArrayList<>(tabs.subList(MORE_POSITION, tabs.size())));
        createChaynsSiteView(savedInstanceState);
    }

    /**
     * Returning true lets the bar show the tapped item as checked, including More.
     */
    static boolean onBottomNavigationItemSelected(SlitteActivity activity, MenuItem menuItem) {
        if (menuItem.getItemId() == MORE_ITEM_ID)
            activity.moreBottomTabs.show();
        else
            activity.onSelectTabEvent(new OnSelectTapEvent(menuItem.getItemId(), null, OnSelectTapEvent.TapEventType.TAPPID, false, false, false));
        return true;
    }

    static void onToolbarNavigationClick(SlitteActivity activity, View view) {
        // Goes back in the WebView's history; with no history the click does nothing.
        if (activity.chaynsSiteView.canGoBack())
            activity.chaynsSiteView.goBack();
    }

    private void createChaynsSiteView(Bundle savedInstanceState) {
        // View.post queues the setup on the main thread, so it runs after onCreate has returned.
        chaynsSiteView.post(SetUpSiteViewTask.create(this, savedInstanceState));
    }

    static void setUpChaynsSiteView(SlitteActivity activity, Bundle savedInstanceState) {
        activity.chaynsSiteView.getSettings().setJavaScriptEnabled(true);
        activity.chaynsSiteView.setWebViewClient(new WebViewClient());
        // The refresh behaviour is fixed here from the login present at this moment: null gives a
        // plain reload, otherwise a relogin with this map. reloginOnChaynsLocation replaces it
        // later.
        Map<String, String> login = LoginManager.getInstance().getLoginData();
        activity.swipeRefreshLayout.setOnRefreshListener(login == null
                ? ReloadRefreshListener.create(activity)
                : LoginRefreshListener.create(activity, login));
        activity.runOnUiThread(LoadSiteViewTask.create(activity, savedInstanceState));
    }

    static void reloadAndStopRefreshing(SlitteActivity activity) {
        // Hides the spinner that the pull started.
        activity.chaynsSiteView.reload();
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    static void reloginOnRefresh(SlitteActivity activity, Map<String, String> login) {
        reloginAndStopRefreshing(activity, login);
    }

    static void restoreOrLoadChaynsSiteView(SlitteActivity activity, Bundle savedInstanceState) {
        // restoreState returns null when the bundle holds no WebView state; in that case, and on a
        // fresh start with no bundle, the current tapp's page is loaded.
        if (savedInstanceState == null || activity.chaynsSiteView.restoreState(savedInstanceState) == null)
            activity.chaynsSiteView.loadUrl(TabManager.getINSTANCE().getTab(TabManager.getINSTANCE().getCurrentTappId()).getUrl());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView history in the bundle that restoreOrLoadChaynsSiteView later restores
        // from.
        chaynsSiteView.saveState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent in onResume would still return the old intent and the new extras
        // would be missed.
        setIntent(intent);
    }

    /**
     * Handles what the intent that opened or resumed the activity hands in, once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle extras = getIntent().getExtras();
        // On the main thread runOnUiThread runs each task at once, so every task below reads the
        // extras before they are emptied at the end of this block.
        if (extras != null) {
            // An AccessToken marks a sign-in result; the whole bundle is used as the login.
            if (extras.containsKey("AccessToken"))
                handleSelectLocationIntent(extras);
            if (extras.containsKey("INTENT_EXTRA_TAPP_ID"))
                runOnUiThread(SelectIntentTappTask.create(extras.getInt("INTENT_EXTRA_TAPP_ID")));
            if (extras.containsKey("INTENT_EXTRA_URL_EXTERN"))
                runOnUiThread(OpenUrlExternTask.create(extras.getString("INTENT_EXTRA_URL_EXTERN")));
            // Either key alone is enough; a missing one becomes null in the push data.
            if (extras.containsKey("INTENT_EXTRA_PUSH_TITLE") || extras.containsKey("INTENT_EXTRA_PUSH_MESSAGE"))
                runOnUiThread(HandlePushIntentTask.create(this));
            // Replacing the extras with an empty Bundle means a later resume finds none of these
            // keys, so each intent is handled once.
            getIntent().replaceExtras(new Bundle());
        }
        // Runs on every resume to check the bar item for the current tapp again.
        runOnUiThread(SelectTabItemTask.create(this, TabManager.getINSTANCE().getCurrentTappId()));

        Map<String, String> login = LoginManager.getInstance().getLoginData();
        // A login stored by this same resume is already visible here, since ReloginTask ran at
        // once. Once the image file exists, later resumes skip the fetch.
        if (login != null && login.get("UserImage") != null
                && !FileManager.existsFile(FileManager.getImagePath(SlitteApp.getAppContext(), FileManager.eImageTypes.chaynsUserImage, USER_IMAGE)))
            new Thread(FetchUserImageTask.create(login.get("UserImage"))).start();
    }

    static void openUrlExtern(String url) {
        Intent intent = new Intent(getInstance(), WebActivity.class);
        intent.putExtra("INTENT_EXTRA_URL_EXTERN", url);
        getInstance().startActivity(intent);
    }

    static void selectTabItem(SlitteActivity activity, int tappId) {
        activity.setSelectedTabItem(tappId);
    }

    /**
     * Goes through onSelectTabEvent, so an unknown tapp id is handled there.
     */
    static void selectIntentTapp(int tappId) {
        getInstance().onSelectTabEvent(new OnSelectTapEvent(tappId, null, OnSelectTapEvent.TapEventType.TAPPID, false, false, false));
    }

    /**
     * Fetches the user image and writes it where the More overlay's profile row reads it.
     */
    static void fetchUserImage(String url) {
        // onIntercept adds the Authorization header. try-with-resources closes the response on
        // every path.
        try (Response response = getInstance().okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status writes nothing; for example, 404 leaves no file.
            if (response.isSuccessful()) {
                byte[] image = response.body().bytes();
                try (FileOutputStream out = new FileOutputStream(FileManager.getImagePath(SlitteApp.getAppContext(), FileManager.eImageTypes.chaynsUserImage, USER_IMAGE))) {
                    out.write(image);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void handlePushIntent(SlitteActivity activity) {
        Bundle extras = activity.getIntent().getExtras();
        MyChaynsPushData pushData = new MyChaynsPushData(extras.getString("INTENT_EXTRA_PUSH_TITLE"), extras.getString("INTENT_EXTRA_PUSH_MESSAGE"));
        activity.runOnUiThread(ShowPushTask.create(activity, pushData));
    }

    static void showPushDialog(SlitteActivity activity, MyChaynsPushData pushData) {
        // The "push" preference counts as true when it was never set.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("push", true))
            new AlertDialog.Builder(activity).setTitle(pushData.getTitle()).setMessage(pushData.getMessage()).show();
    }

    private void handleSelectLocationIntent(Bundle extras) {
        runOnUiThread(ReloginTask.create(extras));
    }

    static void reloginWithExtras(Bundle extras) {
        Map<String, String> login = new HashMap<>();
        // Keeps only String values. With FirstName, LastName and AccessToken set and UserImage
        // null, the three are kept and UserImage is dropped, since null is not a String; int
        // extras are dropped too.
        for (String key : extras.keySet())
            if (extras.get(key) instanceof String)
                login.put(key, extras.getString(key));
        getInstance().reloginOnChaynsLocation(login);
    }

    public void reloginOnChaynsLocation(Map<String, String> login) {
        // Stores the login, points the next pull-to-refresh at this map, then reloads the page.
        LoginManager.getInstance().login(login);
        swipeRefreshLayout.setOnRefreshListener(ReloginRefreshListener.create(this, login));
        chaynsSiteView.reload();
    }

    static void reloginAndStopRefreshing(SlitteActivity activity, Map<String, String> login) {
        activity.reloginOnChaynsLocation(login);
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    public void onSelectTabEvent(OnSelectTapEvent event) {
        // For an unknown tapp id the bar checks the current tapp again; a known id is selected.
        if (TabManager.getINSTANCE().getTab(event.getTappID()) == null)
            runOnUiThread(ResetTabItemTask.create(this));
        else
            runOnUiThread(SelectTabTask.create(this, event));
    }

    static void resetSelectedTabItem(SlitteActivity activity) {
        activity.setSelectedTabItem(TabManager.getINSTANCE().getCurrentTappId());
    }

    static void selectTab(SlitteActivity activity, OnSelectTapEvent event) {
        // The id is stored as current first, so later resumes and resets see the new tapp.
        TabManager.getINSTANCE().setCurrentTappId(event.getTappID());
        activity.chaynsSiteView.loadUrl(TabManager.getINSTANCE().getTab(event.getTappID()).getUrl());
        activity.setSelectedTabItem(event.getTappID());
    }

    /**
     * Checks the tapp's bar item, or More when the tapp sits in the overlay.
     */
    public void setSelectedTabItem(int tappId) {
        // A tapp from the overlay has no bar item, so More is checked instead; tapp 106, for
        // example, checks position 4.
        MenuItem item = bottomNavigationView.getMenu().findItem(tappId);
        if (item != null)
            item.setChecked(true);
        else
            setSelectedTabPosition(MORE_POSITION);
    }

    public void setSelectedTabPosition(int position) {
        // Selects by position, not by id; MORE_POSITION 4 is the fifth item.
        bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }

    public Bitmap iconAsBitmap(String icon) {
        // "fa-home" becomes the enum name "fa_home"; an unknown name makes valueOf throw
        // IllegalArgumentException. The icon is 24dp.
        IconDrawable drawable = new IconDrawable(this, Iconify.IconValue.valueOf(icon.replace('-', '_'))).sizeDp(24);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    Response onIntercept(Interceptor.Chain chain) throws IOException {
        Map<String, String> login = LoginManager.getInstance().getLoginData();
        Request request = chain.request();
        // When someone is logged in, the request carries "Bearer " plus the AccessToken, for
        // example "Bearer token-1"; otherwise it goes out unchanged.
        if (login != null)
            request = request.newBuilder().addHeader("Authorization", "Bearer " + login.get("AccessToken")).build();
        return chain.proceed(request);
    }
}
