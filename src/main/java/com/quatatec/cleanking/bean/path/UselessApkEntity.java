/*
 * Room row in UselessApk_Cleanpro holding one path, with an id generated on insert.
 */
package com.quatatec.cleanking.bean.path;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An installer file that is no longer needed.
 */
@Entity(tableName = "UselessApk_Cleanpro")
public class UselessApkEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String path;
}
