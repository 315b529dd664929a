package com.quatatec.cleanking.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import io.github.milk.ProtobufUtils;

public class BitmapUtils {
    static {
        ProtobufUtils.classes8Init1(186);
    }

    public static native Bitmap convertViewToBitmap(View view);

    public static native Bitmap getBitmapFromAsset(Context context, String str);
}
