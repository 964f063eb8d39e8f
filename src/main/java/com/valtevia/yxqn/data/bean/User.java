/*
 * Room entity with int primary key uid and column age; the two-argument constructor lets Room
 * build rows from both values.
 */
package com.valtevia.yxqn.data.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class User {
    @PrimaryKey
    public int uid;

    @ColumnInfo(name = "age")
    public int age;

    public User(int uid, int age){
        this.uid = uid;
        this.age = age;
    }
}
