/*
 * Collects feedback pictures in an upload grid of up to six images in three columns. The grid's
 * add callback opens the system photo picker with RESULT_PHOTO_SELECT. onActivityResult turns the
 * returned Uris into PictureModel items and appends them to the grid. The click and remove
 * callbacks take no action here.
 */
package com.belbelor.bm500.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.jacky.belbelor.baselib.utils.picture.PictureSelectUtils;
import com.belbelor.bm500.R;
import com.belbelor.bm500.base.BaseActivity;
import com.belbelor.widget.pictureupload.PictureModel;
import com.belbelor.widget.pictureupload.PictureUploadCallback;
import com.belbelor.widget.pictureupload.PictureUploadModel;
import com.belbelor.widget.pictureupload.PictureUploadView;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {

    /**
     * Request code shared by the picker launch and the onActivityResult check; both must use the
     * same value.
     */
    public static final int RESULT_PHOTO_SELECT = 101;

    @BindView(R.id.puv_update_view)
    PictureUploadView mPuvUpdateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mPuvUpdateView.setMaxColumn(3);//列数
        mPuvUpdateView.setMaxSize(6);//数量
        mPuvUpdateView.setPicUploadCallback(new PictureUploadCallback() {
            @Override
            public void onAddPic(int maxPicSize, List dataList) {
                // Passes the count the view reports, so the picker can limit how many images are
                // chosen.
                PictureSelectUtils.SelectSystemPhoto(FeedbackActivity.this, RESULT_PHOTO_SELECT, maxPicSize);
            }

            @Override
            public void click(int position, PictureUploadModel data, List dataList) {

            }

            @Override
            public void remove(int position, List dataList) {
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == RESULT_PHOTO_SELECT) {

            List<PictureModel> dataList = new ArrayList();
            List<Uri> uris = Matisse.obtainResult(data);
            for (int i = 0; i < uris.size(); i++) {
                PictureModel pictureModel = new PictureModel(uris.get(i));
                dataList.add(pictureModel);
            }
            mPuvUpdateView.addData(dataList);

            // The media-scan broadcast is sent only when exactly one picture comes back; with two
            // or more, none are scanned.
            if (uris.size() == 1) {
                Uri uri = uris.get(0);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri));
            }
        }
    }

    @Override
    protected boolean isBack() {
        return true;
    }
}
