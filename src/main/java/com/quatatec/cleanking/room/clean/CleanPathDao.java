/*
 * Room queries on AppPath_Cleanpro: batch insert, read all, wipe, and getPathList, which returns
 * the rows whose package_name equals the argument exactly, or an empty list.
 */
package com.quatatec.cleanking.room.clean;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.quatatec.cleanking.bean.path.AppPathEntity;

import java.util.List;

@Dao
public interface CleanPathDao {
    @Insert
    void insertAll(List<AppPathEntity> appPathEntities);

    @Query("SELECT * FROM AppPath_Cleanpro")
    List<AppPathEntity> getAll();

    @Query("DELETE FROM AppPath_Cleanpro")
    void deleteAll();

    @Query("SELECT * FROM AppPath_Cleanpro WHERE package_name= :packageName ")
    List<AppPathEntity> getPathList(String packageName);

}
