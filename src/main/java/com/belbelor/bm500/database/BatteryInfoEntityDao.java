/*
 * Maps BatteryInfoEntity objects to rows of BATTERY_INFO_ENTITY for greenDAO, which calls these
 * methods when it saves, loads and updates rows. Each Properties ordinal n is bound as SQL
 * parameter n+1 and read from cursor column offset+n. The property list, the CREATE TABLE column
 * order, bindValues and readEntity must therefore all stay in the same order. Only ID and name may
 * be null; the other five ints are NOT NULL columns. After an insert, updateKeyAfterInsert writes
 * the new row ID back into the entity.
 */
package com.belbelor.bm500.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belbelor.bm500.entity.BatteryInfoEntity;

/**
 * DAO for table "BATTERY_INFO_ENTITY", written in the form greenDAO 3.3.0 generates.
 */
public class BatteryInfoEntityDao extends AbstractDao<BatteryInfoEntity, Long> {

    public static final String TABLENAME = "BATTERY_INFO_ENTITY";

    /**
     * Properties of entity BatteryInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is the only key property (fourth argument true) and maps to the "_id" column, the
         * name Android cursor adapters expect for row IDs.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Standard = new Property(3, int.class, "standard", false, "STANDARD");
        public final static Property Voltage = new Property(4, int.class, "voltage", false, "VOLTAGE");
        public final static Property Rated = new Property(5, int.class, "rated", false, "RATED");
        public final static Property RateValueIndex = new Property(6, int.class, "rateValueIndex", false, "RATE_VALUE_INDEX");
    }

    public BatteryInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false the CREATE fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BATTERY_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"STANDARD\" INTEGER NOT NULL ," + // 3: standard
                "\"VOLTAGE\" INTEGER NOT NULL ," + // 4: voltage
                "\"RATED\" INTEGER NOT NULL ," + // 5: rated
                "\"RATE_VALUE_INDEX\" INTEGER NOT NULL);"); // 6: rateValueIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BATTERY_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BatteryInfoEntity entity) {
        // Statements may be reused between calls, so old bindings are cleared first; otherwise a
        // null name would keep the name bound for the previous entity.
        stmt.clearBindings();

        Long ID = entity.getID();
        // A null ID leaves parameter 1 NULL, which makes SQLite assign the next AUTOINCREMENT row
        // ID on insert.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The ints are widened to long for binding; rateValueIndex, for example, has ordinal 6 and
        // so goes to parameter 7.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getStandard());
        stmt.bindLong(5, entity.getVoltage());
        stmt.bindLong(6, entity.getRated());
        stmt.bindLong(7, entity.getRateValueIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BatteryInfoEntity entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; a
        // column change must be made in both.
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getStandard());
        stmt.bindLong(5, entity.getVoltage());
        stmt.bindLong(6, entity.getRated());
        stmt.bindLong(7, entity.getRateValueIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset+0; a NULL key comes back as
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BatteryInfoEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain load; the NOT NULL
        // int columns are read without an isNull check.
        BatteryInfoEntity entity = new BatteryInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // standard
            cursor.getInt(offset + 4), // voltage
            cursor.getInt(offset + 5), // rated
            cursor.getInt(offset + 6) // rateValueIndex
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BatteryInfoEntity entity, int offset) {
        // Refills an existing instance in place, reading the same columns in the same order as the
        // constructor form above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setStandard(cursor.getInt(offset + 3));
        entity.setVoltage(cursor.getInt(offset + 4));
        entity.setRated(cursor.getInt(offset + 5));
        entity.setRateValueIndex(cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(BatteryInfoEntity entity, long rowId) {
        // rowId is the value SQLite returned for the insert; storing it lets a later update or
        // delete of the same object find its row.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BatteryInfoEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BatteryInfoEntity entity) {
        // False until an ID has been assigned by an insert or a load.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
