/*
 * Turns a View's clicks into an RxJava Observable and hands them to a consumer at most once per
 * 1200 ms window, logging any error instead of crashing. The class only offers static methods, and
 * its private constructor throws.
 */
package com.quatatec.cleanking.utils;

import android.util.Log;
import android.view.View;

import androidx.annotation.CheckResult;

import io.github.milk.ProtobufUtils;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import strings.runtime.decoder.ByteStringDecoder;

public class RxViewUtils {
    private static final int ONCLICK_INTERVAL_TIME = 1200;

    static {
        ProtobufUtils.classes8Init1(435);
    }

    private RxViewUtils() {
        throw new AssertionError(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void clicks(View view, Consumer<Object> consumer) {
        // throttleFirst passes the first click and drops any others in the next 1200 ms; e.g.
        // clicks at 0, 500 and 1300 ms reach the consumer at 0 and 1300.
        clicks(view).throttleFirst(ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).subscribe(consumer, new Consumer<Throwable>() {
            static {
                ProtobufUtils.classes8Init1(35);
            }

            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("RxViewUtils", "click failed", throwable);
            }
        });
    }

    @CheckResult
    @NonNull
    private static Observable<Object> clicks(View view) {
        checkNotNull(view, "view == null");
        // Each subscription sets the view's single click listener, so a listener set earlier or by
        // a later subscription replaces the other; the stream never completes.
        return Observable.create(emitter -> view.setOnClickListener(emitter::onNext));
    }

    private static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
