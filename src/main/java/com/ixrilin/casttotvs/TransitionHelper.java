/*
 * Runs a delayed transition on a ViewGroup. Start values are captured at once; after the caller
 * changes the layout, the next pre-draw captures end values, pairs start and end views, cancels
 * conflicting animators, and creates and runs new animators. sPendingGroups allows one pending
 * transition per scene root. sRunningTransitions keeps, per thread, a weakly held map from each
 * root to its running transitions, so earlier transitions can be paused while the new one captures
 * and then resumed. PendingTransitionListener carries the pending work and unregisters itself on
 * the first pre-draw or on detach, whichever comes first.
 */
package com.ixrilin.casttotvs;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.core.view.ViewCompat;
import androidx.transition.Scene;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import com.ixrilin.casttotvs.internal.TransitionHelperTypes.*;

public final class TransitionHelper {

    /**
     * Used when beginDelayedTransition receives a null transition; it is cloned on each use, so
     * its captured values are never shared.
     */
    public static final DefaultTransition defaultTransition = new DefaultTransition();
    /**
     * The map is held only weakly, so it can be collected when nothing else refers to it;
     * getRunningTransitions then builds a new one.
     */
    public static final ThreadLocal<WeakReference<IndexedMap<ViewGroup, ArrayList<ViewTransition>>>>
            sRunningTransitions = new ThreadLocal<>();

    /**
     * Scene roots that have a transition waiting for their next pre-draw. While a root is listed,
     * further beginDelayedTransition calls on it do nothing.
     */
    public static final ArrayList<ViewGroup> sPendingGroups = new ArrayList<>();

