/*
 * A Room row keyed by a non-null package name, with the app's name beside it.
 */
package app.cleaner.feature.main.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "QingliangscankinMVroFA_1788424984121")
public class GameSelectBean {
    @PrimaryKey
    @NonNull
    public String packageName = "";
    public String appName;
}
