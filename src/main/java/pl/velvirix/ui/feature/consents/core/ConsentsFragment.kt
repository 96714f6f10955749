/*
 * Renders a consents screen: a title bar with a back action, an optional notice, an optional
 * select-all row, one row per consent, an accept button and a snackbar host. The view model's
 * state is collected in FragmentContent, passed as a ConsentsState into Content and from there
 * into ContentBody, while every user action calls a view model method. A non-null state.command is
 * handed to HandleCommand, which stores a navigation result and then tells the view model the
 * command was handled. FragmentContent, Content, ContentPreview and HandleCommand each register a
 * lambda on restartedComposer.m() that calls the same function again with the same arguments.
 */
package pl.velvirix.ui.feature.consents.core

import android.content.Context

import androidx.compose.foundation.layout.SizeKt

import com.microsoft.clarity.h1.a2
import com.microsoft.clarity.h1.l1
import com.microsoft.clarity.j1.c2
import com.microsoft.clarity.j1.f
import com.microsoft.clarity.j1.i
import com.microsoft.clarity.j1.k
import com.microsoft.clarity.j1.n
import com.microsoft.clarity.j1.n2
import com.microsoft.clarity.j1.o3
import com.microsoft.clarity.j1.z2
import com.microsoft.clarity.r0.d0
import com.microsoft.clarity.r0.j
import com.microsoft.clarity.rs.p
import com.microsoft.clarity.rs.q
import com.microsoft.clarity.v2.h
import com.microsoft.clarity.w2.s
import com.microsoft.clarity.w2.u
import com.microsoft.clarity.y20.g0
import com.microsoft.clarity.y20.h0
import com.microsoft.clarity.y20.o
import com.microsoft.clarity.z60.j0

import kotlin.LazyThreadSafetyMode

import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.AppSnackbarHost
import pl.velvirix.ui.XDButton

class ConsentsFragment : BaseComposeFragment() {

