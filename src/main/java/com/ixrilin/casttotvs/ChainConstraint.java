/*
 * Places a guideline widget along one axis. It links this run's start anchor to an anchor of the
 * parent's matching run and makes the widget's own run anchors depend on that start. resolve
 * builds those links, apply computes the anchor value once its target is ready, and update copies
 * the value into the widget's x or y. The widget must be a GuidelineWidget, since every method
 * here casts it.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.ChainConstraintTypes.*;

public final class ChainConstraint extends LayoutRun {
   /**
    * Both of the widget's runs are cleared before the guideline's orientation is read; that
    * orientation picks the axis in resolve and update.
    */
   public ChainConstraint(LayoutWidget widget) {
      super(widget);
      widget.horizontalRun.reset();
      widget.verticalRun.reset();
      orientation = ((GuidelineWidget)widget).orientation;
   }

   @Override
   public final void resolve() {
      LayoutWidget widget = this.widget;
      GuidelineWidget guideline = (GuidelineWidget)widget;
      int relativeBegin = guideline.relativeBegin;
      int relativeEnd = guideline.relativeEnd;
      int guidelineOrientation = guideline.orientation;
      AnchorNode start = this.start;
      LayoutRun run;
      // Orientation 1 anchors to the parent's horizontal run, otherwise to the vertical one
      if(guidelineOrientation == 1) {
         // A begin offset other than -1 anchors to the parent run's start with that margin.
         // Otherwise an end offset anchors to the parent run's end with the negated margin. With
         // neither offset set, the node is marked delegated and tied to the end with no margin.
         if(relativeBegin != -1) {
            start.targets.add(widget.parent.horizontalRun.start);
            this.widget.parent.horizontalRun.start.dependencies.add(start);
            start.margin = relativeBegin;
         } else if(relativeEnd != -1) {
            start.targets.add(widget.parent.horizontalRun.end);
            this.widget.parent.horizontalRun.end.dependencies.add(start);
            start.margin = -relativeEnd;
         } else {
            start.delegated = true;
            start.targets.add(widget.parent.horizontalRun.end);
            this.widget.parent.horizontalRun.end.dependencies.add(start);
         }

         // The widget's own start anchor, and its end anchor just after the branch, are made to
         // follow this guideline's start.
         addDependency(this.widget.horizontalRun.start);
         run = this.widget.horizontalRun;
      } else {
         if(relativeBegin != -1) {
            start.targets.add(widget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependencies.add(start);
            start.margin = relativeBegin;
         } else if(relativeEnd != -1) {
            start.targets.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(start);
            start.margin = -relativeEnd;
         } else {
            start.delegated = true;
            start.targets.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(start);
         }

         addDependency(this.widget.verticalRun.start);
         run = this.widget.verticalRun;
      }

      addDependency(run.end);
   }

   @Override
   public final boolean canResolve() {
      return false;
   }

   @Override
   public final void update() {
      LayoutWidget widget = this.widget;
      int guidelineOrientation = ((GuidelineWidget)widget).orientation;
      AnchorNode start = this.start;
      if(guidelineOrientation == 1) {
         widget.x = start.value;
      } else {
         widget.y = start.value;
      }

   }

   @Override
   public final void reset() {
      this.start.clear();
   }

   @Override
   public final void apply(Dependency dependency) {
      AnchorNode start = this.start;
      // Nothing happens until start is ready, and a start that is already resolved is never
      // resolved again.
      if(!start.ready) {
         return;
      }
      if(start.resolved) {
         return;
      }
      AnchorNode target = (AnchorNode)start.targets.get(0);
      GuidelineWidget guideline = (GuidelineWidget)this.widget;
      // Rounds percent of the first target's value to the nearest integer: 405 × 0.5 = 202.5, plus
      // 0.5 gives 203.0, which truncates to 203.
      start.resolve((int)(target.value * guideline.percent + 0.5F));
   }

   /**
    * Links node to this start in both directions: node is added to start's dependencies and start
    * to node's targets.
    */
   public final void addDependency(AnchorNode node) {
      AnchorNode start = this.start;
      start.dependencies.add(node);
      node.targets.add(start);
   }
}
