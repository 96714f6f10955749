package app.contract

import android.content.Intent
import android.net.Uri

abstract class ClipUriContract: ActivityResultContract<Any?, Any?>() {

    companion object {

        /**
         * Collects the [Uri]s contained in an [Intent] into a [List].
         */
        fun extractUris(intent: Intent): List<Uri> {
            val uriList = LinkedHashSet<Uri>()
            // handle single file that was passed through Intent Data object
            intent.data?.let(uriList::add)
            val clipData = intent.clipData
            if (clipData == null && uriList.isEmpty()) {
                return emptyList()
            }
            clipData?.let { clip ->
                for (i in 0 until clip.itemCount) {
                    clip.getItemAt(i).uri?.let(uriList::add)
                }
            }

            return ArrayList(uriList)
        }

    }
}
