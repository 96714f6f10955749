/*
 * Hosts the BLIK payment drawer flow for one order. It reads the order id and starting route from
 * navigation arguments and maps each route to a drawer fragment built for that order. It then
 * watches drawer position changes. When the drawer reaches the position the current child reports,
 * it sends the order id back under "blikPaymentResult" and returns to the root. If the child is no
 * DrawerStateSource or reading its events fails, the first drawer position is used instead.
 */
package pl.velvirix.ui.feature.checkout.blik_payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import pl.velvirix.R
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.feature.base.router.drawer.DrawerStateSource
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.launchWithStarted
import pl.velvirix.ui.XDBottomDrawer
import pl.velvirix.ui.feature.checkout.blik_payment.pending.BlikPaymentPendingDrawerFragment

class BlikPaymentRouterHostFragment: BaseDrawerRouterHostFragment<BlikPaymentDialogRoute>() {
  private val navArgs: BlikPaymentRouterHostFragmentArgs by navArgs()

  /**
   * Lazy so the argument is read on first use, after the fragment has its arguments, and then
   * kept.
   */
  private val orderId: String by lazy { navArgs.orderId }

  override val route: BlikPaymentDialogRoute by lazy { navArgs.initialRoute }

  override val layoutResId: Int = R.drawable.bottom_drawer_background

  override fun onBottomDrawerPositionChange(position: XDBottomDrawer.Position) {
    // getCurrentFragment can throw when no child fragment is attached; runCatching turns that into
    // null, so the branch that needs no DrawerStateSource handles it.
    val fragment: Fragment? = kotlin.runCatching { getCurrentFragment() }.getOrNull()

    // The position is captured before launching, so the coroutine compares the value from this
    // call even if the drawer moves again before it runs.
    pendingJobs += launchWithStarted {
      if (fragment !is DrawerStateSource) {
        // Without a state source, only the first drawer position completes the flow; every other
        // position is ignored.
        if (position == drawer.positions[0]) {
          sendResult("blikPaymentResult", orderId)
          navigateToRoot()
        }
        return@launchWithStarted
      }

      // Without a readable drawer position the top position is assumed
      when (val result = fragment.events.firstAsResult()) {
        is ResponseResult.Failure -> try {
          result.exception
          if (position == drawer.positions[0]) {
            sendResult("blikPaymentResult", orderId)
            navigateToRoot()
          } else {
            // Ignore
          }
        } catch (e: Exception) {
          if (position == drawer.positions[0]) {
            sendResult("blikPaymentResult", orderId)
            navigateToRoot()
          } else {
            // Ignore
          }
        }

        is ResponseResult.Success -> try {
          // The child's first event names the position at which the flow is finished; for example,
          // if it emits positions[1], reaching positions[0] does nothing.
          if (position == result.value) {
            sendResult("blikPaymentResult", orderId)
            navigateToRoot()
          } else {
            // Ignore
          }
        } catch (e: Exception) {
          // If the success branch throws, the first-position rule is applied instead.
          if (position == drawer.positions[0]) {
            sendResult("blikPaymentResult", orderId)
            navigateToRoot()
          } else {
            // Ignore
          }
        }
      }.exhaustive
    }
  }

  override fun onClickOutside() {
    // No-op
  }

  /**
   * Every route gets a fresh fragment from its factory, and both kinds receive the same orderId.
   */
  override fun resolveDestination(route: BlikPaymentDialogRoute): Destination {
    return when (route) {
      is BlikPaymentDialogRoute.BlikPayment ->
        FactoryDestination<BlikPaymentDialogRoute, BlikPaymentDrawerFragment>(
          BlikPaymentDrawerFragment::class.java,
        ) {
          BlikPaymentDrawerFragment.create(
            orderId,
          )
        }

      is BlikPaymentDialogRoute.BlikPaymentPending ->
        FactoryDestination<BlikPaymentDialogRoute, BlikPaymentPendingDrawerFragment>(
          BlikPaymentPendingDrawerFragment::class.java,
        ) {
        BlikPaymentPendingDrawerFragment.newInstance(
          orderId,
        )
      }
    }
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    // The user cannot drag the drawer or see its handle, and outside clicks are a no-op, so
    // position changes come from the flow's own navigation.
    drawer.isUserScrollEnabled = false
    drawer.isHandleVisible = false
  }
}
