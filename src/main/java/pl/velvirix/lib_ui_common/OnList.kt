/*
 * Maps a nullable count to none, one or many; null and non-positive counts mean none.
 */
package pl.velvirix.lib_ui_common

enum class OnList {
    No,
    Single,
    Multiple;

    companion object {
        fun fromCount(listCount: Int?): OnList = when {
            listCount == null || listCount <= 0 -> No
            listCount == 1 -> Single
            else -> Multiple
        }
    }
}
