/*
 * Handles the videos grid's clicks for one videoActivity, reading its videoItems, historyDbHelper
 * and selectedFolder. Each dialog it opens is stored in activity.dialog, so the dialog's buttons
 * can dismiss it. A play tap hands the player every shown uri plus the tapped index. The option
 * tap opens an options dialog; each of its rows dismisses that dialog before acting, and the
 * playlist row then opens a second dialog for picking or creating a playlist.
 */
package com.ixrilin.casttotvs;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.ixrilin.casttotvs.mediafacer_examples.RecentVideoPlayerActivity;
import com.ixrilin.casttotvs.mediafacer_examples.videoActivity;

import java.util.ArrayList;

/**
 * The videos grid's item listener: a tap plays the video (with the shown list, for the player's
 * next video); the option icon opens the options dialog (play, add to a playlist, info, delete).
 */
public class VideoGridListener implements VideoGridAdapter.VideoItemListener {
    public final videoActivity activity;

    public VideoGridListener(videoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoClick(int position) {
        // The player gets the whole shown list, not one uri, so it can go on to the next video;
        // position indexes this list, so tapping the third cell sends position 2.
        ArrayList<String> uris = new ArrayList<>();
        for (VideoItem video : activity.videoItems) {
            uris.add(video.uri);
        }
        Intent intent = new Intent(activity, RecentVideoPlayerActivity.class);
        intent.putStringArrayListExtra("videos", uris);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    public void onOptionClick(int position) {
        View view = activity.getLayoutInflater().inflate(R.layout.video_options_dialog, null);
        view.findViewById(R.id.tvPlay).setOnClickListener(v -> {
            activity.dialog.dismiss();
            onVideoClick(position);
        });
        view.findViewById(R.id.tvPlaylist).setOnClickListener(v -> {
            activity.dialog.dismiss();
            showPlaylistDialog(position);
        });
        view.findViewById(R.id.tvInfo).setOnClickListener(v -> {
            activity.dialog.dismiss();
            FileInfoFragment fragment = new FileInfoFragment();
            // position was fixed when the options dialog was built, so it must still index the
            // same item in videoItems when Info is tapped.
            fragment.info = activity.videoItems.get(position);
            fragment.show(activity.getSupportFragmentManager(), "info");
        });
        view.findViewById(R.id.tvDelete).setOnClickListener(new VideoItemClickListener(activity, position, 0));
        show(view);
    }

    /** Pick a playlist and add the video to it, or create a playlist by name. */
    public void showPlaylistDialog(int position) {
        View view = activity.getLayoutInflater().inflate(R.layout.video_playlist_dialog, null);
        ArrayList<String> names = activity.historyDbHelper.getPlaylistNames();
        ListView list = view.findViewById(R.id.lvPlaylists);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        // A row tap only stores the chosen name in activity.selectedFolder and writes nothing; the
        // Add button has its own listener.
        list.setOnItemClickListener((parent, item, i, id) -> activity.selectedFolder = names.get(i));
        EditText name = view.findViewById(R.id.edtCreatePlaylist);
        view.findViewById(R.id.btnCreate).setOnClickListener(new ActionClickListener(activity, 6, name));
        view.findViewById(R.id.btnAdd).setOnClickListener(new VideoItemClickListener(activity, position, 1));
        show(view);
    }

    public void show(View view) {
        // Each call replaces activity.dialog, so buttons that dismiss it always close the newest
        // dialog; the options dialog is dismissed before the playlist dialog takes its place.
        activity.dialog = new AlertDialog.Builder(activity).setView(view).create();
        activity.dialog.show();
    }
}
