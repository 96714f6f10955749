package pl.velvirix.feature.product.comments.add

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import java.util.Locale
import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.util.UriFileCopier
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdClickable

/**
 * The review form: the product, the stars, the review with its length hint, an optional photo
 * (picked after the photo guidelines are confirmed), name and e-mail, the rules links and the send
 * button. The view model's events open the dialogs; a sent review reports "commentAdded" and
 * closes the form.
 */
@Composable
fun AddProductCommentScreen(
    state: AddProductCommentUIState,
    onBackClick: () -> Unit,
    onRatingClick: (Int) -> Unit,
    onCommentChanged: (TextFieldValue) -> Unit,
    onCommentFocusChanged: (Boolean) -> Unit,
    onAddPhotoClick: () -> Unit,
    onDeletePhotoClick: () -> Unit,
    onNameChanged: (TextFieldValue) -> Unit,
    onNameFocusChanged: (Boolean) -> Unit,
    onEmailChanged: (TextFieldValue) -> Unit,
    onEmailFocusChanged: (Boolean) -> Unit,
    onPersonalDataNoticeClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onRegulationsClick: () -> Unit,
    onSendButtonClick: () -> Unit,
    onBack: () -> Unit,
    openMyOpinionsPage: () -> Unit,
    openLoginPage: () -> Unit,
    onContinueAsGuestClick: () -> Unit,
    onEditClick: () -> Unit,
    onSendAnywayClick: () -> Unit,
    clearUiMessage: () -> Unit,
    clearCommand: () -> Unit,
    setPhoto: (PhotoData?) -> Unit,
    onError: (String, Exception?) -> Unit,
    onResult: (String, Any) -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { pickedPhoto(context, it, setPhoto, onError) }
    }
    Scaffold(
        topBar = {
            BaseToolbar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.add_comment_title),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onBackClick),
            )
        },
        containerColor = XDThemeValues.color.background,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            LoadingBar(state.loading, Modifier.fillMaxWidth())
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(model = state.productPhoto, contentDescription = null, modifier = Modifier.size(56.dp))
                XDSpacer(12.dp)
                Column {
                    Text(text = state.productName, color = XDThemeValues.color.textPrimary, style = XDThemeValues.typography.bodyMedium)
                    Text(text = state.productPrice.resolve(context), color = XDThemeValues.color.textSecondary, style = XDThemeValues.typography.bodySmall)
                }
            }
            XDSpacer(24.dp)
            Text(text = stringResource(R.string.add_comment_rating_label), fontWeight = FontWeight.Bold, color = XDThemeValues.color.textPrimary)
            XDSpacer(8.dp)
            XDStars(rating = state.rating.toDouble(), size = pl.velvirix.ui.XDStars.Size.Size32, onClick = onRatingClick)
            state.ratingError?.let { ErrorText(it.resolve(context)) }
            XDSpacer(16.dp)
            Input(state.commentInputData, stringResource(R.string.add_comment_text_label), onCommentChanged, onCommentFocusChanged, minLines = 4)
            XDSpacer(8.dp)
            LinearProgressIndicator(progress = { state.commentProgressionData.progress.coerceAtMost(1f) }, modifier = Modifier.fillMaxWidth())
            Text(
                text = state.commentProgressionData.message.resolve(context),
                color = if (state.commentProgressionData.hasError) XDThemeValues.color.error else XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodySmall,
            )
            XDSpacer(16.dp)
            val photo = state.photoData
            if (photo == null) {
                XDButton(
                    text = stringResource(R.string.add_comment_add_photo),
                    onClick = onAddPhotoClick,
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Outline,
                )
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = photo.displayFileName, modifier = Modifier.weight(1f), color = XDThemeValues.color.textPrimary)
                    XDButton(text = stringResource(R.string.add_comment_remove_photo), onClick = onDeletePhotoClick, variant = XDButton.Variant.Invisible)
                }
            }
            state.photoError?.let { ErrorText(it.resolve(context)) }
            XDSpacer(16.dp)
            Input(state.nameInputData, stringResource(R.string.add_comment_name_label), onNameChanged, onNameFocusChanged)
            XDSpacer(8.dp)
            Input(state.emailInputData, stringResource(R.string.email_label), onEmailChanged, onEmailFocusChanged, XDTextInput.InputType.Email)
            XDSpacer(16.dp)
            Link(stringResource(R.string.add_comment_personal_data_notice), onPersonalDataNoticeClick)
            Link(stringResource(R.string.add_comment_privacy_policy), onPrivacyPolicyClick)
            Link(stringResource(R.string.add_comment_regulations), onRegulationsClick)
            XDSpacer(24.dp)
            XDButton(
                text = stringResource(R.string.add_comment_send),
                onClick = onSendButtonClick,
                modifier = Modifier.fillMaxWidth(),
                isLoading = state.loading,
                isDisabled = !state.isAddCommentEnabled,
            )
        }
        XDSnackbar(snackbarHostState = snackbarHostState, onDismiss = clearUiMessage)
        HandleMessage(state.uiMessage, snackbarHostState) { clearUiMessage() }
    }
    state.command?.let { command ->
        CommandDialog(
            command = command,
            onDismiss = clearCommand,
            onCommentSent = {
                clearCommand()
                onResult(COMMENT_ADDED_RESULT, true)
                onBack()
            },
            onMyComments = {
                clearCommand()
                onResult(COMMENT_ADDED_RESULT, true)
                openMyOpinionsPage()
            },
            onLogIn = {
                clearCommand()
                openLoginPage()
            },
            onContinueAsGuest = {
                clearCommand()
                onContinueAsGuestClick()
            },
            onChoosePhoto = {
                clearCommand()
                photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
            onEdit = {
                clearCommand()
                onEditClick()
            },
            onSendAnyway = {
                clearCommand()
                onSendAnywayClick()
            },
            onLeave = {
                clearCommand()
                onBack()
            },
        )
    }
    ComposableLifecycle(onResume = onResume)
}

