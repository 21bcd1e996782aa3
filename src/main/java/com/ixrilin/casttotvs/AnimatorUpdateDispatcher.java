/*
 * Routes a ValueAnimator's animated value to one of three view effects, chosen by the kind fixed
 * at construction. The target must match that kind's expected type, or the cast throws on the
 * first update.
 */
package com.ixrilin.casttotvs;

import android.animation.ValueAnimator;
import android.view.View;
import com.ixrilin.casttotvs.internal.AnimatorUpdateDispatcherTypes.*;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
  public final Object target;
  /**
   * Selects the branch in onAnimationUpdate and must agree with the runtime type of target.
   */
  public final int kind;

  public AnimatorUpdateDispatcher(int kind, Object target) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    // kind 0 fades an indicator, kind 1 scales an icon, any other kind fades an icon
    switch (kind) {
      case 0: {
        FadeIndicator indicator = (FadeIndicator) target;
        float fraction = (Float) animator.getAnimatedValue();
        // A fraction from 0 to 1 becomes an alpha from 0 to 255; 0.5 gives 127 after truncation.
        indicator.fadeTarget.setAlpha((int) (255.0F * fraction));
        indicator.fadeFraction = fraction;
        return;
      }
      case 1: {
        IconDelegate delegate = (ScaleIconDelegate) target;
        float scale = (Float) animator.getAnimatedValue();
        View iconView = delegate.iconView;
        iconView.setScaleX(scale);
        iconView.setScaleY(scale);
        return;
      }
      default: {
        IconDelegate delegate = (FadeIconDelegate) target;
        float alpha = (Float) animator.getAnimatedValue();
        // Here the value is used directly as a View alpha in the 0 to 1 range, unlike kind 0.
        delegate.iconView.setAlpha(alpha);
      }
    }
  }
}
