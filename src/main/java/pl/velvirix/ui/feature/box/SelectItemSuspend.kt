package pl.velvirix.ui.feature.box

import gk.b
import j0.a0_2

internal fun SelectItemSuspend(
  footerItem: a0_2,
  selection: b,
  items: List<BoxUiState.BoxData>,
  onSelect: (BoxUiState.BoxData) -> Unit
) {
  // When this returns true the call ends early and onSelect never runs.
  if (footerItem.c()) return

  // A missing current item maps to -1, which getOrNull turns into no selection.
  val selectedIndex = selection.e()?.a() ?: -1
  items.getOrNull(selectedIndex)?.let { item -> onSelect(item) }
}
