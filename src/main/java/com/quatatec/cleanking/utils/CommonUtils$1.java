package com.quatatec.cleanking.utils;

import android.text.InputFilter;
import android.text.Spanned;

import io.github.milk.ProtobufUtils;

import java.util.regex.Pattern;

import strings.runtime.decoder.ByteStringDecoder;

public class CommonUtils$1 implements InputFilter {
    public Pattern pattern = Pattern.compile(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 66);

    static {
        ProtobufUtils.classes8Init1(238);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return pattern.matcher(source).find() ? "" : null;
    }
}
