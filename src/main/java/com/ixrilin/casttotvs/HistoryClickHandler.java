/*
 * Ignores the adapter and view it is given, and looks the url up by position in its own list.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.activity.BrowserNewActivity;

import java.util.ArrayList;

/**
 * Listener of the history panel's list: opens the tapped entry of items (the list the panel
 * shows, newest first) in the WebView.
 */
public class HistoryClickHandler implements HistoryAdapter.HistoryItemListener {
    public final BrowserNewActivity activity;
    /**
     * Must be the same list, in the same order, as the adapter shows, or position picks the wrong
     * entry.
     */
    public final ArrayList<HistoryItem> items;

    public HistoryClickHandler(BrowserNewActivity activity, ArrayList<HistoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(HistoryAdapter adapter, int position, View view) {
        // The main page is shown and the history panel hidden before the page is opened.
        activity.mainsLayout.setVisibility(View.VISIBLE);
        activity.historyLayout.setVisibility(View.GONE);
        MenuClickListener.openPage(activity, items.get(position).url);
    }
}
