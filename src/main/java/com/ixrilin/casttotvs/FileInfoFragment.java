/*
 * The VideoItem in info must be assigned before the view is created, because onViewCreated reads
 * its fields without any check. onCreateView only removes the title and inflates the layout.
 */
package com.ixrilin.casttotvs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Dialog showing a file's name, path, size and thumbnail.
 */
public class FileInfoFragment extends DialogFragment {
    public VideoItem info;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is removed before the layout is inflated, because window features must
        // be requested before any content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.content_info, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView filename = view.findViewById(R.id.filename);
        TextView full_path = view.findViewById(R.id.fullpath);
        TextView info_size = view.findViewById(R.id.size);
        final ImageView image = view.findViewById(R.id.pic);
        filename.setText(info.name);
        full_path.setText(info.path);
        info_size.setText(Utils.formatSize(info.size));


        // Glide loads the item's uri into the image view with a centre crop, and the request is
        // tied to the host activity's lifecycle; requireActivity throws if the fragment is not
        // attached.
        FragmentActivity activity = requireActivity();
        Glide
                .with(activity)
                .load(Uri.parse(info.uri))
                .apply(new RequestOptions()
                        .centerCrop())
                .into(image);
    }
}
