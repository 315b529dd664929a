package com.quatatec.cleanking.utils;

import android.animation.Animator;

import io.github.milk.ProtobufUtils;

public class AnimatorListenerImpl implements android.animation.Animator.AnimatorListener {
    static {
        ProtobufUtils.classes8Init1(217);
    }

    @Override
    public native void onAnimationStart(Animator animator);

    @Override
    public native void onAnimationEnd(Animator animator);

    @Override
    public native void onAnimationCancel(Animator animator);

    @Override
    public native void onAnimationRepeat(Animator animator);
}
