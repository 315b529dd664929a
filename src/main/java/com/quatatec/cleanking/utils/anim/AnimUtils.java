package com.quatatec.cleanking.utils.anim;

import android.animation.AnimatorSet;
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

    public static native AnimUtils getInstance();

    /**
     * @param target   目标View
     * @param duration 单个动画的执行时间
     */
    public native AnimatorSet playScaleAnimation(View target, int duration);

}
