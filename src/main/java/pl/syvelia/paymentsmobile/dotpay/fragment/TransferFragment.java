package pl.syvelia.paymentsmobile.dotpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentDetails;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentInstructionResult;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.utils.ResourcesHelper;

/**
 * Data for paying by a manual transfer: the payment instruction text when the server gave one,
 * otherwise receiver, amount and title of the transfer.
 */
public class TransferFragment extends Fragment {

    private static final int PADDING_DP = 16;

    private String getTransferText(PaymentModel paymentModel) {
        PaymentInstructionResult instructionResult = paymentModel.getPaymentInstructionResult();
        if (instructionResult != null && instructionResult.getPaymentInstruction() != null
                && instructionResult.getPaymentInstruction().getInstruction() != null) {
            return instructionResult.getPaymentInstruction().getInstruction().getText();
        }
        StringBuilder text = new StringBuilder();
        PaymentDetails paymentDetails = paymentModel.getPaymentDetails();
        if (paymentDetails != null && paymentDetails.getReceiver() != null) {
            text.append(paymentDetails.getReceiver()).append('\n');
        }
        text.append(paymentModel.getStringAmount()).append(' ').append(paymentModel.getCurrency())
                .append('\n').append(paymentModel.getDescription());
        return text.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Context context = requireContext();
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(
                ResourcesHelper.getColor(context, Configuration.getPaymentInfoBackgroundColor()));
        TextView textView = new TextView(context);
        int padding = (int) (PADDING_DP * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextIsSelectable(true);
        textView.setText(getTransferText(AppSDK.getInstance().getDataManager().getPaymentModel()));
        scrollView.addView(textView);
        return scrollView;
    }
}
