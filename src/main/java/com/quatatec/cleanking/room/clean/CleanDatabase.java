/*
 * Room database at schema version 1, with one table per entity and an abstract DAO getter for each
 * that Room's generated subclass implements. With exportSchema false, no schema file is written at
 * build time; changing an entity requires raising version.
 */
package com.quatatec.cleanking.room.clean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.quatatec.cleanking.bean.path.AppPathEntity;
import com.quatatec.cleanking.bean.path.UninstallListEntity;
import com.quatatec.cleanking.bean.path.UselessApkEntity;

/**
 * The clean rules: app folders, leftovers of uninstalled apps and useless APKs.
 */
@Database(entities = {AppPathEntity.class, UninstallListEntity.class, UselessApkEntity.class}, version = 1,
        exportSchema = false)
public abstract class CleanDatabase extends RoomDatabase {
    /** File name of the database, in the assets and in the app's database folder. */
    public static final String DB_NAME = "clean.db";

    public abstract CleanPathDao cleanPathDao();

    public abstract UninstallListDao uninstallListDao();

    public abstract UselessApkDao uselessApkDao();
}
