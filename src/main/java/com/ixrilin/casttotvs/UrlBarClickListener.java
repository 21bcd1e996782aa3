/*
 * Handles the page bar's buttons: type 0 goes back to the shortcut view through goHome, and any
 * other type moves forward in the web view's history. goHome is also used by ToolbarClickListener
 * to cancel a search. It is the reverse of MenuClickListener.openPage and
 * SearchTouchListener.showSearch.
 */
package com.ixrilin.casttotvs;

import android.view.View;
import android.widget.TextView;

import com.ixrilin.casttotvs.activity.BrowserNewActivity;

/**
 * The page bar's buttons: 0 home (back to the shortcuts), 1 forward in the web history.
 */
public class UrlBarClickListener implements View.OnClickListener {
    public final BrowserNewActivity activity;
    public final TextView link;
    public final int type;

    public UrlBarClickListener(BrowserNewActivity activity, TextView link, int type) {
        this.activity = activity;
        this.link = link;
        this.type = type;
    }

    /** Hides the page and the search and shows the shortcut view with an empty address field. */
    public static void goHome(BrowserNewActivity a, TextView link) {
        // Hides the search and page views and shows the toolbar and media panels again, the
        // opposite of openPage.
        a.cancelTextView.setVisibility(View.GONE);
        a.searchLayout.setVisibility(View.GONE);
        a.toolbarLayout.setVisibility(View.VISIBLE);
        a.mediaLayout.setVisibility(View.VISIBLE);
        a.searchingBarLayout.setVisibility(View.GONE);
        a.webView.setVisibility(View.GONE);
        // The read-only address text is hidden in favour of the editable field below.
        link.setVisibility(View.GONE);
        a.refreshImage.setVisibility(View.GONE);
        a.searchEditText.setVisibility(View.VISIBLE);
        // The field is emptied, so a new search starts from a blank address.
        a.searchEditText.setText("");
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            goHome(activity, link);
        } else if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }
}
