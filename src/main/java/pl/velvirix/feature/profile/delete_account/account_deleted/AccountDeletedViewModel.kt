/*
 * Turns the screen's actions into navigation and tracking. The home button emits PopToRoot through
 * the inherited command stream, and each resume reports the screen to ScreenTracker.
 */
package pl.velvirix.feature.profile.delete_account.account_deleted

import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand

class AccountDeletedViewModel(private val currentScreenManager: ScreenTracker) : NavigationViewModel() {
    fun onBackToHomeClick() {
        emitCommand(NavigationCommand.PopToRoot)
    }

    fun onResume() {
        currentScreenManager.showAccountDeleted()
    }
}
