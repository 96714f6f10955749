package pl.syvelia.paymentsmobile.dotpay.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import pl.syvelia.paymentsmobile.dotpay.Constants;
import pl.syvelia.paymentsmobile.dotpay.activity.WebViewProxyActivity;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;

/**
 * Card page (one-click payment, card registration) in a web view. The page is asked for with the
 * merchant, process type, currency, e-mail and language from the bundle, plus every string in its
 * PAYMENT_CARD_DATA bundle. When the page sends the user to the return address the activity
 * finishes with RESULT_OK.
 */
public class WebViewProxyFragment extends Fragment {

    private static final String ARG_DATA = "data";

    public static WebViewProxyFragment newInstance(Bundle data) {
        WebViewProxyFragment fragment = new WebViewProxyFragment();
        Bundle arguments = new Bundle();
        arguments.putBundle(ARG_DATA, data);
        fragment.setArguments(arguments);
        return fragment;
    }

    private static void appendIfPresent(Uri.Builder builder, String name, String value) {
        if (value != null) {
            builder.appendQueryParameter(name, value);
        }
    }

    private String buildUrl(Bundle data) {
        Uri.Builder builder = Uri.parse(PaymentManager.getInstance().getPaymentPageBaseUrl()).buildUpon();
        if (data != null) {
            appendIfPresent(builder, "id", data.getString(WebViewProxyActivity.MERCHANT_ID));
            if (data.containsKey(WebViewProxyActivity.PROCESS_TYPE)) {
                builder.appendQueryParameter("type",
                        String.valueOf(data.getInt(WebViewProxyActivity.PROCESS_TYPE)));
            }
            appendIfPresent(builder, "currency", data.getString(WebViewProxyActivity.CURRENCY));
            appendIfPresent(builder, "email", data.getString(WebViewProxyActivity.EMAIL));
            appendIfPresent(builder, "lang", data.getString(WebViewProxyActivity.LANGUAGE));
            Bundle cardData = data.getBundle(WebViewProxyActivity.PAYMENT_CARD_DATA);
            if (cardData != null) {
                for (String key : cardData.keySet()) {
                    appendIfPresent(builder, key, cardData.getString(key));
                }
            }
        }
        builder.appendQueryParameter("url", Constants.PAYMENT_RETURN_URL);
        return builder.build().toString();
    }

    private boolean handleUrl(String url) {
        if (url != null && url.startsWith(Constants.PAYMENT_RETURN_URL)) {
            Activity activity = requireActivity();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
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
        webView.loadUrl(buildUrl(requireArguments().getBundle(ARG_DATA)));
        return webView;
    }
}
