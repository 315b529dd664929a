package com.quatatec.cleanking.utils;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.SpannableString;

import io.github.milk.ProtobufUtils;

import java.io.File;
import java.util.ArrayList;

import app.shell.ui.main.bean.InstallAppInfo;

public class CommonUtils {
    public static boolean haveLiuhai;
    private static long lastClickTime;
    private static String mac = "";
    private static String sImei;

    static {
        ProtobufUtils.classes8Init1(406);
    }

    public static native ArrayList<InstallAppInfo> getAllReadyInstallApps(Context context);

    public static native Long getCounterfeitMemorySize();

    public static native int getElectricityNum(Context context);

    public static native InputFilter getEmojiFilter();

    public static native ArrayList<InstallAppInfo> getRandomMaxCountInstallApp(Context context, int i);

    public static native ArrayList<InstallAppInfo> getSystemInstallApps(Context context, int i);

    public static native String hashByHmacSHA256(String str, String str2);

    public static native void gotoDesktop(Context context);

    public static native boolean isAppInstalled(String str);

    public static native boolean isFastDoubleBtnClick(long minDelay);

    public static native boolean isFastDoubleClick();

    public static native boolean isInstallQQ(Context context);

    public static native boolean isInstallWeiXin(Context context);

    public static native boolean isLegalPackageName(String str);

    public static native void openFileSafe(Context context, String str);

    public static native void fileUri(Context context, Intent surfixIntent, File file, String type);

    public static native SpannableString inertColorText(String contentText, int topStart, int length, int color);

    public static native SpannableString zoomText(String contentText, float ratio, int topStart, int length);
}
