package pl.velvirix.feature.virtual_assistant.resources

import androidx.annotation.DrawableRes
import pl.velvirix.feature.virtual_assistant.R

object EvdaLiaDrawables {
    @DrawableRes
    val virtual_assistant_onboarding_icon: Int = R.drawable.virtual_assistant_onboarding_icon

    @DrawableRes
    val virtual_assistant_onboarding_logo: Int = R.drawable.virtual_assistant_onboarding_logo

    @DrawableRes
    val logoLeftPart: Int = R.drawable.virtual_assistant_logo_left_part

    @DrawableRes
    val logoLeftPartAlternate: Int = R.drawable.virtual_assistant_logo_left_part_alternate

    @DrawableRes
    val logoRightPart: Int = R.drawable.virtual_assistant_logo_right_part

    @DrawableRes
    val logoBottomPart: Int = R.drawable.virtual_assistant_logo_bottom_part
}
