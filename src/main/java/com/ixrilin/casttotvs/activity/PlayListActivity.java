/*
 * Lists the playlists stored through HistoryDbHelper, with a per-item popup that has rename and
 * delete rows and a dialog for entering a new playlist name. On create it checks that every
 * required view exists, then removes from each playlist the videos whose files can no longer be
 * found on disk. After that it fills the RecyclerView with the remaining playlist names and
 * switches between the list and an empty state. Opening a playlist starts PlayListVideosActivity
 * with request code 101, and onActivityResult rebuilds the list when that activity returns.
 * Buttons, dialog and popup rows are wired to listener classes that receive this activity and an
 * integer selector.
 */
package com.ixrilin.casttotvs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrilin.casttotvs.ActionClickListener;
import com.ixrilin.casttotvs.ActivityNavigator;
import com.ixrilin.casttotvs.ActivityPlayListBinding;
import com.ixrilin.casttotvs.StartActivityCallback;
import com.ixrilin.casttotvs.AdsInterstitialManager;
import com.ixrilin.casttotvs.ClearItemListener;
import com.ixrilin.casttotvs.DeleteItemListener;
import com.ixrilin.casttotvs.HistoryDbHelper;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.PlaylistActionListener;
import com.ixrilin.casttotvs.PlaylistAdapter;
import com.ixrilin.casttotvs.PlaylistClickListener;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.UriPathResolver;
import com.ixrilin.casttotvs.VideoItem;
import com.ixrilin.casttotvs.ViewFinder;

import java.io.File;
import java.util.ArrayList;

public class PlayListActivity extends AppCompatActivity {
    /**
     * Starting index for both pruning loops in onCreate.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * During pruning, currentVideos and videoList hold two separate reads of the same playlist:
     * videoList is walked, and currentVideos supplies the uri to delete at the same index.
     */
    public ArrayList<VideoItem> currentVideos;
    /**
     * The add-playlist dialog from the latest showAddPlaylistDialog call, replaced on each call
     * and reachable by any code that holds the activity.
     */
    public AlertDialog dialog;
    public ActivityPlayListBinding binding;
    public PlaylistAdapter playlistAdapter;
    /**
     * Playlist names as last read from the database; each PlaylistAdapter is built on this list.
     */
    public ArrayList<String> playlistNames;

    /**
     * Used for every playlist and video read and delete in this activity, starting from onCreate.
     */
    public HistoryDbHelper playlistDatabase;
    public ArrayList<VideoItem> videoList;

