/*
 * Uses the platform's stock spinner layouts, so each name is a row's only text.
 */
package com.ixrilin.casttotvs;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter showing folder names, one text row each.
 */
public class FolderSpinnerAdapter extends ArrayAdapter<String> {
    public FolderSpinnerAdapter(Context context, ArrayList<String> names) {
        super(context, android.R.layout.simple_spinner_item, names);
        // Sets the separate stock layout used for rows of the open drop-down list.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
