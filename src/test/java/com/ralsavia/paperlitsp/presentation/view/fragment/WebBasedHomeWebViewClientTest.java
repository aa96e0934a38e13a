/*
 * Builds the home directly with Launcher.home and adds a WebBasedHomeFragment for a local asset
 * page. Under web_home_tabs it adds a hidden newsstand child, tagged TABS, and a visible bookmarks
 * child. A receiver collects browser URL broadcasts, and showProgress is sent first. The test then
 * calls the WebView's client itself. Page finished must show the newsstand, hide the bookmarks and
 * hide the progress. An article link is taken over and broadcast with its extras, a media template
 * link loads in the page, and an http link is left to the WebView.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.bookmarks.WebBasedHomeFragment;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.reader.receiver.OpenBrowserLocalParams;

@RunWith(RobolectricTestRunner.class)
public class WebBasedHomeWebViewClientTest {

    /**
     * The tag the newsstand child is added under; the page-finished step is expected to show the
     * fragment carrying it.
     */
    private static final String TABS = "NativeHomeNewsstandFragment.tabbedContainerFragment";

    @Test
    public void aLoadedHomeSelectsTheNewsstandTabAndHidesTheProgressWhileLinksGoTheirWays() {
        PPNativeHomeActivity home = com.ralsavia.paperlitsp.Launcher.home();
        WebBasedHomeFragment webHome = WebBasedHomeFragment.Companion.newInstance("file:///android_asset/home.html");
        home.getSupportFragmentManager().beginTransaction().add(R.id.home_container, webHome).commitNow();
        Fragment newsstand = new Fragment();
        Fragment bookmarks = new Fragment();
        // Newsstand starts hidden and bookmarks shown, so the later checks prove that the
        // page-finished step swaps them.
        webHome.getChildFragmentManager().beginTransaction().add(R.id.web_home_tabs, newsstand, TABS).hide(newsstand)
                .add(R.id.web_home_tabs, bookmarks, "bookmarks").commitNow();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(home);
        List<Intent> links = new ArrayList<>();
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                links.add(intent);
            }
        }, new IntentFilter("com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver"));
        // Progress is requested first, so the GONE check below follows a request to show it.
        broadcasts.sendBroadcast(new Intent("PPNativeHomeActivity.showProgress"));
        ShadowLooper.idleMainLooper();

        WebView page = webHome.requireView().findViewById(R.id.web_home_webview);
        assertEquals("file:///android_asset/home.html", shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Called directly, because loading in the test does not run the client's callbacks.
        client.onPageFinished(page, "file:///android_asset/home.html");
        ShadowLooper.idleMainLooper();
        assertFalse(newsstand.isHidden());
        assertTrue(bookmarks.isHidden());
        assertEquals(View.GONE, home.findViewById(R.id.home_progress).getVisibility());

        // Its ppbt=header query parameter is expected back as the "ppbt" extra.
        String article = "file:///android_asset/webtemplate/articolo.html?hash=a1hash&ppbt=header";
        assertTrue(client.shouldOverrideUrlLoading(page, article));
        ShadowLooper.idleMainLooper();
        assertEquals(1, links.size());
        assertEquals(article, links.get(0).getStringExtra("url"));
        assertEquals("header", links.get(0).getStringExtra("ppbt"));
        // The broadcast carries request code 123, and its local params name web_template_prefs.
        assertEquals(123, links.get(0).getIntExtra("forResultCode", 0));
        OpenBrowserLocalParams params = links.get(0).getParcelableExtra("BrowserUrlBroadcastReceiver.localData");
        assertEquals("web_template_prefs", params.getUrl());

        assertTrue(client.shouldOverrideUrlLoading(page, "file:///android_asset/webtemplate/media.html"));
        // Also taken over, but loaded into the same WebView instead of broadcast, so the links
        // list stays at one.
        assertEquals("file:///android_asset/webtemplate/media.html", shadowOf(page).getLastLoadedUrl());
        // False leaves the http link to the WebView itself, and no broadcast is sent.
        assertFalse(client.shouldOverrideUrlLoading(page, "http://127.0.0.1:8765/store"));
        assertEquals(1, links.size());
    }
}
