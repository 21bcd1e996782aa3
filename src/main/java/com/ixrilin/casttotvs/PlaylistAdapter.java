/*
 * Shows playlist names in a RecyclerView, one playlist_row per name. Taps go to a
 * PlaylistItemListener: the row passes the name, and the menu icon passes the view and row
 * position. items is a public list that callers may change or replace; refresh must then be
 * called, because the adapter keeps no copy and reads the list each time it binds.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The playlist names, one row each with a menu icon; a tap opens the playlist.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.Holder> {

    /**
     * Callbacks for the two tap targets of a row; the owning screen implements them.
     */
    public interface PlaylistItemListener {
        void onPlaylistClick(String name);

        void onMenuClick(View view, int position);
    }

    public final Context context;
    /**
     * Not final, so a new list can be assigned; getItemCount and binding always read the current
     * list.
     */
    public ArrayList<String> items;
    public final PlaylistItemListener listener;

    public PlaylistAdapter(Context context, ArrayList<String> items, PlaylistItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /** Shows items as they are now. */
    public void refresh() {
        // Redraws every row. Any change to items, in place or by assignment, shows up only after
        // this call.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.playlist_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String name = items.get(position);
        holder.name.setText(name);
        // The name is captured at bind time, so the click reports the text the row is showing.
        holder.itemView.setOnClickListener(v -> listener.onPlaylistClick(name));
        // The position is the one this row was bound at.
        holder.menu.setOnClickListener(v -> listener.onMenuClick(v, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the name text and menu icon of one row, found once when the row is inflated.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView menu;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_playlist_name);
            menu = view.findViewById(R.id.iv_playlist_menu);
        }
    }
}
