// Stand-in for the PDF viewer library's load listener (com.github.barteksc.pdfviewer), written from the app's callers.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told when a document has loaded.
 */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
