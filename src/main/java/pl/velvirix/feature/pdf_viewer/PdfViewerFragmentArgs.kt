/*
 * Navigation arguments for the PDF viewer: a required url, an optional title and file name, and a
 * showTabBar flag that defaults to true. toBundle and toSavedStateHandle write the same four keys
 * that fromBundle and fromSavedStateHandle read back, so renaming a key in one place means
 * renaming it in all four. Reading throws IllegalArgumentException when url is absent or null.
 */
package pl.velvirix.feature.pdf_viewer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PDFViewerFragmentArgs(
    val url: String,
    val title: String? = null,
    val fileName: String? = null,
    val showTabBar: Boolean = true,
) : NavArgs {
    /**
     * Null title or fileName values are still stored under their keys, so fromBundle finds the
     * keys and reads them back as null.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("url", this.url)
        __outBundle.putString("title", this.title)
        __outBundle.putString("fileName", this.fileName)
        __outBundle.putBoolean("showTabBar", this.showTabBar)
        return __outBundle
    }

    /**
     * Mirrors toBundle key for key, so a handle built here round-trips through
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("url", this.url)
        __outSavedStateHandle.set("title", this.title)
        __outSavedStateHandle.set("fileName", this.fileName)
        __outSavedStateHandle.set("showTabBar", this.showTabBar)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle) : PDFViewerFragmentArgs {
            __bundle.setClassLoader(PDFViewerFragmentArgs::class.java.getClassLoader())
            // url is the only required key: a missing key or a stored null both throw, so a parsed
            // args object always has a non-null url.
            val __url : String?
            if (__bundle.containsKey("url")) {
                __url = __bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (__bundle.containsKey("title")) {
                __title = __bundle.getString("title")
            } else {
                __title = null
            }
            val __fileName : String?
            if (__bundle.containsKey("fileName")) {
                __fileName = __bundle.getString("fileName")
            } else {
                __fileName = null
            }
            val __showTabBar : Boolean
            // A missing showTabBar gives true, matching the constructor default. For example, a
            // bundle holding only url yields (url, null, null, true).
            if (__bundle.containsKey("showTabBar")) {
                __showTabBar = __bundle.getBoolean("showTabBar")
            } else {
                __showTabBar = true
            }
            return PDFViewerFragmentArgs(__url, __title, __fileName, __showTabBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle) : PDFViewerFragmentArgs {
            val __url : String?
            if (__savedStateHandle.contains("url")) {
                __url = __savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (__savedStateHandle.contains("title")) {
                __title = __savedStateHandle["title"]
            } else {
                __title = null
            }
            val __fileName : String?
            if (__savedStateHandle.contains("fileName")) {
                __fileName = __savedStateHandle["fileName"]
            } else {
                __fileName = null
            }
            // Nullable here because SavedStateHandle returns whatever was stored under the key. A
            // showTabBar key present with a null value throws, whereas fromBundle's getBoolean
            // always yields a Boolean.
            val __showTabBar : Boolean?
            if (__savedStateHandle.contains("showTabBar")) {
                __showTabBar = __savedStateHandle["showTabBar"]
                if (__showTabBar == null) {
                    throw IllegalArgumentException("Argument \"showTabBar\" of type boolean does not support null values")
                }
            } else {
                __showTabBar = true
            }
            return PDFViewerFragmentArgs(__url, __title, __fileName, __showTabBar)
        }
    }
}
