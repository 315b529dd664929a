/*
 * Plays a short pulse on a view by scaling it up by ten percent and back, through a lazily created
 * shared instance.
 */
package com.quatatec.cleanking.utils.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import io.github.milk.ProtobufUtils;

/**
 * 缩放动画工具类
 */
public class AnimUtils {

    private static volatile AnimUtils utils;

    static {
        ProtobufUtils.classes8Init1(334);
    }

    private AnimUtils() {
    }

    /**
     * Double-checked locking; volatile on utils makes the fully built instance visible to other
     * threads.
     */
    public static AnimUtils getInstance() {
        if (utils == null) {
            synchronized (AnimUtils.class) {
                if (utils == null) {
                    utils = new AnimUtils();
                }
            }
        }
        return utils;
    }

    /**
     * @param target   目标View
     * @param duration 单个动画的执行时间
     */
    public AnimatorSet playScaleAnimation(View target, int duration) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(scale(target, 1f, 1.1f), scale(target, 1.1f, 1f));
        // AnimatorSet.setDuration applies to each child, so the whole pulse lasts twice duration;
        // it starts at once and the set is returned so callers can cancel it.
        set.setDuration(duration);
        set.start();
        return set;
    }

    private static Animator scale(View target, float from, float to) {
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to), PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
    }

}
