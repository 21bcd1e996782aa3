/*
 * Shows the recent videos in a RecyclerView, one recent_video_item per path, with Glide loading a
 * thumbnail from the file. A tap on a row builds file uris for every item in data at that moment
 * and opens RecentVideoPlayerActivity. The "videos" extra carries that list and "position" the
 * tapped index, so the player can go through the whole list. The more and cast icons call back to
 * the VideoItemListener given by the owner. data is a public list read on every bind and every
 * tap.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrilin.casttotvs.mediafacer_examples.RecentVideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The recent-videos list: thumbnail, file name, cast and more icons per row; a tap plays the
 * video in the player with the whole list.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    public final Context context;
    /**
     * Not final; the adapter reads it directly, so changes appear only when the adapter is told to
     * redraw.
     */
    public ArrayList<RecentVideo> data;
    public final VideoItemListener listener;

    public VideoAdapter(Context context, ArrayList<RecentVideo> data, VideoItemListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Callbacks for a row's more icon, which gets the view and row position, and its cast icon,
     * which gets no row information.
     */
    public interface VideoItemListener {
        void onMoreClick(View view, int position);

        void onCastClick();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recent_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only the last part of the path is shown as the title, for example "clip.mp4" for
        // /a/b/clip.mp4.
        File file = new File(data.get(position).path);
        holder.title.setText(file.getName());
        Glide.with(context).load(file).centerCrop().into(holder.thumb);
        // The position is read when the tap happens, so it follows the row even after items move.
        holder.more.setOnClickListener(v -> listener.onMoreClick(v, holder.getAdapterPosition()));
        holder.cast.setOnClickListener(v -> listener.onCastClick());
        holder.itemView.setOnClickListener(v -> {
            // The list is built when the tap happens from all of data, not only the tapped row.
            ArrayList<String> uris = new ArrayList<>();
            for (RecentVideo video : data) {
                uris.add(Uri.fromFile(new File(video.path)).toString());
            }
            Intent intent = new Intent(context, RecentVideoPlayerActivity.class);
            intent.putStringArrayListExtra("videos", uris);
            // getAdapterPosition is read when the tap happens, so it indexes into the list built
            // just above.
            intent.putExtra("position", holder.getAdapterPosition());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the thumbnail, title, cast and more views of one row, looked up once when the row is
     * inflated.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView title;
        public final ImageView cast;
        public final ImageView more;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.thumb);
            title = view.findViewById(R.id.title);
            cast = view.findViewById(R.id.imgCast);
            more = view.findViewById(R.id.imgMore);
        }
    }
}
