/*
 * Room row in AppPath_Cleanpro mapping a package, stored in column package_name, to one path; ids
 * are generated on insert.
 */
package com.quatatec.cleanking.bean.path;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A folder that an app leaves files in.
 */
@Entity(tableName = "AppPath_Cleanpro")
public class AppPathEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "package_name")
    public String packageName;
    public String path;
}
