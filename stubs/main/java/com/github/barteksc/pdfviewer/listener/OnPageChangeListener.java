// Stand-in for the PDF viewer library's page listener (com.github.barteksc.pdfviewer), written from the app's callers.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told when the shown page changes.
 */
public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
