/*
 * Shows toasts that use the custom_toast layout, and keeps the last shown toast in a static field
 * so each new showToast call cancels the previous one first. The String and resource-id overloads
 * all lead into showToast(context, message, length). getToast builds a similar toast without
 * showing or storing it.
 */
package com.belbelor.bm500.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belbelor.bm500.R;

public class ToastUtil {

    /**
     * Holds the toast most recently shown by showToast; cancel() always resets it to null.
     */
    private static Toast sToast = null;

    /**
     * The Resources argument is ignored, and the message is shown with the short duration.
     */
    public static void showToast(Context context, String message, Resources res) {
        showToast(context, message);
    }

    public static void showToast(Context context, int resId, Resources res) {
        showToast(context, res.getString(resId));
    }

    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * When no toast is held, calling cancel on null throws NullPointerException, which the catch
     * logs; either way the finally block leaves the field null.
     */
    public static void cancel() {
        try {
            sToast.cancel();
        } catch (Exception e) {
            Log.d("Toaster","Cannot cancel toast");
            sToast = null;
        } finally {
            sToast = null;
        }
    }

    /**
     * Cancelling first means rapid calls show only the newest message. The message is set on the
     * inflated layout's text view, which replaces the toast's default view.
     */
    public static void showToast(Context context, String message, int length) {
        cancel();
        sToast =Toast.makeText(context, message, length);
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.custom_toast, null);
        TextView toastTextTv = view.findViewById(R.id.toast_text_tv);
        toastTextTv.setText(message);
        sToast.setView(view);
        sToast.show();
    }

    /**
     * The returned toast is long, is not stored in sToast and is not shown, so the caller must
     * call show() and cancel it.
     */
    public static Toast getToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.custom_toast, null);
        TextView toastTextTv = view.findViewById(R.id.toast_text_tv);
        toastTextTv.setText(message);
        toast.setView(view);
        return toast;
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getResources().getString(resId));
    }

}
