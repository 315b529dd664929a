package com.quatatec.cleanking.utils;

import android.util.Log;

import io.github.milk.ProtobufUtils;
import io.reactivex.functions.Consumer;

public class RxViewUtils$1 implements Consumer<Throwable> {
    static {
        ProtobufUtils.classes8Init1(35);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("RxViewUtils", "click failed", throwable);
    }
}
