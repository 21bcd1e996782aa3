package com.ixrilin.casttotvs.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in declarations for the constraint-solver internals that ChainConstraint names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class ChainConstraintTypes {
    public interface Dependency { }
    public static class AnchorNode implements Dependency {
        public List targets = new ArrayList(), dependencies = new ArrayList();
        public int margin, value;
        public boolean delegated, ready, resolved;
        public void clear() { }
        /**
         * Leaves value and resolved untouched, unlike ConstraintLayout's DependencyNode.resolve,
         * which stores the value, marks the node resolved and updates its dependencies.
         */
        public void resolve(int value) { }
    }
    public static class LayoutWidget {
        public LayoutRun horizontalRun, verticalRun;
        public LayoutWidget parent;
        public int x, y;
    }
    public static class GuidelineWidget extends LayoutWidget {
        public int orientation, relativeBegin, relativeEnd;
        public float percent;
    }
    public abstract static class LayoutRun implements Dependency {
        public LayoutWidget widget;
        public AnchorNode start = new AnchorNode(), end = new AnchorNode();
        public int orientation;
        public LayoutRun(LayoutWidget widget) { this.widget = widget; }
        public abstract void resolve();
        public abstract boolean canResolve();
        public abstract void update();
        public abstract void reset();
        public abstract void apply(Dependency dependency);
    }
}
