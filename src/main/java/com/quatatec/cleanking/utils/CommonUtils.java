/*
 * Gathers static helpers for an Android app: listing installed apps as InstallAppInfo beans,
 * reading the battery level, debouncing clicks, opening files through a FileProvider, styling text
 * spans, HMAC hashing and package checks. Every installed-app list comes from installApps, which
 * the public methods call with a system flag and a cap. Click debouncing keeps its state in the
 * static lastClickTime field, so all callers of isFastDoubleClick and isFastDoubleBtnClick share
 * one timer.
 */
package com.quatatec.cleanking.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;

import io.github.milk.ProtobufUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

import strings.runtime.decoder.ByteStringDecoder;

import app.shell.ui.main.bean.InstallAppInfo;

public class CommonUtils {
    public static boolean haveLiuhai;
    /**
     * Time in milliseconds of the last click that isFastDoubleBtnClick accepted; it starts at 0,
     * so the first click always passes.
     */
    private static long lastClickTime;
    private static String mac = "";
    private static String sImei;

    static {
        ProtobufUtils.classes8Init1(406);
    }

    public static ArrayList<InstallAppInfo> getAllReadyInstallApps(Context context) {
        // Integer.MAX_VALUE removes the cap, so every non-system package is returned.
        return installApps(context, false, Integer.MAX_VALUE);
    }

    public static Long getCounterfeitMemorySize() {
        // nextLong(100, 500) picks 100 to 499, and shifting left by 20 multiplies by 1,048,576 to
        // give bytes; e.g. 300 becomes 314,572,800 bytes. The value is random on each call and is
        // not read from the device.
        return ThreadLocalRandom.current().nextLong(100, 500) << 20;
    }

    public static int getElectricityNum(Context context) {
        // A null receiver registers nothing and just returns the last sticky battery intent. Level
        // times 100 divided by scale gives a truncated percentage; e.g. level 37 with scale 50
        // gives 74.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    public static InputFilter getEmojiFilter() {
        return new InputFilter() {
            public Pattern pattern = Pattern.compile(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

            static {
                ProtobufUtils.classes8Init1(238);
            }

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the whole inserted chunk when the pattern matches anywhere in
                // it; null keeps the input as typed.
                return pattern.matcher(source).find() ? "" : null;
            }
        };
    }

    public static ArrayList<InstallAppInfo> getRandomMaxCountInstallApp(Context context, int maxCount) {
        ArrayList<InstallAppInfo> apps = getAllReadyInstallApps(context);
        // installApps builds a fresh list, so shuffling it in place affects no other caller;
        // subList then takes the first maxCount entries, or all of them if fewer, and a negative
        // maxCount makes subList throw.
        Collections.shuffle(apps);
        return new ArrayList<>(apps.subList(0, Math.min(maxCount, apps.size())));
    }

    public static ArrayList<InstallAppInfo> getSystemInstallApps(Context context, int maxCount) {
        return installApps(context, true, maxCount);
    }

    private static ArrayList<InstallAppInfo> installApps(Context context, boolean system, int max) {
        PackageManager pm = context.getPackageManager();
        ArrayList<InstallAppInfo> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // Comparing the FLAG_SYSTEM test with system keeps only system apps when system is
            // true and only non-system apps when it is false; once max items are added, the
            // remaining packages are still iterated but skipped.
            if (apps.size() < max && ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system) {
                apps.add(new InstallAppInfo(info.packageName, app.loadLabel(pm).toString(), app.loadIcon(pm)));
            }
        }
        return apps;
    }

    public static String hashByHmacSHA256(String data, String key) {
        return EncryptUtils.encryptHmacSHA256ToString(data, key).toLowerCase();
    }

    public static void gotoDesktop(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
        context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isAppInstalled(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    public static boolean isFastDoubleBtnClick(long minDelay) {
        long time = System.currentTimeMillis();
        // A click that comes too soon returns true without updating lastClickTime, so the window
        // counts from the last accepted click; e.g. with 500 ms, clicks at 0, 300 and 600 ms
        // return false, true, false.
        if (time - lastClickTime < minDelay) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleBtnClick(500);
    }

    public static boolean isInstallQQ(Context context) {
        return isAppInstalled("com.tencent.mobileqq");
    }

    public static boolean isInstallWeiXin(Context context) {
        return isAppInstalled("com.tencent.mm");
    }

    public static boolean isLegalPackageName(String packageName) {
        // Needs at least two dot-separated segments, each starting with a letter followed by
        // letters, digits or underscores; e.g. "com.example" matches, while "example" and
        // "com.1app" do not.
        return packageName.matches("[a-zA-Z]\\w*(\\.[a-zA-Z]\\w*)+");
    }

    public static void openFileSafe(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extension is the text after the last '.'; with no dot, lastIndexOf gives -1 and the
        // whole path is looked up, and an unknown extension gives a null MIME type.
        fileUri(context, intent, new File(filePath),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath.substring(filePath.lastIndexOf('.') + 1)));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app can open the file, the exception is only printed and the method returns
            // normally.
            e.printStackTrace();
        }
    }

    public static void fileUri(Context context, Intent surfixIntent, File file, String type) {
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            surfixIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        surfixIntent.setDataAndType(uri, type);
    }

    public static SpannableString inertColorText(String contentText, int topStart, int length, int color) {
        return span(contentText, new ForegroundColorSpan(color), topStart, length);
    }

    public static SpannableString zoomText(String contentText, float ratio, int topStart, int length) {
        return span(contentText, new RelativeSizeSpan(ratio), topStart, length);
    }

    private static SpannableString span(String text, Object what, int start, int length) {
        SpannableString span = new SpannableString(text);
        // The span covers start up to start + length, exclusive at both ends, so text inserted at
        // either edge does not take the style; indices outside the text make setSpan throw.
        span.setSpan(what, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
