package com.quatatec.cleanking.utils;

import com.blankj.utilcode.util.ConvertUtils;

import io.github.milk.ProtobufUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class CompressUtils {
    static {
        ProtobufUtils.classes8Init1(77);
    }

    public static String decompress(String str) {
        try {
            return decompress(str.getBytes(StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            return null;
        }
    }

    public static String decompress(byte[] bArr) throws IOException {
        if (!isCompressed(bArr)) {
            return new String(bArr, StandardCharsets.UTF_8);
        }
        return ConvertUtils.inputStream2String(new GZIPInputStream(new ByteArrayInputStream(bArr)), "UTF-8");
    }

    public static boolean isCompressed(byte[] bArr) {
        return bArr.length > 1 && ((bArr[0] & 0xff) | (bArr[1] & 0xff) << 8) == GZIPInputStream.GZIP_MAGIC;
    }
}
