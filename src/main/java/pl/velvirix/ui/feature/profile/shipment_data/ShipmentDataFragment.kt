package pl.velvirix.ui.feature.profile.shipment_data

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import com.microsoft.clarity.a70.o
import com.microsoft.clarity.af0.b
import com.microsoft.clarity.h1.l1
import com.microsoft.clarity.j1.c2
import com.microsoft.clarity.j1.j3
import com.microsoft.clarity.j1.k
import com.microsoft.clarity.j1.n
import com.microsoft.clarity.j1.z2
import com.microsoft.clarity.m3.i
import com.microsoft.clarity.p50.w
import com.microsoft.clarity.r0.d0
import com.microsoft.clarity.r1.c
import com.microsoft.clarity.s0.x
import com.microsoft.clarity.te0.g
import com.microsoft.clarity.te0.h
import com.microsoft.clarity.y20.g0
import com.microsoft.clarity.y20.h0
import com.microsoft.clarity.z60.j0
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.ui.XDResources

class ShipmentDataFragment : BaseComposeFragment() {

    private val viewModel: com.microsoft.clarity.af0.c by viewModel()

    private fun stateOf(state: j3<b>): b = state.value

    @o
    private fun renderContentPreview(composer: k, changed: Int) {
        // Group keys here and in the tracing call below must match, and every start needs its
        // matching end before returning.
        val currentComposer = composer.j(212336612)
        // Tracing runs only when n.G() is true. Each n.S here must be paired with the n.R near the
        // end of the same method.
        if (n.G()) n.S(
            212336612,
            changed,
            -1,
            "pl.velvirix.ui.feature.profile.shipment_data.ShipmentDataFragment.ContentPreview (ShipmentDataFragment.kt:83)"
        )
        // Preview content uses fixed sample data that is not tied to the view model: a group of
        // four rows with icons, then a group holding only the invoices row.
        Content(
            b(
                listOf(
                    g(
                        null,
                        listOf(
                            w(
                                DeferrableStrings.fromResource(R.string.default_recipients_data),
                                startContent = com.microsoft.clarity.a70.h.c(XDResources.Icon.AddressDetails24.drawableRes())
                            ),
                            w(
                                DeferrableStrings.fromResource(R.string.label_departments),
                                startContent = com.microsoft.clarity.a70.h.c(XDResources.Icon.Department24.drawableRes())
                            ),
                            w(
                                DeferrableStrings.fromResource(R.string.label_inpost_packstations),
                                startContent = com.microsoft.clarity.a70.h.c(XDResources.Icon.ParcelLocker24.drawableRes())
                            ),
                            w(
                                DeferrableStrings.fromResource(R.string.label_polish_post_delivery_points),
                                startContent = com.microsoft.clarity.a70.h.c(XDResources.Icon.PickUpPoint24.drawableRes())
                            )
                        )
                    ),
                    g(
                        null,
                        listOf(
                            w(
                                DeferrableStrings.fromResource(R.string.label_invoices),
                                startContent = com.microsoft.clarity.a70.h.c(XDResources.Icon.InvoicePaper24.drawableRes())
                            )
                        )
                    )
                )
            ),
            currentComposer,
            72
        )
        if (n.G()) n.R()
        // Lets the runtime restart this group on recomposition
        currentComposer.m()?.a { nextComposer: k, _: Int ->
            renderContentPreview(
                nextComposer,
                c2.a(changed or 1)
            )
        }
    }

