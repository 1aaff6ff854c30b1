/*
 * Maps RechargeEntity objects to rows of RECHARGE_ENTITY for greenDAO, which uses these methods
 * when saving, loading and updating. Three columns may be NULL: the key, B_ID and name. The other
 * five, a long test time, two floats stored as REAL and two ints, are NOT NULL. Property ordinal n
 * is parameter n+1 in the bind methods and cursor column offset+n in the read methods, so every
 * column list here must keep the same order. The new row ID from an insert is written back through
 * updateKeyAfterInsert.
 */
package com.belbelor.bm500.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belbelor.bm500.entity.RechargeEntity;

/**
 * DAO for table "RECHARGE_ENTITY", written in the form greenDAO 3.3.0 generates.
 */
public class RechargeEntityDao extends AbstractDao<RechargeEntity, Long> {

    public static final String TABLENAME = "RECHARGE_ENTITY";

    /**
     * Properties of entity RechargeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * BId is a boxed Long, so unlike the other numeric fields it can be null, and its column
         * has no NOT NULL.
         */
        public final static Property BId = new Property(1, Long.class, "bId", false, "B_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property TestTime = new Property(3, long.class, "testTime", false, "TEST_TIME");
        public final static Property NoLoadVoltage = new Property(4, float.class, "noLoadVoltage", false, "NO_LOAD_VOLTAGE");
        public final static Property LoadVoltage = new Property(5, float.class, "loadVoltage", false, "LOAD_VOLTAGE");
        public final static Property RippleVoltage = new Property(6, int.class, "rippleVoltage", false, "RIPPLE_VOLTAGE");
        public final static Property ResultType = new Property(7, int.class, "resultType", false, "RESULT_TYPE");
    }

    public RechargeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true tolerates an existing table; false makes the CREATE fail on one.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECHARGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"B_ID\" INTEGER," + // 1: bId
                "\"NAME\" TEXT," + // 2: name
                "\"TEST_TIME\" INTEGER NOT NULL ," + // 3: testTime
                "\"NO_LOAD_VOLTAGE\" REAL NOT NULL ," + // 4: noLoadVoltage
                "\"LOAD_VOLTAGE\" REAL NOT NULL ," + // 5: loadVoltage
                "\"RIPPLE_VOLTAGE\" INTEGER NOT NULL ," + // 6: rippleVoltage
                "\"RESULT_TYPE\" INTEGER NOT NULL);"); // 7: resultType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECHARGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RechargeEntity entity) {
        // Clearing first matters because statements may be reused: a null bId or name would
        // otherwise keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null bId is left unbound and stored as NULL, and readEntity turns it back into null.
        Long bId = entity.getBId();
        if (bId != null) {
            stmt.bindLong(2, bId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // testTime (ordinal 3) binds at parameter 4, and the float voltages bind as doubles into
        // REAL columns.
        stmt.bindLong(4, entity.getTestTime());
        stmt.bindDouble(5, entity.getNoLoadVoltage());
        stmt.bindDouble(6, entity.getLoadVoltage());
        stmt.bindLong(7, entity.getRippleVoltage());
        stmt.bindLong(8, entity.getResultType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RechargeEntity entity) {
        // Same bindings for a raw SQLiteStatement; change this method together with the overload
        // above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long bId = entity.getBId();
        if (bId != null) {
            stmt.bindLong(2, bId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getTestTime());
        stmt.bindDouble(5, entity.getNoLoadVoltage());
        stmt.bindDouble(6, entity.getLoadVoltage());
        stmt.bindLong(7, entity.getRippleVoltage());
        stmt.bindLong(8, entity.getResultType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RechargeEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+7 in constructor order; the three nullable columns are
        // checked with isNull, and the NOT NULL ones are read directly.
        RechargeEntity entity = new RechargeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // bId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // testTime
            cursor.getFloat(offset + 4), // noLoadVoltage
            cursor.getFloat(offset + 5), // loadVoltage
            cursor.getInt(offset + 6), // rippleVoltage
            cursor.getInt(offset + 7) // resultType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RechargeEntity entity, int offset) {
        // Refreshes an existing instance from the same eight columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTestTime(cursor.getLong(offset + 3));
        entity.setNoLoadVoltage(cursor.getFloat(offset + 4));
        entity.setLoadVoltage(cursor.getFloat(offset + 5));
        entity.setRippleVoltage(cursor.getInt(offset + 6));
        entity.setResultType(cursor.getInt(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(RechargeEntity entity, long rowId) {
        // Copies the new row ID into the entity so later update or delete calls find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RechargeEntity entity) {
        // A null entity yields null instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RechargeEntity entity) {
        // True once an insert or a load has set the ID.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true permits update() for this entity type.
        return true;
    }

}
