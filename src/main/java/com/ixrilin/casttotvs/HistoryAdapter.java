/*
 * A RecyclerView adapter that binds each HistoryItem to a history_row view. It forwards taps, with
 * itself and the row position, to the listener given at construction. updateList swaps in a whole
 * new list and redraws every row.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Rows of the browser history (title, url, date); a tapped row goes to owner.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

    /** Told of a tapped row, with the adapter and the row's position in it. */
    public interface HistoryItemListener {
        /**
         * view is the tapped row's root view.
         */
        void onItemClick(HistoryAdapter adapter, int position, View view);
    }

    /**
     * Not final, because updateList replaces it; positions passed to owner refer to whichever list
     * is current.
     */
    public ArrayList<HistoryItem> items;
    public final Context context;
    public final HistoryItemListener owner;

    public HistoryAdapter(ArrayList<HistoryItem> items, Context context, HistoryItemListener owner) {
        this.items = items;
        this.context = context;
        this.owner = owner;
    }

    public void updateList(ArrayList<HistoryItem> items) {
        this.items = items;
        // Every row is redrawn, since the old and new lists are never compared.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.history_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryItem item = items.get(position);
        holder.title.setText(item.title);
        holder.url.setText(item.url);
        holder.date.setText(item.date);
        // The lambda captures this bind's position; because notifyDataSetChanged rebinds every row
        // after updateList, each row's position stays in step with the new list.
        holder.itemView.setOnClickListener(view -> owner.onItemClick(this, position, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the three text views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView url;
        public final TextView date;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_history_title);
            url = itemView.findViewById(R.id.tv_history_url);
            date = itemView.findViewById(R.id.tv_history_date);
        }
    }
}
