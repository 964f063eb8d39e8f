/*
 * Opens the message database by name through DatabaseHelper and checks in sqlite_master that both
 * message tables exist. It then stores a delivery message through one greenDAO session and loads
 * it through a second one over the same handle.
 */
package com.valtevia.yxqn.data.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.valtevia.yxqn.data.bean.response.MessageResponse;
import com.valtevia.yxqn.util.db.DatabaseHelper;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The message database MeApplication.initDatabase opens ("yxqn-db"). */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MessageDatabaseTest {

    @Test
    public void bothTablesExistAndADeliveryMessageIsStoredThroughTheSession() {
        // Both sessions below share this one writable handle, so they work on the same database
        // file.
        Database db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "yxqn-db").getWritableDb();
        for (String table : new String[]{DeliveryMessageDao.TABLENAME, SystemMessageDao.TABLENAME}) {
            // The table name is bound as a parameter; moveToFirst is false when no row matches,
            // and the assertion then fails with that name as its message.
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            assertTrue(table, c.moveToFirst());
            // Each cursor is closed before the next table is queried.
            c.close();
        }

        MessageDaoSession session = new MessageDaoMaster(db).newSession();
        DeliveryMessage message = new DeliveryMessage();
        message.jobTitle = "仓库管理员";
        message.status = "2";
        // msgObj is an object, not a plain column value, so reading its interview time back from a
        // fresh session shows the row keeps it in a form that loads back.
        message.msgObj = new MessageResponse.DataMsg();
        message.msgObj.setInterviewTime("2026-12-18 10:00");
        // insert returns the row id, which the second session uses to load the row.
        long id = session.insert(message);

        // A fresh session reads the row back from the table, not from the identity scope.
        DeliveryMessage read = new MessageDaoMaster(db).newSession().load(DeliveryMessage.class, id);
        // All three values must survive the round trip: the two plain fields and the value nested
        // inside msgObj.
        assertEquals("仓库管理员", read.jobTitle);
        assertEquals("2", read.status);
        assertEquals("2026-12-18 10:00", read.msgObj.getInterviewTime());
    }
}
