/*
 * Supplies an Animator listener whose four callbacks do nothing, so a caller can subclass it and
 * override only the animation events it needs.
 */
package com.quatatec.cleanking.utils;

import android.animation.Animator;

import io.github.milk.ProtobufUtils;

public class AnimatorListenerImpl implements android.animation.Animator.AnimatorListener {
    static {
        ProtobufUtils.classes8Init1(217);
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
