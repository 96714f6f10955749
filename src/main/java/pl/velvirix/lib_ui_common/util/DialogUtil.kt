/*
 * Shows dialogs inside a ComposeView by building a DialogData with DialogBuilder and setting the
 * view's content to the Dialog composable. Callers either use a preset (message, login, confirm,
 * notice) or call showDialog with their own builder block, where each setter stores a value and
 * build reads them all at once. showDialog wraps the dismiss callback so the view's content is
 * reset to an empty composable before the caller's own dismiss callback runs. Showing another
 * dialog on the same view replaces the current content.
 */
package pl.velvirix.lib_ui_common.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import pl.velvirix.lib_ui_common.R
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.DialogData.ButtonData

/**
 * Empty composable set on dismiss so the ComposeView renders nothing once the dialog closes.
 */
val dialogContent: @Composable () -> Unit = {}

object DialogUtil {

    /**
     * The neutral button fills DialogData's primary slot in build, so the positive callback is
     * bound there and the negative one to the secondary slot. The builder defaults leave
     * back-press and outside-tap dismissal off.
     */
    fun showMessageDialog(
        @StringRes messageId: Int,
        composeView: ComposeView,
        onNegativeButtonClick: () -> Unit,
        onPositiveButtonClick: () -> Unit
    ) = showDialog(composeView) {
        setTitleRes(R.string.message_dialog_title)
        setMessageRes(messageId)
        setNeutralButton(R.string.message_dialog_positive) {
            onPositiveButtonClick()
        }
        setNegativeButton(R.string.message_dialog_negative) {
            onNegativeButtonClick()
        }
    }

    /**
     * The login button gets test tag "btn_log_in" and the whole dialog "dialog"; cancelling does
     * nothing unless a handler is passed.
     */
    fun showLoginDialog(
        composeView: ComposeView,
        onLoginButtonClick: () -> Unit,
        onCancelButtonClick: () -> Unit = { }
    ) = showDialog(composeView) {
        setTitleRes(R.string.login_dialog_title)
        setMessageRes(R.string.login_dialog_message)
        setNeutralButton(R.string.login_dialog_button, tag = "btn_log_in") {
            onLoginButtonClick()
        }
        setNegativeButton(R.string.cancel) {
            onCancelButtonClick()
        }
        setTag("dialog")
    }

    /**
     * Three buttons: positive callback in the primary slot, negative in the secondary, and a
     * cancel button in the tertiary slot with the builder's default empty click handler.
     */
    fun showConfirmDialog(
        composeView: ComposeView,
        onNegativeButtonClick: () -> Unit,
        onPositiveButtonClick: () -> Unit
    ) {
        showDialog(composeView) {
            setTitleRes(R.string.confirm_dialog_title)
            setMessageRes(R.string.confirm_dialog_message)
            setNeutralButton(R.string.confirm_dialog_positive) {
                onPositiveButtonClick()
            }
            setNegativeButton(R.string.confirm_dialog_negative) {
                onNegativeButtonClick()
            }
            setPositiveButton(R.string.cancel)
        }
    }

    /**
     * Same buttons as showConfirmDialog but with no title, so build passes a null title; the
     * dialog is tagged "dialog".
     */
    fun showNoticeDialog(
        composeView: ComposeView,
        onNegativeButtonClick: () -> Unit,
        onPositiveButtonClick: () -> Unit,
    ) {
        showDialog(composeView) {
            setMessageRes(R.string.notice_dialog_message)
            setNeutralButton(R.string.notice_dialog_positive) {
                onPositiveButtonClick()
            }
            setNegativeButton(R.string.notice_dialog_negative) {
                onNegativeButtonClick()
            }
            setPositiveButton(R.string.cancel)
            setTag("dialog")
        }
    }

    /**
     * configureDialog runs against a fresh DialogBuilder, so any setting it leaves untouched keeps
     * the builder's default.
     */
    fun showDialog(
        composeView: ComposeView,
        configureDialog: DialogUtil.DialogBuilder.() -> Unit
    ) {
        val context = composeView.context
        // apply runs the caller's block on the builder, then build copies its fields into an
        // immutable DialogData.
        val dialogData = DialogBuilder(context).apply(configureDialog).build()
        // On dismiss, clear the dialog from the view before calling the configured callback
        val dialogDataCopy = dialogData.copy(onDismiss = {
            composeView.setContent(dialogContent)
            dialogData.onDismiss?.invoke()
        })
        // Dialog receives the copy, so dismissing it goes through the wrapper above rather than
        // straight to the configured callback.
        composeView.setContent { Dialog(dialogData = dialogDataCopy) }
    }

    /**
     * Collects dialog settings through setters; calling the same setter twice keeps the last
     * value. String resources are resolved through the Context when the setter runs, not at build
     * time.
     */
    class DialogBuilder(private val context: Context) {
        /**
         * The primary slot is never empty: without setNeutralButton it holds a default-labelled
         * button whose click does nothing.
         */
        private var neutralButton: ButtonData =
            ButtonData(text = context.getString(R.string.dialog_default_button), onClick = {})
        private var title: String? = null
        private var message: String? = null
        private var tag: String? = null
        private var negativeButton: ButtonData? = null
        private var positiveButton: ButtonData? = null
        private var canceledOnTouchOutside: Boolean = false
        private var cancelable: Boolean = false
        private var customView: (@Composable () -> Unit)? = null
        private var onDismiss: (() -> Unit)? = null
        private var fullWidth: Boolean = false

        /**
         * Maps builder fields to DialogData's names: neutral to primary, negative to secondary,
         * positive to tertiary, cancelable to back-press dismissal, canceledOnTouchOutside to
         * outside clicks and fullWidth to stacked buttons.
         */
        fun build(): DialogData = DialogData(
            title = title,
            message = message,
            primaryButtonData = neutralButton,
            secondaryButtonData = negativeButton,
            tertiaryButtonData = positiveButton,
            onDismiss = onDismiss,
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = canceledOnTouchOutside,
            stackedButtons = fullWidth,
            testTag = tag,
        )

        fun setCustomView(view: @Composable () -> Unit) {
            customView = view
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
            this.canceledOnTouchOutside = canceledOnTouchOutside
        }

        fun setCancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        fun setMessageRes(@StringRes messageRes: Int) {
            message = context.getString(messageRes)
        }

        fun setMessage(message: String) {
            this.message = message
        }

        fun setNegativeButton(@StringRes textRes: Int, onClick: () -> Unit = {}) {
            negativeButton = ButtonData(text = context.getString(textRes), onClick = onClick)
        }

        fun setPositiveButton(@StringRes textRes: Int, onClick: () -> Unit = {}) {
            positiveButton = ButtonData(text = context.getString(textRes), onClick = onClick)
        }

        fun setOnDismiss(onDismiss: () -> Unit) {
            this.onDismiss = onDismiss
        }

        /**
         * tag becomes the button's test tag; the other button setters leave it unset.
         */
        fun setNeutralButton(@StringRes textRes: Int, tag: String? = null, onClick: () -> Unit = {}) {
            neutralButton = ButtonData(text = context.getString(textRes), onClick = onClick, testTag = tag)
        }

        fun setFullWidth(fullWidth: Boolean) {
            this.fullWidth = fullWidth
        }

        fun setTag(tag: String) {
            this.tag = tag
        }

        fun setTitleRes(stringId: Int) {
            this.title = context.getString(stringId)
        }

        fun setTitle(title: String) {
            this.title = title
        }
    }
}
