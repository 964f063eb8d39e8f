package com.valtevia.yxqn.util.db;

import android.content.Context;

import com.valtevia.yxqn.data.table.MessageDaoMaster;

/**
 * The open helper of the message database: it creates both message tables on a fresh database.
 */
public class DatabaseHelper extends MessageDaoMaster.MessageOpenHelper {
    public DatabaseHelper(Context context, String name) {
        super(context, name);
    }
}
