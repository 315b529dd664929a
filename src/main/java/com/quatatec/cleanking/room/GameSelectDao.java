/*
 * Room access to GameSelectBean rows: batch insert, wipe and full read; to replace the stored
 * list, call deleteAll before insertAll.
 */
package com.quatatec.cleanking.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.cleaner.feature.main.bean.GameSelectBean;

/**
 * insertAll uses Room's default conflict strategy, so an existing primary key aborts instead of
 * replacing.
 */
@Dao
public interface GameSelectDao {

    // Insert
    @Insert
    void  insertAll(List<GameSelectBean> list);

    // DELETE ALL
    @Query("DELETE FROM QingliangscankinMVroFA_1788424984121")
    void deleteAll();

    /**
     * Returns an empty list when the table has no rows.
     */
    @Query("SELECT * FROM QingliangscankinMVroFA_1788424984121")
    List<GameSelectBean> getAll();
}