    /**
     * Static, so the activity is passed in explicitly; root is used only to find
     * android.R.id.content.
     */
    public static void showAddPlaylistDialog(PlayListActivity playListActivity, View root) {
        ViewGroup contentView = root.findViewById(android.R.id.content);
        // The content view is passed as parent so the dialog root's layout parameters can be
        // resolved, and attachToRoot is false so the view is not added there; the builder supplies
        // it to the dialog instead.
        View dialogView = LayoutInflater.from(playListActivity)
                .inflate(R.layout.playlist_add_dialog, contentView, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(playListActivity);
        View buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        View buttonOk = dialogView.findViewById(R.id.buttonOk);
        EditText edtCreatePlaylist = dialogView.findViewById(R.id.edtCreatePlaylist);
        buttonCancel.setOnClickListener(new PlaylistClickListener(playListActivity, 3));
        // The OK listener receives the name field itself rather than its text, so it has access to
        // whatever is typed at click time.
        buttonOk.setOnClickListener(new ActionClickListener(playListActivity, 4, edtCreatePlaylist));
        // custom content view of the dialog
        builder.setView(dialogView);
        playListActivity.dialog = builder.create();
        // Same transparent 40-pixel inset as in the exit dialog, so the custom layout's own
        // background shows.
        playListActivity.dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 40));
        playListActivity.dialog.show();
    }

    /**
     * position is the adapter position passed to onMenuClick; it goes to both row listeners
     * together with the popup window.
     */
    public final void showItemMenu(View view, int position) {
        View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.playlist_menu_layout, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 10 left, 10 top, 50 right and 0 bottom.
        layoutParams.setMargins(10, 10, 50, 0);
        popupView.setLayoutParams(layoutParams);
        PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Setting a background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        // Fills location with the anchor's window coordinates, x in location[0] and y in
        // location[1], which showAtLocation then uses.
        view.getLocationInWindow(location);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0], location[1]);
        popupWindow.showAsDropDown(view);
        LinearLayout linearLayout = popupView.findViewById(R.id.ll_rename);
        // The delete row and the rename row each get the popup, the item position and 0.
        popupView.findViewById(R.id.ll_delete).setOnClickListener(new DeleteItemListener(this, popupWindow, position, 0));
        linearLayout.setOnClickListener(new ClearItemListener(this, popupWindow, position, 0));
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101, the code used when opening PlayListVideosActivity, is handled.
        // resultCode and data are not checked, so any return from that screen reloads the names
        // and rebuilds the adapter.
        if (requestCode == 101) {
            this.playlistNames = this.playlistDatabase.getPlaylistNames();
            this.binding.rvPlaylist.setLayoutManager(new LinearLayoutManager(this));
            // This listener differs from the one set in onCreate: opening a playlist first goes
            // through an interstitial, and StartActivityCallback carries the intent and request
            // code 101, so later returns also arrive here.
            this.playlistAdapter = new PlaylistAdapter(this, this.playlistNames, new PlaylistAdapter.PlaylistItemListener() {
                @Override
                public final void onPlaylistClick(String tableName) {
                    Intent intent = new Intent(PlayListActivity.this, PlayListVideosActivity.class);
                    intent.putExtra("tableName", tableName);
                    new AdsInterstitialManager().showInterstitial(PlayListActivity.this, new StartActivityCallback(PlayListActivity.this, intent, 101), true);
                }

                @Override
                public final void onMenuClick(View imageView, int i) {
                    PlayListActivity.this.showItemMenu(imageView, i);
                }
            });
            this.binding.rvPlaylist.setAdapter(this.playlistAdapter);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_play_list, null, false);
        // Holds the first absent view in check order for the exception at the end; it stays
        // btnCreatePlaylist when the button is missing, and each else branch below overwrites it.
        int missingId = R.id.btnCreatePlaylist;
        MaterialButton btnCreatePlaylist = ViewFinder.findChildViewById(root, R.id.btnCreatePlaylist);
        if (btnCreatePlaylist != null) {
            // The root must be a ConstraintLayout; it serves as both the binding root and its
            // layout field.
            ConstraintLayout layout = (ConstraintLayout) root;
            // folder_selector, llToolbar and the native ad container are only checked for
            // existence and are not stored in the binding.
            if (ViewFinder.findChildViewById(root, R.id.folder_selector) != null) {
                ImageView imgAdd = ViewFinder.findChildViewById(root, R.id.imgAdd);
                if (imgAdd != null) {
                    ImageView imgBack = ViewFinder.findChildViewById(root, R.id.imgBack);
                    if (imgBack != null) {
                        ImageView imgCast = ViewFinder.findChildViewById(root, R.id.imgCast);
                        if (imgCast != null) {
                            ImageView imgNoPlaylist = ViewFinder.findChildViewById(root, R.id.imgNoPlaylist);
                            if (imgNoPlaylist != null) {
                                if (ViewFinder.findChildViewById(root, R.id.llToolbar) != null) {
                                    if (ViewFinder.findChildViewById(root, R.id.native_ad_PE_pkms_small) != null) {
                                        RecyclerView rvPlaylist = ViewFinder.findChildViewById(root,
                                                R.id.rvPlaylist);
                                        if (rvPlaylist != null) {
                                            this.binding = new ActivityPlayListBinding(layout, btnCreatePlaylist, layout,
                                                    imgAdd, imgBack, imgCast, imgNoPlaylist, rvPlaylist);
                                            setContentView(layout);
                                            // The action bar is hidden because the layout provides
                                            // its own toolbar row with back, cast and add icons.
                                            getSupportActionBar().hide();
                                            NativeAdManager.checkAndShowNativeAd(this, findViewById(R.id.native_ad_PE_pkms_small), true, true);
                                            this.binding.imgBack.setOnClickListener(new PlaylistClickListener(this, 0));
                                            this.binding.imgCast.setOnClickListener(new PlaylistActionListener(this, 0));
                                            this.playlistDatabase = new HistoryDbHelper(this);
                                            // This listener is set after the database helper
                                            // exists.
                                            this.binding.btnCreatePlaylist.setOnClickListener(new PlaylistClickListener(this, 1));
                                            this.playlistNames = this.playlistDatabase.getPlaylistNames();
                                            UriPathResolver uriPathResolver = new UriPathResolver(this);
                                            // drop playlist entries whose files no longer exist
                                            for (int i = DEFAULT_INDEX; i < this.playlistNames.size(); i++) {
                                                // Both lists are read before any delete in this
                                                // playlist, so removing rows does not shift the
                                                // indexes being walked. For example, for a playlist
                                                // of three videos where the second file was removed,
                                                // i2 = 1 fails the existence check, that entry's uri
                                                // is deleted, and the loop still goes on to i2 = 2.
                                                this.currentVideos = this.playlistDatabase.getPlaylistVideos(this.playlistNames.get(i));
                                                this.videoList = this.playlistDatabase.getPlaylistVideos(this.playlistNames.get(i));
                                                for (int i2 = DEFAULT_INDEX; i2 < this.videoList.size(); i2++) {
                                                    String path = uriPathResolver.getPath(Uri.parse(this.videoList.get(i2).uri));
                                                    // A uri that cannot be resolved to a path counts the
                                                    // same as a file that no longer exists.
                                                    if (path == null || !new File(path).exists()) {
                                                        this.playlistDatabase.deleteVideo(this.currentVideos.get(i2).uri, this.playlistNames.get(i));
                                                    }
                                                }
                                            }
                                            // Read again after pruning so the adapter gets the
                                            // current names.
                                            this.playlistNames = this.playlistDatabase.getPlaylistNames();
                                            this.binding.rvPlaylist.setLayoutManager(new LinearLayoutManager(this));
                                            // This first listener opens a playlist directly with
                                            // startActivityForResult and request code 101, which
                                            // onActivityResult then handles.
                                            this.playlistAdapter = new PlaylistAdapter(this, this.playlistNames, new PlaylistAdapter.PlaylistItemListener() {
                                                @Override
                                                public final void onMenuClick(View imageView, int i) {
                                                    PlayListActivity.this.showItemMenu(imageView, i);
                                                }

                                                @Override
                                                public final void onPlaylistClick(String tableName) {
                                                    Intent intent = new Intent(PlayListActivity.this, PlayListVideosActivity.class);
                                                    intent.putExtra("tableName", tableName);
                                                    PlayListActivity.this.startActivityForResult(intent, 101);
                                                }
                                            });
                                            this.binding.rvPlaylist.setAdapter(this.playlistAdapter);
                                            // With at least one playlist, only the list is shown;
                                            // with none, the list is hidden and the create button
                                            // and the no-playlist image are shown.
                                            if (this.playlistNames.size() > 0) {
                                                this.binding.rvPlaylist.setVisibility(View.VISIBLE);
                                                this.binding.btnCreatePlaylist.setVisibility(View.GONE);
                                                this.binding.imgNoPlaylist.setVisibility(View.GONE);
                                            } else {
                                                this.binding.rvPlaylist.setVisibility(View.GONE);
                                                this.binding.btnCreatePlaylist.setVisibility(View.VISIBLE);
                                                this.binding.imgNoPlaylist.setVisibility(View.VISIBLE);
                                            }
                                            // The add icon uses the same listener class as the
                                            // cast icon, with selector 1 instead of 0.
                                            this.binding.imgAdd.setOnClickListener(new PlaylistActionListener(this, 1));
                                            return;
                                        }
                                        missingId = R.id.rvPlaylist;
                                    } else {
                                        missingId = R.id.native_ad_PE_pkms_small;
                                    }
                                } else {
                                    missingId = R.id.llToolbar;
                                }
                            } else {
                                missingId = R.id.imgNoPlaylist;
                            }
                        } else {
                            missingId = R.id.imgCast;
                        }
                    } else {
                        missingId = R.id.imgBack;
                    }
                } else {
                    missingId = R.id.imgAdd;
                }
            } else {
                missingId = R.id.folder_selector;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // The activity closes only from the completion callback, so leaving waits on the interstitial.
        ActivityNavigator.showInterstitial(this, new AdsInterstitialManager.InterstitialCallback() {
            @Override
            public final void onComplete() {
                // The superclass method is called explicitly, because calling onBackPressed here
                // would re-enter this override and show the interstitial again.
                PlayListActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the saved language (key "selectedlanguage" in preferences "language", empty
        // string when unset) every time the activity resumes.
        LocaleHelper.setLocale(this, getSharedPreferences("language", MODE_PRIVATE).getString("selectedlanguage", ""));
    }
}
