/*
 * Creates the LOG_FLOW table in an in-memory SQLite database and builds a LogFlowDao on it. It
 * writes one row, loads it back by the returned id to compare its fields, and expects a constraint
 * error when a second row reuses the same flow id.
 */
package cn.lanlenix.en.model.greendao;

import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import cn.lanlenix.en.model.collection.LogFlow;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** LOG_FLOW rows read back as written, and a flow id is stored once. */
@RunWith(RobolectricTestRunner.class)
public class LogFlowDaoTest {

    @Test
    public void rowsReadBackAndFlowIdsStayUnique() {
        // SQLiteDatabase.create(null) opens an in-memory database, which is discarded when it is
        // closed.
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        // false means the table is created without IF NOT EXISTS, which suits a database that has
        // just been opened.
        LogFlowDao.createTable(db, false);
        LogFlowDao dao = new LogFlowDao(new DaoConfig(db, LogFlowDao.class));

        // A null primary key lets SQLite assign the row id, and insert returns that id.
        long id = dao.insert(new LogFlow(null, "f-1", "page", 3, 1797465600000L, "Search", 1, 2, "s-9", "{}"));

        LogFlow read = dao.load(id);
        assertEquals("f-1", read.getFlow_id());
        assertEquals(3, read.getEvent_type_id());
        assertEquals("s-9", read.getSession_id());
        // The second row differs from the first in its event type, time and payload but reuses
        // "f-1", so the insert must fail with a constraint error.
        assertThrows(SQLiteConstraintException.class,
                () -> dao.insert(new LogFlow(null, "f-1", "page", 4, 1797465601000L, "Search", 1, 2, "s-9", null)));
    }
}
