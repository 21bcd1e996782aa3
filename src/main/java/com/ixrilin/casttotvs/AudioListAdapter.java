/*
 * Shows a list of AudioItem records as RecyclerView rows. Each row shows the file name taken from
 * the item's path, the artist, and album art loaded through Glide, with the audio icon as
 * placeholder. onCreateViewHolder inflates the audio_item layout into an AudioViewHolder.
 * onBindViewHolder fills that holder and wires its listeners. A tap on a row runs the holder's
 * onClick, which treats the adapter's listener as AudioOptions and opens cast settings for that
 * listener's activity. The option icon gets its own AudioOptionClickListener.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.ixrilin.casttotvs.mediafacer_examples.audioActivity;

import java.io.File;
import java.util.ArrayList;

public final class AudioListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy, so getItemCount and binding follow its current
     * contents and holder positions index straight into it.
     */
    public final ArrayList<AudioItem> audioList;
    public final Context context;
    public final AudioItemListener listener;

    /**
     * The listener arrives typed as AudioOptions, so the later cast in onClick holds for every
     * adapter built through this constructor.
     */
    public AudioListAdapter(Context context, ArrayList arrayList, AudioOptions audioListener) {
        this.context = context;
        this.audioList = arrayList;
        this.listener = audioListener;
    }

    @Override
    public final int getItemCount() {
        return this.audioList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
        // Stored on the holder so the click handlers, which run later, look up the same row; a
        // recycled holder gets the new position on each rebind.
        audioViewHolder.position = i;
        File file = new File(this.audioList.get(audioViewHolder.position).path);
        audioViewHolder.titleView.setText(file.getName());
        // Marks the title as selected, which a TextView set to marquee needs before it scrolls a
        // name too long to fit.
        audioViewHolder.titleView.setSelected(true);
        audioViewHolder.artistView.setText(this.audioList.get(audioViewHolder.position).artist);
        RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this.context).load(this.audioList.get(audioViewHolder.position).albumArtUri).placeholder(R.drawable.ic_audio);
        // The downsample and transform calls chained after apply set CENTER_INSIDE and a circle
        // crop on the same request, after the applied center-crop options.
        RequestBuilder r = (RequestBuilder) requestBuilder.apply(new RequestOptions().downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(new CenterCropTransformation()))
                .downsample(DownsampleStrategy.CENTER_INSIDE).transform(new CircleCrop());
        r.into(audioViewHolder.artView);
        // Each bind gives the option icon a fresh listener built around this holder.
        AudioOptionClickListener optionClickListener = new AudioOptionClickListener(audioViewHolder);
        audioViewHolder.optionView.setOnClickListener(optionClickListener);

        // The holder handles both taps and long presses on the whole row.
        audioViewHolder.itemView.setOnClickListener(audioViewHolder);
        audioViewHolder.itemView.setOnLongClickListener(audioViewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Inflating with a null parent means the root layout parameters from the XML are not
        // applied, and RecyclerView supplies default ones.
        return new AudioViewHolder(LayoutInflater.from(this.context).inflate(com.ixrilin.casttotvs.R.layout.audio_item, null, false));
    }

    /**
     * Empty marker type used only for the listener field; onClick casts that field to AudioOptions
     * to reach its activity.
     */
    public interface AudioItemListener {
    }

    public final class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final TextView artistView;
        public final ImageView artView;
        public final ImageView optionView;
        /**
         * Written in onBindViewHolder and read by both click handlers as an index into audioList.
         */
        public int position;
        public final TextView titleView;

        public AudioViewHolder(View view) {
            super(view);
            this.artView = view.findViewById(R.id.art);
            this.titleView = view.findViewById(R.id.title);
            this.artistView = view.findViewById(R.id.artist);
            this.optionView = view.findViewById(R.id.imgOption);
        }

        @Override
        public final void onClick(View view) {
            AudioItemListener itemListener = AudioListAdapter.this.listener;
            AudioItem item = AudioListAdapter.this.audioList.get(this.position);
            // A listener of any other type than AudioOptions would make this cast throw
            // ClassCastException.
            audioActivity activity = ((AudioOptions) itemListener).activity;
            CastHelper.openSettings(activity, activity.main);
        }

        @Override
        public final boolean onLongClick(View view) {
            AudioItemListener itemListener = AudioListAdapter.this.listener;
            AudioItem item = AudioListAdapter.this.audioList.get(this.position);
            // Returning false reports the long press as not consumed.
            return false;
        }
    }
}
