package com.quatatec.cleanking.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import io.github.milk.ProtobufUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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
    public static native boolean saveTextToFile(String content, String savePath, String fileName);

    /**
     * 保存文本信息
     *
     * @param content 保存的字符串
     * @param file    文件
     * @return
     */
    public static native boolean saveTextToFile(String content, File file);

    /**
     * 保存字节数据
     *
     * @param bytes    保存的字节数据
     * @param savePath 保存的路径
     * @param fileName 文件的名称
     * @return
     */
    public static native boolean saveBytesToFile(byte[] bytes, String savePath, String fileName);

    /**
     * 保存字节数据
     *
     * @param bytes 保存的字节数据
     * @param file  文件
     * @return
     */
    public static native boolean saveBytesToFile(byte[] bytes, File file);

    public static native boolean saveStreamToFile(InputStream stream, String savePath, String fileName);

    public static native boolean saveStreamToFile(InputStream stream, File file);

    /**
     * 保存Bitmap
     *
     * @param bitmap   Bitmap数据
     * @param savePath 保存的路径
     * @param fileName 文件的名称
     * @return
     */
    public static native boolean saveBitmapToFile(Bitmap bitmap, String savePath, String fileName);

    /**
     * 保存Bitmap
     *
     * @param bitmap Bitmap数据
     * @param file   文件
     * @return
     */
    public static native boolean saveBitmapToFile(Bitmap bitmap, File file);

    /**
     * 读取文本文件
     *
     * @param filePath 文件路径
     * @param fileName 文件名
     * @return
     */
    public static native String readTextFile(String filePath, String fileName);

    /**
     * 读取文本文件
     *
     * @param file 文件
     * @return
     */
    public static native String readTextFile(File file);

    /**
     * 读取bytes
     *
     * @param filePath 文件路径
     * @param fileName 文件名
     * @return
     */
    public static native byte[] readBytesFile(String filePath, String fileName);

    /**
     * 读取bytes
     *
     * @param file 文件
     * @return
     */
    public static native byte[] readBytesFile(File file);

    /**
     * 读取图片文件
     *
     * @param filePath 文件路径
     * @param fileName 文件名
     * @return
     */
    public static native Bitmap readBitmapFile(String filePath, String fileName);

    /**
     * 读取图片文件
     *
     * @param file 文件
     * @return
     */
    public static native Bitmap readBitmapFile(File file);

    /**
     * 流 转 String
     *
     * @param inputStream
     * @return
     */
    public static native String input2String(InputStream inputStream);

    public static native void closeIO(Closeable... closeables);
    /**
     *
     * @param inputStream
     * @param cacheDirectory
     * @throws IOException
     */
    public static native void copyInputStreamToFile(InputStream inputStream, File cacheDirectory) throws IOException;

    public static final native byte[] input2Bytes(InputStream inputStream);

    public static native InputStream getFileInputStream(String filePath, String fileName);

    public static native InputStream getFileInputStream(File file);

    /**
     * 列出SDCard上所有文件
     */
    public static native FileInfoList listFiles(File root);

    public static native void cacheInnerListFiles(FileInfoList fileInfoList, File root);

    public static native void listInnerListFiles(FileInfoList fileInfoList, File root);

    public static native FileInfoList cacheListFiles(File root);

    /**
     * @param srcFile 源文件
     * @param day     天数
     */
    public static native boolean checkFile(File srcFile, int day);

    private static native boolean checkFileTimeout(File srcFile, int day);

    /**
     * @param srcFile 源文件
     */
    public static native long getFileCount(File srcFile);

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long
     */
    public static native long getFileSize(File file);

    //获取SD卡路径
    public static native String getSDCardPath();

    /**
     * 重新格式化文件大小
     *
     * @param fileSize
     * @return
     */
    public static native String formatFileSize(long fileSize);

    /**
     * 重新格式化文件大小
     *
     * @param fileSize 文件大小
     * @return
     */
    public static native String convertFileSize(long fileSize);

    /**
     * 获取缓存目录
     *
     * @return
     */
    public static native File getCacheDirectory(Context context, String type);

    /**
     * 刷新媒体库
     *
     * @param filePath
     */
    private static native void refreshMediaStore(String filePath);

    /**
     * 指定路径下文件和文件夹删除 <br>
     * 可以删除人该文件夹下任意级的文件和文件夹
     *
     * @param file 要删除的目录或文件
     * @return 删除成功返回 true，否则返回 false。
     */
    public static native boolean deleteFileAndFolder(File file);

    /**
     * 根据文件显示图标
     *
     * @param imageView 显示图标的控件
     * @param file      文件或文件夹对象
     */
    public static native void showIconByFile(ImageView imageView, File file);

    public static native String getFolderPath(String filePath);


    public static native long getCacheFileSize(Context context);

    public static native boolean isSDCardEnable();


    public static native File getFolder(String folderPath);

    public static native File getFile(String folderPath, String fileName);

    public static native String getFilePath(String folderPath, String fileName);

    /**
     * @param fileName
     * @return 文件扩展名
     */
    public static native String getFileExtension(String fileName);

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

    public native static String getUnitGB(float var);

    public static native String getFreeSpace();

    public static native String getTotalSpace();

    public static native String readJSONFromAsset(Context context, String fileName);

    public static native boolean isAppInstalled(String pkgName);

    public static native boolean copyDatabase(Context context);

    public static native boolean isNotHiddenPath(File item);

    public static native boolean deleteCacheDir(Context context);

    public static native void copyDbFile(Context context, String name);

    public static native boolean clearHuaweiRecycleBin(long startTime, long endTime);

    public static native boolean deleteMatchingFileInHuaweiRecycleBin(String filePath, long startTime, long endTime);

    public static native Map<String, String> otherAllkFiles(File file);

    public static native boolean isSystemApK(String bakFile);

    public static native String uriToPath(Context context, Uri rawUri);
}
