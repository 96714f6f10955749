/*
 * Renders a two-step newsletter sign-up sheet inside a drawer, crossfading between a benefits
 * description and a summary that shows the entered email, chosen by uiState.currentStep. State and
 * callbacks come from the caller, and user clicks leave through those callbacks. One-shot commands
 * arrive in uiState.command, are acted on in a LaunchedEffect and then cleared. Messages in
 * uiState.uiMessage go through one shared snackbar host and are cleared once shown or dismissed.
 */
package pl.velvirix.ui.feature.box.newsletter

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.link.LinkText
import pl.velvirix.lib_ui_common.link.LinkTextData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.resources.XDColorPalette

/**
 * Draws the current step, the snackbar and the message handler. It reacts to uiState.command by
 * navigating, closing or setting a result, then clears the command.
 */
@Composable
internal fun NewsletterDialog(
	uiState: UIState,
	onCloseClick: () -> Unit,
	onPrivacyPolicyButtonClick: () -> Unit,
	onSignUpForNewsletterClick: () -> Unit,
	onNewsletterSummaryCloseClick: () -> Unit,
	clearUIMessage: () -> Unit,
	close: () -> Unit,
	setResult: (String, Boolean) -> Unit,
	navigateTo: (NewsletterRoutes) -> Unit,
	clearCommand: () -> Unit
) {
	// Remembered so it survives recomposition. XDSnackbar and HandleMessage share this one host,
	// so the snackbar that HandleMessage shows is the one that XDSnackbar's dismiss action
	// removes.
	val snackbarInstance = remember { SnackbarHostState() }

	DrawerContent {
		Crossfade(uiState.currentStep) {
			when (it) {
				NewsletterViewModel.Step.Description -> NewsletterDescriptionContent(
					loading = uiState.loading,
					onCloseClick = onCloseClick,
					onPrivacyPolicyButtonClick = onPrivacyPolicyButtonClick,
					onSignUpForNewsletterClick = onSignUpForNewsletterClick
				)

				// The summary's close button uses onNewsletterSummaryCloseClick, a separate
				// callback from the description's onCloseClick.
				NewsletterViewModel.Step.Summary -> NewsletterSummaryContent(
					uiState.email,
					onCloseClick = onNewsletterSummaryCloseClick
				)
			}
		}
		// The dismiss action clears the message in state and also dismisses the snackbar that is
		// showing, so the state and the screen stay in step.
		XDSnackbar(snackbarHostState = snackbarInstance, fillMaxHeight = false) {
			clearUIMessage()
			snackbarInstance.currentSnackbarData?.dismiss()
		}
		HandleMessage(message = uiState.uiMessage, snackbarHostState = snackbarInstance) {
			clearUIMessage()
		}
	}

	// Keyed on the command, so this block reruns whenever the command changes. For example,
	// SignUpSucceeded calls setResult, and then clearCommand sets the command to null. That reruns
	// the effect, and let skips the null. Because the value returns to null in between, the same
	// event sent later changes the key again and is handled again.
	LaunchedEffect(uiState.command) {
		uiState.command?.let { event ->
			when (event) {
				is NewsletterViewModel.NewsletterEvent.OpenPrivacyPolicy -> {
					navigateTo(NewsletterRoutes.PrivacyPolicy(event.privacyPolicyUrl))
				}

				NewsletterViewModel.NewsletterEvent.PolicyDismissed -> close()

				NewsletterViewModel.NewsletterEvent.SignUpSucceeded -> {
					// Only reports success under the key "signedUpForNewsletter" with true. This
					// branch does not close or navigate.
					setResult("signedUpForNewsletter", true)
				}
			}
			clearCommand()
		}
	}
}

/**
 * The first step lists four benefits and a collapsible GDPR note, with the sign-up button pinned
 * at the bottom.
 */
