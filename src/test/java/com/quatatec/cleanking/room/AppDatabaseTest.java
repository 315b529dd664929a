/*
 * Exercises the app's Room database in memory. Recommendation rows and selected-game rows go in
 * through their DAOs, come back in the order inserted, turn away a duplicate game key and are
 * wiped by deleteAll. The two static builders fill only the fields the assertions read, and the
 * test builds and closes its own database, so no rows carry over.
 */
package com.quatatec.cleanking.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import app.cleaner.feature.main.bean.GameSelectBean;
import app.cleaner.feature.main.bean.HomeRecommendBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private static HomeRecommendBean recommend(int id, String title) {
        HomeRecommendBean bean = new HomeRecommendBean();
        bean.id = id;
        bean.title = title;
        return bean;
    }

    private static GameSelectBean game(String packageName) {
        GameSelectBean bean = new GameSelectBean();
        bean.packageName = packageName;
        return bean;
    }

    @Test
    public void homeRecommendationsAndSelectedGamesAreStoredReadAndDeleted() {
        // An in-memory database starts empty and leaves no file behind. allowMainThreadQueries is
        // needed because every DAO call here runs synchronously on the test thread.
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        HomeRecommendDao homeDao = db.homeRecommendDao();
        GameSelectDao gameDao = db.gameSelectDao();
        homeDao.insertAll(Arrays.asList(recommend(1, "clean"), recommend(2, "boost")));
        gameDao.insertAll(Arrays.asList(game("a.game"), game("b.game")));

        List<HomeRecommendBean> recommends = homeDao.getAll();
        assertEquals(2, recommends.size());
        // Index 1 holds the second row inserted in each table, so these reads also show that
        // getAll keeps insertion order.
        assertEquals("boost", recommends.get(1).title);
        assertEquals("b.game", gameDao.getAll().get(1).packageName);
        // An existing key aborts the insert instead of replacing the row.
        assertThrows(SQLiteConstraintException.class, () -> gameDao.insertAll(Arrays.asList(game("a.game"))));
        // The rejected insert leaves the two earlier games in place, so the count is still 2.
        assertEquals(2, gameDao.getAll().size());

        homeDao.deleteAll();
        gameDao.deleteAll();
        assertTrue(homeDao.getAll().isEmpty());
        assertTrue(gameDao.getAll().isEmpty());
        db.close();
    }
}
