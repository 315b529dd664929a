/*
 * Room queries on UselessApk_Cleanpro: insert a batch of paths, read them all back, or clear the
 * table.
 */
package com.quatatec.cleanking.room.clean;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.quatatec.cleanking.bean.path.UselessApkEntity;

import java.util.List;

@Dao
public interface UselessApkDao {
    @Insert
    void insertAll(List<UselessApkEntity> appPathEntities);

    @Query("SELECT * FROM UselessApk_Cleanpro")
    List<UselessApkEntity> getAll();

    @Query("DELETE FROM UselessApk_Cleanpro")
    void deleteAll();
}
