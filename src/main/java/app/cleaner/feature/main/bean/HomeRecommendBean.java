/*
 * A Room row keyed by an int id that the caller sets, with a title and an icon.
 */
package app.cleaner.feature.main.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "yQingliangscankinzHZJRjr_1788424985208")
public class HomeRecommendBean {
    @PrimaryKey
    public int id;
    public String title;
    public String icon;
}
