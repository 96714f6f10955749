/*
 * Base activity that inflates layoutMain and adjusts it: on displays wider than 1440 pixels it
 * enlarges the logo and adds margin to the close button, and it takes accessibility labels from
 * RemoteConfig. In onResume it starts the logo's AnimatedVectorDrawable and registers a callback
 * that restarts the animation when it ends. The loop continues until onPause sets paused and stops
 * the drawable. The static isPaused accessor is how the anonymous callback reads that flag.
 * Subclasses can call hideCloseButton to remove the close control.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import crypto.BlockCipher;

/**
 * Base activity for screens that show the checkout logo.
 * It handles logo placement, resizing on large screens, and stop/start of the animation on the icon.
 */
abstract class AnimatedLogoActivity extends Activity {
    /**
     * Keys passed to BlockCipher.decrypt by decode.
     */
    private static char key0 = '\ueb2b';
    private static char key1 = '\u6842';
    private static char key2 = 189;
    private static char key3 = '\ud53f';
    private static int stepCount;
    private static int stepState = 1;
    /**
     * Read by the animation end callback. While it is true, a finished animation is not restarted.
     */
    private boolean paused = false;

    /**
     * Static so that the anonymous animation callback can read the instance flag.
     */
    static boolean isPaused(AnimatedLogoActivity activity) {
        int i = stepState + 77;
        int i2 = i % 128;
        stepCount = i2;
        int i3 = i % 2;
        boolean isPaused = activity.paused;
        if (i3 != 0) {
            int i4 = 37 / 0;
        }
        i2 += 39;
        stepState = i2 % 128;
        int i5 = i2 % 2;
        return isPaused;
    }

