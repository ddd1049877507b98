package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.floating;

import android.animation.Animator;

/**
 * Runs onFinish once when an animation ends, cancelled or not (a cancel is followed by the end
 * callback); start and repeat are ignored.
 */
public abstract class AnimationEndListener implements Animator.AnimatorListener {
    public abstract void onFinish();

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onFinish();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