// The key ProductCommentsFragment listens on to refresh the user's review status.
private const val COMMENT_ADDED_RESULT = "commentAdded"

@Composable
private fun CommandDialog(
    command: AddProductCommentViewModel.UiEvent,
    onDismiss: () -> Unit,
    onCommentSent: () -> Unit,
    onMyComments: () -> Unit,
    onLogIn: () -> Unit,
    onContinueAsGuest: () -> Unit,
    onChoosePhoto: () -> Unit,
    onEdit: () -> Unit,
    onSendAnyway: () -> Unit,
    onLeave: () -> Unit,
) {
    val ok = stringResource(R.string.add_comment_ok)
    val data = when (command) {
        is AddProductCommentViewModel.UiEvent.ShowCommentSentDialog -> DialogData(
            message = stringResource(
                if (command.photoVerification) R.string.add_comment_sent_photo_verification else R.string.add_comment_sent
            ),
            primaryButtonData = DialogData.ButtonData(ok, onCommentSent),
            onDismiss = onDismiss,
        )
        AddProductCommentViewModel.UiEvent.ShowNavigateToMyComments -> DialogData(
            message = stringResource(R.string.add_comment_my_comments),
            primaryButtonData = DialogData.ButtonData(ok, onMyComments),
            onDismiss = onDismiss,
        )
        AddProductCommentViewModel.UiEvent.ShowCommentNotAllowed -> DialogData(
            message = stringResource(R.string.add_comment_not_allowed),
            primaryButtonData = DialogData.ButtonData(ok, onLeave),
            onDismiss = onDismiss,
        )
        AddProductCommentViewModel.UiEvent.ShowLoginRequired -> DialogData(
            message = stringResource(R.string.add_comment_login_required),
            primaryButtonData = DialogData.ButtonData(stringResource(R.string.add_comment_log_in), onLogIn),
            secondaryButtonData = DialogData.ButtonData(stringResource(R.string.add_comment_continue_as_guest), onContinueAsGuest),
            onDismiss = onDismiss,
        )
        AddProductCommentViewModel.UiEvent.ShowPhotoGuidelines -> DialogData(
            message = stringResource(R.string.add_comment_photo_guidelines),
            primaryButtonData = DialogData.ButtonData(stringResource(R.string.add_comment_choose_photo), onChoosePhoto),
            onDismiss = onDismiss,
        )
        AddProductCommentViewModel.UiEvent.ShowPhotoVerificationInfo -> DialogData(
            message = stringResource(R.string.add_comment_photo_verification_info),
            primaryButtonData = DialogData.ButtonData(ok, onDismiss),
            onDismiss = onDismiss,
        )
        AddProductCommentViewModel.UiEvent.ShowPhotoVerificationRequired -> DialogData(
            message = stringResource(R.string.add_comment_photo_verification_required),
            primaryButtonData = DialogData.ButtonData(stringResource(R.string.add_comment_send_anyway), onSendAnyway),
            secondaryButtonData = DialogData.ButtonData(stringResource(R.string.add_comment_edit), onEdit),
            onDismiss = onDismiss,
        )
    }
    Dialog(data)
}

@Composable
private fun Input(
    input: InputData,
    label: String,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    inputType: XDTextInput.InputType = XDTextInput.InputType.Text,
    minLines: Int = 1,
) {
    val context = LocalContext.current
    XDTextInput(
        modifier = Modifier.fillMaxWidth(),
        data = XDTextInput.Data(
            text = input.text,
            onValueChange = onValueChange,
            placeholder = label,
            floatingLabel = true,
            inputType = inputType,
            onFocusChanged = onFocusChanged,
            minLines = minLines,
            maxLines = if (minLines > 1) Int.MAX_VALUE else 1,
            validationType = if (input.error != null) XDTextInput.ValidationType.Error else XDTextInput.ValidationType.None,
            validationMessage = input.error?.resolve(context),
        ),
    )
}

@Composable
private fun ErrorText(text: String) {
    Text(text = text, color = XDThemeValues.color.error, style = XDThemeValues.typography.bodySmall)
}

@Composable
private fun Link(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .xdClickable(onClick = onClick)
            .padding(vertical = 4.dp),
        color = XDThemeValues.color.link,
        style = XDThemeValues.typography.bodySmall,
    )
}

// Copies the picked image to a temporary file, the form's photo; a failure is shown as an error.
private fun pickedPhoto(
    context: Context,
    uri: Uri,
    setPhoto: (PhotoData?) -> Unit,
    onError: (String, Exception?) -> Unit,
) {
    try {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
        val mimeType = (context.contentResolver.getType(uri) ?: "image/jpeg").lowercase(Locale.ROOT)
        val file = UriFileCopier.copyToTempFile(uri, context.contentResolver, name)
        setPhoto(PhotoData(file, file.name, file.absolutePath, mimeType, name))
    } catch (e: Exception) {
        onError(e.message.orEmpty(), e)
    }
}
