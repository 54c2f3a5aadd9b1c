// Stand-in for the PdfiumAndroid document handle: keeps the bytes and the password.
package com.shockwave.pdfium;

/**
 * Holds raw bytes here; Pdfium's holds native handles.
 */
public class PdfDocument {
    public final byte[] data;
    public final String password;

    public PdfDocument(byte[] data, String password) {
        this.data = data;
        this.password = password;
    }
}
