/*
 * Handles the Search item of the browser's options pop-up. It closes the pop-up, brings back the
 * main layout in place of the history layout, opens the search panel through
 * SearchTouchListener.showSearch, and focuses the address field. The stored type is not read.
 */
package com.ixrilin.casttotvs;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrilin.casttotvs.activity.BrowserNewActivity;

/**
 * The options pop-up's Search item (type 0, the only one): closes the pop-up and opens the
 * search panel with the address field focused.
 */
public class PopupSearchClickListener implements View.OnClickListener {
    public final BrowserNewActivity activity;
    public final PopupWindow popupWindow;
    public final int type;

    public PopupSearchClickListener(BrowserNewActivity activity, PopupWindow popupWindow, int type) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The pop-up is closed first so it does not cover the search panel.
        popupWindow.dismiss();
        activity.mainsLayout.setVisibility(View.VISIBLE);
        activity.historyLayout.setVisibility(View.GONE);
        // The view with android.R.id.title in the activity is the title that showSearch hides or
        // shows depending on whether there is history.
        SearchTouchListener.showSearch(activity, (TextView) activity.findViewById(android.R.id.title));
        // Focus goes to the field only after showSearch has made it visible.
        activity.searchEditText.requestFocus();
    }
}
