package com.jacky.belbelor.baselib.utils.picture;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system's picture picker.
 */
public class PictureSelectUtils {

    /**
     * Lets the user pick pictures (several when maxCount > 1); the result comes to the activity's
     * onActivityResult with requestCode.
     */
    public static void SelectSystemPhoto(Activity activity, int requestCode, int maxCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
