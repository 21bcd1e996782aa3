/*
 * Exercises the browser screen without any network. The WebView's shadow records loaded URLs, and
 * the tests call the activity's installed chrome, page and download clients directly to stand for
 * page events. Before each test adsOff switches ads off; start then builds BrowserNewActivity
 * through setup. openHistoryPanel reaches the history panel through the options popup and lays its
 * list out so rows exist as children. The tests cover typed addresses and shortcut tiles, history
 * recording and clearing, the offline dialog, downloads, and the exit dialog.
 */
package com.ixrilin.casttotvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrilin.casttotvs.activity.BrowserNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The browser (issue 11): nothing is fetched, the WebView only records what it is asked to load. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    Application app;

    @Before
    public void adsOff() {
        app = RuntimeEnvironment.getApplication();
        // commit is synchronous, so the value is stored before start builds the activity.
        app.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit().putString("isAdsOn", "0").commit();
    }

    private BrowserNewActivity start() {
        return Robolectric.buildActivity(BrowserNewActivity.class).setup().get();
    }

    /**
     * Only the most recent loadUrl is reported, so tests load about:blank first when they must
     * prove that a later click loads again.
     */
    private static String loaded(BrowserNewActivity a) {
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's title arrives: what the WebView would report for the page it loaded. */
    private static void titleArrives(BrowserNewActivity a, String title) {
        // Calls the chrome client the activity installed, as the WebView would. In
        // titlesAreRecordedListedNewestFirstOpenedAndCleared each call adds one history row.
        shadowOf(a.webView).getWebChromeClient().onReceivedTitle(a.webView, title);
    }

    private static RecyclerView openHistoryPanel(BrowserNewActivity a) {
        a.findViewById(R.id.imgOption).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_history).performClick();
        // Choosing History dismisses the options popup.
        assertFalse(popup.isShowing());
        RecyclerView list = a.findViewById(R.id.rv_history);
        // Measuring and laying out by hand at 480 by 800 px makes the RecyclerView bind rows, so
        // getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void typedAddressAndShortcutsLoadInTheWebView() {
        BrowserNewActivity a = start();
        // With the default connectivity no dialog is shown at start, unlike the offline case
        // below.
        assertNull(ShadowDialog.getLatestDialog());
        EditText search = a.findViewById(R.id.et_search);
        search.setText("  https://example.org/page  ");
        // The surrounding spaces are trimmed before loading, as the next assertion shows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://example.org/page", loaded(a));
        assertEquals(View.VISIBLE, a.webView.getVisibility());

        // web back with no page behind: the shortcut view again
        a.findViewById(R.id.iv_back).performClick();
        // With no page behind, web back hides the WebView, shows the tiles again and empties the
        // search field.
        assertEquals(View.GONE, a.webView.getVisibility());
        assertEquals(View.VISIBLE, a.mediaLayout.getVisibility());
        assertEquals("", search.getText().toString());

        // tiles and hosts are parallel arrays: the tile at index i must load a URL whose host is
        // hosts[i].
        int[] tiles = {R.id.ll_google, R.id.ll_youtube, R.id.ll_drive, R.id.ll_yahoo, R.id.ll_vimeo, R.id.ll_buzzvideo, R.id.ll_whats};
        String[] hosts = {"www.google.com", "m.youtube.com", "drive.google.com", "www.yahoo.com", "vimeo.com", "www.buzzvideo.com", "web.whatsapp.com"};
        for (int i = 0; i < tiles.length; i++) {
            a.findViewById(tiles[i]).performClick();
            assertEquals(hosts[i], Uri.parse(loaded(a)).getHost());
            assertEquals(View.VISIBLE, a.webView.getVisibility());
            assertEquals(View.GONE, a.mediaLayout.getVisibility());
            // home button: back to the tiles
            a.findViewById(R.id.iv_home).performClick();
            assertEquals(View.GONE, a.webView.getVisibility());
            assertEquals(View.VISIBLE, a.mediaLayout.getVisibility());
        }

        // the progress bar follows the load
        shadowOf(a.webView).getWebChromeClient().onProgressChanged(a.webView, 40);
        android.widget.ProgressBar bar = a.findViewById(R.id.progressbar);
        // Below 100 the bar shows the progress value; at 100 it hides.
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(a.webView).getWebChromeClient().onProgressChanged(a.webView, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // a search started and cancelled: back to the tiles
        a.findViewById(R.id.iv_home).performClick();
        a.findViewById(R.id.imgOption).performClick();
        // ll_search in the options popup swaps the tiles for the search panel, and cancel swaps
        // them back.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_search).performClick();
        assertEquals(View.VISIBLE, a.searchLayout.getVisibility());
        assertEquals(View.GONE, a.mediaLayout.getVisibility());
        a.cancelTextView.performClick();
        assertEquals(View.GONE, a.searchLayout.getVisibility());
        assertEquals(View.VISIBLE, a.mediaLayout.getVisibility());

        a.findViewById(R.id.imgCast).performClick();
        // The cast icon opens the system cast settings.
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // the page client's refresh loads the page it was started for
        a.findViewById(R.id.ll_google).performClick();
        shadowOf(a.webView).getWebViewClient().onPageStarted(a.webView, "https://www.google.com/", null);
        // onPageStarted shows the refresh button and keeps the started URL. Loading about:blank
        // afterwards proves refresh reloads that URL rather than the WebView's last one.
        assertEquals(View.VISIBLE, a.refreshImage.getVisibility());
        a.webView.loadUrl("about:blank");
        a.refreshImage.performClick();
        assertEquals("https://www.google.com/", loaded(a));
    }

    @Test
    public void titlesAreRecordedListedNewestFirstOpenedAndCleared() {
        BrowserNewActivity a = start();
        a.findViewById(R.id.ll_google).performClick();
        titleArrives(a, "Google");
        a.findViewById(R.id.ll_yahoo).performClick();
        titleArrives(a, "Yahoo");
        HistoryDbHelper db = new HistoryDbHelper(a);
        // One row per title received, each holding the URL loaded when it arrived. Index 0 is the
        // first recorded, Google.
        assertEquals(2, db.getAllHistory().size());
        assertEquals("https://www.google.com", db.getAllHistory().get(0).url);
        assertEquals("Google", db.getAllHistory().get(0).title);
        // Comparing against the activity's own creationDate and dateFormat keeps the check
        // independent of the clock.
        assertEquals(a.dateFormat.format(a.creationDate), db.getAllHistory().get(0).date);

        RecyclerView list = openHistoryPanel(a);
        assertEquals(View.VISIBLE, a.historyLayout.getVisibility());
        assertEquals(a.getString(R.string.history), a.titleTextView.getText().toString());
        assertEquals(View.GONE, a.noDataImage.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // The panel lists newest first, so child 0 is Yahoo although it is stored at index 1.
        View newest = list.getChildAt(0);
        assertEquals("Yahoo", ((TextView) newest.findViewById(R.id.tv_history_title)).getText().toString());

        // the newest row opens its own page
        a.webView.loadUrl("about:blank");
        // Because about:blank was loaded just before, the assertion below proves the click loaded
        // the row's URL.
        newest.performClick();
        assertEquals("https://www.yahoo.com", loaded(a));
        assertEquals(View.GONE, a.historyLayout.getVisibility());
        assertEquals(View.VISIBLE, a.webView.getVisibility());

        // the search panel's list (oldest first) opens its rows too
        a.findViewById(R.id.iv_home).performClick();
        EditText search = a.findViewById(R.id.et_search);
        long t = android.os.SystemClock.uptimeMillis();
        // A touch down and up at (5, 5) on the search field, rather than performClick, opens the
        // search panel.
        search.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        search.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, a.searchLayout.getVisibility());
        // This list is laid out by hand for the same reason as in openHistoryPanel.
        RecyclerView recent = a.findViewById(R.id.rv_history_list);
        recent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recent.layout(0, 0, 480, 800);
        assertEquals(2, recent.getAdapter().getItemCount());
        // The search panel lists oldest first, so child 0 opens Google and closes the panel.
        recent.getChildAt(0).performClick();
        assertEquals("https://www.google.com", loaded(a));
        assertEquals(View.GONE, a.searchLayout.getVisibility());

        // clear from the history panel: the empty state
        openHistoryPanel(a);
        // Clearing empties the database and switches to the empty state: no-data image shown, list
        // and clear button hidden. Reopening keeps that state with an empty adapter.
        a.findViewById(R.id.tv_clears).performClick();
        assertEquals(0, db.getAllHistory().size());
        assertEquals(View.VISIBLE, a.noDataImage.getVisibility());
        assertEquals(View.GONE, a.historyRecyclerView.getVisibility());
        assertEquals(View.GONE, a.clearTextView.getVisibility());
        openHistoryPanel(a);
        assertEquals(View.VISIBLE, a.noDataImage.getVisibility());
        assertEquals(0, a.historyRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void offlineDialogOffersWifiSettingsOrExit() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both settings are made before the activity is built, so it sees no network at start and
        // shows its alert.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        BrowserNewActivity a = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Connect to WIFI or Exit", shadowOf(dialog).getMessage().toString());
        // The positive button asks for Wi-Fi settings. idle runs the click's handling before the
        // started intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // A second activity shows its own alert. Its negative button dismisses the alert and
        // finishes that activity.
        BrowserNewActivity b = start();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertTrue(b.isFinishing());
    }

    @Test
    public void downloadGoesToActionViewAndBackAsksFirst() {
        BrowserNewActivity a = start();
        // Called as the WebView would be for a download. The activity passes the URL as the data
        // of an ACTION_VIEW intent.
        shadowOf(a.webView).getDownloadListener().onDownloadStart("https://example.org/file.mp4", "agent", "", "video/mp4", 10);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/file.mp4"), view.getData());

        // Back opens the exit dialog instead of finishing. Cancel closes it and keeps the
        // activity, while OK finishes it once the looper runs.
        a.onBackPressed();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(a.exitDialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        a.exitDialog.findViewById(R.id.buttonOk).performClick();
        idle();
        assertTrue(a.isFinishing());
    }
}
