/*
 * Binds each VideoItem of a list to a video_item cell: the name goes to the title, Glide loads the
 * thumbnail from the item's content uri, and both click targets report a row index to a
 * VideoItemListener, which decides what a tap does. The adapter keeps the caller's list reference,
 * so a caller that changes the list must notify or replace the adapter for the grid to follow.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The videos screen's grid: a thumbnail and the name per video; a tap plays it, the option icon
 * opens its options.
 */
public class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.Holder> {
    public final Context context;
    public final ArrayList<VideoItem> videos;
    public final VideoItemListener listener;

    public VideoGridAdapter(Context context, ArrayList<VideoItem> videos, VideoItemListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    public interface VideoItemListener {
        void onVideoClick(int position);

        void onOptionClick(int position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem video = videos.get(position);
        holder.title.setText(video.name);
        // centerCrop fills the thumbnail view and trims the overflow, so wide and tall videos give
        // same-sized cells.
        Glide.with(context).load(Uri.parse(video.uri)).centerCrop().into(holder.thumb);
        // The position is read when the click happens, not when the cell was bound, so a cell
        // moved since binding still reports its current row; during a pending change it can be
        // RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(v -> listener.onVideoClick(holder.getAdapterPosition()));
        holder.option.setOnClickListener(v -> listener.onOptionClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView title;
        public final ImageView option;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.thumb);
            title = view.findViewById(R.id.title);
            option = view.findViewById(R.id.imgOption);
        }
    }
}
