package pl.velvirix.feature.profile.change_password

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class ChangePasswordRouterHostFragment :
  BaseDrawerRouterHostFragment<ChangePasswordUiState>() {

  override val defaultRoute by lazy { ChangePasswordUiState.Idle }

  /**
   * This when is an expression, so every new ChangePasswordUiState needs its own branch here to
   * compile.
   */
  override fun resolveDestination(route: ChangePasswordUiState) = when (route) {
    ChangePasswordUiState.Idle -> BaseDrawerRouterHostFragment.FragmentDestination(
      ChangePasswordDialogFragment::class.java
    ) {
      ChangePasswordDialogFragment()
    }
  }
}
