/*
 * Room access to HomeRecommendBean rows: batch insert, wipe and full read. Ids come from the
 * caller and insertAll keeps Room's abort strategy, so a batch repeating a stored id throws
 * SQLiteConstraintException.
 */
package com.quatatec.cleanking.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.cleaner.feature.main.bean.HomeRecommendBean;

@Dao
public interface HomeRecommendDao {

    // Insert
    @Insert
    void  insertAll(List<HomeRecommendBean> list);

    // DELETE ALL
    @Query("DELETE FROM yQingliangscankinzHZJRjr_1788424985208")
    void deleteAll();

    /**
     * Returns an empty list rather than null when no rows exist; Room rejects main-thread calls
     * unless allowed.
     */
    @Query("SELECT * FROM yQingliangscankinzHZJRjr_1788424985208")
    List<HomeRecommendBean> getAll();
}
