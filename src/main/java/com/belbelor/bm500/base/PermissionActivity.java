/*
 * Runtime-permission helper for screens. `requestPermission` stores the callback and description,
 * then either calls `hasPermission` at once when everything is already granted (or on versions
 * before M), or asks the system. In `onRequestPermissionsResult` the first denied permission
 * decides the outcome. If the rationale should not be shown, a dialog offers the app settings
 * page; otherwise `lossPermission` is called. With no denial, `hasPermission` is called.
 */
package com.belbelor.bm500.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public abstract class PermissionActivity extends AppCompatActivity {
    /**
     * 请求码
     */
    private static final int PERMISSION_REQUEST_CODE = 0x0440;
    /**
     * Shown as the dialog message when a denied permission gets no rationale.
     */
    private String mPermissionDes;
    /**
     * Only the latest request's callback is kept; a new request replaces it before any earlier
     * result arrives.
     */
    private CallBack mCallBack;

    /**
     * 请求权限
     *
     * @param permissionDes 权限描述，用于显示申请权限弹框的描述
     * @param callBack      权限结果回调
     * @param permissions   权限列表
     */
    protected void requestPermission(String permissionDes, CallBack callBack, String... permissions) {
        mCallBack = callBack;
        mPermissionDes = permissionDes;
        //如果权限已经授予，则直接回调hasPermission，否则去申请权限
        if (checkPermission(permissions)) {
            mCallBack.hasPermission();
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 检查权限
     *
     * @param permissions 权限列表
     * @return 是否已授予全部权限
     */
    protected boolean checkPermission(String... permissions) {
        // Before M, permissions are granted at install time, so this reports true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermissions(permissions);
        } else {
            return true;
        }
    }

    private boolean checkSelfPermissions(String... permissions) {
        // Stops at the first permission not granted; an empty list returns true.
        for (String permission : permissions) {
            //如果有一项没有申请，则直接返回
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty `grantResults` leaves `flag` true, so `hasPermission` is called.
        boolean flag = true;
        // `requestCode` is not compared, so every result reaching this method is routed to
        // `mCallBack`.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                flag = false;
                // The rationale check returns false, for example when the user chose not to be
                // asked again; then only the settings page can grant the permission.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    showDialogPrompt();
                } else {
                    mCallBack.lossPermission();
                }
                // Later denials are not examined, so exactly one path runs for the first denied
                // permission.
                break;
            }
        }

        if (flag) {
            mCallBack.hasPermission();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 权限被拒绝弹框提示
     */
    private void showDialogPrompt() {
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(mPermissionDes)
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCallBack.lossPermission();
                    }
                }).show();
    }

    private Intent getAppSetting() {
        Intent intent = null;
        // On Gingerbread and later, this opens the app-details screen with a `package:` URI for
        // this app; the older branch targets the settings component and passes the package name as
        // an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            // `NEW_TASK` opens the settings page in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
        return intent;
    }

    /**
     * 权限申请回调
     */
    public interface CallBack {
        /**
         * 权限申请成功
         */
        void hasPermission();

        /**
         * 权限申请失败
         */
        void lossPermission();
    }
}