    /**
     * Acts only when the close button has margin layout params and the display is wider than 1440
     * pixels; it then sets 24 dp top and end margins. For example, density 3.0 gives 72 pixels.
     */
    private void adjustCloseImageSize() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        ImageButton imageButton = (ImageButton) findViewById(ResourceIds2.closeButton);
        if (imageButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int i2 = stepCount + 27;
            stepState = i2 % 128;
            int i3 = i2 % 2;
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageButton.getLayoutParams();
            // getSize reports the display size in pixels, so the threshold is compared in raw
            // pixels, not dp.
            if (point.x > 1440) {
                int i4 = (int) (getResources().getDisplayMetrics().density * 24.0f);
                marginLayoutParams.setMargins(0, i4, 0, 0);
                marginLayoutParams.setMarginEnd(i4);
                imageButton.requestLayout();
                int i5 = stepState + 107;
                stepCount = i5 % 128;
                int i6 = i5 % 2;
            }
        }
    }

    /**
     * On displays wider than 1440 pixels the logo becomes a 150 dp square, for example 300 by 300
     * pixels at density 2.0. Otherwise the layout's own size is kept.
     */
    private void adjustLogoSize() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        ImageView imageView = (ImageView) findViewById(ResourceIds2.logoImage);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (point.x > 1440) {
            int i2 = stepState + 33;
            stepCount = i2 % 128;
            int i3 = i2 % 2;
            layoutParams.height = (int) (getResources().getDisplayMetrics().density * 150.0f);
            layoutParams.width = layoutParams.height;
            imageView.setLayoutParams(layoutParams);
        }
        int i4 = stepState + 111;
        stepCount = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 91 / 0;
        }
    }

    /**
     * Two RemoteConfig values, looked up by decoded keys, become content descriptions for the
     * close button and the logo. A null or empty value leaves the description from the layout
     * unchanged, because TextUtils.isEmpty treats null as empty.
     */
    private void adjustScreenreaderLabels() {
        String value = RemoteConfig.getValue(decode("").intern());
        String value2 = RemoteConfig.getValue(decode("").intern());
        ImageButton imageButton = (ImageButton) findViewById(ResourceIds2.closeButton);
        ImageView imageView = (ImageView) findViewById(ResourceIds2.logoImage);
        if (!TextUtils.isEmpty(value)) {
            int i2 = stepCount + 31;
            stepState = i2 % 128;
            int i3 = i2 % 2;
            imageButton.setContentDescription(value);
        }
        if (!TextUtils.isEmpty(value2)) {
            int i4 = stepState + 105;
            stepCount = i4 % 128;
            int i5 = i4 % 2;
            imageView.setContentDescription(value2);
        }
        int i6 = stepCount + 107;
        stepState = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Uses the same pairwise BlockCipher scheme as the queue's decoder, but with this class's
     * keys; the first decrypted char gives the result length.
     */
    private static String decode(String str) {
        Object obj = str;
        int count = stepCount;
        int i2 = count + 51;
        stepState = i2 % 128;
        int i3 = i2 % 2;
        if (str != null) {
            count += 65;
            stepState = count % 128;
            int i4 = count % 2;
            obj = str.toCharArray();
        }
        char[] charArray = (char[]) obj;
        char[] cArr = new char[charArray.length];
        char[] cArr2 = new char[2];
        for (int i5 = 0; i5 < charArray.length; i5 += 2) {
            int i6 = stepCount + 95;
            stepState = i6 % 128;
            int i7 = i6 % 2;
            cArr2[0] = charArray[i5];
            cArr2[1] = charArray[i5 + 1];
            BlockCipher.decrypt(cArr2, key0, key1, key2, key3);
            cArr[i5] = cArr2[0];
            cArr[i5 + 1] = cArr2[1];
        }
        String str2 = new String(cArr, 1, cArr[0]);
        int i8 = stepCount + 111;
        stepState = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
        return str2;
    }

    void hideCloseButton() {
        int i2 = stepCount + 65;
        stepState = i2 % 128;
        int i3 = i2 % 2;
        ((ImageButton) findViewById(ResourceIds2.closeButton)).setVisibility(View.GONE);
        int i4 = stepState + 111;
        stepCount = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i3 = stepState + 35;
        stepCount = i3 % 128;
        int i4 = i3 % 2;
        super.onCreate(bundle);
        // The layout must be set before the adjust methods run, because each of them looks up
        // views with findViewById.
        setContentView(LayoutIds.layoutMain);
        adjustCloseImageSize();
        adjustLogoSize();
        adjustScreenreaderLabels();
        int i5 = stepState + 117;
        stepCount = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public void onPause() {
        int i2 = stepCount + 115;
        stepState = i2 % 128;
        if (i2 % 2 == 0) {
            super.onPause();
            this.paused = false;
        } else {
            super.onPause();
            this.paused = true;
        }
        // Stopping the drawable works together with the paused flag, so the end callback does not
        // immediately restart it.
        Drawable drawable = ((ImageView) findViewById(ResourceIds2.logoImage)).getDrawable();
        int count = stepCount;
        int i3 = count + 99;
        stepState = i3 % 128;
        int i4 = i3 % 2;
        if (drawable instanceof AnimatedVectorDrawable) {
            count += 37;
            stepState = count % 128;
            int i5 = count % 2;
            ((AnimatedVectorDrawable) drawable).stop();
            if (i5 == 0) {
                throw null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the callback is registered, so the first end event restarts the
        // animation.
        this.paused = false;
        Drawable drawable = ((ImageView) findViewById(ResourceIds2.logoImage)).getDrawable();
        int i2 = stepState + 107;
        stepCount = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (drawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) drawable).registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public final void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    // Restarting on each end event makes the animation loop while the activity is
                    // not paused.
                    if (drawable instanceof AnimatedVectorDrawable && !AnimatedLogoActivity.isPaused(AnimatedLogoActivity.this)) {
                        ((AnimatedVectorDrawable) drawable).start();
                    }
                }
            });
            ((AnimatedVectorDrawable) drawable).start();
            int i3 = stepCount + 125;
            stepState = i3 % 128;
            int i4 = i3 % 2;
        }
    }
}
