/*
 * Room queries on UninstallList_Cleanpro: batch insert, read all, wipe, per-package path lookups,
 * and the set of packages that have stored paths.
 */
package com.quatatec.cleanking.room.clean;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.quatatec.cleanking.bean.path.UninstallListEntity;

import java.util.List;

@Dao
public interface UninstallListDao {
    @Insert
    void insertAll(List<UninstallListEntity> uninstallListEntityList);

    @Query("SELECT * FROM UninstallList_Cleanpro")
    List<UninstallListEntity> getAll();

    @Query("DELETE FROM UninstallList_Cleanpro")
    void deleteAll();

    @Query("SELECT * FROM UninstallList_Cleanpro WHERE packageName= :packageName ")
    List<UninstallListEntity> getPathList(String packageName);

    @Query("SELECT * FROM UninstallList_Cleanpro WHERE packageName= :packageName ")
    List<UninstallListEntity> getPathData(String packageName);

    /**
     * DISTINCT gives one entry per package; rows (a,/x), (a,/y), (b,/z) yield a and b.
     */
    @Query("SELECT DISTINCT packageName FROM UninstallList_Cleanpro")
    List<String> getUninstallList();
}
