/*
 * Starts a one-shot effect on a view from its constructor. A non-zero animationId loads that
 * animation resource and attaches it to the view. Otherwise, type 1 runs a 200 ms pulse that
 * stretches the view horizontally to 1.3x and fades it to half opacity, then reverses it. Any
 * other type with an id of 0 does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AnimationUtils;

public final class ViewAnimator {

  public ViewAnimator(View view, int animationType, int animationId) {
    Intrinsics.checkNotNullParameter(view, "view");

    // animationId takes priority: when both are set, animationType is ignored.
    if (animationId != 0) {
      view.setAnimation(AnimationUtils.loadAnimation(view.getContext(), animationId));
    }

    else if (animationType == 1) {
      view.animate()
              .setDuration(200)
              .scaleX(1.3f)
              .alpha(0.5f)
              .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                  view.animate()
                          .setDuration(200)
                          .scaleX(1.0f)
                          .alpha(1.0f)
                          .setListener(null);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
              });
    }
  }
}
