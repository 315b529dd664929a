/*
 * Renders an already laid-out View into a new bitmap and decodes bitmaps from the app's asset
 * files; the two static helpers are independent and share no state.
 */
package com.quatatec.cleanking.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import io.github.milk.ProtobufUtils;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    static {
        ProtobufUtils.classes8Init1(186);
    }

    public static Bitmap convertViewToBitmap(View view) {
        // The view must already be measured and laid out; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getBitmapFromAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A missing or unreadable asset gives null instead of an exception, so callers must
            // check the result.
            return null;
        }
    }
}
