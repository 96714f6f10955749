package pl.velvirix.ui.feature.box.box_items_to_draw_drawer

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The navigation argument of the items-to-draw drawer: the box id, under the key "boxId".
 */
data class BoxItemsToDrawDrawerRouterHostFragmentArgs(val boxId: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putInt("boxId", boxId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoxItemsToDrawDrawerRouterHostFragmentArgs {
            bundle.classLoader = BoxItemsToDrawDrawerRouterHostFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return BoxItemsToDrawDrawerRouterHostFragmentArgs(bundle.getInt("boxId"))
        }
    }
}
