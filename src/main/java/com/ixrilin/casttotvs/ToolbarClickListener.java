/*
 * Dispatches more of the browser's clicks by type. It reuses MenuClickListener for clearing
 * history and opening sites, and UrlBarClickListener.goHome for cancelling a search, so the
 * visibility rules stay in those two classes. Type 5 and any other type only dismiss the exit
 * dialog.
 */
package com.ixrilin.casttotvs;

import android.view.View;
import android.widget.TextView;

import com.ixrilin.casttotvs.activity.BrowserNewActivity;

/**
 * Browser clicks by type: 0 clears the history, 1 vimeo, 2 whats and 4 drive tiles open their
 * site, 3 cancels the search (back to the shortcuts), 5 is the exit dialog's Cancel.
 */
public class ToolbarClickListener implements View.OnClickListener {
    public final BrowserNewActivity activity;
    public final int type;

    public ToolbarClickListener(BrowserNewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        BrowserNewActivity a = this.activity;
        switch (type) {
            case 0:
                // Runs the same clearing path as MenuClickListener type 2, so both buttons leave
                // the same state.
                new MenuClickListener(a, 2).onClick(view);
                return;
            case 1:
                MenuClickListener.openPage(a, "https://vimeo.com");
                return;
            case 2:
                MenuClickListener.openPage(a, "https://web.whatsapp.com");
                return;
            case 3:
                // The keyboard is hidden before the search views go away.
                a.hideKeyboard(a.searchEditText);
                // goHome also clears the address field and hides the tv_link text.
                UrlBarClickListener.goHome(a, (TextView) a.findViewById(R.id.tv_link));
                return;
            case 4:
                MenuClickListener.openPage(a, "https://drive.google.com");
                return;
            default:
                a.exitDialog.dismiss();
        }
    }
}
