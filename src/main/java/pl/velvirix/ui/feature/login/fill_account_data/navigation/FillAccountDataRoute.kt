package pl.velvirix.ui.feature.login.fill_account_data.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataArguments

/**
 * [Nawigacja](https://developer.android.com/jetpack/compose/navigation) do ekranu uzupełniania danych konta, przekazująca argumenty.
 *
 * @param fillAccountDataArguments arguments passed to the fill account data screen
 */
@Serializable
internal data class FillAccountDataRoute(val fillAccountDataArguments: FillAccountDataArguments) {
	companion object {
		/**
		 * As a companion constant this value is not serialized into the route; only the
		 * constructor arguments are.
		 */
		const val loginBackToCode = OnLoginBackTo.STABLE
	}
}
