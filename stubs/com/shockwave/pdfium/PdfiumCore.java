// Stand-in for the PdfiumAndroid core: opening only wraps the bytes, nothing is rendered.
package com.shockwave.pdfium;

public class PdfiumCore {
    /**
     * Skips the native parse, so bad bytes never throw here.
     */
    public PdfDocument newDocument(byte[] data, String password) {
        return new PdfDocument(data, password);
    }
}
