package com.belbelor.widget.pictureupload;

import android.net.Uri;

/**
 * A picture shown in a PictureUploadView.
 */
public interface PictureUploadModel {
    Uri getUri();
}
