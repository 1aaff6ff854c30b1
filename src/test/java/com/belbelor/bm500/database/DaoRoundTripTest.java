/*
 * Round-trips each greenDAO DAO of the application's DaoSession under Robolectric: insert rows,
 * query them newest first by ID or TestTime, optionally by battery ID, and then delete. Most tests
 * call detachAll after writing. This empties the DAO's identity scope, so the following queries
 * build entities from the stored rows and do not hand back the objects just inserted. The counts
 * asserted after deletes assume each test starts with empty tables.
 */
package com.belbelor.bm500.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.FastTestEntity;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.entity.StandardTestEntity;
import com.belbelor.bm500.entity.StartTestEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Each DAO through the application's session, with the queries the screens make.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoRoundTripTest {

    private final DaoSession mSession = BMApplication.getInstance().getDaoSession();

    @Test
    public void batteriesListNewestFirstAndReplaceByID() {
        BatteryInfoEntityDao dao = mSession.getBatteryInfoEntityDao();
        BatteryInfoEntity first = new BatteryInfoEntity();
        first.setName("Car");
        // insertOrReplace returns the row ID. greenDAO also stores that ID in first, which is why
        // the second insertOrReplace of first replaces its row.
        long firstId = dao.insertOrReplace(first);
        BatteryInfoEntity second = new BatteryInfoEntity();
        second.setName("Boat");
        second.setRated(650);
        dao.insertOrReplace(second);

        first.setName("Truck");
        // Replacing keeps the same ID, and the table still holds two rows at the size check below.
        assertEquals(firstId, dao.insertOrReplace(first));
        // Without this, the query could return the cached first object and not the row as stored,
        // which must say Truck.
        dao.detachAll();
        List<BatteryInfoEntity> list = dao.queryBuilder().orderDesc(BatteryInfoEntityDao.Properties.ID).list();
        assertEquals(2, list.size());
        // Ordered by ID descending, second (rated 650) comes before first.
        assertEquals(650, list.get(0).getRated());
        assertEquals("Truck", dao.queryBuilder().where(BatteryInfoEntityDao.Properties.ID.eq(firstId)).unique().getName());

        // list.get(1) is the older row, first, so its ID must no longer be found.
        dao.delete(list.get(1));
        assertNull(dao.queryBuilder().where(BatteryInfoEntityDao.Properties.ID.eq(firstId)).unique());
    }

    @Test
    public void standardTestsOfOneBatteryNewestFirst() {
        StandardTestEntityDao dao = mSession.getStandardTestEntityDao();
        dao.insert(new StandardTestEntity(null, 1L, "a", 100L, 90, 5, 12.6f, 4.5f, 80, 0));
        dao.insert(new StandardTestEntity(null, 1L, "b", 200L, 70, 4, 12.1f, 5.5f, 60, 0));
        dao.insert(new StandardTestEntity(null, 2L, "c", 300L, 50, 3, 11.9f, 6.5f, 40, 0));
        dao.detachAll();

        // Of the three rows, two belong to battery 1; only those come back, and the one with the
        // later test time is listed first.
        List<StandardTestEntity> list = dao.queryBuilder().where(StandardTestEntityDao.Properties.BId.eq(1L))
                .orderDesc(StandardTestEntityDao.Properties.TestTime).list();
        assertEquals("b", list.get(0).getName());
        assertEquals(5.5f, list.get(0).getResistance(), 0f);
        assertEquals(2, list.size());

        // Deletes both of battery 1's rows in one transaction, which leaves battery 2's row.
        dao.deleteInTx(list);
        assertEquals(1, dao.count());
    }

    @Test
    public void newestStartTestKeepsItsVoltageList() {
        StartTestEntityDao dao = mSession.getStartTestEntityDao();
        dao.insert(new StartTestEntity(null, "old", 1L, 100L, 9.5f, 800L, Arrays.asList(12.5f), 0));
        dao.insert(new StartTestEntity(null, "new", 1L, 200L, 9.8f, 900L, Arrays.asList(12.6f, 9.8f, 12.4f), 0));
        dao.detachAll();

        StartTestEntity last = dao.queryBuilder().where(StartTestEntityDao.Properties.BId.eq(1L))
                .orderDesc(StartTestEntityDao.Properties.TestTime).limit(1).unique();
        assertEquals("new", last.getName());
        // After detachAll the list is read back from storage with its three values in the same
        // order.
        assertEquals(Arrays.asList(12.6f, 9.8f, 12.4f), last.getVoltageList());

        dao.delete(last);
        assertEquals(1, dao.count());
    }

    @Test
    public void rechargeTestsFoundByRawBIdColumn() {
        RechargeEntityDao dao = mSession.getRechargeEntityDao();
        dao.insert(new RechargeEntity(null, 1L, "Test", 100L, 12.6f, 13.8f, 120, 0));
        dao.insert(new RechargeEntity(null, 1L, "Test", 200L, 12.5f, 14.1f, 80, 0));
        dao.insert(new RechargeEntity(null, 2L, "Test", 300L, 12.4f, 14.0f, 90, 0));

        // queryRaw takes the text after SELECT ... FROM, so the column goes by its table name
        // B_ID, and the ID is bound as a string.
        assertEquals(2, dao.queryRaw("where B_ID=?", String.valueOf(1L)).size());
        List<RechargeEntity> list = dao.queryBuilder().where(RechargeEntityDao.Properties.BId.eq(1L))
                .orderDesc(RechargeEntityDao.Properties.TestTime).list();
        assertEquals(80, list.get(0).getRippleVoltage());

        dao.delete(list.get(0));
        assertEquals(1, dao.queryRaw("where B_ID=?", String.valueOf(1L)).size());
    }

    @Test
    public void fastTestsNewestFirst() {
        FastTestEntityDao dao = mSession.getFastTestEntityDao();
        dao.insert(new FastTestEntity(null, "a", 100L, 90, 5, 12.6f, 4.5f, 80, 0, 1, 0, 2, 650));
        dao.insert(new FastTestEntity(null, "b", 200L, 70, 4, 12.1f, 5.5f, 60, 0, 1, 0, 5, 60));
        dao.detachAll();

        // build().list() runs the same query as list(); the later ID comes first.
        List<FastTestEntity> list = dao.queryBuilder().orderDesc(FastTestEntityDao.Properties.Id).build().list();
        assertEquals("b", list.get(0).getName());
        assertEquals(60, list.get(0).getRateValue());

        dao.delete(list.get(0));
        // One row is left, so unique() returns it.
        assertEquals("a", dao.queryBuilder().unique().getName());
    }
}
