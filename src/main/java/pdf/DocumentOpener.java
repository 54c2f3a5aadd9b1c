/*
 * Strategy for opening a PdfDocument from a Context, a PdfiumCore and a password.
 */
package pdf;

import android.content.Context;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public interface DocumentOpener {
    PdfDocument openDocument(Context context, PdfiumCore core, String password);
}
