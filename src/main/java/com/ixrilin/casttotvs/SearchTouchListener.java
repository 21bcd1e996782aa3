/*
 * Opens the browser's search panel when the address field is touched. showSearch hides the
 * shortcut panels and the page, shows the search views, and reloads the history list from the
 * database each time it runs. It is also called from PopupSearchClickListener, so both paths show
 * the same panel.
 */
package com.ixrilin.casttotvs;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixrilin.casttotvs.activity.BrowserNewActivity;

/**
 * Touching the address field opens the search panel with the recent history under its title.
 */
public class SearchTouchListener implements View.OnTouchListener {
    public final BrowserNewActivity activity;
    public final TextView title;

    public SearchTouchListener(BrowserNewActivity activity, TextView title) {
        this.activity = activity;
        this.title = title;
    }

    /** Shows the search panel; its title shows only when there is history to list. */
    public static void showSearch(BrowserNewActivity a, TextView title) {
        // These are the visibility changes that UrlBarClickListener.goHome undoes.
        a.toolbarLayout.setVisibility(View.GONE);
        a.mediaLayout.setVisibility(View.GONE);
        a.webView.setVisibility(View.GONE);
        a.searchLayout.setVisibility(View.VISIBLE);
        a.cancelTextView.setVisibility(View.VISIBLE);
        a.searchEditText.setVisibility(View.VISIBLE);
        // History is re-read on every opening, so entries added while browsing appear without a
        // separate refresh.
        a.historyList = a.historyDbHelper.getAllHistory();
        a.historyAdapter.updateList(a.historyList);
        // For example, an empty history hides the title, so no heading sits above an empty list.
        title.setVisibility(a.historyList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Acting only on ACTION_UP runs showSearch once per tap, not on the down event and every
        // move event too.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showSearch(activity, title);
        }
        // the field still takes the touch (focus, keyboard)
        return false;
    }
}
