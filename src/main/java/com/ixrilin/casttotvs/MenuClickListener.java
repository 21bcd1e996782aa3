/*
 * Dispatches the browser's clicks by the type number given at construction. Types 0, 1, 3 and 4
 * load a fixed site through openPage, which switches the screen from the shortcut and search
 * panels to the web view. Type 2 clears the stored history and shows the empty state. Every other
 * type closes the exit dialog and leaves through the activity's callSuperBackPressed. openPage is
 * also used by ToolbarClickListener, and its visibility changes are undone by
 * UrlBarClickListener.goHome.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.activity.BrowserNewActivity;

/**
 * Browser clicks by type: 0 yahoo, 1 buzzvideo, 3 google and 4 youtube tiles open their site,
 * 2 clears the history, 5 is the exit dialog's OK (leaves the browser).
 */
public class MenuClickListener implements View.OnClickListener {
    public final BrowserNewActivity activity;
    public final int type;

    public MenuClickListener(BrowserNewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** Shows the page view (web view and its navigation bar) and loads url in it. */
    public static void openPage(BrowserNewActivity activity, String url) {
        // The three panels are hidden before the web view is shown, so only the page bar and the
        // page are visible while the url loads.
        activity.toolbarLayout.setVisibility(View.GONE);
        activity.mediaLayout.setVisibility(View.GONE);
        activity.searchLayout.setVisibility(View.GONE);
        activity.searchingBarLayout.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.VISIBLE);
        activity.webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        BrowserNewActivity a = this.activity;
        switch (type) {
            case 0:
                openPage(a, "https://www.yahoo.com");
                return;
            case 1:
                openPage(a, "https://www.buzzvideo.com");
                return;
            case 2:
                // The list is read back from the database after clearing, instead of being emptied
                // in memory, so the adapter shows exactly what storage holds.
                a.historyDbHelper.clearHistory();
                a.historyList = a.historyDbHelper.getAllHistory();
                a.historyAdapter.updateList(a.historyList);
                // The no-data image is shown without checking the list size, because the list was
                // just cleared.
                a.noDataImage.setVisibility(View.VISIBLE);
                a.historyRecyclerView.setVisibility(View.GONE);
                a.clearTextView.setVisibility(View.GONE);
                return;
            case 3:
                openPage(a, "https://www.google.com");
                return;
            case 4:
                openPage(a, "https://m.youtube.com");
                return;
            // Type 5 and any type without a case end up here. The dialog is dismissed before
            // leaving so it does not stay attached to a closing window.
            default:
                a.exitDialog.dismiss();
                BrowserNewActivity.callSuperBackPressed(a);
        }
    }
}
