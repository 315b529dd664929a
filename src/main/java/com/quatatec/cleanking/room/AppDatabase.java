/*
 * Room database over the home recommendation and game selection tables, with one DAO accessor per
 * table; Room generates the implementation.
 */
package com.quatatec.cleanking.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cleaner.feature.main.bean.GameSelectBean;
import app.cleaner.feature.main.bean.HomeRecommendBean;

/**
 * 指定 version 修改版本号
 */
@Database(entities = {HomeRecommendBean.class, GameSelectBean.class}, version = 2)
public abstract class AppDatabase extends RoomDatabase {
    public abstract HomeRecommendDao homeRecommendDao();
    public abstract GameSelectDao gameSelectDao();

}
