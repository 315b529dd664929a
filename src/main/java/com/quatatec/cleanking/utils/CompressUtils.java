package com.quatatec.cleanking.utils;

import io.github.milk.ProtobufUtils;

import java.io.IOException;

public class CompressUtils {
    static {
        ProtobufUtils.classes8Init1(77);
    }

    public static native String decompress(String str);

    public static native String decompress(byte[] bArr) throws IOException;

    public static native boolean isCompressed(byte[] bArr);
}
