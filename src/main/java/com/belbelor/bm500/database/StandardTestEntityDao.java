/*
 * Maps StandardTestEntity objects to rows of STANDARD_TEST_ENTITY for greenDAO's save, load and
 * update paths. Of its ten columns, the key, B_ID and name may be NULL. The long test time, the
 * two floats stored as REAL and the four ints are NOT NULL. Each Properties ordinal n is bind
 * parameter n+1 and cursor column offset+n, so Properties, CREATE TABLE, the bind methods and the
 * read methods must list the columns in one order. Inserting an entity without an ID lets SQLite
 * choose a key, which updateKeyAfterInsert stores back in the entity.
 */
package com.belbelor.bm500.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belbelor.bm500.entity.StandardTestEntity;

/**
 * DAO for table "STANDARD_TEST_ENTITY", written in the form greenDAO 3.3.0 generates.
 */
public class StandardTestEntityDao extends AbstractDao<StandardTestEntity, Long> {

    public static final String TABLENAME = "STANDARD_TEST_ENTITY";

    /**
     * Properties of entity StandardTestEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * BId is a nullable Long, and its INTEGER column has no NOT NULL, so a row may have no
         * B_ID.
         */
        public final static Property BId = new Property(1, Long.class, "bId", false, "B_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * A long test time, stored without loss in an INTEGER column.
         */
        public final static Property TestTime = new Property(3, long.class, "testTime", false, "TEST_TIME");
        public final static Property HealthValue = new Property(4, int.class, "healthValue", false, "HEALTH_VALUE");
        public final static Property Cca = new Property(5, int.class, "cca", false, "CCA");
        /**
         * The float values are stored in REAL columns; widening on bind and narrowing on read
         * returns the same float, so 3.7f, for example, comes back as 3.7f.
         */
        public final static Property Voltage = new Property(6, float.class, "voltage", false, "VOLTAGE");
        public final static Property Resistance = new Property(7, float.class, "resistance", false, "RESISTANCE");
        public final static Property Power = new Property(8, int.class, "power", false, "POWER");
        public final static Property ResultType = new Property(9, int.class, "resultType", false, "RESULT_TYPE");
    }

    public StandardTestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true skips an existing table; false makes the CREATE fail if the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STANDARD_TEST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"B_ID\" INTEGER," + // 1: bId
                "\"NAME\" TEXT," + // 2: name
                "\"TEST_TIME\" INTEGER NOT NULL ," + // 3: testTime
                "\"HEALTH_VALUE\" INTEGER NOT NULL ," + // 4: healthValue
                "\"CCA\" INTEGER NOT NULL ," + // 5: cca
                "\"VOLTAGE\" REAL NOT NULL ," + // 6: voltage
                "\"RESISTANCE\" REAL NOT NULL ," + // 7: resistance
                "\"POWER\" INTEGER NOT NULL ," + // 8: power
                "\"RESULT_TYPE\" INTEGER NOT NULL);"); // 9: resultType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STANDARD_TEST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StandardTestEntity entity) {
        // Reused statements keep their old bindings, so clearing first stops a null id, bId or
        // name from reusing the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id stays NULL, so SQLite assigns the next AUTOINCREMENT value.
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
        // The parameter is the ordinal plus one: testTime (ordinal 3) binds at 4, and resultType
        // (ordinal 9) binds at 10.
        stmt.bindLong(4, entity.getTestTime());
        stmt.bindLong(5, entity.getHealthValue());
        stmt.bindLong(6, entity.getCca());
        stmt.bindDouble(7, entity.getVoltage());
        stmt.bindDouble(8, entity.getResistance());
        stmt.bindLong(9, entity.getPower());
        stmt.bindLong(10, entity.getResultType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StandardTestEntity entity) {
        // Same bindings for a raw SQLiteStatement; keep this method in step with the overload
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
        stmt.bindLong(5, entity.getHealthValue());
        stmt.bindLong(6, entity.getCca());
        stmt.bindDouble(7, entity.getVoltage());
        stmt.bindDouble(8, entity.getResistance());
        stmt.bindLong(9, entity.getPower());
        stmt.bindLong(10, entity.getResultType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset+0 holds the key; NULL comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StandardTestEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order from offset+0 to offset+9; only the
        // three nullable columns are tested with isNull.
        StandardTestEntity entity = new StandardTestEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // bId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // testTime
            cursor.getInt(offset + 4), // healthValue
            cursor.getInt(offset + 5), // cca
            cursor.getFloat(offset + 6), // voltage
            cursor.getFloat(offset + 7), // resistance
            cursor.getInt(offset + 8), // power
            cursor.getInt(offset + 9) // resultType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StandardTestEntity entity, int offset) {
        // Reloads every field of an existing instance from the same ten columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTestTime(cursor.getLong(offset + 3));
        entity.setHealthValue(cursor.getInt(offset + 4));
        entity.setCca(cursor.getInt(offset + 5));
        entity.setVoltage(cursor.getFloat(offset + 6));
        entity.setResistance(cursor.getFloat(offset + 7));
        entity.setPower(cursor.getInt(offset + 8));
        entity.setResultType(cursor.getInt(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(StandardTestEntity entity, long rowId) {
        // rowId is the key SQLite assigned; storing it lets later updates and deletes of this
        // object find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StandardTestEntity entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StandardTestEntity entity) {
        // True once the ID has been set by an insert or a load.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() calls for this entity type.
        return true;
    }

}