@Composable
private fun NewsletterDescriptionContent(
	loading: Boolean,
	onCloseClick: () -> Unit,
	onPrivacyPolicyButtonClick: () -> Unit,
	onSignUpForNewsletterClick: () -> Unit,
) {
	// Kept locally, not in uiState. It starts collapsed and is lost whenever this content leaves
	// composition, for example after crossfading to the summary.
	var isExpanded: Boolean by remember { mutableStateOf(false) }
	Box(
		modifier = Modifier
			.background(color = XDThemeValues.color.background)
			.padding(start = 24.dp, end = 24.dp, bottom = 16.dp)

	) {
		// The 66 dp bottom padding leaves room for the XDButton, which sits at the bottom of the
		// Box on top of this column. The padding comes before verticalScroll, so it stays outside
		// the scrolled area.
		Column(
			modifier = Modifier
				.padding(top = 12.dp, bottom = 66.dp)
				.verticalScroll(rememberScrollState()),
		) {
			// Header Title
			Row(verticalAlignment = Alignment.CenterVertically) {
				Text(
					text = stringResource(id = R.string.newsletter_benefits),
					modifier = Modifier.weight(1f),
					color = XDThemeValues.color.textPrimary,
					fontWeight = FontWeight.Bold,
					style = XDThemeValues.typography.headline
				)
				// Close button
				XDIconButton(
					variant = XDIconButton.Variant.Invisible,
					palette = XDColorPalette.Neutral,
					iconName = XDResources.Icon.Exit24,
					onClick = onCloseClick
				)
			}

			VerticalSpacer(12.dp)

			// Newsletter gain #1
			Row {
				// Each benefit row follows the same pattern: an icon in the secondary colour, then
				// a padded column with a bold title and a body-text description.
				XDIcon(
					icon = XDResources.Icon.ShieldArrow24,
					tint = XDThemeValues.color.textSecondary
				)
				Column(
					modifier = Modifier.padding(horizontal = 12.dp),
				) {
					Text(
						text = stringResource(id = R.string.newsletter_promotions_title),
						color = XDThemeValues.color.textPrimary,
						fontWeight = FontWeight.Bold,
						style = XDThemeValues.typography.title
					)
					Text(
						text = stringResource(id = R.string.newsletter_promotions_description),
						color = XDThemeValues.color.textSecondary,
						style = XDThemeValues.typography.body
					)
				}
			}

			VerticalSpacer(24.dp)

			// Newsletter gain #2
			Row {
				XDIcon(
					icon = XDResources.Icon.Laptop24,
					tint = XDThemeValues.color.textSecondary
				)
				Column(
					modifier = Modifier.padding(horizontal = 12.dp),
				) {
					Text(
						text = stringResource(id = R.string.newsletter_news_title),
						color = XDThemeValues.color.textPrimary,
						fontWeight = FontWeight.Bold,
						style = XDThemeValues.typography.title
					)
					Text(
						text = stringResource(id = R.string.newsletter_news_description),
						color = XDThemeValues.color.textSecondary,
						style = XDThemeValues.typography.body
					)
				}
			}

			VerticalSpacer(24.dp)

			// Newsletter gain #3
			Row {
				XDIcon(
					icon = XDResources.Icon.Tag24,
					tint = XDThemeValues.color.textSecondary
				)
				Column(
					modifier = Modifier.padding(horizontal = 12.dp),
				) {
					Text(
						text = stringResource(id = R.string.newsletter_coupons_title),
						color = XDThemeValues.color.textPrimary,
						fontWeight = FontWeight.Bold,
						style = XDThemeValues.typography.title
					)
					Text(
						text = stringResource(id = R.string.newsletter_coupons_description),
						color = XDThemeValues.color.textSecondary,
						style = XDThemeValues.typography.body
					)
				}
			}

			VerticalSpacer(24.dp)

			// Newsletter gain #4
			Row {
				XDIcon(
					icon = XDResources.Icon.Headphones24,
					tint = XDThemeValues.color.textSecondary
				)
				Column(
					modifier = Modifier.padding(horizontal = 12.dp),
				) {
					Text(
						text = stringResource(id = R.string.newsletter_experts_title),
						color = XDThemeValues.color.textPrimary,
						fontWeight = FontWeight.Bold,
						style = XDThemeValues.typography.title
					)
					Text(
						text = stringResource(id = R.string.newsletter_experts_description),
						color = XDThemeValues.color.textSecondary,
						style = XDThemeValues.typography.body
					)
				}
			}

			VerticalSpacer(12.dp)

			XDDivider()

			VerticalSpacer(12.dp)
			// GDPR
			Row(
				modifier = Modifier.padding(vertical = 8.dp)
			) {
				Column(
					modifier = Modifier.weight(1f)
				) {
					Text(
						text = stringResource(id = R.string.newsletter_gdpr_title),
						color = XDThemeValues.color.textTertiary,
						style = XDThemeValues.typography.body
					)
					// Shown only when expanded. The text is built from three resource parts in
					// order, and only the middle part is a link: it carries linkTag and calls
					// onPrivacyPolicyButtonClick.
					if (isExpanded) {
						LinkText(
							linkTextData = listOf(
								LinkTextData(text = resource(stringResId = R.string.newsletter_gdpr_description_part1)),
								LinkTextData(
									text = resource(R.string.newsletter_gdpr_link),
									tag = linkTag,
									onClick = onPrivacyPolicyButtonClick
								),
								LinkTextData(text = resource(stringResId = R.string.newsletter_gdpr_description_part2))
							),
							style = XDThemeValues.typography.caption,
							color = XDThemeValues.color.textSecondary,
							linkStyle = SpanStyle(color = XDThemeValues.color.link)
						)
					}
				}
				// Flips isExpanded. The arrow points up while the note is expanded and down while
				// it is collapsed.
				XDIconButton(
					variant = XDIconButton.Variant.Invisible,
					palette = XDColorPalette.Neutral,
					iconName = if (isExpanded) XDResources.Icon.ArrowUp24 else XDResources.Icon.ArrowDown24,
					onClick = {
						isExpanded = isExpanded.not()
					}
				)
			}
		}
		// Aligned to the bottom centre of the Box, so it stays in place while the column scrolls.
		// It shows its loading state from uiState.loading.
		XDButton(
			text = stringResource(id = R.string.sign_up_for_newsletter),
			modifier = Modifier
				.align(Alignment.BottomCenter)
				.fillMaxWidth(),
			palette = XDThemeValues.colorPalette.primary,
			size = XDButton.Size.L,
			isLoading = loading,
			onClick = onSignUpForNewsletterClick
		)
	}
}

