package pl.syvelia.paymentsmobile.dotpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.Constants;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;

/**
 * The payment page of the selected channel (bank site, card form, ...). When the page sends the
 * user to the return address, the payment's result is read and the payment ends.
 */
public class TransferBankWebView extends Fragment {

    private boolean resultRequested;

    /**
     * Catches the return address; every other page loads in the web view.
     */
    private boolean handleUrl(String url) {
        if (url != null && url.startsWith(Constants.PAYMENT_RETURN_URL)) {
            if (!resultRequested) {
                resultRequested = true;
                PaymentManager.getInstance().checkPaymentResult(requireActivity());
            }
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });
        webView.loadUrl(PaymentManager.getInstance()
                .getPaymentUrl(AppSDK.getInstance().getDataManager().getPaymentModel()));
        return webView;
    }
}
