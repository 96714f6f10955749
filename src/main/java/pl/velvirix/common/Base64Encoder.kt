/*
 * Encodes a string's bytes, UTF-8 by default, as Base64 on one line.
 */
package pl.velvirix.common

import android.util.Base64
import pl.velvirix.lib_common.util.StringTransformer

class Base64Encoder : StringTransformer {

    override fun transform(string: String): String =
        Base64.encodeToString(string.toByteArray(), Base64.NO_WRAP)
}
