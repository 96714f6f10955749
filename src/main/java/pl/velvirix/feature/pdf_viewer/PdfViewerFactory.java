/*
 * Declares an empty abstract class with no fields or methods.
 */
package pl.velvirix.feature.pdf_viewer;

public abstract class PdfViewerFactory {
}
