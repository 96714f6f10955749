/*
 * Draws the account-deletion screen as a fragment driven by a DeleteAccountViewModel.
 * FragmentContent reads the view model's state flow into a DeleteAccountState and passes it, with
 * view-model method references, to Content. Content lays out a top bar with a close action, a
 * bottom delete button, a scrolling column of explanatory texts, a snackbar host and, while a
 * Boolean holder is true, ConfirmDeleteAccountDialog. The dialog opens only when the state carries
 * the ShowDeleteConfirmation command, which Content acts on and then clears through
 * onCommandHandled. Confirming calls the view model's deleteAccount.
 */
package pl.velvirix.ui.feature.profile.delete_account

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import com.microsoft.clarity.h1.a2
import com.microsoft.clarity.h1.l1
import com.microsoft.clarity.h1.m2
import com.microsoft.clarity.j1.c2
import com.microsoft.clarity.j1.f
import com.microsoft.clarity.j1.i
import com.microsoft.clarity.j1.j3
import com.microsoft.clarity.j1.k
import com.microsoft.clarity.j1.m1
import com.microsoft.clarity.j1.n
import com.microsoft.clarity.j1.n2
import com.microsoft.clarity.j1.o3
import com.microsoft.clarity.j1.z2
import com.microsoft.clarity.r0.d0
import com.microsoft.clarity.r0.j
import com.microsoft.clarity.r1.c
import com.microsoft.clarity.v2.h
import com.microsoft.clarity.z60.j0
import kotlinx.coroutines.flow.e
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.ui.AppDialog
import pl.velvirix.ui.AppDialogData
import pl.velvirix.ui.AppSnackbarHost

class DeleteAccountFragment : BaseComposeFragment() {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the first read of viewModel (from api,
     * FragmentContent or onResume) creates or fetches the instance.
     */
    private val viewModel: DeleteAccountViewModel by viewModel()

    /**
     * Holds no value of its own and returns the view model's api on every read.
     */
    override val api: com.microsoft.clarity.qv.b
        get() = viewModel.api

    override fun screenConfig(): com.microsoft.clarity.qv.b {
        return e.L(com.microsoft.clarity.v20.a(false, false))
    }

    /**
     * Entry point for the screen's UI. It turns viewModel.state into a plain DeleteAccountState
     * and binds every Content callback to a view-model method reference, so Content itself never
     * touches the view model.
     */
    override fun FragmentContent(composer: k, changed: Int) {
        val currentComposer = composer.j(-1324519958)
        if (n.G()) {
            n.S(-1324519958, changed, -1, "pl.velvirix.ui.feature.profile.delete_account.DeleteAccountFragment.FragmentContent (DeleteAccountFragment.kt:55)")
        }
        // Both onMessageShown and onSnackbarDismiss receive viewModel::clearUIMessage, so a shown
        // message and a dismissed snackbar end in the same view-model call. getContentState reads
        // the current value from the holder that z2.b builds over viewModel.state.
        Content(getContentState(z2.b(viewModel.state, null, currentComposer, 8, 1)), viewModel::onClose, viewModel::onDeleteAccountClick, viewModel::deleteAccount, viewModel::clearUIMessage, viewModel::clearUIMessage, viewModel::clearCommand, currentComposer, com.microsoft.clarity.e50.t.g or 16777216)
        if (n.G()) {
            n.R()
        }
        // Registers a lambda that calls FragmentContent again with the same composer type and
        // changed or 1; for example, changed 0 becomes 1 and changed 6 becomes 7.
        currentComposer.m()?.a { nextComposer: k, _: Int ->
            FragmentContent(nextComposer, c2.a(changed or 1))
        }
    }

