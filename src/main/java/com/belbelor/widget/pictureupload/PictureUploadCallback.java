package com.belbelor.widget.pictureupload;

import java.util.List;

/**
 * What a PictureUploadView asks of its owner.
 */
public interface PictureUploadCallback {
    /**
     * The add cell was tapped; at most maxPicSize more pictures fit.
     */
    void onAddPic(int maxPicSize, List dataList);

    void click(int position, PictureUploadModel data, List dataList);

    /**
     * Called after the picture at position has been removed from dataList.
     */
    void remove(int position, List dataList);
}
