/*
 * Supplies ready-made composable lambdas, each rendering one localized string resource as a single
 * Text in the theme's body typography and primary color. The values fall into three groups by
 * resource name: three free-repair elements, five monthly-payment elements and two single-payment
 * elements. Nothing is composed when the object initializes. Each lambda reads its string and the
 * theme values only when invoked inside a composition, so the text follows the locale and theme
 * current at that moment.
 */
package pl.velvirix.ui.feature.checkout.insurance.information_drawer

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import androidx.compose.ui.res.stringResource

/**
 * Because the lambdas are vals on a single object, every caller gets the same lambda instance for
 * a given val rather than a new one on each use.
 */
internal object InformationDrawerComposables {

    /**
     * This is the first of three free-repair elements. Each lambda differs from its siblings only
     * in the string resource id, so changing the style or color means editing every lambda in the
     * object.
     */
    val freeRepairLine1: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.insurance_variant_information_free_repair_description_li_element1
                ),
                style = XDThemeValues.typography.bodyStyle,
                color = XDThemeValues.colors.primaryColor,
            )
        }

    val freeRepairLine2: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.insurance_variant_information_free_repair_description_li_element2
                ),
                style = XDThemeValues.typography.bodyStyle,
                color = XDThemeValues.colors.primaryColor,
            )
        }

    val freeRepairLine3: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.insurance_variant_information_free_repair_description_li_element3
                ),
                style = XDThemeValues.typography.bodyStyle,
                color = XDThemeValues.colors.primaryColor,
            )
        }

    /**
     * This is the first of five monthly-payment elements. The digit ending each name matches the
     * li_element index of its string resource, which keeps the display order clear when a caller
     * places them in sequence.
     */
    val monthlyLine1: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.insurance_variant_information_monthly_payment_description_li_element1
                ),
                style = XDThemeValues.typography.bodyStyle,
                color = XDThemeValues.colors.primaryColor,
            )
        }

    val monthlyLine2: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.insurance_variant_information_monthly_payment_description_li_element2
                ),
                style = XDThemeValues.typography.bodyStyle,
                color = XDThemeValues.colors.primaryColor,
            )
        }

    val monthlyLine3: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.insurance_variant_information_monthly_payment_description_li_element3
                ),
                style = XDThemeValues.typography.bodyStyle,
                color = XDThemeValues.colors.primaryColor,
            )
        }

    val monthlyLine4: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.insurance_variant_information_monthly_payment_description_li_element4
                ),
                style = XDThemeValues.typography.bodyStyle,
                color = XDThemeValues.colors.primaryColor,
            )
        }

    val monthlyLine5: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.insurance_variant_information_monthly_payment_description_li_element5
                ),
                style = XDThemeValues.typography.bodyStyle,
                color = XDThemeValues.colors.primaryColor,
            )
        }

    /**
     * The single-payment group has only two elements, so a caller listing this group ends with
     * singlePaymentLine2.
     */
    val singlePaymentLine1: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.insurance_variant_information_single_payment_description_li_element1
                ),
                style = XDThemeValues.typography.bodyStyle,
                color = XDThemeValues.colors.primaryColor,
            )
        }

    val singlePaymentLine2: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.insurance_variant_information_single_payment_description_li_element2
                ),
                style = XDThemeValues.typography.bodyStyle,
                color = XDThemeValues.colors.primaryColor,
            )
        }
}