/**
 * The second step confirms the sign-up for the given email, with a close icon and a confirm
 * button.
 */
@Composable
private fun NewsletterSummaryContent(
	email: String,
	onCloseClick: () -> Unit,
) {
	Box(
		modifier = Modifier
			.background(color = XDThemeValues.color.background)
			.padding(start = 24.dp, end = 24.dp, bottom = 16.dp)

	) {
		// Here verticalScroll comes before padding, the reverse of the description step, so the 12
		// dp and 66 dp padding sit inside the scrolled content and move with it.
		Column(
			modifier = Modifier
				.verticalScroll(rememberScrollState())
				.padding(top = 12.dp, bottom = 66.dp),
		) {

			// Header Title
			Row(verticalAlignment = Alignment.CenterVertically) {
				Text(
					text = stringResource(id = R.string.newsletter_summary_header),
					modifier = Modifier.weight(1f),
					color = XDThemeValues.color.textPrimary,
					fontWeight = FontWeight.Bold,
					style = XDThemeValues.typography.headline
				)
				// Close button
				XDIconButton(
					variant = XDIconButton.Variant.Invisible,
					palette = XDColorPalette.Neutral,
					iconName = XDResources.Icon.Exit24,
					onClick = onCloseClick
				)
			}

			VerticalSpacer(12.dp)

			// The email is passed as a format argument to the string resource.
			Text(
				text = stringResource(id = R.string.newsletter_summary_description1, email),
				color = XDThemeValues.color.textPrimary,
				style = XDThemeValues.typography.body
			)

			VerticalSpacer(12.dp)

			Text(
				text = stringResource(id = R.string.newsletter_summary_description2),
				color = XDThemeValues.color.textPrimary,
				style = XDThemeValues.typography.body
			)

		}
		// Uses the same onCloseClick as the header's close icon, so both end up calling
		// onNewsletterSummaryCloseClick.
		XDButton(
			text = stringResource(id = R.string.newsletter_summary_button_understand),
			modifier = Modifier
				.align(Alignment.BottomCenter)
				.fillMaxWidth(),
			palette = XDThemeValues.colorPalette.primary,
			size = XDButton.Size.L,
			onClick = onCloseClick
		)
	}
}

/**
 * The annotation tag that LinkText attaches to the privacy-policy span. It is private to this
 * file.
 */
private const val linkTag = "gdprLinkTag"
