/*
 * When the shown page address is tapped, it swaps that read-only text for the editable address
 * field, filled with the url and focused. The cancel text also appears, so the user can leave
 * editing.
 */
package com.ixrilin.casttotvs;

import android.view.View;
import android.widget.TextView;

import com.ixrilin.casttotvs.activity.BrowserNewActivity;

/**
 * A tap on the shown page address turns it back into the editable address field holding url.
 */
public class UrlLinkClickListener implements View.OnClickListener {
    public final BrowserNewActivity.BrowserClient client;
    public final TextView link;
    public final String url;

    public UrlLinkClickListener(BrowserNewActivity.BrowserClient client, TextView link, String url) {
        this.client = client;
        this.link = link;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The browser activity is reached through the client's owner field.
        BrowserNewActivity a = client.owner;
        link.setVisibility(View.GONE);
        a.searchEditText.setVisibility(View.VISIBLE);
        a.searchEditText.setText(url);
        // Focus follows setText, so editing starts with the full url in place.
        a.searchEditText.requestFocus();
        a.cancelTextView.setVisibility(View.VISIBLE);
    }
}
