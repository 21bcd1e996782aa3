/*
 * Each member has an empty body or fixed value: maps store nothing, lookups give null or the
 * fallback, and isValidTarget and isTransitionRequired give false.
 */
package com.ixrilin.casttotvs.internal;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowId;

import java.util.ArrayList;

/**
 * Stand-in declarations for the transition-library internals that TransitionHelper names (a copy
 * of library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class TransitionHelperTypes {
    public static class SimpleIndexedMap<K, V> {
        public int count;
        public Object keyAt(int index) { return null; }
        public Object valueAt(int index) { return null; }
        public Object remove(Object key) { return null; }
        public Object removeAt(int index) { return null; }
        public V getOrDefault(Object key, V fallback) { return fallback; }
        public V put(K key, V value) { return null; }
    }
    public static class IndexedMap<K, V> extends SimpleIndexedMap<K, V> {
        public IndexedMap() { }
        public IndexedMap(IndexedMap other) { }
    }
    public static class LongIndexedArray {
        public boolean garbage;
        public long[] keys = new long[0];
        public int size() { return 0; }
        public Object valueAt(int index) { return null; }
        public void compact() { }
        public Object get(long key, Object fallback) { return fallback; }
    }
    public static class CapturedValues { public View view; }
    public static class TransitionValuesStore { public Object viewValues, nameValues, idValues, itemIdValues; }
    public interface TransitionCallbacks { void onTransitionEnd(ViewTransition transition); }
    public interface WindowIdHolder { }
    public static class WindowIdWrapper implements WindowIdHolder { public WindowId windowId; }
    public static class ViewTransition {
        public ArrayList<CapturedValues> startValuesList, endValuesList;
        public TransitionValuesStore startValues = new TransitionValuesStore(), endValues = new TransitionValuesStore();
        public int[] matchOrder = new int[0];
        public static SimpleIndexedMap getRunningAnimators() { return new SimpleIndexedMap(); }
        /**
         * Returns this rather than a separate copy, unlike clone's usual contract, so changes to
         * the clone alter the original.
         */
        @Override public ViewTransition clone() { return this; }
        public void pause(View view) { }
        public void resume(View view) { }
        public void captureValues(ViewGroup root, boolean start) { }
        public void clearValues(boolean start) { }
        public void addListener(TransitionCallbacks listener) { }
        public void removeListener(TransitionCallbacks listener) { }
        public boolean isValidTarget(View view) { return false; }
        public CapturedValues getTransitionValues(View view, boolean start) { return null; }
        public CapturedValues getMatchedTransitionValues(View view, boolean start) { return null; }
        public boolean isTransitionRequired(CapturedValues a, CapturedValues b) { return false; }
        public void createAnimators(ViewGroup root, TransitionValuesStore a, TransitionValuesStore b, ArrayList x, ArrayList y) { }
        public void runAnimators() { }
        public static class AnimationInfo { public View view; public WindowIdHolder windowId; public ViewTransition transition; public CapturedValues values; }
    }
    public static class DefaultTransition extends ViewTransition { }
}
