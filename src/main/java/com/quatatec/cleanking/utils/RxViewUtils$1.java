package com.quatatec.cleanking.utils;

import io.github.milk.ProtobufUtils;
import io.reactivex.functions.Consumer;

public class RxViewUtils$1 implements Consumer<Throwable> {
    static {
        ProtobufUtils.classes8Init1(35);
    }

    @Override
    public native void accept(Throwable throwable) throws Exception;
}
