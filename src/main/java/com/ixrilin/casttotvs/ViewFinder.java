package com.ixrilin.casttotvs;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for the hand-written bindings (the form ViewBinding generates) and the workout
 * screens' shared state.
 */
public class ViewFinder {

    /** Workout state: the picked category (its name with the line break), level (1-10), the
     *  exercise opened in the description pager and the step of the running workout. */
    public static String selectedCategory;
    public static int selectedLevel;
    public static int selectedWorkoutIndex;
    public static int currentPosition;

    /** Finds the view with the given id among rootView's children, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
