/*
 * Builds the opening-box button's text, flags, action and test tag and stores them in the view
 * model's optional button state. While promotions are active it only marks the existing state as
 * loading. Otherwise, with a user promotion the button moves on to the next unopened box or to the
 * promotions list. Without one, it follows the current box's first unmatched requirement (login,
 * newsletter, adapted offer) or simply opens the box.
 */
package pl.velvirix.ui.feature.box.opening_box

import app.box.ui.ButtonState
import com.gojuno.koptional.toOptional
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.lib_repository.common.BoxRequirementId
import pl.velvirix.lib_service.model.Box
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel.ButtonAction

// Aktualizuje stan przycisku na podstawie listy skrzynek, wybranej skrzynki i promocji użytkownika.
private class ButtonStateUpdate(
    private val model: OpeningBoxViewModel,
) {
    suspend operator fun invoke(
        boxes: List<Box>,
        boxId: Int,
        isLoading: Boolean,
        isPromotionsActive: Boolean,
        userPromotion: PromotionData?,
    ) {
        // Only the loading flag changes here; an empty state stays empty because copy runs only on
        // a present value.
        if (isPromotionsActive) {
            model.buttonState.update {
                it.toNullable()?.copy(loading = true).toOptional()
            }
        } else {
            val currentBox = model.findBox(boxId)
            // Pierwszy niespełniony warunek otwarcia bieżącej skrzynki.
            val firstRequirement = currentBox.requirements.orEmpty()
                .firstOrNull { !it.requirementMatched }

            // Następna nieotwarta skrzynka: najpierw szukana za bieżącą, potem od początku listy.
            val currentIndex = boxes.indexOfFirst { it.boxId == boxId }
            // Example: with boxes [A, B, C, D] and B current (index 1), drop(2) gives [C, D] and
            // take(1) gives [A], so the search order is C, D, A and B itself is skipped.
            val nextBox = (boxes.drop(currentIndex + 1) + boxes.take(currentIndex))
                .firstOrNull { !it.hasCustomerOpenedBox }

            model.buttonState.update {
                if (userPromotion != null) {
                    // Every field is rebuilt on each call; with a promotion, the text depends only
                    // on whether an unopened box remains.
                    ButtonState(
                        text = if (nextBox != null) {
                            resource(R.string.opening_boxes_button_open_next_box)
                        } else {
                            resource(R.string.opening_boxes_button_see_your_promotions)
                        },
                        loading = isLoading,
                        isLoggingIn = false,
                        isAddingNewsletter = false,
                        action = if (nextBox != null) {
                            val nextFirstRequirement = nextBox.requirements.orEmpty()
                                .firstOrNull { !it.requirementMatched }

                            // Null means the next box has no unmatched requirement; only then does
                            // OpenNextBox apply, otherwise the button navigates with both box ids.
                            val allRequirementsMatched = nextFirstRequirement == null

                            if (allRequirementsMatched) {
                                if (nextBox.hasCustomerOpenedBox.not()) {
                                    ButtonAction.OpenNextBox(boxId = nextBox.boxId)
                                } else {
                                    ButtonAction.NavigateToOpeningBox(
                                        boxId = currentBox.boxId,
                                        nextBoxId = nextBox.boxId,
                                    )
                                }
                            } else {
                                ButtonAction.NavigateToOpeningBox(
                                    boxId = currentBox.boxId,
                                    nextBoxId = nextBox.boxId,
                                )
                            }
                        } else {
                            // Reached when no box other than the current one is unopened.
                            ButtonAction.OpenMyPromotions
                        },
                    )
                } else {
                    // With no unmatched requirement, the text falls back to the open-box string,
                    // both flags are false, the action is OpenBox and the test tag is set.
                    ButtonState(
                        text = if (
                            firstRequirement?.requirementId ==
                            BoxRequirementId.Newsletter.value &&
                            firstRequirement.requirementRequested == true
                        ) {
                            resource(R.string.opening_boxes_button_refresh)
                        } else {
                            // Example: a pending Login requirement with action text shows that
                            // text, sets isLoggingIn and yields Login(currentBox.boxId).
                            firstRequirement?.requirementActionText
                                ?.toDeferrableString()
                                ?: resource(R.string.opening_boxes_button_open_box)
                        },
                        loading = isLoading,
                        isLoggingIn =
                        firstRequirement?.requirementId == BoxRequirementId.Login.value,
                        isAddingNewsletter =
                        firstRequirement?.requirementId == BoxRequirementId.Newsletter.value &&
                                firstRequirement.requirementRequested == true,
                        action = when {
                            // Conditions are checked in order; any other requirement id falls
                            // through to OpenBox, the same as a box with nothing unmatched.
                            firstRequirement?.requirementId == BoxRequirementId.Login.value -> {
                                ButtonAction.Login(boxId = currentBox.boxId)
                            }

                            firstRequirement?.requirementId == BoxRequirementId.Newsletter.value -> {
                                // A newsletter that was already requested triggers a data refresh
                                // instead, which matches the refresh text and isAddingNewsletter
                                // flag above.
                                if (firstRequirement.requirementRequested == true) {
                                    ButtonAction.RefreshOpeningBoxData
                                } else {
                                    ButtonAction.AddNewsletter(boxId = currentBox.boxId)
                                }
                            }

                            firstRequirement?.requirementId == BoxRequirementId.OfferAdapted.value -> {
                                ButtonAction.RedirectToRotator
                            }

                            else -> {
                                ButtonAction.OpenBox(boxId = boxId)
                            }
                        },
                        testTag = when {
                            firstRequirement == null -> {
                                "btn_open"
                            }
                            else -> null
                        }
                    )
                }.toOptional()
            }
        }
    }
}
