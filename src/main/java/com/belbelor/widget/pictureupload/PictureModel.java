package com.belbelor.widget.pictureupload;

import android.net.Uri;

/**
 * A picture given by its uri.
 */
public class PictureModel implements PictureUploadModel {
    private final Uri mUri;

    public PictureModel(Uri uri) {
        mUri = uri;
    }

    @Override
    public Uri getUri() {
        return mUri;
    }
}
