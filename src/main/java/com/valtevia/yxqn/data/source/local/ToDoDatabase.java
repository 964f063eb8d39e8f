/*
 * Declares the Room database over five entity classes at schema version 5, with four migrations
 * that each move an existing file forward by one version. Each migration logs the version reported
 * by the open database, then creates one new table with a non-null integer primary key uid and a
 * non-null integer age. A file at version 1 therefore runs all four in order and gains the tables
 * User, User1, User2 and User3.
 */
package com.valtevia.yxqn.data.source.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.valtevia.yxqn.data.bean.Task;
import com.valtevia.yxqn.data.bean.User;
import com.valtevia.yxqn.data.bean.User1;
import com.valtevia.yxqn.data.bean.User2;
import com.valtevia.yxqn.data.bean.User3;
import com.valtevia.device.util.LogUtils;

/**
 * exportSchema=false stops Room from writing schema JSON files; raising the version above 5 also
 * needs a Migration starting at 5 for existing files to open with their data.
 */
@Database(entities = {Task.class, User.class, User1.class, User2.class, User3.class}, version = 5, exportSchema = false)
public abstract class ToDoDatabase extends RoomDatabase {

    private static ToDoDatabase INSTANCE;

    private static final Object sLock = new Object();

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            LogUtils.debug("执行迁移手续"+" version" + database.getVersion());
            // These column definitions must match what Room expects for the matching entity,
            // because Room validates each table after migrating and fails on a mismatch.
            database.execSQL("CREATE TABLE User(" + "uid INTEGER PRIMARY KEY NOT NULL,"
                    + "age INTEGER NOT NULL)");
        }
    };


    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            LogUtils.debug("执行迁移手续3"+" version" + database.getVersion());
            database.execSQL("CREATE TABLE User1(" + "uid INTEGER PRIMARY KEY NOT NULL,"
                    + "age INTEGER NOT NULL)");
        }
    };


    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            LogUtils.debug("执行迁移手续4"+" version" + database.getVersion());
            database.execSQL("CREATE TABLE User2(" + "uid INTEGER PRIMARY KEY NOT NULL,"
                    + "age INTEGER NOT NULL)");
        }
    };

    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            LogUtils.debug("执行迁移手续5"+" version" + database.getVersion());
            database.execSQL("CREATE TABLE User3(" + "uid INTEGER PRIMARY KEY NOT NULL,"
                    + "age INTEGER NOT NULL)");
        }
    };
}
