/*
 * Builds concrete image URLs by replacing placeholder tokens in a URL template: a size token, a
 * file-name token and a params token. The plain string helpers take a raw template and fill either
 * the size slot (and may append a filters query) or the params slot. The Picture extensions fill
 * the size slot, then choose one of four file-name variants from the dark-mode and grayscale
 * flags. The composable overloads turn dp sizes into pixels and then hand off to pictureUrl, so
 * calls go obtainPictureUrl, obtainUrl(size), obtainUrl(width, height), pictureUrl,
 * buildPictureUrl.
 */
package pl.velvirix.lib_ui_common.util

import androidx.compose.runtime.Composable
import pl.velvirix.lib_service.model.Picture
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.util.dpToComposePx
import kotlin.math.roundToInt

/**
 * String.replace swaps out every occurrence of a token, and a template without the token passes
 * through that step unchanged.
 */
private const val SIZE_PLACEHOLDER = "{SIZE}"
private const val FILE_NAME_PLACEHOLDER = "{FILE_NAME}"
private const val PARAMS_PLACEHOLDER = "{PARAMS}"
private const val GRAY_PARAM = "gray"

fun colorUrl(
    templateUrl: String,
) = replaceGrayParam(templateUrl, false)

fun grayUrl(
    templateUrl: String,
) = replaceGrayParam(templateUrl, true)

fun largeUrl(
    templateUrl: String,
) = applySizeAndFilters(templateUrl, PhotoUrlTemplateSize.Large)

fun normalUrl(
    templateUrl: String,
) = applySizeAndFilters(templateUrl, PhotoUrlTemplateSize.Normal)

fun applySizeAndFilters(
    templateUrl: String,
    photoSize: PhotoUrlTemplateSize,
    filters: List<PhotoFilter> = emptyList(),
): String {
    // For example, filters with values a and b add "?filters=a,b" to the end of the URL, and an
    // empty list adds nothing because orEmpty turns the null into "".
    val filterQuery = if (filters.isNotEmpty()) {
        "?filters=${filters.joinToString(",") { it.value }}"
    } else {
        null
    }
    // Only the size token is filled here, so any file-name or params tokens stay in the result.
    return templateUrl.replace(SIZE_PLACEHOLDER, photoSize.value).plus(filterQuery.orEmpty())
}

/**
 * In colour mode the params token is replaced with an empty string, which removes it instead of
 * leaving the literal token in the URL.
 */
private fun replaceGrayParam(templateUrl: String, grayScale: Boolean) =
    templateUrl.replace(PARAMS_PLACEHOLDER, if (grayScale) GRAY_PARAM else "")

fun smallUrl(
    templateUrl: String,
) = applySizeAndFilters(templateUrl, PhotoUrlTemplateSize.Small)

/**
 * The size slot gets width and height joined by "x", so 120 and 80 become "120x80".
 */
fun Picture.pictureUrl(
    targetWidth: Int,
    targetHeight: Int,
    darkMode: Boolean = false,
    grayScale: Boolean = false
) = buildPictureUrl("${targetWidth}x${targetHeight}", darkMode, grayScale)

/**
 * Returns null when the picture has no fileName. Otherwise it fills the size token first and then
 * the file-name token.
 */
private fun Picture.buildPictureUrl(
    sizeReplacement: String,
    darkMode: Boolean = false,
    grayScale: Boolean = false,
) =
    fileName?.let { fileName ->
        urlTemplate
            .replace(SIZE_PLACEHOLDER, sizeReplacement)
            .replace(
                FILE_NAME_PLACEHOLDER, when {
                    // The combined case has to be checked first, because otherwise the darkMode
                    // branch would catch it and return the non-gray variant.
                    darkMode && grayScale -> fileName.darkModeGrayscale
                    darkMode -> fileName.darkMode
                    grayScale -> fileName.lightModeGrayscale
                    else -> fileName.lightMode
                }
            )
    }

fun Picture.pictureUrlForSize(
    photoSize: PhotoUrlTemplateSize,
    darkMode: Boolean = false,
    grayScale: Boolean = false
) = buildPictureUrl(photoSize.value, darkMode, grayScale)

@Composable
fun Picture.obtainUrl(
    size: Float,
    grayScale: Boolean = false,
    darkMode: Boolean = false,
): String? = obtainUrl(
    width = size,
    height = size,
    grayScale = grayScale,
    darkMode = darkMode
)

@Composable
fun Picture.obtainUrl(
    width: Float,
    height: Float,
    grayScale: Boolean = false,
    darkMode: Boolean = false,
): String? =
    pictureUrl(
        targetWidth = width.dp.dpToComposePx().roundToInt(),
        targetHeight = height.dp.dpToComposePx().roundToInt(),
        darkMode = darkMode,
        grayScale = grayScale
    )

/**
 * Square picture URL for a size given in dp, as the screens call it; see obtainUrl.
 */
@Composable
fun Picture.obtainPictureUrl(
    size: Dp,
    grayScale: Boolean = false,
    darkMode: Boolean = false,
): String? = obtainUrl(size = size.value, grayScale = grayScale, darkMode = darkMode)
