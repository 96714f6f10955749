/*
 * Renders a how-to-use section for box types: a bold heading above a horizontally scrolling row
 * with one entry per box variant, in the order Box, MegaBox, GigaBox. Each entry is built from
 * localized name, description and badge strings plus the Unlocked status, then passed to the row's
 * item composable. The list state is remembered once and shared between the LazyRow and its
 * modifier call, so both see the same scroll position.
 */
package pl.velvirix.ui.feature.box.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.a70.n
import com.microsoft.clarity.cg0.a
import com.microsoft.clarity.z60.j0
import pl.velvirix.R
import pl.velvirix.lib_ui_common.box.model.BoxStatus
import pl.velvirix.lib_ui_common.box.model.BoxVariant

@Composable
fun BoxHowToUseBoxTypeSection() {
    // Remembered so the scroll position survives recomposition; the same instance also feeds the
    // modifier call below.
    val listState = rememberLazyListState()

    // Every box variant is presented as unlocked
    val unlockedLockStatus = BoxStatus.Unlocked
    // Rebuilt on each recomposition, and list order is the left-to-right display order.
    // stringResource re-reads the strings, so they follow the current locale.
    val listItems = listOf(
        com.microsoft.clarity.z70.a(
            stringResource(id = R.string.box_how_to_use_section_box_standard_name),
            stringResource(id = R.string.box_how_to_use_section_box_standard_description),
            stringResource(id = R.string.box_how_to_use_section_box_standard_badge),
            unlockedLockStatus,
            BoxVariant.Box,
        ),
        com.microsoft.clarity.z70.a(
            stringResource(id = R.string.box_how_to_use_section_box_mega_name),
            stringResource(id = R.string.box_how_to_use_section_box_mega_description),
            stringResource(id = R.string.box_how_to_use_section_box_mega_badge),
            unlockedLockStatus,
            BoxVariant.MegaBox,
        ),
        com.microsoft.clarity.z70.a(
            stringResource(id = R.string.box_how_to_use_section_box_giga_name),
            stringResource(id = R.string.box_how_to_use_section_box_giga_description),
            stringResource(id = R.string.box_how_to_use_section_box_giga_badge),
            unlockedLockStatus,
            BoxVariant.GigaBox,
        ),
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.box_how_to_use_section_box_type_primary_text),
            color = j0.b().j(),
            fontWeight = FontWeight.Bold,
            style = j0.g().x(),
        )
        com.microsoft.clarity.z60.a(14.dp)
        // spacedBy puts 12.dp gaps between entries only, with none before the first entry or after
        // the last.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .a(listState, 48.dp, j0.b().w(), 4.dp),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // No keys are given, so items are identified by their position in the list.
            items(listItems) { item ->
                com.microsoft.clarity.z70.a(item)
            }
        }
    }
}

/**
 * The preview renders the section with no arguments, using the same string resources.
 */
@n
@Composable
private fun BoxHowToUseBoxTypeSectionPreview() {
    BoxHowToUseBoxTypeSection()
}