    /**
     * Captures the start values of sceneRoot now and defers the rest to the next pre-draw. Nothing
     * happens if the root already has a pending transition or has not been laid out yet, so calls
     * made before the first layout are dropped.
     */
    public static void beginDelayedTransition(final ViewGroup sceneRoot, ViewTransition transition) {
        // Only start capturing values if the scene root has been laid out.
        if (!sPendingGroups.contains(sceneRoot)) {
            if (ViewCompat.isLaidOut(sceneRoot)) {

                // The root is marked pending before any capture, so a repeated call for the same
                // root returns at once.
                sPendingGroups.add(sceneRoot);
                // A clone is used so that neither the caller's transition nor the shared default
                // keeps values captured in this run.
                ViewTransition transitionClone = (transition == null ? defaultTransition : transition).clone();
                ArrayList<ViewTransition> runningTransitions = getRunningTransitions().getOrDefault(sceneRoot, null);
                // Transitions already running on this root are paused while the new one captures
                // its start values; onPreDraw resumes them after the end values are captured.
                if (runningTransitions != null && (runningTransitions.size()) > 0) {
                    for (ViewTransition previousTrans : runningTransitions) {
                        previousTrans.pause(sceneRoot);
                    }
                }

                if (transitionClone != null) {
                    // true selects the start values; onPreDraw later passes false for the end
                    // values.
                    transitionClone.captureValues(sceneRoot, true);
                }
                Scene scene = (Scene) sceneRoot.getTag(R.id.transition_current_scene);
                if (scene != null) {
                    // A scene set as the current one is not supported here
                    throw null;
                }
                // Clears the root's current-scene tag.
                sceneRoot.setTag(R.id.transition_current_scene, null);
                if (transitionClone != null) {
                    // One object listens for both events. Whichever fires first unregisters both,
                    // so the pending work is either run or dropped, and only once.
                    PendingTransitionListener pendingTransitionListener = new PendingTransitionListener(sceneRoot, transitionClone);
                    sceneRoot.addOnAttachStateChangeListener(pendingTransitionListener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(pendingTransitionListener);
                }
            }
        }
    }

    /**
     * Returns this thread's map. If none was stored, or the stored one was collected, it creates a
     * new map and stores it under a new WeakReference.
     */
    public static IndexedMap<ViewGroup, ArrayList<ViewTransition>> getRunningTransitions() {
        WeakReference<IndexedMap<ViewGroup, ArrayList<ViewTransition>>> runningTransitions = sRunningTransitions.get();
        IndexedMap<ViewGroup, ArrayList<ViewTransition>> transitions = null;
        if (runningTransitions != null) {
            transitions = runningTransitions.get();
        }
        if (transitions == null) {
            transitions = new IndexedMap<>();
            runningTransitions = new WeakReference<IndexedMap<ViewGroup, ArrayList<ViewTransition>>>(transitions);
            sRunningTransitions.set(runningTransitions);
        }
        return transitions;
    }


    /**
     * Holds a transition whose start values are already captured. It completes the transition on
     * the scene root's next pre-draw, or abandons it if the root detaches first.
     */
    public static final class PendingTransitionListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

        public final ViewTransition transition;
        public final ViewGroup sceneRoot;


        public PendingTransitionListener(ViewGroup sceneRoot, ViewTransition transition) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }


        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Detached before drawing: both listeners are removed, the root leaves the pending
            // list, the paused transitions are resumed, and the clone's captured values are
            // dropped without animating.
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
            sPendingGroups.remove(sceneRoot);
            ArrayList<ViewTransition> runningTransitions = getRunningTransitions().getOrDefault(sceneRoot, null);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (ViewTransition aRunningTransition : runningTransitions) {
                    aRunningTransition.resume(sceneRoot);
                }
            }

            transition.clearValues(true);
        }

        @Override
        public boolean onPreDraw() {
            // Removed first so this work runs only once, even though pre-draw fires on every
            // frame.
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);

            // Proceeds only if the root was still pending; otherwise the frame is just allowed to
            // draw.
            if (sPendingGroups.remove(sceneRoot)) {
                final IndexedMap<ViewGroup, ArrayList<ViewTransition>> runningTransitions = getRunningTransitions();
                ArrayList<ViewTransition> currentTransitions = runningTransitions.getOrDefault(sceneRoot, null);
                ArrayList<ViewTransition> previousRunningTransitions = null;
                // The root gets a running list if it has none. A copy of the earlier transitions
                // is taken before the new one is added, so only those earlier ones are resumed
                // below.
                if (currentTransitions == null) {
                    currentTransitions = new ArrayList<>();
                    runningTransitions.put(sceneRoot, currentTransitions);
                } else if (currentTransitions.size() > 0) {
                    previousRunningTransitions = new ArrayList<>(currentTransitions);
                }
                currentTransitions.add(transition);
                // When the transition ends, it is removed from the root's running list and this
                // listener is detached.
                transition.addListener(new TransitionCallbacks() {
                    @Override
                    public void onTransitionEnd(ViewTransition transition) {
                        ArrayList<ViewTransition> currentTransitions =
                                runningTransitions.getOrDefault(sceneRoot, null);
                        currentTransitions.remove(transition);
                        transition.removeListener(this);
                    }
                });

                // End values are captured after the layout change, while the earlier transitions
                // are still paused.
                transition.captureValues(sceneRoot, false);
                if (previousRunningTransitions != null) {
                    for (ViewTransition previousTransition : previousRunningTransitions) {
                        previousTransition.resume(sceneRoot);
                    }
                }
                // Parallel lists: entry k of startValuesList pairs with entry k of endValuesList,
                // and either side may be null.
                transition.startValuesList = new ArrayList<>();
                transition.endValuesList = new ArrayList<>();
                TransitionValuesStore startValues = transition.startValues;
                TransitionValuesStore endValues = transition.endValues;
                // Working copies of the captured view maps. Each match removes its entries, so a
                // captured view is paired at most once.
                SimpleIndexedMap unmatchedStart = new IndexedMap<>((IndexedMap) startValues.viewValues);
                SimpleIndexedMap unmatchedEnd = new IndexedMap<>((IndexedMap) endValues.viewValues);
                // matchOrder sets the order in which the rules run; a view paired by an earlier
                // rule is no longer available to later ones.
                for (int i = 0; i < transition.matchOrder.length; ++i) {
                    switch (transition.matchOrder[i]) {
                        // Rule 1 pairs a view with itself when it appears in both captures. The
                        // loop runs from the last index down, so removeAt leaves the lower indexes
                        // still to be visited unchanged.
                        case 1: {
                            int index = unmatchedStart.count;
                            while (--index >= 0) {
                                View view = (View) unmatchedStart.keyAt(index);
                                if (view != null && transition.isValidTarget(view)) {
                                    CapturedValues end = (CapturedValues) unmatchedEnd.remove(view);
                                    if (end != null && transition.isValidTarget(end.view)) {
                                        CapturedValues start = (CapturedValues) unmatchedStart.removeAt(index);
                                        transition.startValuesList.add(start);
                                        transition.endValuesList.add(end);
                                    }
                                }
                            }
                            break;
                        }
                        // Rule 2 pairs possibly different start and end views that share the same
                        // key in nameValues.
                        case 2:
                            SimpleIndexedMap startNames = (IndexedMap) startValues.nameValues;
                            SimpleIndexedMap endNames = (IndexedMap) endValues.nameValues;
                            int numStartNames = startNames.count;
                            for (int j = 0; j < numStartNames; ++j) {
                                View startView = (View) startNames.valueAt(j);
                                if (startView != null && transition.isValidTarget(startView)) {
                                    View endView = (View) endNames.getOrDefault(startNames.keyAt(j), null);
                                    if (endView != null && transition.isValidTarget(endView)) {
                                        CapturedValues start = (CapturedValues) unmatchedStart.getOrDefault(startView, null);
                                        CapturedValues end = (CapturedValues) unmatchedEnd.getOrDefault(endView, null);
                                        if (start != null && end != null) {
                                            transition.startValuesList.add(start);
                                            transition.endValuesList.add(end);
                                            unmatchedStart.remove(startView);
                                            unmatchedEnd.remove(endView);
                                        }
                                    }
                                }
                            }
                            break;
                        // Rule 3 pairs views by their int id through the two SparseArrays.
                        case 3:
                            SparseArray<View> startArray = (SparseArray<View>)startValues.idValues;
                            SparseArray<View> endArray = (SparseArray<View>)endValues.idValues;
                            int numStartIds = startArray.size();
                            for (int j = 0; j < numStartIds; ++j) {
                                View startView = startArray.valueAt(j);
                                if (startView != null && transition.isValidTarget(startView)) {
                                    int id = startArray.keyAt(j);
                                    View endView = endArray.get(id);

                                    if (endView != null && transition.isValidTarget(endView)) {
                                        CapturedValues start = (CapturedValues) unmatchedStart.getOrDefault(startView, null);
                                        CapturedValues end = (CapturedValues) unmatchedEnd.getOrDefault(endView, null);
                                        if (start != null && end != null) {
                                            transition.startValuesList.add(start);
                                            transition.endValuesList.add(end);
                                            unmatchedStart.remove(startView);
                                            unmatchedEnd.remove(endView);
                                        }
                                    }
                                }
                            }
                            break;
                        // Rule 4 pairs views by long item id.
                        case 4:
                            LongIndexedArray startArray2 = (LongIndexedArray)startValues.itemIdValues;
                            LongIndexedArray endArray2 = (LongIndexedArray)endValues.itemIdValues;
                            int numStartIds2 = startArray2.size();
                            for (int j = 0; j < numStartIds2; ++j) {
                                View startView = (View) startArray2.valueAt(j);
                                if (startView != null && transition.isValidTarget(startView)) {
                                    // Pending deletions are compacted before keys[j] is read
                                    // directly, so that the raw key at j belongs to the same entry
                                    // as valueAt(j).
                                    if (startArray2.garbage) {
                                        startArray2.compact();
                                    }
                                    View endView = (View) endArray2.get(startArray2.keys[j], null);
                                    if (endView != null && transition.isValidTarget(endView)) {
                                        CapturedValues start = (CapturedValues) unmatchedStart.getOrDefault(startView, null);
                                        CapturedValues end = (CapturedValues) unmatchedEnd.getOrDefault(endView, null);
                                        if (start != null && end != null) {
                                            transition.startValuesList.add(start);
                                            transition.endValuesList.add(end);
                                            unmatchedStart.remove(startView);
                                            unmatchedEnd.remove(endView);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
                // Views left only in the start capture are paired with a null end; the next loop
                // pairs views left only in the end capture with a null start.
                for (int i = 0; i < unmatchedStart.count; ++i) {
                    CapturedValues start = (CapturedValues) unmatchedStart.valueAt(i);
                    if (transition.isValidTarget(start.view)) {
                        transition.startValuesList.add(start);
                        transition.endValuesList.add(null);
                    }
                }
                for (int i = 0; i < unmatchedEnd.count; ++i) {
                    CapturedValues end = (CapturedValues) unmatchedEnd.valueAt(i);
                    if (transition.isValidTarget(end.view)) {
                        transition.endValuesList.add(end);
                        transition.startValuesList.add(null);
                    }
                }
                // Walks the running animators from the last index down, so removing one keeps the
                // remaining indexes valid.
                SimpleIndexedMap runningAnimators = ViewTransition.getRunningAnimators();
                int numAnimators = runningAnimators.count;
                WindowId sceneWindowId = sceneRoot.getWindowId();
                for (int i = numAnimators - 1; i >= 0; i--) {
                    Animator animator = (Animator) runningAnimators.keyAt(i);
                    if (animator != null) {
                        ViewTransition.AnimationInfo info = (ViewTransition.AnimationInfo) runningAnimators.getOrDefault(animator, null);
                        if (info != null) {
                            View view = info.view;
                            if (view != null) {
                                WindowIdHolder animatorWindowId = info.windowId;
                                // Only animators whose recorded window matches this scene root's
                                // window are considered.
                                if (animatorWindowId instanceof WindowIdWrapper && ((WindowIdWrapper)animatorWindowId).windowId.equals(sceneWindowId)) {
                                    // An animator of this window is still running on the target view
                                    CapturedValues transitionValues = transition.getTransitionValues(view, true);
                                    CapturedValues newValues = transition.getMatchedTransitionValues(view, true);
                                    // If the view has neither current nor matched values from this
                                    // transition, its captured end value is looked up directly.
                                    if (transitionValues == null && newValues == null) {
                                        newValues =
                                                (CapturedValues) ((IndexedMap) transition.endValues.viewValues).getOrDefault(view, null);
                                    }
                                    // An older animator is stopped only if its transition reports
                                    // that the new values need a new animation. A running or
                                    // started animator is cancelled; any other is just removed
                                    // from the map.
                                    boolean cancel = (transitionValues != null || newValues != null)
                                            && info.transition.isTransitionRequired(info.values, newValues);
                                    if (cancel) {
                                        if (animator.isRunning() || animator.isStarted()) {
                                            animator.cancel();
                                        }
                                        else {
                                            runningAnimators.remove(animator);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Builds animators from the paired lists and then starts them.
                transition.createAnimators(sceneRoot, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
                transition.runAnimators();
            }
            // Always true, so the current frame is drawn.
            return true;
        }
    }
}
