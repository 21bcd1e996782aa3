/*
 * A BaseAdapter over a list of FolderEntry rows. Count, items and ids all come straight from
 * entries. getView fills a folder_spinner_item row with the entry's name and a Glide-loaded
 * thumbnail.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The photos folder spinner: each row shows the folder's first image as thumbnail and its name.
 */
public class FolderAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Held by reference, so it must not shrink below a position the spinner still asks for.
     */
    public final ArrayList<FolderEntry> entries;

    public FolderAdapter(Context context, ArrayList<FolderEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow order and change if entries are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in place. A new row is inflated without being attached, since
        // the parent adds it itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.folder_spinner_item, parent, false);
        FolderEntry entry = entries.get(position);
        ((TextView) view.findViewById(R.id.folderName)).setText(entry.name);
        // Glide loads asynchronously and cancels any earlier request on the same ImageView, so a
        // recycled row does not end up with the previous folder's image.
        Glide.with(context).load(entry.thumbnailUri).into((ImageView) view.findViewById(R.id.folderThumb));
        return view;
    }
}
