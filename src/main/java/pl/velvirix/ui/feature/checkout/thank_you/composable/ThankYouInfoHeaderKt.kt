/*
 * Renders the checkout thank-you card, which reports the payment outcome for an order and offers
 * follow-up actions. The card takes everything from one ThankYouInfoHeaderItem and four click
 * callbacks. It first derives a border color, an icon color and an optional status line from
 * item.paymentResult, then builds a Column in a fixed order: title, status row, result-specific
 * helper and buttons, order number, description message and a no-mail link. The composable holds
 * no state, so each recomposition rebuilds the card from the current item, and button loading and
 * disabled flags come from the item's button states. A private preview calls the card with no-op
 * callbacks.
 */
package pl.velvirix.ui.feature.checkout.thank_you.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.text.SPACE
import pl.velvirix.R
import pl.velvirix.lib_common.util.indicesOf
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.TransactionProvider
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDHelper
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.thank_you.PaymentResult
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * Which callback each branch wires up: retry is used only for PaymentFailure; check-status is used
 * for PaymentPending and for PaymentError's retry button; change-payment-method appears for
 * Failure and Error when their showChangePaymentButton flag is set, and for Pending unless the
 * provider is one of the two loan providers.
 */
@Composable
public fun ThankYouInfoHeader(item: ThankYouInfoHeaderItem, onRetryPaymentClick: () -> Unit, onChangePaymentMethodClick: () -> Unit, onCheckStatusClick: () -> Unit, onNoMailButtonClick: () -> Unit, modifier: Modifier = Modifier) {
  val paymentResult: PaymentResult = item.paymentResult;
  val orderNumber: String = item.orderNumber;
  val details: String = item.details;
  val paymentMethodType = item.paymentMethodType;
  val provider = item.provider;
  val shape: Shape = RoundedCornerShape(XDThemeValues.radius.medium);
  // PaymentError and PaymentProcessing fall through to Color.Unspecified here, although iconColor
  // gives them danger and infoIcon colors.
  val borderColor: Color = when {
    paymentResult is PaymentResult.PaymentSuccess -> XDThemeValues.colors.success;
    paymentResult is PaymentResult.PaymentFailure || paymentResult == PaymentResult.GiftCardFailure -> XDThemeValues.colors.danger;
    paymentResult == PaymentResult.PaymentPending -> XDThemeValues.colors.warning;
    else -> Color.Unspecified;
  };
  // Also used as the status text color, so the icon and its label always match.
  val iconColor: Color = when {
    paymentResult is PaymentResult.PaymentSuccess -> XDThemeValues.colors.success;
    paymentResult is PaymentResult.PaymentFailure || paymentResult == PaymentResult.GiftCardFailure || paymentResult is PaymentResult.PaymentError -> XDThemeValues.colors.danger;
    paymentResult == PaymentResult.PaymentProcessing -> XDThemeValues.colors.infoIcon;
    paymentResult == PaymentResult.PaymentPending -> XDThemeValues.colors.warning;
    else -> Color.Unspecified;
  };
  // A null result hides the whole status row. For PaymentSuccess the text is whatever orderStatus
  // holds, so a null orderStatus also hides the row.
  val statusText: String? = when {
    paymentResult is PaymentResult.PaymentSuccess -> paymentResult.orderStatus;
    paymentResult is PaymentResult.PaymentFailure -> {
      // The two loan providers always get the rejected-application text. For other providers a
      // non-empty errorMessage selects the error status, while a null or "" errorMessage selects
      // the fail status.
      val statusRes: Int = if (provider != TransactionProvider.CreditAgricoleLoanPlatform && provider != TransactionProvider.SantanderConsumerBank) {
        if (!paymentResult.errorMessage.isNullOrEmpty()) R.string.thank_you_info_header_error_status else R.string.thank_you_info_header_fail_status;
      } else {
        R.string.installment_application_rejected;
      };
      stringResource(statusRes);
    }
    paymentResult == PaymentResult.GiftCardFailure -> stringResource(R.string.thank_you_info_header_fail_status);
    paymentResult == PaymentResult.PaymentProcessing -> stringResource(R.string.thank_you_info_header_processing_status);
    paymentResult == PaymentResult.PaymentPending -> stringResource(R.string.thank_you_info_header_pending_status);
    paymentResult is PaymentResult.PaymentError -> stringResource(R.string.thank_you_info_header_error_status);
    else -> null;
  };
  // The same shape is given to background and border so the fill stays inside the rounded outline.
  // Padding comes last, which insets the content 16dp inside the border.
  Column(modifier = modifier.background(XDThemeValues.colors.surface, shape).border(XDThemeValues.borderWidth.medium, borderColor, shape).padding(16.dp)) {
    Text(text = stringResource(R.string.thank_you_info_header_title), style = XDThemeValues.typography.titleStyle, color = XDThemeValues.colors.textPrimary, fontWeight = FontWeight.Bold);
    if (statusText != null) {
      spacer(10.dp);
      Row(verticalAlignment = Alignment.CenterVertically) {
        // Only Success reaches the final branch and takes the success-circle icon.
        if (paymentResult == PaymentResult.PaymentProcessing) {
          // Processing shows a spinner instead of an icon, sized to match the 24dp loader icon
          // resource so the row height stays the same.
          CircularProgressIndicator(modifier = Modifier.size(XDResources.Icon.Loader24.size), color = iconColor);
        } else if (paymentResult is PaymentResult.PaymentFailure || paymentResult == PaymentResult.GiftCardFailure || paymentResult is PaymentResult.PaymentError) {
          XDIcon(icon = XDResources.Icon.DangerCircleSolid24, tint = iconColor);
        } else if (paymentResult == PaymentResult.PaymentPending) {
          XDIcon(icon = XDResources.Icon.ClockSolid20, tint = iconColor);
        } else {
          XDIcon(icon = XDResources.Icon.SuccessCircleSolid24, tint = iconColor);
        }
        spacer(8.dp);
        Text(text = statusText, style = XDThemeValues.typography.bodyStyle, color = iconColor, fontWeight = FontWeight.Bold);
      }
    }
    // Unlike the status text, this branch tests only for null, so an empty errorMessage still adds
    // a spacer and a helper with empty text.
    if (paymentResult is PaymentResult.PaymentFailure) {
      val errorMessage: String? = paymentResult.errorMessage;
      if (errorMessage != null) {
        spacer(12.dp);
        XDHelper(message = errorMessage, modifier = Modifier.fillMaxWidth(), hasIcon = false);
      }
      spacer(12.dp);
      // Blik payments get their own retry label; every other method type shares the generic one.
      val retryText: String = if (paymentMethodType == PaymentMethodType.Blik) {
        stringResource(R.string.thank_you_info_header_button_retry_blik);
      } else {
        stringResource(R.string.thank_you_info_header_button_retry);
      };
      xdButton(
        text = retryText,
        onClick = { onRetryPaymentClick() },
        modifier = Modifier.fillMaxWidth(),
        variant = XDButton.Variant.Primary,
        palette = XDThemeValues.colorPalette.brand,
        iconPosition = XDButton.IconPosition.Right,
        icon = XDResources.Icon.ArrowRight24,
        isLoading = item.primaryButtonState.loading,
        isDisabled = !item.primaryButtonState.enabled,
      );
      // The secondary button's loading and disabled states are separate from the primary button's,
      // so one action can spin while the other stays usable.
      if (paymentResult.showChangePaymentButton) {
        spacer(8.dp);
        xdButton(
          text = stringResource(R.string.thank_you_info_header_button_change_payment_method),
          onClick = onChangePaymentMethodClick,
          modifier = Modifier.fillMaxWidth(),
          variant = XDButton.Variant.Secondary,
          palette = XDThemeValues.colorPalette.brand,
          isLoading = item.changePaymentMethodButtonState.loading,
          isDisabled = !item.changePaymentMethodButtonState.enabled,
        );
      }
    }
    // Pending explains the wait, offers a status check, and usually offers a method change.
    if (paymentResult == PaymentResult.PaymentPending) {
      spacer(12.dp);
      // descriptionArgument is formatted into the resource's placeholder, and the same argument
      // feeds the error and gift-card descriptions below.
      XDHelper(
        message = stringResource(R.string.thank_you_info_header_pending_status_description, item.descriptionArgument),
        modifier = Modifier.fillMaxWidth(),
        hasIcon = false,
      );
      spacer(12.dp);
      xdButton(
        text = stringResource(R.string.thank_you_info_header_button_check_status),
        onClick = { onCheckStatusClick() },
        modifier = Modifier.fillMaxWidth(),
        variant = XDButton.Variant.Primary,
        palette = XDThemeValues.colorPalette.brand,
        iconPosition = XDButton.IconPosition.Right,
        icon = XDResources.Icon.ArrowRight24,
        isLoading = item.primaryButtonState.loading,
        isDisabled = !item.primaryButtonState.enabled,
      );
      // Uses the same provider test as the failure status text: loan-provider applications get no
      // change-payment-method button while pending.
      if (provider != TransactionProvider.CreditAgricoleLoanPlatform && provider != TransactionProvider.SantanderConsumerBank) {
        spacer(8.dp);
        xdButton(
          text = stringResource(R.string.thank_you_info_header_button_change_payment_method),
          onClick = onChangePaymentMethodClick,
          modifier = Modifier.fillMaxWidth(),
          variant = XDButton.Variant.Secondary,
          palette = XDThemeValues.colorPalette.brand,
          isLoading = item.changePaymentMethodButtonState.loading,
          isDisabled = !item.changePaymentMethodButtonState.enabled,
        );
      }
    }
    if (paymentResult is PaymentResult.PaymentError) {
      spacer(12.dp);
      val errorMessage: String? = paymentResult.errorMessage;
      // A non-empty errorMessage is shown as is. Null or "" falls back to the generic error
      // description built from descriptionArgument.
      val description: String = if (!errorMessage.isNullOrEmpty()) {
        errorMessage;
      } else {
        stringResource(R.string.thank_you_info_header_error_status_description, item.descriptionArgument);
      };
      XDHelper(message = description, modifier = Modifier.fillMaxWidth(), hasIcon = false);
      spacer(12.dp);
      // The retry action for this state triggers a status check
      xdButton(
        text = stringResource(R.string.thank_you_info_header_button_retry),
        onClick = { onCheckStatusClick() },
        modifier = Modifier.fillMaxWidth(),
        variant = XDButton.Variant.Primary,
        palette = XDThemeValues.colorPalette.brand,
        iconPosition = XDButton.IconPosition.Right,
        icon = XDResources.Icon.ArrowRight24,
        isLoading = item.primaryButtonState.loading,
        isDisabled = !item.primaryButtonState.enabled,
      );
      // As in the failure branch, the result object itself decides whether switching payment
      // method is offered.
      if (paymentResult.showChangePaymentButton) {
        spacer(8.dp);
        xdButton(
          text = stringResource(R.string.thank_you_info_header_button_change_payment_method),
          onClick = onChangePaymentMethodClick,
          modifier = Modifier.fillMaxWidth(),
          variant = XDButton.Variant.Secondary,
          palette = XDThemeValues.colorPalette.brand,
          isLoading = item.changePaymentMethodButtonState.loading,
          isDisabled = !item.changePaymentMethodButtonState.enabled,
        );
      }
    }
    // Gift card failure adds only an explanatory helper, with no action buttons, since none of the
    // callbacks are wired here.
    if (paymentResult == PaymentResult.GiftCardFailure) {
      spacer(12.dp);
      XDHelper(
        message = stringResource(R.string.thank_you_info_header_gift_card_failure_description, item.descriptionArgument),
        modifier = Modifier.fillMaxWidth(),
        hasIcon = false,
      );
    }
    // This depends only on descriptionType, not on paymentResult, so it can sit beneath any of the
    // result blocks above.
    if (item.descriptionType == ThankYouInfoHeaderItem.DescriptionType.INSTALLMENT_WITH_PREPAYMENT) {
      spacer(12.dp);
      XDHelper(message = stringResource(R.string.thank_you_info_header_installment_with_prepayment), modifier = Modifier.fillMaxWidth());
    }
    spacer(12.dp);
    // Builds "label number" with only the order number in bold; SPACE keeps the label and the
    // number apart.
    val orderNumberText: AnnotatedString = buildAnnotatedString {
      append(stringResource(R.string.thank_you_info_header_order_number));
      append(String.SPACE);
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append(orderNumber);
      }
    };
    Text(text = orderNumberText, style = XDThemeValues.typography.bodyStyle, color = XDThemeValues.colors.textColor);
    spacer(12.dp);
    // As an expression over the enum with no else branch, this when must list every
    // DescriptionType, so adding a constant forces a decision here. Templates that take details
    // twice repeat it in two places, and each occurrence is bolded below.
    val message: String? = when (item.descriptionType) {
      ThankYouInfoHeaderItem.DescriptionType.INSTALLMENT_DEPARTMENT -> stringResource(R.string.thank_you_info_header_message_installment_department, details);
      ThankYouInfoHeaderItem.DescriptionType.INSTALLMENT -> stringResource(R.string.thank_you_info_header_message_installment, details, details);
      ThankYouInfoHeaderItem.DescriptionType.INSTALLMENT_WITH_PREPAYMENT -> stringResource(R.string.thank_you_info_header_message_short, details);
      ThankYouInfoHeaderItem.DescriptionType.PREPAYMENT_EMAIL -> stringResource(R.string.thank_you_info_header_message_prepayment_email, details, details);
      ThankYouInfoHeaderItem.DescriptionType.PREPAYMENT_EMAIL_GIFT_CARD -> stringResource(R.string.thank_you_info_header_message_prepayment_email_gift_card, details, details);
      ThankYouInfoHeaderItem.DescriptionType.PREPAYMENT -> stringResource(R.string.thank_you_info_header_message_prepayment, details);
      ThankYouInfoHeaderItem.DescriptionType.EMAIL -> stringResource(R.string.thank_you_info_header_message_email, details, details);
      ThankYouInfoHeaderItem.DescriptionType.EMAIL_GIFT_CARD -> stringResource(R.string.thank_you_info_header_message_email_gift_card, details, details);
      ThankYouInfoHeaderItem.DescriptionType.DEFAULT -> stringResource(R.string.thank_you_info_header_message_short, details);
      ThankYouInfoHeaderItem.DescriptionType.EMPTY -> null;
    };
    // EMPTY yields null, which skips both the message and its trailing spacer.
    if (message != null) {
      // Every occurrence of the details text is shown in bold
      val boldRanges = message.indicesOf(details).map { index ->
        AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), index, details.length + index)
      };
      // Each range runs from index up to but not including index plus details.length. For example,
      // details "ABC" found at index 4 of "See ABC" is bolded from 4 to 7.
      Text(text = AnnotatedString(message, boldRanges), style = XDThemeValues.typography.bodyStyle, color = XDThemeValues.colors.textColor);
      spacer(12.dp);
    }
    // The no-mail link is shown in every state and carries no loading or disabled state of its
    // own.
    xdButton(
      text = stringResource(R.string.thank_you_info_header_no_mail_button),
      onClick = { onNoMailButtonClick() },
      variant = XDButton.Variant.Invisible,
      size = XDButton.Size.XS,
      iconPosition = XDButton.IconPosition.Left,
      icon = XDResources.Icon.InfoCircle20,
    );
  }
}

/**
 * The preview takes the item as a parameter, so the preview tooling has to supply a sample item.
 */
@MethodMarker
@Composable
private fun ThankYouInfoHeaderPreview(item: ThankYouInfoHeaderItem) {
  // All four callbacks are no-ops and the modifier keeps its default, so the preview only shows
  // layout and cannot trigger navigation.
  ThankYouInfoHeader(item, {}, {}, {}, {});
}
