/*
 * Maps StartTestEntity objects to rows of START_TEST_ENTITY and back for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to fill insert and update statements, readEntity and readKey to
 * turn cursor rows into objects, and updateKeyAfterInsert once SQLite has assigned a row ID. The
 * column order in createTable, the Properties ordinals, the bind indexes (ordinal plus one) and
 * the cursor offsets (offset plus ordinal) must all agree, so a column that is added or moved has
 * to change in every one of them. The voltage list has no SQL type of its own and is stored as
 * text through the DAO's FloatListConverter.
 */
package com.belbelor.bm500.database;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belbelor.bm500.entity.FloatListConverter;
import com.belbelor.bm500.entity.StartTestEntity;

/**
 * DAO for table "START_TEST_ENTITY", written in the form greenDAO 3.3.0 generates.
 */
public class StartTestEntityDao extends AbstractDao<StartTestEntity, Long> {

    public static final String TABLENAME = "START_TEST_ENTITY";

    /**
     * Properties of entity StartTestEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table. The value is bound at index ordinal
         * + 1 and read at offset + ordinal, so VoltageList (6) is bound at 7 and read at offset +
         * 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property BId = new Property(2, Long.class, "bId", false, "B_ID");
        /**
         * Properties with primitive types match the NOT NULL columns and are always bound; the
         * boxed and String ones are nullable and are bound only when set.
         */
        public final static Property TestTime = new Property(3, long.class, "testTime", false, "TEST_TIME");
        public final static Property MinVoltage = new Property(4, float.class, "minVoltage", false, "MIN_VOLTAGE");
        public final static Property UseTime = new Property(5, long.class, "useTime", false, "USE_TIME");
        public final static Property VoltageList = new Property(6, String.class, "voltageList", false, "VOLTAGE_LIST");
        public final static Property ResultType = new Property(7, int.class, "resultType", false, "RESULT_TYPE");
    }

    /**
     * One instance serves both bindValues overloads and both readEntity methods, so the text
     * written for a list is read back by the same converter.
     */
    private final FloatListConverter voltageListConverter = new FloatListConverter();

    public StartTestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call leaves the existing table alone; with false, SQLite
        // rejects the statement because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"START_TEST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"B_ID\" INTEGER," + // 2: bId
                "\"TEST_TIME\" INTEGER NOT NULL ," + // 3: testTime
                "\"MIN_VOLTAGE\" REAL NOT NULL ," + // 4: minVoltage
                "\"USE_TIME\" INTEGER NOT NULL ," + // 5: useTime
                "\"VOLTAGE_LIST\" TEXT," + // 6: voltageList
                "\"RESULT_TYPE\" INTEGER NOT NULL);"); // 7: resultType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"START_TEST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StartTestEntity entity) {
        // The statement is reused from one entity to the next, and a null field skips its bind.
        // Without clearing, the previous entity's value would be written in place of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite picks the next row ID for the INTEGER PRIMARY
        // KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long bId = entity.getBId();
        if (bId != null) {
            stmt.bindLong(3, bId);
        }
        stmt.bindLong(4, entity.getTestTime());
        // The float is widened to double for the REAL column; readEntity narrows it back with
        // getFloat.
        stmt.bindDouble(5, entity.getMinVoltage());
        stmt.bindLong(6, entity.getUseTime());

        List<Float> voltageList = entity.getVoltageList();
        if (voltageList != null) {
            stmt.bindString(7, voltageListConverter.convertToDatabaseValue(voltageList));
        }
        stmt.bindLong(8, entity.getResultType());
    }

    /**
     * Writes the same bindings to a raw SQLiteStatement; the two overloads must stay identical
     * column for column.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StartTestEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long bId = entity.getBId();
        if (bId != null) {
            stmt.bindLong(3, bId);
        }
        stmt.bindLong(4, entity.getTestTime());
        stmt.bindDouble(5, entity.getMinVoltage());
        stmt.bindLong(6, entity.getUseTime());

        List<Float> voltageList = entity.getVoltageList();
        if (voltageList != null) {
            stmt.bindString(7, voltageListConverter.convertToDatabaseValue(voltageList));
        }
        stmt.bindLong(8, entity.getResultType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index where this entity's columns start in the cursor, and the key is the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StartTestEntity readEntity(Cursor cursor, int offset) {
        StartTestEntity entity = new StartTestEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // bId
            cursor.getLong(offset + 3), // testTime
            cursor.getFloat(offset + 4), // minVoltage
            cursor.getLong(offset + 5), // useTime
            cursor.isNull(offset + 6) ? null : voltageListConverter.convertToEntityProperty(cursor.getString(offset + 6)), // voltageList
            cursor.getInt(offset + 7) // resultType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StartTestEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTestTime(cursor.getLong(offset + 3));
        entity.setMinVoltage(cursor.getFloat(offset + 4));
        entity.setUseTime(cursor.getLong(offset + 5));
        entity.setVoltageList(cursor.isNull(offset + 6) ? null : voltageListConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setResultType(cursor.getInt(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(StartTestEntity entity, long rowId) {
        // The row ID returned by the insert becomes the entity's id. An entity saved with a null
        // id comes back holding 5 if SQLite assigned row 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StartTestEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StartTestEntity entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks rows of this table as updatable through the DAO.
        return true;
    }

}
