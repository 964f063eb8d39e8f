package com.valtevia.yxqn.data.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room entity of ToDoDatabase's first version, keyed by id like User by uid.
 */
@Entity
public class Task {
    @PrimaryKey
    public int id;
}
