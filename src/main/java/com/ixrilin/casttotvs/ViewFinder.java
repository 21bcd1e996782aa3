/*
 * Looks up a view by id below a root's direct children and returns the first match in child order,
 * or null.
 */
package com.ixrilin.casttotvs;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for the hand-written bindings (the form ViewBinding generates).
 */
public class ViewFinder {

    /** Finds the view with the given id among rootView's children, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // A root that is not a ViewGroup has no children, so the result is null; the root itself
        // is never matched, even when its own id is the one asked for.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById on a child checks that child and its whole subtree, so deeper views are
            // found as well.
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
