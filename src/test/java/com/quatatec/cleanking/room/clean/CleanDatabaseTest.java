/*
 * Fills the cleaning database in memory through three DAOs and checks each query. Path rows are
 * filtered by package, uninstall leftovers are listed once per package name, and useless APK rows
 * are read back and then cleared. Each entity sets only the fields a query or assertion touches,
 * so the rest keep their Java defaults.
 */
package com.quatatec.cleanking.room.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.quatatec.cleanking.bean.path.AppPathEntity;
import com.quatatec.cleanking.bean.path.UninstallListEntity;
import com.quatatec.cleanking.bean.path.UselessApkEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanDatabaseTest {

    @Test
    public void pathsUninstallLeftoversAndUselessApksAreQueried() {
        CleanDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CleanDatabase.class)
                .allowMainThreadQueries().build();
        AppPathEntity camera = new AppPathEntity();
        camera.packageName = "a.camera";
        camera.path = "DCIM/cache";
        // The music entry gets no path, so only its package name is stored. getAll still returns
        // it, which is why the filtered query finds one row while the full count is 2.
        AppPathEntity music = new AppPathEntity();
        music.packageName = "b.music";
        db.cleanPathDao().insertAll(Arrays.asList(camera, music));
        List<AppPathEntity> paths = db.cleanPathDao().getPathList("a.camera");
        assertEquals(1, paths.size());
        assertEquals("DCIM/cache", paths.get(0).path);
        assertEquals(2, db.cleanPathDao().getAll().size());

        // Two rows share a package name and both are kept, as getPathData finds 2 below. Yet
        // getUninstallList reports each name once, in the order the names were first inserted.
        UninstallListEntity first = new UninstallListEntity();
        first.packageName = "gone.app";
        UninstallListEntity second = new UninstallListEntity();
        second.packageName = "gone.app";
        UninstallListEntity other = new UninstallListEntity();
        other.packageName = "left.app";
        db.uninstallListDao().insertAll(Arrays.asList(first, second, other));
        assertEquals(Arrays.asList("gone.app", "left.app"), db.uninstallListDao().getUninstallList());
        assertEquals(2, db.uninstallListDao().getPathData("gone.app").size());

        UselessApkEntity apk = new UselessApkEntity();
        apk.path = "/sdcard/Download/old.apk";
        db.uselessApkDao().insertAll(Arrays.asList(apk));
        assertEquals("/sdcard/Download/old.apk", db.uselessApkDao().getAll().get(0).path);
        db.uselessApkDao().deleteAll();
        assertTrue(db.uselessApkDao().getAll().isEmpty());
        db.close();
    }
}