    // Resolved lazily from the fragment's dependency scope.
    private val viewModel: ChangeEmailState by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val creationExtras = defaultViewModelCreationExtras
        // The scope comes from this fragment and is passed, together with the fragment's own
        // viewModelStore and default creation extras, to the call that returns the instance.
        val scope = com.microsoft.clarity.px.a.a(this)
        com.microsoft.clarity.sx.a.b(
            ChangeEmailState::class, store, null, creationExtras, null, scope, null, 4, null
        ) as ChangeEmailState
    }

    override fun FragmentContent(composer: k, changed: Int) {
        val restartedComposer = composer.j(1176604284)
        if (n.G()) {
            n.S(1176604284, changed, -1, "pl.velvirix.ui.feature.consents.core.ConsentsFragment.FragmentContent (ConsentsFragment.kt:55)")
        }
        // viewModel.state is collected here, and its current value is cast to ConsentsState. Each
        // new emitted value causes this call to run again with the fresh state.
        Content(z2.b(viewModel.state, null, restartedComposer, 8, 1).value as ConsentsState, restartedComposer, 72)
        if (n.G()) {
            n.R()
        }
        // When restartedComposer.m() returns a scope, the lambda stored on it calls
        // FragmentContent again with changed or 1, passed through c2.a. This lets this function be
        // run again by itself.
        val scope = restartedComposer.m()
        if (scope != null) {
            scope.a { scopeComposer, _ ->
                FragmentContent(scopeComposer as k, c2.a(changed or 1))
            }
        }
    }

    private fun Content(state: ConsentsState, composer: k, changed: Int) {
        val restartedComposer = composer.j(-1586705034)
        if (n.G()) {
            n.S(-1586705034, changed, -1, "pl.velvirix.ui.feature.consents.core.ConsentsFragment.Content (ConsentsFragment.kt:67)")
        }
        val theme = j0.a
        val themeChanged = j0.b
        // surfaceBrush is built from theme.e(...).B() while Content composes, then passed through
        // the body slot to ContentBody, which uses it behind the list column.
        val surfaceBrush = com.microsoft.clarity.z0.i.d(theme.e(restartedComposer, themeChanged).B())
        restartedComposer.z(917407541)
        // If the stored slot value equals k.a.a(), a new a2 is created and stored. Later runs get
        // the stored instance back, so scaffoldState stays the same object for the snackbar host
        // and HandleMessage.
        var remembered = restartedComposer.A()
        if (remembered === k.a.a()) {
            remembered = a2()
            restartedComposer.s(remembered)
        }
        val scaffoldState = remembered as a2
        restartedComposer.S()
        // l1.b receives a full-size modifier with a semantics flag set to true, a title-bar slot,
        // an accept-button slot, two nulls and a 0, a background from theme.b(...).E(), and a body
        // slot that receives padding values.
        l1.b(
            SizeKt.f(
                com.microsoft.clarity.w2.m.d(androidx.compose.ui.e.a, false, { semantics -> s.a(semantics as u, true) }, 1, null),
                0.0f, 1, null
            ),
            com.microsoft.clarity.r1.c.b(restartedComposer, 1274882106, true, p { titleComposer, titleChanged ->
                val topBarComposer = titleComposer as k
                val topBarChanged = (titleChanged as Number).toInt()
                // The title bar is drawn again only when the changed-flag test fails or
                // topBarComposer.k() is false. Otherwise K() is called and the previous output is
                // kept.
                if ((topBarChanged and 0xb) == 2 && topBarComposer.k()) {
                    topBarComposer.K()
                } else {
                    if (n.G()) {
                        n.S(1274882106, topBarChanged, -1, "pl.velvirix.ui.feature.consents.core.ConsentsFragment.Content.<anonymous> (ConsentsFragment.kt:75)")
                    }
                    // The title text is the title_my_consents string resource. The lambda given to
                    // h0.a forwards the back action to viewModel.onBackClick.
                    g0.c(
                        h.b(pl.velvirix.R.string.title_my_consents, topBarComposer, 6), null, null, null, null, 0, 0,
                        h0.a(0L, { viewModel.onBackClick() }, 1, null), null, null, null, 0L, 0L, 0.0f, false, null,
                        topBarComposer, 0, 0, 65406
                    )
                    if (n.G()) {
                        n.R()
                    }
                }
                Unit
            }),
            com.microsoft.clarity.r1.c.b(restartedComposer, 1456615355, true, p { buttonComposer, buttonChanged ->
                val acceptComposer = buttonComposer as k
                val acceptChanged = (buttonChanged as Number).toInt()
                if ((acceptChanged and 0xb) == 2 && acceptComposer.k()) {
                    acceptComposer.K()
                } else {
                    if (n.G()) {
                        n.S(1456615355, acceptChanged, -1, "pl.velvirix.ui.feature.consents.core.ConsentsFragment.Content.<anonymous> (ConsentsFragment.kt:81)")
                    }
                    val label = h.b(pl.velvirix.R.string.label_accept, acceptComposer, 6)
                    // The accept button follows state.isAcceptEnabled directly, so the view model
                    // alone decides when accepting is possible. A click goes to onAcceptClick.
                    val enabled = state.isAcceptEnabled
                    val size = XDButton.Size.L
                    val colors = j0.a.c(acceptComposer, j0.b).j()
                    o.a(
                        label, { viewModel.onAcceptClick() }, null, null, enabled, colors, false, null, size,
                        acceptComposer, (com.microsoft.clarity.zf0.c.a shl 15) or 0x6000000, 204
                    )
                    if (n.G()) {
                        n.R()
                    }
                }
                Unit
            }),
            null, null, 0, theme.b(restartedComposer, themeChanged).E(), 0L, null,
            com.microsoft.clarity.r1.c.b(restartedComposer, 723492741, true, q { paddingValues, bodyComposer, bodyChanged ->
                ContentBody(state, scaffoldState, paddingValues as d0, bodyComposer as k, (bodyChanged as Number).toInt(), surfaceBrush)
                Unit
            }),
            restartedComposer, 805306800, 440
        )
        // HandleCommand runs in every composition of Content in which state.command is non-null.
        // It always ends by calling viewModel.onCommandHandled.
        val command = state.command
        if (command != null) {
            HandleCommand(command, restartedComposer, 64)
        }
        if (n.G()) {
            n.R()
        }
        val scope = restartedComposer.m()
        if (scope != null) {
            scope.a { scopeComposer, _ ->
                Content(state, scopeComposer as k, c2.a(changed or 1))
            }
        }
    }

    private fun ContentBody(
        state: ConsentsState,
        scaffoldState: a2,
        paddingValues: d0,
        composer: k,
        changed: Int,
        surfaceBrush: com.microsoft.clarity.z0.h
    ) {
        // Only paddingValues is compared here: if the caller passed no flag for it, composer.U
        // decides whether 4 or 2 is added to dirty.
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.U(paddingValues)) 4 else 2
        }
        // When the dirty check passes and composer.k() is true, the whole body is skipped with
        // K().
        if ((dirty and 0x5b) == 18 && composer.k()) {
            composer.K()
        } else {
            if (n.G()) {
                n.S(723492741, dirty, -1, "pl.velvirix.ui.feature.consents.core.ConsentsFragment.Content.<anonymous> (ConsentsFragment.kt:91)")
            }
            val modifier = androidx.compose.ui.e.a
            // The outer column is inset by the padding the scaffold slot received, and then passed
            // through SizeKt.f.
            val paddedModifier = androidx.compose.foundation.layout.o.h(modifier, paddingValues)
            val columnModifier = SizeKt.f(paddedModifier, 0.0f, 1, null)
            composer.z(-483455358)
            val arrangement = com.microsoft.clarity.r0.c.a
            val verticalArrangement = arrangement.f()
            val alignment = com.microsoft.clarity.v1.b.a
            val horizontalAlignment = alignment.k()
            // The outer column uses arrangement.f() vertically and alignment.k() horizontally.
            val measurePolicy = j.a(verticalArrangement, horizontalAlignment, composer, 0)
            composer.z(-1323940314)
            val compositeKeyHash = i.a(composer, 0)
            val localMap = composer.q()
            val uiNode = androidx.compose.ui.node.c.b0
            val factory = uiNode.a()
            val materializer = com.microsoft.clarity.o2.t.b(columnModifier)
            // i.c() is called when composer.l() is not an f.
            if (composer.l() !is f) {
                i.c()
            }
            composer.H()
            // composer.h() chooses between creating a node with factory and calling r(). Either
            // way, the measure policy and local map are then written through o3.b.
            if (composer.h()) {
                composer.o(factory)
            } else {
                composer.r()
            }
            val updater = o3.a(composer)
            o3.b(updater, measurePolicy, uiNode.e())
            o3.b(updater, localMap, uiNode.g())
            val setKeyHash = uiNode.b()
            // The key hash is written only when updater.h() is true or the stored value differs
            // from compositeKeyHash. This avoids a rewrite in every run.
            if (updater.h() || updater.A() != compositeKeyHash) {
                updater.s(compositeKeyHash)
                updater.C(compositeKeyHash, setKeyHash)
            }
            materializer.P(n2.a(n2.b(composer)), composer, 0)
            composer.z(2058660585)
            composer.z(290987657)
            // The notice is shown only while state.showNotice is true, and its click goes to
            // onNoticeClick.
            if (state.showNotice) {
                com.microsoft.clarity.ja0.a.a({ viewModel.onNoticeClick() }, composer, 0)
            }
            composer.S()
            // The list column fills the width, is padded by m3.i.m(16.0f) on one axis, and has
            // surfaceBrush behind it.
            val listModifier = com.microsoft.clarity.y1.e.a(
                androidx.compose.foundation.layout.o.k(
                    SizeKt.h(modifier, 0.0f, 1, null), com.microsoft.clarity.m3.i.m(16.0f), 0.0f, 2, null
                ),
                surfaceBrush
            )
            // Rows in the list are spaced by m3.i.m(2.0f). The list column is built with the same
            // steps as the outer column.
            val listArrangement = arrangement.m(com.microsoft.clarity.m3.i.m(2.0f))
            composer.z(-483455358)
            val listMeasurePolicy = j.a(listArrangement, alignment.k(), composer, 6)
            composer.z(-1323940314)
            val listKeyHash = i.a(composer, 0)
            val listLocalMap = composer.q()
            val listFactory = uiNode.a()
            val listMaterializer = com.microsoft.clarity.o2.t.b(listModifier)
            if (composer.l() !is f) {
                i.c()
            }
            composer.H()
            if (composer.h()) {
                composer.o(listFactory)
            } else {
                composer.r()
            }
            val listUpdater = o3.a(composer)
            o3.b(listUpdater, listMeasurePolicy, uiNode.e())
            o3.b(listUpdater, listLocalMap, uiNode.g())
            val setListKeyHash = uiNode.b()
            if (listUpdater.h() || listUpdater.A() != listKeyHash) {
                listUpdater.s(listKeyHash)
                listUpdater.C(listKeyHash, setListKeyHash)
            }
            listMaterializer.P(n2.a(n2.b(composer)), composer, 0)
            composer.z(2058660585)
            composer.z(-187926825)
            if (state.showSelectAll) {
                // True when every consent is already checked (or there are none).
                val allChecked = state.consents.all { it.l() }
                // The lambda captures allChecked from this run. For three consents whose l()
                // returns true, false and true, allChecked is false, and onSelectAllClick(false)
                // is called.
                com.microsoft.clarity.ja0.d.a(allChecked, { viewModel.onSelectAllClick(allChecked) }, composer, 0)
            }
            composer.S()
            composer.z(-187914300)
            // Rows appear in list order. The index and the lambda's own argument are ignored, and
            // a click sends the whole consent object to onConsentClick.
            state.consents.forEachIndexed { _, consent ->
                com.microsoft.clarity.ja0.c.a(consent, { _ -> viewModel.onConsentClick(consent) }, composer, 8)
            }
            // These calls pair up with the z(...) and H() calls made for the two columns, closing
            // the innermost first. Their count and order must keep matching those openings.
            composer.S()
            composer.S()
            composer.u()
            composer.S()
            composer.S()
            composer.S()
            composer.u()
            composer.S()
            composer.S()
            // Dismissing through the snackbar host first calls onMessageDismissed. Then, if
            // scaffoldState.b() returns data, b() is called on that data.
            AppSnackbarHost.render(null, null, null, scaffoldState, false, {
                viewModel.onMessageDismissed()
                val snackbarData = scaffoldState.b()
                if (snackbarData != null) {
                    snackbarData.b()
                }
                Unit
            }, composer, 3072, 23)
            // HandleMessage gets state.message and the same scaffoldState. Its own dismiss
            // callback also reports onMessageDismissed, so both dismiss paths reach the view
            // model.
            HandleMessage(
                state.message, scaffoldState, { _ -> viewModel.onMessageDismissed() }, composer,
                com.microsoft.clarity.e50.t.g or 0x1030, 0
            )
            if (n.G()) {
                n.R()
            }
        }
    }

    override fun viewModelEvents(): com.microsoft.clarity.qv.b {
        return viewModel.events
    }

    override fun toolbarState(): com.microsoft.clarity.qv.b {
        // The toolbar state is built from constants only (both flags false), so it does not depend
        // on the view model.
        return kotlinx.coroutines.flow.e.L(com.microsoft.clarity.v20.a(false, false))
    }

    override fun onResume() {
        super.onResume()
        // The view model is notified after super.onResume() each time the fragment resumes.
        viewModel.onResume()
    }

    @com.microsoft.clarity.a70.n
    private fun ContentPreview(composer: k, changed: Int) {
        val restartedComposer = composer.j(-1759763046)
        if (n.G()) {
            n.S(-1759763046, changed, -1, "pl.velvirix.ui.feature.consents.core.ConsentsFragment.ContentPreview (ConsentsFragment.kt:162)")
        }
        // The sample state holds four consents, whose second argument alternates between true and
        // false. The second and fourth consents carry a description. The sample is passed to
        // Content with the same flag value that FragmentContent uses.
        Content(
            ConsentsState(
                listOf(
                    com.microsoft.clarity.ja0.b(null, true, "Consent 1", null, null, null, false, false, null, 305, null),
                    com.microsoft.clarity.ja0.b(null, false, "Consent 2", "Description", null, null, false, false, null, 305, null),
                    com.microsoft.clarity.ja0.b(null, true, "Consent 3", null, null, null, false, false, null, 305, null),
                    com.microsoft.clarity.ja0.b(null, false, "Consent 4", "Description", null, null, false, false, null, 305, null)
                ),
                true, true, null, null, false
            ),
            restartedComposer, 72
        )
        if (n.G()) {
            n.R()
        }
        val scope = restartedComposer.m()
        if (scope != null) {
            scope.a { scopeComposer, _ ->
                ContentPreview(scopeComposer as k, c2.a(changed or 1))
            }
        }
    }

    private fun HandleCommand(command: ChangeEmailState.Command, composer: k, changed: Int) {
        val restartedComposer = composer.j(1698721767)
        if (n.G()) {
            n.S(1698721767, changed, -1, "pl.velvirix.ui.feature.consents.core.ConsentsFragment.HandleCommand (ConsentsFragment.kt:142)")
        }
        // ConsentsUpdated stores true under consentsUpdatedKey. The result is stored before the
        // view model is notified.
        if (command == ChangeEmailState.Command.ConsentsUpdated) {
            setNavigationResult(consentsUpdatedKey, true)
            viewModel.onConsentsUpdated()
        } else if (command is ChangeEmailState.Command.ConsentsUpdatedWithWaiting) {
            // For ConsentsUpdatedWithWaiting, the message is resolved to text with
            // requireContext(), which throws if the fragment has no context, and that text is
            // stored under consentsUpdatedWithWaitingKey.
            val message: DeferrableString = command.message
            val context: Context = requireContext()
            setNavigationResult(consentsUpdatedWithWaitingKey, message.resolve(context))
            viewModel.onConsentsUpdatedWithWaiting()
        }
        // This call is reached for every command, including one that matches neither branch.
        viewModel.onCommandHandled()
        if (n.G()) {
            n.R()
        }
        val scope = restartedComposer.m()
        if (scope != null) {
            scope.a { scopeComposer, _ ->
                HandleCommand(command, scopeComposer as k, c2.a(changed or 1))
            }
        }
    }

    companion object {
        /**
         * These values are the keys under which HandleCommand stores navigation results, so
         * renaming one changes where the result is found.
         */
        const val consentsUpdatedKey = "consentsUpdated"
        const val consentsUpdatedWithWaitingKey = "consentsUpdatedWithWaiting"
    }
}
