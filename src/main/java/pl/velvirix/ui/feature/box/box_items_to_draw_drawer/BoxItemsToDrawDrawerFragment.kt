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
import com.microsoft.clarity.cg0.a
import com.microsoft.clarity.l00.f
import com.microsoft.clarity.n50.h
import com.microsoft.clarity.v50.G
import com.microsoft.clarity.v50.I
import com.microsoft.clarity.w70.e
import com.microsoft.clarity.z60.j0
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment2
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_ui_common.box.model.BoxVariant
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources

class BoxItemsToDrawDrawerFragment : BaseDrawerFragment2<BoxItemsToDrawDrawerRoute>(), f {

  companion object {
    private const val ARG_BOX_ID: String = "boxId"

    /**
     * create() is the only place ARG_BOX_ID gets set in arguments.
     */
    fun create(boxId: Int): BoxItemsToDrawDrawerFragment {
      return BoxItemsToDrawDrawerFragment().apply {
        arguments = bundleOf(ARG_BOX_ID to boxId)
      }
    }
  }

  private var snackbar: Snackbar? = null
  private var snackbarCallback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null

  private var binding: h? = null

  override val screenName: String = AnalyticsScreenName.WhatIsInsideBoxDrawer.value

  /**
   * Read lazily on first use. requireArguments() throws if the fragment was not built through
   * create().
   */
  private val boxId by lazy { requireArguments().getInt(ARG_BOX_ID) }

  private val viewModel: e by viewModel { parametersOf(boxId) }

  @Composable
  private fun BoxItemsToDrawContent() {
    val uiState by viewModel.B0().collectAsState()

    val toDrawItems = uiState.g()
    val showBackground = uiState.i()

    val scrollState = rememberScrollState()
    val listState = rememberLazyListState()
    // This lets the vertical scroll inside the Compose content take part in nested scrolling with
    // the hosting View hierarchy.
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
          .a(listState, 24.dp, j0.b().w())
      ) {
        LazyRow(
          modifier = Modifier.fillMaxWidth(),
          state = listState,
          contentPadding = PaddingValues(horizontal = 24.dp),
          horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
          // While showBackground is true, the row shows five empty items in place of toDrawItems.
          if (showBackground) {
            items(5) { }
          } else {
            items(toDrawItems) {
              com.microsoft.clarity.z70.a(it)
            }
          }
        }
      }
    }
  }

  private fun requireBinding(): h = binding ?: com.microsoft.clarity.e50.a(this)

  override fun getContentView(): View = requireBinding().root

  @Composable
  override fun FragmentContent() {
    BoxItemsToDrawContent()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = h.d(layoutInflater, container, false)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    // The binding and snackbar both belong to this view, which is being destroyed, so they are
    // released here. The snackbar was shown on requireView().
    binding = null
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
    requireBinding().b.isVisible = false

    requireBinding().d.apply {
      I(XDResources.Typography.FontSizeL)
      G(XDResources.Color.Neutral900)
      // This when must cover every BoxVariant. A new variant needs its own header string here.
      setText(getString(when (com.microsoft.clarity.f50.h(boxId)) {
        BoxVariant.Box -> R.string.box_items_to_draw_drawer_header
        BoxVariant.MegaBox -> R.string.box_items_to_draw_drawer_header_mega
        BoxVariant.GigaBox -> R.string.box_items_to_draw_drawer_header_giga
      }))
    }

    requireBinding().c.apply {
      setIconName(XDResources.Icon.Exit24)
      setVariant(XDIconButton.Variant.Invisible)
      setPalette(XDResources.ColorPalette.Neutral)
      setOnClickListener { router.close() }
    }
  }

  private fun setupUiMessageUpdates() {
    // distinctUntilChanged makes only a changed message re-show the snackbar. Other state updates
    // emitting the same message leave it alone.
    viewModel.B0().map { it.h() }.distinctUntilChanged().collectFlow { message ->
      snackbarCallback?.let { snackbar?.removeCallback(it) }
      snackbar?.dismiss()

      // A null message leaves snackbar null, so clearing the message only hides the current one.
      snackbar = message?.let { uiMessage ->
        uiMessage.showSnackbar(
          view = requireView(),
          callback = { callback -> snackbarCallback = callback },
          dismissed = { viewModel.D0(it) }
        )
      }
    }
  }
}
