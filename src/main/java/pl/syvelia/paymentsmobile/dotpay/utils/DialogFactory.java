package pl.syvelia.paymentsmobile.dotpay.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogFactory {

    private DialogFactory() {
    }

    /**
     * Message dialog with OK and No buttons. Only OK runs the listener; No just closes the dialog.
     */
    public static AlertDialog createSimpleOkNoErrorDialog(Context context, String message,
                                                         DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.no, null)
                .create();
    }
}
