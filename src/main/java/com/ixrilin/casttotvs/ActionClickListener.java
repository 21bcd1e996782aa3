/*
 * Click listener shared by several screens: type picks a branch, and owner and argument are cast
 * to that branch's classes, so a mismatched pair fails with ClassCastException on click. The
 * branches check connectivity on the splash screen before fetching the ad config, open the browser
 * history view, handle browser back, load a URL and refresh history, create a playlist from a
 * dialog, open cast settings, or add a video playlist. Each branch ends with its own return.
 */
package com.ixrilin.casttotvs;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrilin.casttotvs.activity.BrowserNewActivity;
import com.ixrilin.casttotvs.activity.PlayListActivity;
import com.ixrilin.casttotvs.mediafacer_examples.audioActivity;
import com.ixrilin.casttotvs.mediafacer_examples.videoActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 5 each have a case, and every other value runs the
     * default video-playlist branch.
     */
    public final int type;
    public final Object owner;
    public final Object argument;

    public ActionClickListener(Object owner, int type, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // i starts at 1 for online and is set to 0 when no connected network is found; only case 0
        // reads it.
        int i = 1;
        switch (type) {
            case 0:
                Splash_Activity splash_Activity = (Splash_Activity) this.owner;
                Dialog dialog = (Dialog) this.argument;
                NetworkInfo networkInfo = null;
                // A failure from the connectivity service is swallowed and leaves networkInfo
                // null, which is then treated as offline.
                try {
                    networkInfo = ((ConnectivityManager) splash_Activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                } catch (Exception unused) {
                }
                if (networkInfo == null || !networkInfo.isConnected()) {
                    i = 0;
                }
                // When offline the click does nothing: the dialog stays open and the ad config is
                // not fetched.
                if (i != 0) {
                    Log.e("hello123456789", "1234566789");
                    dialog.dismiss();
                    splash_Activity.fetchAdConfig();
                    return;
                }
                return;
            case 1:
                BrowserNewActivity browserNewActivity = (BrowserNewActivity) this.owner;
                PopupWindow popupWindow = (PopupWindow) this.argument;
                browserNewActivity.titleTextView.setText(browserNewActivity.getResources().getString(R.string.history));
                ArrayList<HistoryItem> historyItems = browserNewActivity.historyDbHelper.getAllHistory();
                // The list from getAllHistory is reversed before display, so the helper's last
                // rows appear first.
                Collections.reverse(historyItems);
                HistoryAdapter adapter = new HistoryAdapter(historyItems, browserNewActivity, new HistoryClickHandler(browserNewActivity, historyItems));
                browserNewActivity.mainsLayout.setVisibility(View.GONE);
                browserNewActivity.historyLayout.setVisibility(View.VISIBLE);
                browserNewActivity.toolbarLayout.setVisibility(View.GONE);
                RecyclerView recyclerView = browserNewActivity.historyRecyclerView;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(browserNewActivity);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
                // With no stored history, the no-data image replaces both the list and the clear
                // button.
                if (browserNewActivity.historyDbHelper.getAllHistory().size() == 0) {
                    browserNewActivity.noDataImage.setVisibility(View.VISIBLE);
                    browserNewActivity.historyRecyclerView.setVisibility(View.GONE);
                    browserNewActivity.clearTextView.setVisibility(View.GONE);
                } else {
                    browserNewActivity.noDataImage.setVisibility(View.GONE);
                    browserNewActivity.historyRecyclerView.setVisibility(View.VISIBLE);
                    browserNewActivity.clearTextView.setVisibility(View.VISIBLE);
                }
                popupWindow.dismiss();
                return;
            case 2:
                BrowserNewActivity browserNewActivity2 = (BrowserNewActivity) this.owner;
                TextView textView = (TextView) this.argument;
                // Back navigates inside the WebView while it has history; only when it has none
                // does the screen return to the search and media layout, with the search text
                // cleared.
                if (browserNewActivity2.webView.canGoBack()) {
                    browserNewActivity2.webView.goBack();
                    return;
                }
                browserNewActivity2.cancelTextView.setVisibility(View.GONE);
                browserNewActivity2.searchLayout.setVisibility(View.GONE);
                browserNewActivity2.toolbarLayout.setVisibility(View.VISIBLE);
                browserNewActivity2.mediaLayout.setVisibility(View.VISIBLE);
                browserNewActivity2.searchingBarLayout.setVisibility(View.GONE);
                browserNewActivity2.webView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                browserNewActivity2.refreshImage.setVisibility(View.GONE);
                browserNewActivity2.searchEditText.setVisibility(View.VISIBLE);
                browserNewActivity2.searchEditText.setText("");
                return;
            case 3:
                // This case is owned by the BrowserClient and reaches the activity through
                // client.owner; after loading the URL it re-reads history so the adapter shows the
                // current rows.
                BrowserNewActivity.BrowserClient client = (BrowserNewActivity.BrowserClient) this.owner;
                String str = (String) this.argument;
                client.owner.webView.loadUrl(str);
                BrowserNewActivity browserNewActivity3 = client.owner;
                browserNewActivity3.historyList = browserNewActivity3.historyDbHelper.getAllHistory();
                client.owner.historyAdapter.updateList(client.owner.historyList);
                return;
            case 4:
                PlayListActivity playListActivity = (PlayListActivity) this.owner;
                EditText editText = (EditText) this.argument;
                String name = editText.getText().toString();
                // A non-empty name is stored, the names are re-read into both the activity and the
                // adapter, and the list or the empty placeholder is shown by count; an empty name
                // only shows a toast.
                if (!name.isEmpty()) {
                    playListActivity.playlistDatabase.addPlaylist(name);
                    playListActivity.playlistNames = playListActivity.playlistDatabase.getPlaylistNames();
                    playListActivity.playlistAdapter.items = playListActivity.playlistNames;
                    playListActivity.playlistAdapter.refresh();
                    if (playListActivity.playlistNames.size() > 0) {
                        playListActivity.binding.rvPlaylist.setVisibility(View.VISIBLE);
                        playListActivity.binding.imgNoPlaylist.setVisibility(View.GONE);
                        playListActivity.binding.btnCreatePlaylist.setVisibility(View.GONE);
                    } else {
                        playListActivity.binding.rvPlaylist.setVisibility(View.GONE);
                        playListActivity.binding.imgNoPlaylist.setVisibility(View.VISIBLE);
                        playListActivity.binding.btnCreatePlaylist.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(playListActivity, "Enter playlist name", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes in both outcomes, so an empty name is not retried in place.
                playListActivity.dialog.dismiss();
                return;
            case 5:
                audioActivity audioactivity = (audioActivity) this.owner;
                PopupWindow popupWindow2 = (PopupWindow) this.argument;
                // Opens the cast settings, then closes the popup.
                CastHelper.openSettings(audioactivity, audioactivity.main);
                popupWindow2.dismiss();
                return;
            // Every type other than 0 to 5 lands here: a non-empty name is added as a playlist
            // through historyDbHelper, an empty one shows a toast, and the dialog closes either
            // way.
            default:
                videoActivity videoactivity = (videoActivity) this.owner;
                EditText editText2 = (EditText) this.argument;
                String name2 = editText2.getText().toString();
                if (!name2.isEmpty()) {
                    videoactivity.historyDbHelper.addPlaylist(name2);
                    videoactivity.historyDbHelper.getPlaylistNames();
                } else {
                    Toast.makeText(videoactivity, videoactivity.getResources().getString(R.string.enter_a_playlist_name), Toast.LENGTH_SHORT).show();
                }
                videoactivity.dialog.dismiss();
                return;
        }
    }
}
