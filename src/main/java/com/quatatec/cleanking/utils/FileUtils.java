/*
 * Wraps file reading and writing, recursive file listing, size formatting, cache and database
 * setup, deletion with media rescans, and a few storage, package and URI lookups, mostly by
 * delegating to the utilcode library. listFiles and cacheListFiles build a FileInfoList through
 * two recursive walkers, and getFileCount, otherAllkFiles and the recycle-folder deletion reuse
 * listFiles. The static initializer fills the shared units table, which format and getUnitGB index
 * into, so it runs before any size is formatted. Every method is static, and units is the only
 * shared state.
 */
package com.quatatec.cleanking.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.Utils;
import com.quatatec.cleanking.room.clean.CleanDatabase;
import io.github.milk.ProtobufUtils;
import ldf.tools.color.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import strings.runtime.decoder.ByteStringDecoder;

import app.clean.module.main.bean.FileInfoList;

/**
 * <p>
 * 文件操作工具类
 * <p>
 */
public class FileUtils {

    /**
     * 保存文本信息
     *
     * @param content  保存的字符串
     * @param savePath 保存的路径
     * @param fileName 文件的名称
     * @return
     */
    public static boolean saveTextToFile(String content, String savePath, String fileName) {
        return saveTextToFile(content, new File(savePath, fileName));
    }

    /**
     * 保存文本信息
     *
     * @param content 保存的字符串
     * @param file    文件
     * @return
     */
    public static boolean saveTextToFile(String content, File file) {
        return FileIOUtils.writeFileFromString(file, content);
    }

    /**
     * 保存字节数据
     *
     * @param bytes    保存的字节数据
     * @param savePath 保存的路径
     * @param fileName 文件的名称
     * @return
     */
    public static boolean saveBytesToFile(byte[] bytes, String savePath, String fileName) {
        return saveBytesToFile(bytes, new File(savePath, fileName));
    }

    /**
     * 保存字节数据
     *
     * @param bytes 保存的字节数据
     * @param file  文件
     * @return
     */
    public static boolean saveBytesToFile(byte[] bytes, File file) {
        return FileIOUtils.writeFileFromBytesByStream(file, bytes);
    }

    public static boolean saveStreamToFile(InputStream stream, String savePath, String fileName) {
        return saveStreamToFile(stream, new File(savePath, fileName));
    }

    public static boolean saveStreamToFile(InputStream stream, File file) {
        return FileIOUtils.writeFileFromIS(file, stream);
    }

    /**
     * 保存Bitmap
     *
     * @param bitmap   Bitmap数据
     * @param savePath 保存的路径
     * @param fileName 文件的名称
     * @return
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String savePath, String fileName) {
        return saveBitmapToFile(bitmap, new File(savePath, fileName));
    }

    /**
     * 保存Bitmap
     *
     * @param bitmap Bitmap数据
     * @param file   文件
     * @return
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, File file) {
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
    }

    /**
     * 读取文本文件
     *
     * @param filePath 文件路径
     * @param fileName 文件名
     * @return
     */
    public static String readTextFile(String filePath, String fileName) {
        return readTextFile(new File(filePath, fileName));
    }

    /**
     * 读取文本文件
     *
     * @param file 文件
     * @return
     */
    public static String readTextFile(File file) {
        return FileIOUtils.readFile2String(file);
    }

    /**
     * 读取bytes
     *
     * @param filePath 文件路径
     * @param fileName 文件名
     * @return
     */
    public static byte[] readBytesFile(String filePath, String fileName) {
        return readBytesFile(new File(filePath, fileName));
    }

    /**
     * 读取bytes
     *
     * @param file 文件
     * @return
     */
    public static byte[] readBytesFile(File file) {
        return FileIOUtils.readFile2BytesByStream(file);
    }

    /**
     * 读取图片文件
     *
     * @param filePath 文件路径
     * @param fileName 文件名
     * @return
     */
    public static Bitmap readBitmapFile(String filePath, String fileName) {
        return readBitmapFile(new File(filePath, fileName));
    }

    /**
     * 读取图片文件
     *
     * @param file 文件
     * @return
     */
    public static Bitmap readBitmapFile(File file) {
        return ImageUtils.getBitmap(file);
    }

