/*
 * Lists one playlist's VideoItems in playlist_video_row rows, showing each name and its duration
 * as elapsed time. A row tap builds file uris from every item's path, not from its uri field, and
 * starts the player at that row's index, so each item needs path set. The list field is not final
 * and can be replaced by its owner.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrilin.casttotvs.mediafacer_examples.RecentVideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The videos of one playlist (name and length); a tap plays the video in the player with the
 * whole playlist.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.Holder> {

    /** Listener handed in by the playlist screen; the rows need nothing from it. */
    public interface VideoItemListener {
    }

    public final Context context;
    public ArrayList<VideoItem> videos;
    public final VideoItemListener listener;

    public VideosAdapter(Context context, ArrayList<VideoItem> videos, VideoItemListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.playlist_video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem video = videos.get(position);
        holder.name.setText(video.name);
        // duration is in ms while formatElapsedTime takes seconds: 125000 ms becomes 125 s and
        // shows as 02:05.
        holder.duration.setText(DateUtils.formatElapsedTime(video.duration / 1000));
        holder.itemView.setOnClickListener(v -> {
            ArrayList<String> uris = new ArrayList<>();
            // The uri list is built at tap time from the current list, while position is the one
            // captured when the row was bound.
            for (VideoItem item : videos) {
                uris.add(Uri.fromFile(new File(item.path)).toString());
            }
            Intent intent = new Intent(context, RecentVideoPlayerActivity.class);
            intent.putStringArrayListExtra("videos", uris);
            intent.putExtra("position", position);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView duration;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_video_name);
            duration = view.findViewById(R.id.tv_video_duration);
        }
    }
}
