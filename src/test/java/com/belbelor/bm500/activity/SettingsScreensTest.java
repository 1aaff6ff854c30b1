/*
 * Runs three settings screens as a user would under Robolectric, driving their lists through
 * clicks and the main looper. The language test saves German, picks Japanese, and follows the
 * delayed restart into MainActivity to check the new locale and its strings. The FAQ test expands
 * one question of an ExpandableListView. The feedback test feeds pictures back through a faked
 * ACTION_GET_CONTENT result. The row helper lays a RecyclerView out before each lookup so view
 * holders exist for the positions asked for.
 */
package com.belbelor.bm500.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.AppHost;
import com.belbelor.bm500.R;
import com.belbelor.widget.pictureupload.PictureUploadView;
import com.torvetec.quicklib.utils.LanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.Locale;

/**
 * The language, FAQ and feedback screens of Settings, as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void pickedLanguageIsSavedAppliedAndTheAppRestarts() {
        // German is saved before the screen opens, so its radio button at row 4 must start checked
        // and the one at row 0 unchecked.
        LanguageUtil.saveLanguage(RuntimeEnvironment.getApplication(), "de");
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(((RadioButton) row(list, 4).findViewById(R.id.check_box)).isChecked());
        assertFalse(((RadioButton) row(list, 0).findViewById(R.id.check_box)).isChecked());

        // Row 3 is Japanese; the click must save ja and finish the screen.
        row(list, 3).performClick();

        assertEquals("ja", LanguageUtil.getLanguage(activity));
        assertTrue(activity.isFinishing());
        // The restart runs after a delay, so the main looper is advanced 500 ms before the
        // MainActivity intent and the killed process are looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belbelor.bm500.activity.MainActivity", restart.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Any activity built after the switch must come up with Japanese as its first locale.
        Activity next = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        assertEquals(Locale.JAPANESE, next.getResources().getConfiguration().getLocales().get(0));
        // The home screen from the restart intent shows the app's own Japanese strings.
        AppHost.host();
        Activity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The standard test and settings tiles of the home screen must show their Japanese labels.
        assertEquals("標準テスト", ((TextView) home.findViewById(R.id.giv_standard_test).findViewById(R.id.text)).getText().toString());
        assertEquals("設定", ((TextView) home.findViewById(R.id.giv_settings).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void tappedQuestionShowsItsAnswer() {
        ProblemActivity activity = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expandable_list_view);
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());

        // Passing the view at index 1 with position and id 1 taps the second question; idling lets
        // the expansion run.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(list.isGroupExpanded(1));
        // With group 1 expanded, the view at index 2 is its answer row, which holds
        // comm_problem_value2.
        TextView answer = list.getChildAt(2).findViewById(R.id.text);
        assertEquals(activity.getString(R.string.comm_problem_value2), answer.getText().toString());
    }

    @Test
    public void pickedPicturesShowInTheGridAndOneCanBeRemoved() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        PictureUploadView upload = activity.findViewById(R.id.puv_update_view);
        RecyclerView grid = upload.findViewById(R.id.rv);
        // Before any pick the grid holds a single row, whose ii_img click opens the picker.
        assertEquals(1, grid.getAdapter().getItemCount());

        row(grid, 0).findViewById(R.id.ii_img).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent result = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/DCIM/a.png"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/DCIM/b.png")));
        result.setClipData(clip);
        // The ClipData carries two URIs, one per picked picture, so the grid grows from 1 to 3
        // rows.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);

        assertEquals(3, grid.getAdapter().getItemCount());
        // Deleting the first picture leaves one picture plus the row that was there before any
        // pick.
        row(grid, 0).findViewById(R.id.ii_del).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());

        // The same clip now holds 7 URIs; with one picture still in the grid, the test expects the
        // grid to stop at 6 rows and its last row to be a removable picture with a visible delete
        // button.
        for (int i = 0; i < 5; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/DCIM/c" + i + ".png")));
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, row(grid, 5).findViewById(R.id.ii_del).getVisibility());
    }

    /** The row view at position, after a layout pass. */
    private static android.view.View row(RecyclerView list, int position) {
        // Idles the looper so pending adapter updates land, measures unconstrained, and lays out
        // at 480 by 2000; findViewHolderForAdapterPosition returns null for a position not laid
        // out, and the itemView read would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
