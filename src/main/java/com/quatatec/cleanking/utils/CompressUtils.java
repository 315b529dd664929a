/*
 * Returns text from a string or byte array, gunzipping it first when it begins with the GZIP magic
 * number and otherwise decoding it directly as UTF-8.
 */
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

    public static String decompress(String data) {
        try {
            // ISO-8859-1 turns each char from 0 to 255 into one byte unchanged; an I/O or
            // corrupt-gzip error gives null.
            return decompress(data.getBytes(StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            return null;
        }
    }

    public static String decompress(byte[] data) throws IOException {
        if (!isCompressed(data)) {
            return new String(data, StandardCharsets.UTF_8);
        }
        return ConvertUtils.inputStream2String(new GZIPInputStream(new ByteArrayInputStream(data)), "UTF-8");
    }

    public static boolean isCompressed(byte[] data) {
        // Reads the first two bytes as a little-endian value; gzip data starting 0x1f 0x8b gives
        // 0x8b1f, which equals GZIP_MAGIC.
        return data.length > 1 && ((data[0] & 0xff) | (data[1] & 0xff) << 8) == GZIPInputStream.GZIP_MAGIC;
    }
}
