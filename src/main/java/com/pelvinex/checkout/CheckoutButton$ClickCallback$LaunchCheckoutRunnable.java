package com.pelvinex.checkout;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.UUID;

import cipher.CharGrid;

final class CheckoutButton$ClickCallback$LaunchCheckoutRunnable implements Runnable {
    // Grid size and alphabet used by decode()
    private static char gridSize = '\u0004';
    private static char[] alphabet = {};
    private CheckoutButton$ClickCallback clickCallback;

    CheckoutButton$ClickCallback$LaunchCheckoutRunnable(CheckoutButton$ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    // Decodes an embedded string constant, two characters at a time.
    private static String decode(byte shift, int length, String data) {
        char[] input = data != null ? data.toCharArray() : null;
        char[] letters = alphabet;
        char size = gridSize;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = input[i];
                int next = i + 1;
                char second = input[next];
                if (first == second) {
                    output[i] = (char) (first - shift);
                    output[next] = (char) (second - shift);
                } else {
                    int firstRow = CharGrid.row(first, size);
                    int firstColumn = CharGrid.column(first, size);
                    int secondRow = CharGrid.row(second, size);
                    int secondColumn = CharGrid.column(second, size);
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = CharGrid.shift(firstRow, size);
                        int shiftedSecond = CharGrid.shift(secondRow, size);
                        output[i] = letters[CharGrid.index(shiftedFirst, firstColumn, size)];
                        output[next] = letters[CharGrid.index(shiftedSecond, secondColumn, size)];
                    } else if (firstRow == secondRow) {
                        int shiftedFirst = CharGrid.shift(firstColumn, size);
                        int shiftedSecond = CharGrid.shift(secondColumn, size);
                        output[i] = letters[CharGrid.index(firstRow, shiftedFirst, size)];
                        output[next] = letters[CharGrid.index(secondRow, shiftedSecond, size)];
                    } else {
                        output[i] = letters[CharGrid.index(firstRow, secondColumn, size)];
                        output[next] = letters[CharGrid.index(secondRow, firstColumn, size)];
                    }
                }
            }
        }
        return new String(output);
    }

    @Override
    public final void run() {
        CheckoutTracker.trackView(TrackEvent.BUTTON_CLICKED, EventCategory.CHECKOUT_BUTTON, EventOutcome.SUCCESS);

        if (clickCallback.button.page instanceof WebViewController) {
            ((WebViewController) clickCallback.button.page).onButtonClicked();
        }

        if (clickCallback.button.page != null && clickCallback.button.page.getWebView() instanceof CheckoutWebView &&
                ((CheckoutWebView) clickCallback.button.page.getWebView()).isButtonReady()) {
            CheckoutWebView webView = (CheckoutWebView) clickCallback.button.page.getWebView();
            long eventTime = SystemClock.uptimeMillis();
            MotionEvent downEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_DOWN, 0, 0, 0);
            MotionEvent upEvent = MotionEvent.obtain(eventTime + 100, eventTime + 100, MotionEvent.ACTION_UP, 0, 0, 0);
            webView.dispatchTouchEvent(downEvent);
            webView.dispatchTouchEvent(upEvent);
        } else {
            clickCallback.button.registerReceivers();
            String nonce = UUID.randomUUID().toString();
            Intent intent = new Intent(clickCallback.button.session.getContext(), CancelCheckoutActivity.class);
            intent.putExtra(decode((byte) 110, 15, "").intern(), nonce);

            if (clickCallback.button.page instanceof WebViewController) {
                ((WebViewController) clickCallback.button.page).setNonce(nonce);
            }

            if (clickCallback.button.page != null && clickCallback.button.page.getWebView() instanceof CheckoutWebView) {
                ((CheckoutWebView) clickCallback.button.page.getWebView()).onCheckoutLaunched();
            }

            clickCallback.button.session.getContext().startActivity(intent);
            clickCallback.button.setClickable(false);
        }
    }
}
