package pl.syvelia.paymentsmobile.dotpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;
import pl.syvelia.paymentsmobile.dotpay.utils.StringHelper;

/**
 * Shows the result of the payment that just ended: its status, amount and operation number. OK
 * hands the result to the host app and closes the screen, which is the only way out of it.
 */
public class ResultFragment extends Fragment {

    private static final int PADDING_DP = 16;

    public static ResultFragment newInstance() {
        return new ResultFragment();
    }

    private TextView addLine(LinearLayout layout, String text) {
        TextView textView = new TextView(layout.getContext());
        textView.setText(text);
        layout.addView(textView);
        return textView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (PADDING_DP * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        PaymentEndedEventArgs args = PaymentManager.getInstance().getPendingResult();
        PaymentResult paymentResult = args != null ? args.getPaymentResult() : null;
        if (paymentResult != null) {
            addLine(layout, !StringHelper.isNullOrEmpty(paymentResult.getStatus_i18n())
                    ? paymentResult.getStatus_i18n() : paymentResult.getStatus());
            if (paymentResult.getAmount() != null) {
                addLine(layout, paymentResult.getAmount() + " " + paymentResult.getCurrency());
            }
            if (paymentResult.getNumber() != null) {
                addLine(layout, paymentResult.getNumber());
            }
        }

        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentManager.getInstance().onResultConfirmed();
                requireActivity().finish();
            }
        });
        layout.addView(okButton);
        return layout;
    }
}
