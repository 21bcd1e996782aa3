/*
 * Binds a shared ImageItem list to picture_item cells with Glide and opens the viewer for a tapped
 * cell by its position. On construction it links itself into the ImageSelectionListener, so that
 * listener can reach the adapter and its pictureActivity when the viewer reports a change. The
 * list is held, not copied, so changes to it show only after notifyDataSetChanged.
 */
package com.ixrilin.casttotvs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrilin.casttotvs.mediafacer_examples.ImageViewverActivity;
import com.ixrilin.casttotvs.mediafacer_examples.pictureActivity;

import java.util.ArrayList;

/**
 * The photos grid: one thumbnail per image; a tap opens the viewer on it (request 101).
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    public final Context context;
    public final ArrayList<ImageItem> items;
    public final ImageSelectionListener selectionListener;

    public ImageAdapter(Context context, ArrayList<ImageItem> items, ImageSelectionListener selectionListener) {
        this.context = context;
        this.items = items;
        this.selectionListener = selectionListener;
        // The back-reference is set here, before any callback can run, because onItemChanged
        // dereferences adapter.
        selectionListener.adapter = this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.picture_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // centerCrop fills the cell, and Glide cancels whatever request this ImageView had from an
        // earlier bind.
        Glide.with(context).load(items.get(position).uri).centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageViewverActivity.class);
            // The position is read from the holder at tap time, so it is current even if rows
            // shifted after binding. Only this index is passed, not a uri or path. The next line's
            // cast needs context to be an Activity, and 101 is the request code its result handler
            // receives.
            intent.putExtra("position", holder.getAdapterPosition());
            ((Activity) context).startActivityForResult(intent, 101);
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.picture);
        }
    }

    /** Hears changes made to the grid's images elsewhere; the adapter it is given to sets adapter. */
    public abstract static class ImageSelectionListener {
        /**
         * Null until an ImageAdapter is built with this listener.
         */
        public ImageAdapter adapter;

        /**
         * The viewer changed the shown list (it was at position): on "All Images", whose list is a
         * merged copy, the folders drop what it dropped; then redraw the grid.
         */
        public void onItemChanged(int position) {
            // The cast requires the adapter to have been created with a pictureActivity as its
            // context.
            pictureActivity activity = (pictureActivity) adapter.context;
            // Spinner position 0 is the all-images entry.
            if (activity.folderSpinner.getSelectedItemPosition() == 0) {
                for (ImageFolder folder : activity.folders) {
                    // ImageItem does not override equals, so retainAll matches items by identity.
                    // For example, a folder of 5 images, one of which the viewer removed from the
                    // merged list, keeps 4.
                    folder.images.retainAll(pictureActivity.pictureItems);
                }
            }
            // Runs on every change, whichever folder the spinner shows.
            adapter.notifyDataSetChanged();
        }
    }
}
