/*
 * Returns true only for the six installment types, both the regular and the Free variants; every
 * other PaymentMethodType gives false.
 */
package pl.velvirix.lib_ui_common.extensions

import pl.velvirix.lib_service.model.PaymentMethodType

fun PaymentMethodType.isInstallment(): Boolean =
    this == PaymentMethodType.InstallmentAlior ||
        this == PaymentMethodType.InstallmentCreditAgricole ||
        this == PaymentMethodType.InstallmentSantander ||
        this == PaymentMethodType.FreeInstallmentSantander ||
        this == PaymentMethodType.FreeInstallmentAlior ||
        this == PaymentMethodType.FreeInstallmentCreditAgricole
