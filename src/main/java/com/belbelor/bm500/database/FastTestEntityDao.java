/*
 * Maps FastTestEntity objects to rows of FAST_TEST_ENTITY for greenDAO, which calls these methods
 * to save, load and update rows. The table has thirteen columns: the AUTOINCREMENT key, a nullable
 * name, and eleven NOT NULL values made up of a long test time, two floats stored as REAL and
 * eight ints. Property ordinal n is bound as parameter n+1 and read from cursor column offset+n.
 * The Properties list, CREATE TABLE, both bindValues and both readEntity methods must therefore
 * keep the same order. After an insert, updateKeyAfterInsert writes the new row ID into the
 * entity.
 */
package com.belbelor.bm500.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belbelor.bm500.entity.FastTestEntity;

/**
 * DAO for table "FAST_TEST_ENTITY", written in the form greenDAO 3.3.0 generates.
 */
public class FastTestEntityDao extends AbstractDao<FastTestEntity, Long> {

    public static final String TABLENAME = "FAST_TEST_ENTITY";

    /**
     * Properties of entity FastTestEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * TestTime is a Java long, so it is stored in an INTEGER column and bound with bindLong
         * without loss.
         */
        public final static Property TestTime = new Property(2, long.class, "testTime", false, "TEST_TIME");
        public final static Property HealthValue = new Property(3, int.class, "healthValue", false, "HEALTH_VALUE");
        public final static Property Cca = new Property(4, int.class, "cca", false, "CCA");
        /**
         * float properties map to REAL columns: the float is widened to double on bind and
         * narrowed back by getFloat on read, so 12.6f, for example, comes back as 12.6f.
         */
        public final static Property Voltage = new Property(5, float.class, "voltage", false, "VOLTAGE");
        public final static Property Resistance = new Property(6, float.class, "resistance", false, "RESISTANCE");
        public final static Property Power = new Property(7, int.class, "power", false, "POWER");
        public final static Property ResultType = new Property(8, int.class, "resultType", false, "RESULT_TYPE");
        public final static Property VoltageType = new Property(9, int.class, "voltageType", false, "VOLTAGE_TYPE");
        public final static Property BatType = new Property(10, int.class, "batType", false, "BAT_TYPE");
        public final static Property Standard = new Property(11, int.class, "standard", false, "STANDARD");
        public final static Property RateValue = new Property(12, int.class, "rateValue", false, "RATE_VALUE");
    }

    public FastTestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // As for the other tables, ifNotExists true skips an existing table, while false makes the
        // CREATE fail on one.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAST_TEST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TEST_TIME\" INTEGER NOT NULL ," + // 2: testTime
                "\"HEALTH_VALUE\" INTEGER NOT NULL ," + // 3: healthValue
                "\"CCA\" INTEGER NOT NULL ," + // 4: cca
                "\"VOLTAGE\" REAL NOT NULL ," + // 5: voltage
                "\"RESISTANCE\" REAL NOT NULL ," + // 6: resistance
                "\"POWER\" INTEGER NOT NULL ," + // 7: power
                "\"RESULT_TYPE\" INTEGER NOT NULL ," + // 8: resultType
                "\"VOLTAGE_TYPE\" INTEGER NOT NULL ," + // 9: voltageType
                "\"BAT_TYPE\" INTEGER NOT NULL ," + // 10: batType
                "\"STANDARD\" INTEGER NOT NULL ," + // 11: standard
                "\"RATE_VALUE\" INTEGER NOT NULL);"); // 12: rateValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAST_TEST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FastTestEntity entity) {
        // Statements may be reused, so bindings are cleared first; otherwise a null name would
        // carry over the previous row's name.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no ID, parameter 1 stays NULL and SQLite picks a new AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Parameter numbers are the ordinal plus one: testTime (ordinal 2) binds at 3, and
        // rateValue (ordinal 12) binds at 13.
        stmt.bindLong(3, entity.getTestTime());
        stmt.bindLong(4, entity.getHealthValue());
        stmt.bindLong(5, entity.getCca());
        // The floats are bound as doubles into the REAL columns.
        stmt.bindDouble(6, entity.getVoltage());
        stmt.bindDouble(7, entity.getResistance());
        stmt.bindLong(8, entity.getPower());
        stmt.bindLong(9, entity.getResultType());
        stmt.bindLong(10, entity.getVoltageType());
        stmt.bindLong(11, entity.getBatType());
        stmt.bindLong(12, entity.getStandard());
        stmt.bindLong(13, entity.getRateValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FastTestEntity entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; keep both in step when
        // a column changes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTestTime());
        stmt.bindLong(4, entity.getHealthValue());
        stmt.bindLong(5, entity.getCca());
        stmt.bindDouble(6, entity.getVoltage());
        stmt.bindDouble(7, entity.getResistance());
        stmt.bindLong(8, entity.getPower());
        stmt.bindLong(9, entity.getResultType());
        stmt.bindLong(10, entity.getVoltageType());
        stmt.bindLong(11, entity.getBatType());
        stmt.bindLong(12, entity.getStandard());
        stmt.bindLong(13, entity.getRateValue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; a NULL key maps to null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FastTestEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the column order, and offset shifts every read
        // when the entity's columns do not start at column 0.
        FastTestEntity entity = new FastTestEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // testTime
            cursor.getInt(offset + 3), // healthValue
            cursor.getInt(offset + 4), // cca
            cursor.getFloat(offset + 5), // voltage
            cursor.getFloat(offset + 6), // resistance
            cursor.getInt(offset + 7), // power
            cursor.getInt(offset + 8), // resultType
            cursor.getInt(offset + 9), // voltageType
            cursor.getInt(offset + 10), // batType
            cursor.getInt(offset + 11), // standard
            cursor.getInt(offset + 12) // rateValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FastTestEntity entity, int offset) {
        // In-place variant that overwrites every field of an existing instance from the same
        // thirteen columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTestTime(cursor.getLong(offset + 2));
        entity.setHealthValue(cursor.getInt(offset + 3));
        entity.setCca(cursor.getInt(offset + 4));
        entity.setVoltage(cursor.getFloat(offset + 5));
        entity.setResistance(cursor.getFloat(offset + 6));
        entity.setPower(cursor.getInt(offset + 7));
        entity.setResultType(cursor.getInt(offset + 8));
        entity.setVoltageType(cursor.getInt(offset + 9));
        entity.setBatType(cursor.getInt(offset + 10));
        entity.setStandard(cursor.getInt(offset + 11));
        entity.setRateValue(cursor.getInt(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(FastTestEntity entity, long rowId) {
        // Stores SQLite's row ID so that later update or delete calls on this object target that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FastTestEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FastTestEntity entity) {
        // True once the entity holds an ID from an insert or a load.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run update() for this entity type.
        return true;
    }

}
