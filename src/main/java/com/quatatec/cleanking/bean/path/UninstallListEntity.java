/*
 * Room row in UninstallList_Cleanpro pairing a package with a path; its column name is the field
 * name, packageName.
 */
package com.quatatec.cleanking.bean.path;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A folder left behind by an uninstalled app.
 */
@Entity(tableName = "UninstallList_Cleanpro")
public class UninstallListEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String packageName;
    public String path;
}
