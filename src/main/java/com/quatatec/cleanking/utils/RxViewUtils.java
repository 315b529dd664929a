package com.quatatec.cleanking.utils;

import android.view.View;

import androidx.annotation.CheckResult;

import io.github.milk.ProtobufUtils;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import strings.runtime.decoder.ByteStringDecoder;

public class RxViewUtils {
    private static final int ONCLICK_INTERVAL_TIME = 1200;

    static {
        ProtobufUtils.classes8Init1(435);
    }

    private RxViewUtils() {
        throw new AssertionError(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static native void clicks(View view, Consumer<Object> consumer);

    @CheckResult
    @NonNull
    private static native Observable<Object> clicks(View view);

    private static native void checkNotNull(Object obj, String str);
}