    /**
     * Builds the whole screen from an immutable state plus callbacks, keeping only two local
     * objects of its own: a snackbar host and the dialog-visibility holder. The trailing command
     * check runs after the layout call, so a command arriving in state takes effect on this same
     * pass.
     */
    private fun Content(
        state: DeleteAccountState,
        onClose: () -> Unit,
        onDeleteAccountClick: () -> Unit,
        onDeleteAccount: () -> Unit,
        onMessageShown: () -> Unit,
        onSnackbarDismiss: () -> Unit,
        onCommandHandled: () -> Unit,
        composer: k,
        changed: Int
    ) {
        val currentComposer = composer.j(1723671863)
        if (n.G()) {
            n.S(1723671863, changed, -1, "pl.velvirix.ui.feature.profile.delete_account.DeleteAccountFragment.Content (DeleteAccountFragment.kt:83)")
        }
        // Created once here and used twice in body: by ScrollKt.f to scroll the column, and by
        // cg0.f.c alongside it.
        val scrollState = ScrollKt.c(0, currentComposer, 0, 1)
        currentComposer.z(1761399732)
        var snackbarHostSlot = currentComposer.A()
        val composerCompanion = k.a
        // A new a2 is built and passed to s() only when A() returns the k.a.a() sentinel;
        // otherwise the value A() returned is used. The same snackbarHostState object is given to
        // AppSnackbarHost, to the dismiss lambda and to ShowUIMessage, so all three act on one
        // host.
        if (snackbarHostSlot == composerCompanion.a()) {
            snackbarHostSlot = a2()
            currentComposer.s(snackbarHostSlot)
        }
        val snackbarHostState = snackbarHostSlot as a2
        currentComposer.S()
        currentComposer.z(1761402262)
        var dialogVisibleSlot = currentComposer.A()
        // The holder starts as false, so the confirmation dialog is hidden until a
        // ShowDeleteConfirmation command sets it to true.
        if (dialogVisibleSlot == composerCompanion.a()) {
            dialogVisibleSlot = z2.j(false, null, 2, null)
            currentComposer.s(dialogVisibleSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val dialogVisible = dialogVisibleSlot as m1<Boolean>
        currentComposer.S()

        val topBar: (k, Int) -> Unit = { toolbarComposer, toolbarChanged ->
            if ((toolbarChanged and 0xb) == 2 && toolbarComposer.k()) {
                toolbarComposer.K()
            } else {
                if (n.G()) {
                    n.S(-1731176965, toolbarChanged, -1, "pl.velvirix.ui.feature.profile.delete_account.DeleteAccountFragment.Content.<anonymous> (DeleteAccountFragment.kt:93)")
                }
                // The title comes from the delete_account_toolbar_title string, and onClose is
                // passed into h0.a as the bar's action.
                com.microsoft.clarity.y20.g0.c(h.b(pl.velvirix.R.string.delete_account_toolbar_title, toolbarComposer, 6), null, null, null, null, 0, 0, com.microsoft.clarity.y20.h0.a(0L, onClose, 1, null), null, null, null, 0L, 0L, 0.0f, false, null, toolbarComposer, 0, 0, 65406)
                if (n.G()) {
                    n.R()
                }
            }
        }

        val bottomBar: (k, Int) -> Unit = { buttonComposer, buttonChanged ->
            if ((buttonChanged and 0xb) == 2 && buttonComposer.k()) {
                buttonComposer.K()
            } else {
                if (n.G()) {
                    n.S(-465106180, buttonChanged, -1, "pl.velvirix.ui.feature.profile.delete_account.DeleteAccountFragment.Content.<anonymous> (DeleteAccountFragment.kt:99)")
                }
                val buttonText = h.b(pl.velvirix.R.string.delete_account_button_text, buttonComposer, 6)
                // The button's loading flag follows state.isLoading directly, so it updates with
                // every new state.
                val isLoading = state.isLoading
                val buttonStyle = com.microsoft.clarity.zf0.c.h.b
                buttonComposer.z(1248838381)
                val actionChanged = buttonComposer.U(onDeleteAccountClick)
                var clickSlot = buttonComposer.A()
                // The click lambda is rebuilt when U(onDeleteAccountClick) reports a change or the
                // slot still holds the sentinel. The button only forwards to onDeleteAccountClick;
                // the dialog itself opens later, through the command path at the end of Content.
                if (actionChanged || clickSlot == k.a.a()) {
                    clickSlot = { onDeleteAccountClick() }
                    buttonComposer.s(clickSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickSlot as () -> Unit
                buttonComposer.S()
                com.microsoft.clarity.y20.o.a(buttonText, onClick, null, null, isLoading, buttonStyle, false, null, null, buttonComposer, com.microsoft.clarity.zf0.c.h.c shl 15, 460)
                if (n.G()) {
                    n.R()
                }
            }
        }

        val body: (d0, k, Int) -> Unit = { paddingValues, bodyComposer, bodyChangedIn ->
            var bodyChanged = bodyChangedIn
            if ((bodyChanged and 0xe) == 0) {
                bodyChanged = bodyChanged or (if (bodyComposer.U(paddingValues)) 4 else 2)
            }
            if ((bodyChanged and 0x5b) == 18 && bodyComposer.k()) {
                bodyComposer.K()
            } else {
                if (n.G()) {
                    n.S(1276993990, bodyChanged, -1, "pl.velvirix.ui.feature.profile.delete_account.DeleteAccountFragment.Content.<anonymous> (DeleteAccountFragment.kt:108)")
                }
                val modifierCompanion = androidx.compose.ui.e.a
                // The outer box fills the available size and applies the bar padding received as
                // paddingValues, so the column inside never sits under the top or bottom bar.
                val boxModifier = androidx.compose.foundation.layout.o.h(SizeKt.f(modifierCompanion, 0.0f, 1, null), paddingValues)
                bodyComposer.z(733328855)
                val alignmentCompanion = com.microsoft.clarity.v1.b.a
                val boxMeasurePolicy = BoxKt.g(alignmentCompanion.o(), false, bodyComposer, 0)
                bodyComposer.z(-1323940314)
                val boxHash = i.a(bodyComposer, 0)
                val boxLocals = bodyComposer.q()
                val nodeCompanion = androidx.compose.ui.node.c.b0
                val boxFactory = nodeCompanion.a()
                val boxContent = com.microsoft.clarity.o2.t.b(boxModifier)
                if (bodyComposer.l() !is f) {
                    i.c()
                }
                bodyComposer.H()
                if (bodyComposer.h()) {
                    bodyComposer.o(boxFactory)
                } else {
                    bodyComposer.r()
                }
                val boxUpdater = o3.a(bodyComposer)
                o3.b(boxUpdater, boxMeasurePolicy, nodeCompanion.e())
                o3.b(boxUpdater, boxLocals, nodeCompanion.g())
                val setBoxHash = nodeCompanion.b()
                // The box hash is written through C only when boxUpdater.h() is true or the stored
                // value A() differs from boxHash; unchanged passes leave it alone.
                if (boxUpdater.h() || boxUpdater.A() != boxHash) {
                    boxUpdater.s(boxHash)
                    boxUpdater.C(boxHash, setBoxHash)
                }
                boxContent.invoke(n2.a(n2.b(bodyComposer)), bodyComposer, 0)
                bodyComposer.z(2058660585)
                // The column fills the box and scrolls vertically with scrollState, so long texts
                // stay reachable between the two bars.
                val scrollModifier = com.microsoft.clarity.cg0.f.c(ScrollKt.f(SizeKt.f(modifierCompanion, 0.0f, 1, null), scrollState, false, null, false, 14, null), scrollState, 0.0f, 0L, bodyComposer, 0, 6)
                // largeSpacing (16) pads the column and separates sections, and smallSpacing (4)
                // separates each header from its own text.
                val largeSpacing = 16f
                val columnModifier = androidx.compose.foundation.layout.o.i(scrollModifier, com.microsoft.clarity.m3.i.m(largeSpacing))
                bodyComposer.z(-483455358)
                val columnMeasurePolicy = j.a(com.microsoft.clarity.r0.c.a.f(), alignmentCompanion.k(), bodyComposer, 0)
                bodyComposer.z(-1323940314)
                val columnHash = i.a(bodyComposer, 0)
                val columnLocals = bodyComposer.q()
                val columnFactory = nodeCompanion.a()
                val columnContent = com.microsoft.clarity.o2.t.b(columnModifier)
                if (bodyComposer.l() !is f) {
                    i.c()
                }
                bodyComposer.H()
                if (bodyComposer.h()) {
                    bodyComposer.o(columnFactory)
                } else {
                    bodyComposer.r()
                }
                val columnUpdater = o3.a(bodyComposer)
                o3.b(columnUpdater, columnMeasurePolicy, nodeCompanion.e())
                o3.b(columnUpdater, columnLocals, nodeCompanion.g())
                val setColumnHash = nodeCompanion.b()
                if (columnUpdater.h() || columnUpdater.A() != columnHash) {
                    columnUpdater.s(columnHash)
                    columnUpdater.C(columnHash, setColumnHash)
                }
                columnContent.invoke(n2.a(n2.b(bodyComposer)), bodyComposer, 0)
                bodyComposer.z(2058660585)
                // The texts are placed in a fixed order: description header, small gap, top text,
                // large gap, bottom text, large gap, notice header, small gap, notice text.
                // Headers use v() colour, x() style and a font weight, while body texts use R0()
                // colour and z() style.
                val descriptionHeaderModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null)
                val descriptionHeader = h.b(pl.velvirix.R.string.delete_account_description_header, bodyComposer, 6)
                val theme = j0.a
                val themeKey = j0.b
                val descriptionHeaderColor = theme.b(bodyComposer, themeKey).v()
                val descriptionHeaderStyle = theme.g(bodyComposer, themeKey).x()
                val fontWeightCompanion = com.microsoft.clarity.c3.q.e
                m2.b(descriptionHeader, descriptionHeaderModifier, descriptionHeaderColor, 0L, null, fontWeightCompanion.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionHeaderStyle, bodyComposer, 196656, 0, 65496)
                val smallSpacing = 4f
                com.microsoft.clarity.z60.f.a(com.microsoft.clarity.m3.i.m(smallSpacing), bodyComposer, 6)
                val descriptionTopModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null)
                m2.b(h.b(pl.velvirix.R.string.delete_account_description_text_top, bodyComposer, 6), descriptionTopModifier, theme.b(bodyComposer, themeKey).R0(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.g(bodyComposer, themeKey).z(), bodyComposer, 48, 0, 65528)
                com.microsoft.clarity.z60.f.a(com.microsoft.clarity.m3.i.m(largeSpacing), bodyComposer, 6)
                val descriptionBottomModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null)
                m2.b(h.b(pl.velvirix.R.string.delete_account_description_text_bottom, bodyComposer, 6), descriptionBottomModifier, theme.b(bodyComposer, themeKey).R0(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.g(bodyComposer, themeKey).z(), bodyComposer, 48, 0, 65528)
                com.microsoft.clarity.z60.f.a(com.microsoft.clarity.m3.i.m(largeSpacing), bodyComposer, 6)
                val noticeHeaderModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null)
                val noticeHeader = h.b(pl.velvirix.R.string.delete_account_notice_header, bodyComposer, 6)
                val noticeHeaderColor = theme.b(bodyComposer, themeKey).v()
                val noticeHeaderStyle = theme.g(bodyComposer, themeKey).x()
                m2.b(noticeHeader, noticeHeaderModifier, noticeHeaderColor, 0L, null, fontWeightCompanion.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, noticeHeaderStyle, bodyComposer, 196656, 0, 65496)
                com.microsoft.clarity.z60.f.a(com.microsoft.clarity.m3.i.m(smallSpacing), bodyComposer, 6)
                val noticeTextModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null)
                m2.b(h.b(pl.velvirix.R.string.delete_account_notice_text, bodyComposer, 6), noticeTextModifier, theme.b(bodyComposer, themeKey).R0(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.g(bodyComposer, themeKey).z(), bodyComposer, 48, 0, 65528)
                // These eight calls close, in reverse order, the groups opened for the box and the
                // column: each z(...) is matched by an S() and each H() by a u(). Adding a nested
                // group above therefore needs a matching closing call here. Everything after this
                // point is a sibling of the box, not part of the scrolling column.
                bodyComposer.S()
                bodyComposer.u()
                bodyComposer.S()
                bodyComposer.S()
                bodyComposer.S()
                bodyComposer.u()
                bodyComposer.S()
                bodyComposer.S()

                // Snackbar dismissal also closes the currently shown snackbar
                bodyComposer.z(1248922557)
                val dismissChanged = bodyComposer.U(onSnackbarDismiss)
                var dismissSlot = bodyComposer.A()
                // Rebuilt when U(onSnackbarDismiss) reports a change or the slot holds the
                // sentinel. The b()?.b() call on the host does nothing when b() returns null, so
                // dismissing with no current snackbar only runs onSnackbarDismiss.
                if (dismissChanged || dismissSlot == k.a.a()) {
                    dismissSlot = {
                        onSnackbarDismiss()
                        snackbarHostState.b()?.b()
                    }
                    bodyComposer.s(dismissSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissSlot as () -> Unit
                bodyComposer.S()
                AppSnackbarHost(null, null, null, snackbarHostState, false, onDismiss, bodyComposer, 3072, 23)

                val uiMessage = state.uiMessage
                bodyComposer.z(1248932395)
                val shownChanged = bodyComposer.U(onMessageShown)
                var shownSlot = bodyComposer.A()
                // The stored lambda ignores its e50.t argument and only calls onMessageShown, so
                // ShowUIMessage reports that a message was handled without the message being
                // passed back.
                if (shownChanged || shownSlot == k.a.a()) {
                    shownSlot = { _: com.microsoft.clarity.e50.t -> onMessageShown() }
                    bodyComposer.s(shownSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onShown = shownSlot as (com.microsoft.clarity.e50.t) -> Unit
                bodyComposer.S()
                ShowUIMessage(uiMessage, snackbarHostState, onShown, bodyComposer, com.microsoft.clarity.e50.t.g or 0x1030, 0)

                // The dialog is emitted only while dialogVisible is true. Its dismiss lambda is
                // built only when the slot holds the sentinel, with no U() check, because it
                // captures nothing but dialogVisible.
                if (isDialogVisible(dialogVisible)) {
                    bodyComposer.z(1248939485)
                    var dismissDialogSlot = bodyComposer.A()
                    if (dismissDialogSlot == k.a.a()) {
                        dismissDialogSlot = { setDialogVisible(dialogVisible, false) }
                        bodyComposer.s(dismissDialogSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDismissDialog = dismissDialogSlot as () -> Unit
                    bodyComposer.S()
                    // The flag 560 leaves the onConfirm bits (and 14) at 0 and the onDismiss bits
                    // (and 112) at 48. onDeleteAccount is passed as the confirm action unwrapped,
                    // so in this method confirming does not itself set dialogVisible to false.
                    ConfirmDeleteAccountDialog(onDeleteAccount, onDismissDialog, bodyComposer, 560)
                }
                if (n.G()) {
                    n.R()
                }
            }
        }

        // The three lambdas are wrapped by c.b with keys equal to the first argument of each
        // lambda's own n.S call: -1731176965, -465106180 and 1276993990.
        l1.b(SizeKt.f(com.microsoft.clarity.w2.m.d(androidx.compose.ui.e.a, false, { semantics: com.microsoft.clarity.w2.u -> com.microsoft.clarity.w2.s.a(semantics, true) }, 1, null), 0.0f, 1, null), c.b(currentComposer, -1731176965, true, topBar), c.b(currentComposer, -465106180, true, bottomBar), null, null, 0, j0.a.b(currentComposer, j0.b).E(), 0L, null, c.b(currentComposer, 1276993990, true, body), currentComposer, 805306800, 440)

        // A pending command is consumed once; the confirmation command opens the dialog
        val command = state.command
        // onCommandHandled runs for any non-null command, so commands other than
        // ShowDeleteConfirmation are dropped here without effect. If state.command stayed
        // ShowDeleteConfirmation, each pass would set dialogVisible back to true even after the
        // user dismissed the dialog.
        if (command != null) {
            if (command == DeleteAccountViewModel.Command.ShowDeleteConfirmation) {
                setDialogVisible(dialogVisible, true)
            }
            onCommandHandled()
        }
        if (n.G()) {
            n.R()
        }
        currentComposer.m()?.a { nextComposer: k, _: Int ->
            Content(state, onClose, onDeleteAccountClick, onDeleteAccount, onMessageShown, onSnackbarDismiss, onCommandHandled, nextComposer, c2.a(changed or 1))
        }
    }

    /**
     * Builds an AppDialogData with a title, a message, a "yes" button bound to onConfirm and a
     * "no" button, then hands it to AppDialog.
     */
    private fun ConfirmDeleteAccountDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: k, changed: Int) {
        var dirty = changed
        val currentComposer = composer.j(-897435549)
        // Each callback's bits are filled only when the caller left them at 0, using D(): 4 or 2
        // for onConfirm, and 32 or 16 for onDismiss.
        if ((changed and 14) == 0) {
            dirty = (if (currentComposer.D(onConfirm)) 4 else 2) or changed
        }
        if ((changed and 112) == 0) {
            dirty = dirty or (if (currentComposer.D(onDismiss)) 32 else 16)
        }
        // For example, changed 0 with both D() false gives 2 or 16 = 18, and 18 and 91 equals 18,
        // so the dialog may be skipped. With onConfirm changed it gives 20, and 20 and 91 equals
        // 16, so the dialog is rebuilt.
        if ((dirty and 91) == 18 && currentComposer.k()) {
            currentComposer.K()
        } else {
            if (n.G()) {
                n.S(-897435549, dirty, -1, "pl.velvirix.ui.feature.profile.delete_account.DeleteAccountFragment.ConfirmDeleteAccountDialog (DeleteAccountFragment.kt:209)")
            }
            // The "no" button carries an empty action, so it never triggers deletion; onDismiss is
            // passed separately in the data, and the string "dialog" is set as one of its fields.
            val dialogData = AppDialogData(null, h.b(pl.velvirix.R.string.delete_account_dialog_title, currentComposer, 6), h.b(pl.velvirix.R.string.delete_account_dialog_message, currentComposer, 6), AppDialogData.Button(h.b(pl.velvirix.R.string.delete_account_dialog_yes, currentComposer, 6), onConfirm, null, 4, null), AppDialogData.Button(h.b(pl.velvirix.R.string.delete_account_dialog_no, currentComposer, 6), {}, null, 4, null), null, onDismiss, false, false, false, "dialog", 929, null)
            AppDialog(dialogData, null, currentComposer, AppDialogData.`$stable`, 2)
            if (n.G()) {
                n.R()
            }
        }
        currentComposer.m()?.a { nextComposer: k, _: Int ->
            ConfirmDeleteAccountDialog(onConfirm, onDismiss, nextComposer, c2.a(changed or 1))
        }
    }

    /**
     * Renders only the confirmation dialog with no-op callbacks. The flag 566 already sets both
     * callback bit groups (566 and 14 = 6, 566 and 112 = 48), so D() is never consulted, and 566
     * and 91 = 18.
     */
    @com.microsoft.clarity.a70.n
    private fun ConfirmDeleteAccountDialogPreview(composer: k, changed: Int) {
        val currentComposer = composer.j(-688978433)
        if (n.G()) {
            n.S(-688978433, changed, -1, "pl.velvirix.ui.feature.profile.delete_account.DeleteAccountFragment.ConfirmDeleteAccountDialogPreview (DeleteAccountFragment.kt:228)")
        }
        ConfirmDeleteAccountDialog({}, {}, currentComposer, 566)
        if (n.G()) {
            n.R()
        }
        currentComposer.m()?.a { nextComposer: k, _: Int ->
            ConfirmDeleteAccountDialogPreview(nextComposer, c2.a(changed or 1))
        }
    }

    /**
     * Renders Content with DeleteAccountState(false, null, null) and no-op callbacks, so button
     * clicks and dismissals have no effect in this view.
     */
    @com.microsoft.clarity.a70.n
    private fun ContentPreview(composer: k, changed: Int) {
        val currentComposer = composer.j(1413256716)
        if (n.G()) {
            n.S(1413256716, changed, -1, "pl.velvirix.ui.feature.profile.delete_account.DeleteAccountFragment.ContentPreview (DeleteAccountFragment.kt:189)")
        }
        Content(DeleteAccountState(false, null, null), {}, {}, {}, {}, {}, {}, currentComposer, com.microsoft.clarity.e50.t.g or 0x11b6db0)
        if (n.G()) {
            n.R()
        }
        currentComposer.m()?.a { nextComposer: k, _: Int ->
            ContentPreview(nextComposer, c2.a(changed or 1))
        }
    }

    /**
     * Calls super first, then forwards to viewModel.onResume, so the view model is notified on
     * every resume, including returns from the background.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object {
        /**
         * Reads the holder's value on each call, so the check in body reflects the latest set.
         */
        private fun isDialogVisible(dialogVisible: m1<Boolean>): Boolean {
            return dialogVisible.value
        }

        /**
         * Shared by the command handler, which sets true, and the dialog's dismiss lambda, which
         * sets false; both write the same holder created in Content.
         */
        private fun setDialogVisible(dialogVisible: m1<Boolean>, visible: Boolean) {
            dialogVisible.value = visible
        }

        /**
         * Unwraps the holder built over viewModel.state into the plain DeleteAccountState that
         * Content receives.
         */
        private fun getContentState(stateHolder: j3<DeleteAccountState>): DeleteAccountState {
            return stateHolder.value
        }
    }
}
