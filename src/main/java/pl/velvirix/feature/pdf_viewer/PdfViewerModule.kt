/*
 * Koin module that creates a new PdfFileFetcher on each request and builds the view model from
 * three positional parameters, three injected dependencies and the storage read and write
 * permission names.
 */
package pl.velvirix.feature.pdf_viewer

import android.Manifest
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val pdfViewerModule = module {
    factory { PdfFileFetcher(get()) }
    // Parameters: url, title and file name of the document
    viewModel { parameters ->
        PDFViewerViewModel(
            parameters.get(0),
            parameters.get(1),
            parameters.get(2),
            get(),
            get(),
            get(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }
}