    /**
     * 流 转 String
     *
     * @param inputStream
     * @return
     */
    public static String input2String(InputStream inputStream) {
        return ConvertUtils.inputStream2String(inputStream, "UTF-8");
    }

    public static void closeIO(Closeable... closeables) {
        CloseUtils.closeIO(closeables);
    }
    /**
     *
     * @param inputStream
     * @param cacheDirectory
     * @throws IOException
     */
    public static void copyInputStreamToFile(InputStream inputStream, File cacheDirectory) throws IOException {
        // saveStreamToFile reports failure only as false, so this turns a false into an
        // IOException whose message is the destination path; copyDbFile relies on that to log the
        // failure.
        if (!saveStreamToFile(inputStream, cacheDirectory)) {
            throw new IOException(cacheDirectory.getPath());
        }
    }

    public static final byte[] input2Bytes(InputStream inputStream) {
        return ConvertUtils.inputStream2Bytes(inputStream);
    }

    public static InputStream getFileInputStream(String filePath, String fileName) {
        return getFileInputStream(new File(filePath, fileName));
    }

    /**
     * Returns null instead of throwing when the file is missing or cannot be opened, so callers
     * must check for null.
     */
    public static InputStream getFileInputStream(File file) {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * 列出SDCard上所有文件
     */
    public static FileInfoList listFiles(File root) {
        // Collects only regular files from the whole tree under root; directories themselves are
        // never added, and an unreadable or non-directory root gives an empty list.
        FileInfoList fileInfoList = new FileInfoList();
        listInnerListFiles(fileInfoList, root);
        return fileInfoList;
    }

    /**
     * Walks only directories; a plain file is collected only when some directory between root and
     * that file has "cache" in its name, ignoring case. Example: "a/b/Cache/x.tmp" is collected by
     * listInnerListFiles once "Cache" is reached, while "a/y.txt" is skipped. Files directly
     * inside root are never collected.
     */
    public static void cacheInnerListFiles(FileInfoList fileInfoList, File root) {
        File[] files = root.listFiles();
        // listFiles returns null when root is not a directory or cannot be read, which ends this
        // branch of the walk.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.isDirectory()) {
                continue;
            }
            if (file.getName().toLowerCase().contains("cache")) {
                listInnerListFiles(fileInfoList, file);
            } else {
                cacheInnerListFiles(fileInfoList, file);
            }
        }
    }

    /**
     * Adds every non-directory file at any depth; the recursion follows each subdirectory with no
     * depth limit.
     */
    public static void listInnerListFiles(FileInfoList fileInfoList, File root) {
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                listInnerListFiles(fileInfoList, file);
            } else {
                fileInfoList.add(file);
            }
        }
    }

    public static FileInfoList cacheListFiles(File root) {
        FileInfoList fileInfoList = new FileInfoList();
        cacheInnerListFiles(fileInfoList, root);
        return fileInfoList;
    }

    /**
     * @param srcFile 源文件
     * @param day     天数
     */
    public static boolean checkFile(File srcFile, int day) {
        // A missing file returns false without its age being checked.
        return srcFile.exists() && checkFileTimeout(srcFile, day);
    }

    private static boolean checkFileTimeout(File srcFile, int day) {
        // The 24L makes the product a long; in int math, 30 days = 2,592,000,000 ms would overflow
        // Integer.MAX_VALUE. True only when the file's age is strictly greater than day days.
        return System.currentTimeMillis() - srcFile.lastModified() > day * 24L * 60 * 60 * 1000;
    }

    /**
     * @param srcFile 源文件
     */
    public static long getFileCount(File srcFile) {
        // A directory counts the regular files anywhere below it, not its subdirectories; a path
        // that is neither a file nor a readable directory gives 0.
        return srcFile.isFile() ? 1 : listFiles(srcFile).size();
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long
     */
    public static long getFileSize(File file) {
        return com.blankj.utilcode.util.FileUtils.getLength(file);
    }

    //获取SD卡路径
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 重新格式化文件大小
     *
     * @param fileSize
     * @return
     */
    public static String formatFileSize(long fileSize) {
        return format(fileSize, "%.2f");
    }

    /**
     * 重新格式化文件大小
     *
     * @param fileSize 文件大小
     * @return
     */
    public static String convertFileSize(long fileSize) {
        return format(fileSize, "%.1f");
    }

    /** fileSize in the largest unit of {@link #units} that keeps it at 1 or more. */
    private static String format(long fileSize, String pattern) {
        // Divides by 1024 until the value drops under 1024 or the last unit is reached, then
        // appends units[unit]. Example: 1,572,864 bytes becomes 1536.0 after one step and 1.5
        // after two, so unit is 2 and formatFileSize gives "1.50" plus units[2]. Values past the
        // last unit stay at 1024 or more in that unit. String.format uses the default locale, so
        // the decimal separator can vary.
        int unit = 0;
        double size = fileSize;
        for (; size >= 1024 && unit < units.length - 1; unit++) {
            size /= 1024;
        }
        return String.format(pattern, size) + units[unit];
    }

    /**
     * 获取缓存目录
     *
     * @return
     */
    public static File getCacheDirectory(Context context, String type) {
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache dir is the fallback; getFolder then creates the type subfolder if needed.
        File root = context.getExternalCacheDir();
        return getFolder(new File(root != null ? root : context.getCacheDir(), type).getPath());
    }

    /**
     * 刷新媒体库
     *
     * @param filePath
     */
    private static void refreshMediaStore(String filePath) {
        // Asks the media scanner to rescan this path so media listings drop entries for deleted
        // files.
        Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
    }

    /**
     * 指定路径下文件和文件夹删除 <br>
     * 可以删除人该文件夹下任意级的文件和文件夹
     *
     * @param file 要删除的目录或文件
     * @return 删除成功返回 true，否则返回 false。
     */
    public static boolean deleteFileAndFolder(File file) {
        // The rescan is sent whether or not the delete succeeded; the returned value reflects only
        // the delete.
        boolean deleted = com.blankj.utilcode.util.FileUtils.delete(file);
        refreshMediaStore(file.getPath());
        return deleted;
    }

    /**
     * 根据文件显示图标
     *
     * @param imageView 显示图标的控件
     * @param file      文件或文件夹对象
     */
    public static void showIconByFile(ImageView imageView, File file) {
        // APK metadata is read only for names with an "apk" extension; a directory still gets the
        // folder icon even if named so, and an APK whose info cannot be read falls back to the
        // generic file icon.
        AppUtils.AppInfo apk = "apk".equalsIgnoreCase(getFileExtension(file.getName())) ? AppUtils.getApkInfo(file) : null;
        if (file.isDirectory()) {
            imageView.setImageResource(R.drawable.file_icon_folder);
        } else if (apk != null) {
            imageView.setImageDrawable(apk.getIcon());
        } else {
            imageView.setImageResource(R.drawable.file_icon_file);
        }
    }

    public static String getFolderPath(String filePath) {
        return new File(filePath).getParent();
    }


    public static long getCacheFileSize(Context context) {
        return getFileSize(context.getCacheDir()) + getFileSize(context.getExternalCacheDir());
    }

    public static boolean isSDCardEnable() {
        return SDCardUtils.isSDCardEnableByEnvironment();
    }


    public static File getFolder(String folderPath) {
        // The result of mkdirs is ignored, so the returned File may not exist if creation failed;
        // an existing folder is left as it is.
        File folder = new File(folderPath);
        folder.mkdirs();
        return folder;
    }

    public static File getFile(String folderPath, String fileName) {
        return new File(getFolder(folderPath), fileName);
    }

    public static String getFilePath(String folderPath, String fileName) {
        return getFile(folderPath, fileName).getPath();
    }

    /**
     * @param fileName
     * @return 文件扩展名
     */
    public static String getFileExtension(String fileName) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(fileName);
    }

    /**
     * format treats each entry as 1024 times the one before and never indexes past the last;
     * getUnitGB always appends units[3].
     */
    private static String[] units;

    // 初始化本地方法并解码字符串
    static {
        ProtobufUtils.classes8Init1(28);
        units = new String[]{ByteStringDecoder.decode(new byte[]{-85},
                new byte[]{}),
                ByteStringDecoder.decode(new byte[]{},
                new byte[]{-126, -43}),
                ByteStringDecoder.decode(new byte[]{},
                new byte[]{}),
                ByteStringDecoder.decode(new byte[]{},
                new byte[]{})};
    }

    public static String getUnitGB(float bytes) {
        // Divides as float three times, giving units of 1024³ bytes; example 2,147,483,648 bytes
        // gives "2.00". The long from getFreeSpace or getTotalSpace is converted to float, which
        // keeps about seven significant digits.
        return String.format("%.2f", bytes / 1024 / 1024 / 1024) + units[3];
    }

    public static String getFreeSpace() {
        return getUnitGB(Environment.getExternalStorageDirectory().getFreeSpace());
    }

    public static String getTotalSpace() {
        return getUnitGB(Environment.getExternalStorageDirectory().getTotalSpace());
    }

    public static String readJSONFromAsset(Context context, String fileName) {
        try {
            // Returns null when the asset cannot be opened; the text is decoded as UTF-8 by
            // input2String.
            return input2String(context.getAssets().open(fileName));
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(String pkgName) {
        return AppUtils.isAppInstalled(pkgName);
    }

    public static boolean copyDatabase(Context context) {
        // Overwrites the database file with the bundled asset on each call; the result only says
        // whether the file exists afterwards, so a failed copy over an existing file still returns
        // true.
        copyDbFile(context, CleanDatabase.DB_NAME);
        return context.getDatabasePath(CleanDatabase.DB_NAME).exists();
    }

    public static boolean isNotHiddenPath(File item) {
        // Rejects any path with a segment starting with a dot, e.g. "/sdcard/.thumbs/a.jpg"; a
        // bare name like ".nomedia" with no separator before it passes.
        return !item.getPath().contains(File.separator + ".");
    }

    public static boolean deleteCacheDir(Context context) {
        File external = context.getExternalCacheDir();
        // The non-short-circuit & makes both caches get deleted even if the first delete fails; a
        // missing external cache counts as success.
        return deleteFileAndFolder(context.getCacheDir()) & (external == null || deleteFileAndFolder(external));
    }

    public static void copyDbFile(Context context, String name) {
        try {
            // The destination is the app's database path for name; any failure is only logged.
            copyInputStreamToFile(context.getAssets().open(name), context.getDatabasePath(name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean clearHuaweiRecycleBin(long startTime, long endTime) {
        // A null filePath means every file in the time window is deleted.
        return deleteMatchingFileInHuaweiRecycleBin(null, startTime, endTime);
    }

    public static boolean deleteMatchingFileInHuaweiRecycleBin(String filePath, long startTime, long endTime) {
        boolean deleted = false;
        // Walks every file under the recycle folder at the external storage root; a file is
        // deleted when its last-modified time lies in the inclusive range [startTime, endTime]
        // and, if filePath is given, its name equals that path's last segment. Returns true if at
        // least one delete succeeded; |= keeps deleting after a failure.
        for (File file : listFiles(new File(getSDCardPath(), "Huawei/.recycle"))) {
            long time = file.lastModified();
            if (time >= startTime && time <= endTime
                    && (filePath == null || file.getName().equals(new File(filePath).getName()))) {
                deleted |= file.delete();
            }
        }
        return deleted;
    }

    public static Map<String, String> otherAllkFiles(File file) {
        Map<String, String> files = new HashMap<>();
        // Keys are full paths, so files with the same name in different folders are all kept;
        // values are bare names.
        for (File item : listFiles(file)) {
            files.put(item.getPath(), item.getName());
        }
        return files;
    }

    public static boolean isSystemApK(String bakFile) {
        // Reads the package name from the archive without installing it; an unparsable file yields
        // false, and true means that package is installed as a system app.
        PackageInfo info = Utils.getApp().getPackageManager().getPackageArchiveInfo(bakFile, 0);
        return info != null && AppUtils.isAppSystem(info.packageName);
    }

    public static String uriToPath(Context context, Uri rawUri) {
        if (ContentResolver.SCHEME_FILE.equals(rawUri.getScheme())) {
            return rawUri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(rawUri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // Null when the query gives no cursor or no rows; try-with-resources closes a non-null
            // cursor.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
