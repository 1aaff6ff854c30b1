/*
 * Drives the battery list screen, its add and edit dialog and its picker dialogs against the app's
 * real DAO. setUp stores two batteries, marks the second as current in preferences and then opens
 * the screen. Tests tap rows, swipe menu items and dialog buttons, then check both the rows and
 * the database. Each lookup first runs idle, which advances the main looper by 100 ms so clicks
 * and layout take effect before a view is read. Picker dialogs are answered by setting the
 * NumberPicker value and tapping confirm.
 */
package com.belbelor.bm500.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.utils.PreferencesUtil;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Battery records through BatteryInfoActivity, NewBatteryInfoDialog and the real database.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryInfoActivityTest {

    private final BatteryInfoEntityDao mDao = BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao();
    private BatteryInfoActivity mActivity;
    private RecyclerView mList;

    @Before
    public void setUp() {
        // Old car is inserted first and Van second; only Van's id is put in the preference as the
        // current battery.
        mDao.insert(new BatteryInfoEntity(null, "Old car", 0, 0, 1, 600, 0));
        long id = mDao.insert(new BatteryInfoEntity(null, "Van", 1, 5, 1, 55, 3));
        PreferencesUtil.put(BMApplication.getInstance(), "extra_selected_battery_key", id);
        mActivity = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        mList = mActivity.findViewById(R.id.swipe_recycler_view);
    }

    @Test
    public void listsBatteriesNewestFirstWithTheCurrentChecked() {
        // Van, inserted second, must be row 0, and Old car row 1.
        assertEquals("Van", rowText(0, R.id.tv_battery_name));
        assertEquals("DIN/AGM flat plate/55", rowText(0, R.id.tv_battery_type));
        assertEquals("CCA/Flooded/600", rowText(1, R.id.tv_battery_type));
        assertTrue(rowChecked(0));
        assertFalse(rowChecked(1));
    }

    @Test
    public void tappingARowMakesItCurrent() {
        // The row's own view, inside the swipe wrapper, takes the tap.
        ((View) row(1).findViewById(R.id.ll_battery_name).getParent()).performClick();
        // The tap's effect is only checked after idle has passed the click debounce.
        idle();
        assertTrue(rowChecked(1));
        assertFalse(rowChecked(0));
        // The preference must now hold Old car's id, found by its name.
        assertEquals(mDao.queryBuilder().where(BatteryInfoEntityDao.Properties.Name.eq("Old car")).unique().getID(),
                (Long) PreferencesUtil.get(mActivity, "extra_selected_battery_key", -1L));
    }

    @Test
    public void addsABatteryWithAPresetRatingAndSelectsIt() {
        mActivity.findViewById(R.id.ll_add_battery_info).performClick();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Boat");
        // Standard index 2, then rating index 1, must fill the field with the preset Group 24.
        dialog.findViewById(R.id.tv_standard).performClick();
        pick(2);
        dialog.findViewById(R.id.et_rated_value).performClick();
        pick(1);
        assertEquals("Group 24", ((TextView) dialog.findViewById(R.id.et_rated_value)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();

        BatteryInfoEntity saved = mDao.queryBuilder().where(BatteryInfoEntityDao.Properties.Name.eq("Boat")).unique();
        assertEquals(2, saved.getStandard());
        // The preset saves as rated value 750 with rating index 1, and the new battery becomes
        // current and row 0.
        assertEquals(750, saved.getRated());
        assertEquals(1, saved.getRateValueIndex());
        assertEquals(saved.getID(), (Long) PreferencesUtil.get(mActivity, "extra_selected_battery_key", -1L));
        assertEquals("Boat", rowText(0, R.id.tv_battery_name));
        assertTrue(rowChecked(0));
    }

    @Test
    public void refusesAnEmptyNameStandardOrRating() {
        mActivity.findViewById(R.id.ll_add_battery_info).performClick();
        Dialog dialog = latestDialog();
        View confirm = dialog.findViewById(R.id.btn_confirm);
        // Each confirm shows the toast for the first missing field, in the order name, standard,
        // rating.
        confirm.performClick();
        idle();
        assertEquals(mActivity.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Truck");
        confirm.performClick();
        idle();
        assertEquals(mActivity.getString(R.string.please_select_battery_standard), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tv_standard).performClick();
        pick(0);
        // Standard index 0 shows the range 100~2000 as a hint and leaves the rating empty.
        assertEquals("100~2000", ((EditText) dialog.findViewById(R.id.et_rated_value)).getHint().toString());
        confirm.performClick();
        idle();
        assertEquals(mActivity.getString(R.string.please_enter_the_battery_rating), ShadowToast.getTextOfLatestToast());
        // Every refusal keeps the dialog open and stores nothing, so the count stays at the two
        // from setUp.
        assertTrue(dialog.isShowing());
        assertEquals(2, mDao.count());
    }

    @Test
    public void editsAPresetBatteryIntoATypedRating() {
        // Menu item 0 of row 0 (Van) opens the edit dialog, prefilled with the stored rating text.
        menuItem(0, 0).performClick();
        Dialog dialog = latestDialog();
        EditText rated = dialog.findViewById(R.id.et_rated_value);
        assertEquals("555 (55Ah)", rated.getText().toString());
        dialog.findViewById(R.id.tv_standard).performClick();
        pick(4);
        // The field a preset standard locked can take a typed rating again.
        assertTrue(rated.isFocusableInTouchMode());
        assertTrue(rated.isFocusable());
        rated.setText("540");
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();

        // Editing updates in place: still two records, and row 0 now reads JIS/AGM flat plate/540.
        assertEquals(2, mDao.count());
        assertEquals("JIS/AGM flat plate/540", rowText(0, R.id.tv_battery_type));
    }

    @Test
    public void deletesABatteryAfterConfirming() {
        // Menu item 1 of row 1 (Old car) opens a confirmation that names the battery; confirming
        // deletes it from both the database and the list.
        menuItem(1, 1).performClick();
        Dialog dialog = latestDialog();
        assertEquals(mActivity.getString(R.string.delete_battery_tips, "Old car"),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();

        assertEquals(1, mDao.count());
        assertEquals(1, mList.getAdapter().getItemCount());
    }

    /**
     * Answers the picker opened by the last tap: its value is set directly, then confirmed.
     */
    private void pick(int index) {
        Dialog picker = latestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_height)).setValue(index);
        picker.findViewById(R.id.tv_confirm).performClick();
    }

    private static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Past the click debounce and the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View row(int position) {
        idle();
        // The view holder is null for a row that is not laid out, so only rows on screen can be
        // read this way.
        return mList.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private boolean rowChecked(int position) {
        return ((CheckBox) row(position).findViewById(R.id.checkbox)).isChecked();
    }

    /** The swipe menu item of a row, found without swiping it open. */
    private View menuItem(int position, int item) {
        return findMenu((ViewGroup) row(position)).getChildAt(item);
    }

    /**
     * Depth-first search that returns the first SwipeMenuView holding children, skipping empty
     * ones, or null when none is found.
     */
    private static SwipeMenuView findMenu(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SwipeMenuView && ((SwipeMenuView) child).getChildCount() > 0) {
                return (SwipeMenuView) child;
            }
            if (child instanceof ViewGroup) {
                SwipeMenuView found = findMenu((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
