// Stand-in for the PDF viewer library's view (com.github.barteksc.pdfviewer), written from the app's callers.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view: the app places it in a layout but loads no document into it.
 */
public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
