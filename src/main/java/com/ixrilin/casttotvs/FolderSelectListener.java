/*
 * Turns a spinner position into the static pictureActivity.pictureItems list, then has the
 * activity rebuild its grid. Positions match activity.folders index for index.
 */
package com.ixrilin.casttotvs;

import android.view.View;
import android.widget.AdapterView;

import com.ixrilin.casttotvs.mediafacer_examples.pictureActivity;

import java.util.ArrayList;

/**
 * The photos folder spinner's listener: the all-images entry (position 0) shows every folder's
 * images, any other position that folder's own list; then the grid is rebuilt.
 */
public class FolderSelectListener implements AdapterView.OnItemSelectedListener {
    public final pictureActivity activity;

    public FolderSelectListener(pictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // A fresh list merged in folder order, so removing items from it never touches the
            // folders' own lists.
            ArrayList<ImageItem> all = new ArrayList<>();
            for (ImageFolder folder : activity.folders) {
                all.addAll(folder.images);
            }
            pictureActivity.pictureItems = all;
        } else {
            // Here the folder's own list is shared, not copied, so edits to pictureItems change
            // that folder directly.
            pictureActivity.pictureItems = activity.folders.get(position).images;
        }
        // Reached only after pictureItems has been replaced in either branch.
        activity.setUpAdapter();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
