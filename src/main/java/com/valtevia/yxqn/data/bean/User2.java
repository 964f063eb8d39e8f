/*
 * Room entity with public fields uid, the primary key, and age, which Room reads and writes
 * directly.
 */
package com.valtevia.yxqn.data.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class User2 {

    @PrimaryKey
    public int uid;

    @ColumnInfo(name = "age")
    public int age;
}
