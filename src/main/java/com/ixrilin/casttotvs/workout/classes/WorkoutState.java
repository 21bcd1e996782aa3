/*
 * Static fields, so each workout screen reads what an earlier one wrote; they last as long as the
 * process and start as null or 0.
 */
package com.ixrilin.casttotvs.workout.classes;

/**
 * The workout screens' shared state.
 */
public class WorkoutState {

    /** The picked category (its name with the line break), level (1-10), the
     *  exercise opened in the description pager and the step of the running workout. */
    public static String selectedCategory;
    public static int selectedLevel;
    public static int selectedWorkoutIndex;
    public static int currentPosition;
}
