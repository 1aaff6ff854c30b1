/*
 * Shows and re-shares the report picture that ReportEditActivity saves to a fixed PNG path on
 * external storage. The image is decoded once at setup. If the file is missing or unreadable,
 * decodeFile returns null and the image view stays empty.
 */
package com.belbelor.bm500.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.torvetec.quicklib.base.BaseActivity;
import com.belbelor.bm500.R;
import com.belbelor.bm500.databinding.FragmentReportSharedBinding;
import com.belbelor.bm500.utils.CommUtils;

public class ReportShareActivity extends BaseActivity<FragmentReportSharedBinding> {
    private static final String TAG = "ReportShareActivity";
    @Override
    protected FragmentReportSharedBinding getViewBinding() {
        return FragmentReportSharedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.shared_report);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        // The button shares the file on disk rather than the bitmap shown, so a save made after
        // this screen loaded is what gets shared.
        mTopBar.addRightImageButton(R.mipmap.ic_shared, R.id.rightImage).setOnClickListener(v -> {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/rootDir/ReportScreen.png";
            CommUtils.sharedImage(ReportShareActivity.this, path);
        });
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/rootDir/ReportScreen.png";
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        mBinding.ivSharedImage.setImageBitmap(bitmap);
    }

}
