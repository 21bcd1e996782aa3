/*
 * Builds the option popup for one audio row and, on delete, a confirmation dialog, wiring each
 * button to a listener that acts on the audio screen.
 */
package com.ixrilin.casttotvs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.ixrilin.casttotvs.mediafacer_examples.audioActivity;

/**
 * An audio row's option button: a popup with cast (ActionClickListener 5) and delete, which asks
 * first and then deletes the row's file (ViewActionListener 2).
 */
public class AudioOptionClickListener implements View.OnClickListener {
    public final AudioListAdapter.AudioViewHolder holder;

    public AudioOptionClickListener(AudioListAdapter.AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the row was inflated with an audioActivity context; any other context
        // makes it throw ClassCastException.
        audioActivity activity = (audioActivity) holder.itemView.getContext();
        View content = LayoutInflater.from(activity).inflate(R.layout.audio_options, null);
        // The last argument makes the popup focusable, so it takes key and touch focus while it is
        // shown.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.optionCast).setOnClickListener(new ActionClickListener(activity, 5, popup));
        content.findViewById(R.id.optionDelete).setOnClickListener(v -> {
            popup.dismiss();
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_media, null);
            // holder.position is read when the dialog is built, so Yes deletes the row that opened
            // the popup.
            dialogView.findViewById(R.id.btnDeleteYes).setOnClickListener(new ViewActionListener(holder.position, 2, activity));
            dialogView.findViewById(R.id.btnDeleteNo).setOnClickListener(no -> activity.deleteDialog.dismiss());
            // The dialog is stored on the activity so the No button, and any other code, can
            // dismiss that same instance.
            activity.deleteDialog = new AlertDialog.Builder(activity).setView(dialogView).create();
            activity.deleteDialog.show();
        });
        // Anchored below the tapped option button.
        popup.showAsDropDown(view);
    }
}
