/*
 * Drives the static helpers of FileUtils against Robolectric's app folders: file round trips,
 * recursive listings and sizes, size text, path and URI handling, deletion with its broadcast,
 * icons, assets, the database copy, package checks and recycle-bin cleanup. The fixed three-file
 * layout of the tree helper lets counts and byte totals be checked by hand.
 */
package com.quatatec.cleanking.utils;

import static com.quatatec.cleanking.utils.FileUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import androidx.room.Room;
import com.quatatec.cleanking.room.clean.CleanDatabase;
import java.io.ByteArrayInputStream;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = app.getFilesDir();

    /**
     * Writes a, sub/b and sub/Cache/c, holding 3, 2 and 1 bytes, 6 in all. saveTextToFile creates
     * the missing folders on the way.
     */
    private File tree() {
        saveTextToFile("abc", root.getPath(), "a");
        saveTextToFile("bb", root + "/sub", "b");
        saveTextToFile("c", root + "/sub/Cache", "c");
        return new File(root, "a");
    }

    @Test
    public void saveAndRead() throws Exception {
        String dir = root + "/d";
        saveTextToFile("hé", dir, "t");
        assertEquals("hé", readTextFile(dir, "t"));
        byte[] bytes = {1, 2};
        copyInputStreamToFile(new ByteArrayInputStream(bytes), new File(dir, "s"));
        assertArrayEquals(bytes, readBytesFile(dir, "s"));
        assertArrayEquals(bytes, input2Bytes(getFileInputStream(dir, "s")));
        Bitmap bitmap = Bitmap.createBitmap(new int[]{0xFFFF0000}, 1, 1, Bitmap.Config.ARGB_8888);
        assertTrue(saveBitmapToFile(bitmap, dir, "p"));
        assertEquals(0xFFFF0000, readBitmapFile(dir, "p").getPixel(0, 0));
    }

    @Test
    public void listings() {
        tree();
        // Only the three files count, not the folders. cacheListFiles keeps just the file under
        // Cache, and otherAllkFiles maps a file's path to its name.
        assertEquals(3, listFiles(root).size());
        assertEquals("[" + root + "/sub/Cache/c]", cacheListFiles(root).toString());
        assertEquals("b", otherAllkFiles(root).get(root + "/sub/b"));
    }

    @Test
    public void ageCountAndSize() {
        File a = tree();
        // A file written just now is not old enough. Setting its time to 1000 ms after the epoch
        // makes it pass, and a missing path gives false.
        assertFalse(checkFile(a, 1));
        a.setLastModified(1000);
        assertTrue(checkFile(a, 1));
        assertFalse(checkFile(new File("/none"), 1));
        assertEquals(3, getFileCount(root));
        assertEquals(6, getFileSize(root));
    }

    @Test
    public void formats() {
        // The unit names come from the private units array, so only the chosen index is checked.
        // 1536 / 1024 = 1.5 takes index 1, while 3 << 40 and 1 << 29 both stay at index 3, as
        // 3072.0 and 0.50.
        String[] u = ReflectionHelpers.getStaticField(FileUtils.class, "units");
        assertEquals("1023.00" + u[0], formatFileSize(1023));
        assertEquals("1.50" + u[1], formatFileSize(1536));
        assertEquals("3072.0" + u[3], convertFileSize(3L << 40));
        assertEquals("0.50" + u[3], getUnitGB(1 << 29));
    }

    @Test
    public void paths() {
        String dir = root + "/x";
        assertEquals(dir + "/f", getFilePath(dir, "f"));
        assertEquals(dir, getFilePath(dir, ""));
        assertEquals("", getFileExtension(""));
        assertTrue(isNotHiddenPath(new File(dir)));
        // A dot opening any segment, not only the last one, makes the path hidden.
        assertFalse(isNotHiddenPath(new File("/a/.b/c")));
        assertTrue(getCacheDirectory(app, "img").isDirectory());
        // A file URI gives its path directly. A content URI is read from the resolver's cursor,
        // set up below with one row and one column.
        assertEquals("/a/b", uriToPath(app, Uri.parse("file:///a/b")));
        RoboCursor cursor = new RoboCursor();
        cursor.setResults(new Object[][]{{"/c/d"}});
        shadowOf(app.getContentResolver()).setCursor(cursor);
        assertEquals("/c/d", uriToPath(app, Uri.parse("content://files.test/1")));
    }

    @Test
    public void deletes() {
        tree();
        // Deleting succeeds and sends a broadcast whose data is the deleted root's file URI.
        assertTrue(deleteFileAndFolder(root));
        assertEquals(Uri.fromFile(root), shadowOf(app).getBroadcastIntents().get(0).getData());
        saveBytesToFile(new byte[5], new File(app.getCacheDir(), "d/e"));
        // The size counts the nested file's 5 bytes, and it reads 0 once deleteCacheDir has run.
        assertEquals(5, getCacheFileSize(app));
        assertTrue(deleteCacheDir(app));
        assertEquals(0, getCacheFileSize(app));
    }

    @Test
    public void icons() {
        // A folder and a plain file get bitmaps of different colours, compared at pixel (0, 0).
        assertEquals(0xFFF5B400, icon(root));
        assertEquals(0xFF4A90D9, icon(tree()));
    }

    private int icon(File file) {
        ImageView view = new ImageView(app);
        showIconByFile(view, file);
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void assetAndDatabase() {
        // The asset's trailing newline is kept, and a missing asset gives null rather than
        // throwing.
        assertEquals("{\"version\":1}\n", readJSONFromAsset(app, "clean.json"));
        assertNull(readJSONFromAsset(app, "none"));
        // The copied file lands where Room opens DB_NAME, and opening it finds an empty
        // useless-APK table.
        assertTrue(copyDatabase(app));
        assertTrue(Room.databaseBuilder(app, CleanDatabase.class, CleanDatabase.DB_NAME).allowMainThreadQueries()
                .build().uselessApkDao().getAll().isEmpty());
    }

    @Test
    public void packages() {
        PackageInfo info = new PackageInfo();
        info.packageName = "p";
        info.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo("/p.apk", info);
        assertTrue(isAppInstalled("p"));
        // The archive at /p.apk names package p, so the answer follows p's flags. It is false
        // without FLAG_SYSTEM and true once the flag is set and p is reinstalled.
        assertFalse(isSystemApK("/p.apk"));
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertTrue(isSystemApK("/p.apk"));
        assertFalse(isSystemApK("/none.apk"));
    }

    @Test
    public void recycleBin() {
        // The file old gets a modified time of 1000 ms and the others 5000 ms. Only 5000 lies
        // inside the window of 2000 to 9000 passed below.
        String bin = getSDCardPath() + "/Huawei/.recycle";
        for (String name : new String[]{"old", "in", "in2"}) {
            saveTextToFile("x", bin, name);
            new File(bin, name).setLastModified(name.equals("old") ? 1000 : 5000);
        }
        assertFalse(deleteMatchingFileInHuaweiRecycleBin("/a/old", 2000, 9000));
        // The last name of the path picks the file, so /a/in finds in, while old lies outside the
        // window. Clearing then removes in2 and leaves only old.
        assertTrue(deleteMatchingFileInHuaweiRecycleBin("/a/in", 2000, 9000));
        assertTrue(clearHuaweiRecycleBin(2000, 9000));
        assertEquals("[" + bin + "/old]", listFiles(new File(bin)).toString());
    }
}