    private fun Content(state: b, composer: k, changed: Int) {
        val currentComposer = composer.j(709629141)
        if (n.G()) n.S(
            709629141,
            changed,
            -1,
            "pl.velvirix.ui.feature.profile.shipment_data.ShipmentDataFragment.Content (ShipmentDataFragment.kt:50)"
        )
        // The first lambda builds the title and the second builds the body. Each lambda keeps its
        // own group key.
        l1.b(
            SizeKt.f(Modifier, 0f, 1, null),
            c.b(
                currentComposer,
                1481074073,
                true
            ) { composer: k, changed: Int ->
                if (((changed and 11) != 2 || !composer.k())) {
                    if (n.G()) n.S(
                        1481074073,
                        changed,
                        -1,
                        "pl.velvirix.ui.feature.profile.shipment_data.ShipmentDataFragment.Content.<anonymous> (ShipmentDataFragment.kt:54)"
                    )
                    // Clicking the title calls viewModel.v0().
                    g0.c(
                        com.microsoft.clarity.v2.h.b(R.string.shipment_data_title, composer, 6),
                        SizeKt.h(Modifier, 0f, 1, null),
                        null,
                        null,
                        null,
                        0,
                        0,
                        h0.a(onClick = { viewModel.v0() }),
                        null, null, null, 0L, 0L, 0f, false, null,
                        composer, 48, 0, 65404
                    )
                    if (n.G()) n.R()
                } else
                    composer.K()
            },
            null,
            null,
            null,
            0,
            j0.a.b(currentComposer, j0.b).E(),
            0L,
            null,
            c.b(
                currentComposer,
                492325220,
                true
            ) { paddingValues: d0, composer: k, changed: Int ->
                var changed = changed
                // The low three bits carry this slot's change state. When they are zero, the slot
                // is filled in: 4 if U reports paddingValues changed, 2 if it is unchanged.
                if ((changed and 14) == 0) {
                    changed = changed or if (composer.U(paddingValues)) 4 else 2
                }
                // With every slot unchanged the masked value is 18 (2 + 16). The body is then
                // skipped through K() only when k() also returns true. Any other value runs the
                // body again.
                if ((changed and 91) != 18 || !composer.k()) {
                    if (n.G()) n.S(
                        492325220,
                        changed,
                        -1,
                        "pl.velvirix.ui.feature.profile.shipment_data.ShipmentDataFragment.Content.<anonymous> (ShipmentDataFragment.kt:62)"
                    )
                    // The scaffold padding is applied first, so the full-size fill and the 16
                    // horizontal inset fall inside it.
                    val modifier = PaddingKt.k(
                        SizeKt.f(
                            PaddingKt.padding(Modifier, paddingValues),
                            0f,
                            1,
                            null
                        ), i.m(16f), 0f, 2, null
                    )
                    // The 24 top inset matches the 24 vertical spacing between groups.
                    val top = i.m(24f)
                    com.microsoft.clarity.s0.a.a(
                        modifier,
                        null,
                        PaddingKt.e(0f, top, 0f, 0f, 13, null),
                        false,
                        com.microsoft.clarity.r0.c.a_5.m(i.m(24f)),
                        null,
                        null,
                        false,
                        { lazyListScope: x ->
                            contentScaffoldLazyColumn(lazyListScope, state)
                        },
                        composer,
                        24960,
                        234
                    )
                    if (n.G()) n.R()
                } else
                    composer.K()
            },
            currentComposer,
            805306422,
            444
        )
        if (n.G()) n.R()
        // The restart lambda captures the same state and sets bit 1 of changed.
        currentComposer.m()?.a { nextComposer: k, _: Int ->
            Content(state, nextComposer, c2.a(changed or 1))
        }
    }

    private fun contentScaffoldLazyColumn(lazyListScope: x, state: b) {
        val items = state.e()
        // Every row reports a null content type, so all rows share a single type.
        val contentType: (g) -> Any? = { null }
        // The item count comes from the same list that the index reads, so index stays within
        // items.
        lazyListScope.a(
            items.size,
            null,
            { index: Int -> contentType(items[index]) },
            c.c(-632812321, true)
            { it: com.microsoft.clarity.s0.c, index: Int, composer: k, changed: Int ->
                var changed = changed
                // Bits 1–3 describe the item scope: 4 means changed, 2 means unchanged.
                if ((changed and 14) == 0) {
                    changed = changed or if (composer.U(it)) 4 else 2
                }
                // Bits 4–6 describe the index: 32 means changed, 16 means unchanged.
                if ((changed and 112) == 0) {
                    changed = changed or if (composer.e(index)) 32 else 16
                }
                // 146 is 2 + 16 + 128, meaning every slot is unchanged. Only then may the body be
                // skipped.
                if ((changed and 731) != 146 || !composer.k()) {
                    if (n.G()) n.S(
                        -632812321,
                        changed,
                        -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                    )
                    val item = items[index]
                    // The z/S pair wraps each row, so it must stay balanced even if more calls are
                    // added between them.
                    composer.z(942932554)
                    // Every row gets the same viewModel::u0 callback. Which item was clicked is
                    // left to h.a.
                    h.a(
                        SizeKt.h(Modifier, 0f, 1, null),
                        item,
                        viewModel::u0,
                        composer,
                        70,
                        0
                    )
                    composer.S()
                    if (n.G()) n.R()
                } else
                    composer.K()
            }
        )
    }

    override fun getUiState() =
        viewModel.i0()

    /**
     * This flow emits one fixed value with both flags false and never emits again.
     */
    override fun getStateFlow() =
        flowOf(com.microsoft.clarity.v20.a(false, false))

    override fun FragmentContent(composer: k, changed: Int) {
        val currentComposer = composer.j(1238590662)
        if (n.G()) n.S(
            1238590662,
            changed,
            -1,
            "pl.velvirix.ui.feature.profile.shipment_data.ShipmentDataFragment.FragmentContent (ShipmentDataFragment.kt:39)"
        )
        // State is read from viewModel.t0() on each recomposition. null is passed as the second
        // argument.
        Content(
            stateOf(
                z2.b(viewModel.t0(), null, currentComposer, 8, 1)
            ),
            currentComposer,
            72
        )
        if (n.G()) n.R()
        currentComposer.m()?.a { nextComposer: k, _: Int ->
            FragmentContent(
                nextComposer,
                c2.a(changed or 1)
            )
        }
    }
}
