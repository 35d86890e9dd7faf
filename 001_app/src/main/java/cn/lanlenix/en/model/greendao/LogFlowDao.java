/*
 * Maps LogFlow objects to rows of the LOG_FLOW SQLite table for greenDAO. It creates and drops the
 * table along with a unique index on FLOW_ID. It binds entity fields to statement parameters 1 to
 * 10 and reads them back from cursor columns offset+0 to offset+9. After an insert, it stores the
 * generated row id in the entity. The Properties ordinals, the column list in createTable, the
 * bind indices and the cursor offsets all follow one column order, so a change to any of them must
 * be made in all of them.
 */
package cn.lanlenix.en.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.lanlenix.en.model.collection.LogFlow;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "LOG_FLOW".
*/
public class LogFlowDao extends AbstractDao<LogFlow, Long> {

    public static final String TABLENAME = "LOG_FLOW";

    /**
     * Properties of entity LogFlow.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used when reading and is one less than the bind
         * index used when writing. Id is the primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Flow_id = new Property(1, String.class, "flow_id", false, "FLOW_ID");
        public final static Property Flow_type = new Property(2, String.class, "flow_type", false, "FLOW_TYPE");
        /**
         * Primitive-typed properties such as this one have NOT NULL columns, so they are always
         * bound and read without a null check.
         */
        public final static Property Event_type_id = new Property(3, int.class, "event_type_id", false, "EVENT_TYPE_ID");
        public final static Property Timestamp = new Property(4, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Screen_name = new Property(5, String.class, "screen_name", false, "SCREEN_NAME");
        public final static Property Network = new Property(6, int.class, "network", false, "NETWORK");
        public final static Property Operator = new Property(7, int.class, "operator", false, "OPERATOR");
        /**
         * Session_id is a String but its column is NOT NULL, unlike the other text columns.
         */
        public final static Property Session_id = new Property(8, String.class, "session_id", false, "SESSION_ID");
        public final static Property Data = new Property(9, String.class, "data", false, "DATA");
    }


    public LogFlowDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public LogFlowDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // One flag governs both the table and the index statements, so calling this again with
        // true leaves an existing table and index untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_FLOW\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FLOW_ID\" TEXT," + // 1: flow_id
                "\"FLOW_TYPE\" TEXT," + // 2: flow_type
                "\"EVENT_TYPE_ID\" INTEGER NOT NULL ," + // 3: event_type_id
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 4: timestamp
                "\"SCREEN_NAME\" TEXT," + // 5: screen_name
                "\"NETWORK\" INTEGER NOT NULL ," + // 6: network
                "\"OPERATOR\" INTEGER NOT NULL ," + // 7: operator
                "\"SESSION_ID\" TEXT NOT NULL ," + // 8: session_id
                "\"DATA\" TEXT);"); // 9: data
        // Two rows with the same non-null FLOW_ID cannot coexist, so an insert of a repeated flow
        // id fails, while SQLite still allows several rows whose FLOW_ID is NULL.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOG_FLOW_FLOW_ID ON \"LOG_FLOW\"" +
                " (\"FLOW_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_FLOW\"";
        db.execSQL(sql);
    }
    
    @Override
    public final void bindValues(SQLiteStatement stmt, LogFlow entity) {
        // Clearing first means a null field skipped below is written as NULL, rather than keeping
        // the value bound for a previous entity when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets the AUTOINCREMENT column pick the next
        // row id.
        if (id != null)
        {
            stmt.bindLong(1, id);
        }
 
        String flow_id = entity.getFlow_id();
        if (flow_id != null)
        {
            stmt.bindString(2, flow_id);
        }
 
        String flow_type = entity.getFlow_type();
        if (flow_type != null)
        {
            stmt.bindString(3, flow_type);
        }
        stmt.bindLong(4, entity.getEvent_type_id());
        stmt.bindLong(5, entity.getTimestamp());
 
        String screen_name = entity.getScreen_name();
        if (screen_name != null)
        {
            stmt.bindString(6, screen_name);
        }
        stmt.bindLong(7, entity.getNetwork());
        stmt.bindLong(8, entity.getOperator());

        // Session_id is bound without a null check, so the entity must carry a non-null session id
        // before it is inserted or updated.
        stmt.bindString(9, entity.getSession_id());

        String data = entity.getData();
        if (data != null)
        {
            stmt.bindString(10, data);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LogFlow entity)
    {
        // This body mirrors the SQLiteStatement overload step for step, and both must change
        // together when a column is added.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String flow_id = entity.getFlow_id();
        if (flow_id != null)
        {
            stmt.bindString(2, flow_id);
        }

        String flow_type = entity.getFlow_type();
        if (flow_type != null)
        {
            stmt.bindString(3, flow_type);
        }
        stmt.bindLong(4, entity.getEvent_type_id());
        stmt.bindLong(5, entity.getTimestamp());

        String screen_name = entity.getScreen_name();
        if (screen_name != null)
        {
            stmt.bindString(6, screen_name);
        }
        stmt.bindLong(7, entity.getNetwork());
        stmt.bindLong(8, entity.getOperator());

        stmt.bindString(9, entity.getSession_id());

        String data = entity.getData();
        if (data != null)
        {
            stmt.bindString(10, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // The offset lets the caller read a row whose LogFlow columns do not start at column 0;
        // with offset 0 the key comes from column 0, which is "_id".
        if (cursor.isNull(offset + 0))
        {
            return null;
        }
        else
        {
            return cursor.getLong(offset + 0);
        }
    }

    @Override
    public LogFlow readEntity(Cursor cursor, int offset)
    {
        // Columns are read positionally from offset, so with offset 10 the id comes from column 10
        // and the data from column 19. Nullable text and id columns become null, while primitive
        // columns are read directly.
        LogFlow entity = new LogFlow( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // flow_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // flow_type
                cursor.getInt(offset + 3), // event_type_id
                cursor.getLong(offset + 4), // timestamp
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // screen_name
                cursor.getInt(offset + 6), // network
                cursor.getInt(offset + 7), // operator
                cursor.getString(offset + 8), // session_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LogFlow entity, int offset)
    {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlow_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFlow_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEvent_type_id(cursor.getInt(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
        entity.setScreen_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNetwork(cursor.getInt(offset + 6));
        entity.setOperator(cursor.getInt(offset + 7));
        entity.setSession_id(cursor.getString(offset + 8));
        entity.setData(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(LogFlow entity, long rowId) {
        // The row id returned by the insert becomes the entity's key, so an insert that yields row
        // 42 leaves the entity with id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LogFlow entity) {
        // Returns null for a null entity, rather than dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LogFlow entity) {
        // True once an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows existing LogFlow rows to be updated through this DAO.
        return true;
    }
    
}
