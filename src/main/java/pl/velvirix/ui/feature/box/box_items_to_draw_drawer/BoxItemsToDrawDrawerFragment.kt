/*
 * Shows, inside a drawer, the products that can be drawn from one box, using a view-binding header
 * above a Compose horizontal list. The box id travels through the fragment arguments into a Koin
 * view model, whose uiState drives both the list and the snackbar messages. The header binding is
 * inflated in onCreateView before delegating to the base class, configured in onViewCreated and
 * released in onDestroyView. Any header access outside that window fails through requireBinding.
 */
package pl.velvirix.ui.feature.box.box_items_to_draw_drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import databinding.DrawerBoxItemsToDrawHeaderBinding
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.lib_ui_common.box.toBoxVariant
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.util.horizontalFadingEdge
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_ui_common.box.model.BoxVariant
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.box.common.composables.BoxProductToDraw

class BoxItemsToDrawDrawerFragment : BaseDrawerFragment<BoxItemsToDrawDrawerRoute>(), DrawerContentProvider {

  companion object {
    private const val ARG_BOX_ID: String = "boxId"

    /**
     * Puts the id into the arguments bundle, which the framework restores when it recreates the
     * fragment, so boxId can always be read back from there.
     */
    fun create(boxId: Int): BoxItemsToDrawDrawerFragment {
      return BoxItemsToDrawDrawerFragment().apply {
        arguments = bundleOf(ARG_BOX_ID to boxId)
      }
    }
  }

  /**
   * The current snackbar and its dismiss callback are kept together so that the next message can
   * detach the callback and dismiss the snackbar before a new one is shown.
   */
  private var snackbar: Snackbar? = null
  private var snackbarCallback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null

  private var headerBinding: DrawerBoxItemsToDrawHeaderBinding? = null

  override val simpleClassName: String = AnalyticsScreenName.WhatIsInsideBoxDrawer.value

  /**
   * Read lazily because arguments are only guaranteed once the fragment is attached.
   * requireArguments throws if create was bypassed, and getInt yields 0 if the key is absent.
   */
  private val boxId by lazy { requireArguments().getInt(ARG_BOX_ID) }

  /**
   * The box id is handed to the view model as a Koin parameter, so each box gets state scoped to
   * its own id.
   */
  private val viewModel: BoxItemsToDrawViewModel by viewModel { parametersOf(boxId) }

  @Composable
  private fun BoxItemsToDrawContent() {
    val uiState by viewModel.uiState.collectAsState()

    val toDrawItems = uiState.items
    val showBackground = uiState.showBackground

    val scrollState = rememberScrollState()
    val listState = rememberLazyListState()
    // Lets the Compose scrolling take part in nested scrolling with the View hierarchy that hosts
    // this content.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    Surface(
      modifier = Modifier.nestedScroll(nestedScrollConnection),
      color = Color.White
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .verticalScroll(scrollState)
          .padding(top = 16.dp, bottom = 24.dp)
          .horizontalFadingEdge(listState, 24.dp, XDThemeValues.color.surface)
      ) {
        LazyRow(
          modifier = Modifier.fillMaxWidth(),
          state = listState,
          contentPadding = PaddingValues(horizontal = 24.dp),
          horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
          // While showBackground is set, the row emits five items with empty content instead of
          // the product list.
          if (showBackground) {
            items(5) { }
          } else {
            items(toDrawItems) {
              BoxProductToDraw(it)
            }
          }
        }
      }
    }
  }

  private fun requireBinding(): DrawerBoxItemsToDrawHeaderBinding = headerBinding ?: failViewAccess()

  override fun getContentView(): View = requireBinding().root

  @Composable
  override fun FragmentContent() {
    BoxItemsToDrawContent()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Assigned before calling super, so requireBinding succeeds from this point until
    // onDestroyView.
    headerBinding = DrawerBoxItemsToDrawHeaderBinding.inflate(layoutInflater, container, false)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    // The binding is cleared and any visible snackbar dismissed before super, so nothing still
    // refers to the destroyed view.
    headerBinding = null
    snackbar?.dismiss()
    snackbar = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupHeader()
    setupUiMessageUpdates()
  }

  private fun setupHeader() {
    requireBinding().back.isVisible = false

    requireBinding().title.apply {
      applyTypography(XDResources.Typography.FontSizeL)
      setTextColorRes(XDResources.Color.Neutral900)
      // The title depends on the box variant derived from boxId. Each of the three variants
      // selects its own string resource.
      setText(getString(when (boxId.toBoxVariant()) {
        BoxVariant.Box -> R.string.box_items_to_draw_drawer_header
        BoxVariant.MegaBox -> R.string.box_items_to_draw_drawer_header_mega
        BoxVariant.GigaBox -> R.string.box_items_to_draw_drawer_header_giga
      }))
    }

    requireBinding().closeButton.apply {
      iconName = XDResources.Icon.Exit24
      variant = XDIconButton.Variant.Invisible
      palette = XDResources.ColorPalette.Neutral
      // Closing goes through the drawer router rather than dismissing the fragment directly.
      setOnClickListener { drawerRouter.close() }
    }
  }

  private fun setupUiMessageUpdates() {
    // distinctUntilChanged passes only changes to uiMessage, so unrelated state updates do not
    // re-show the same snackbar. Removing the stored callback before dismissing keeps the old
    // snackbar's dismissal from reaching it.
    viewModel.uiState.map { it.uiMessage }.distinctUntilChanged().bind { message ->
      snackbarCallback?.let { snackbar?.removeCallback(it) }
      snackbar?.dismiss()

      // A null message leaves snackbar null. Otherwise the shown snackbar is kept, its dismiss
      // callback is stored for later removal, and the view model is told once the message has been
      // handled.
      snackbar = message?.let { uiMessage ->
        uiMessage.showSnackbar(
          view = requireView(),
          onDismissedCallbackAvailable = { callback -> snackbarCallback = callback },
          onUIMessageHandled = { viewModel.clearUiMessage() }
        )
      }
    }
  }
}
