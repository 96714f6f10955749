package pl.syvelia.paymentsmobile.dotpay.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK screens: each builds its view in setUpView, right after onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView(savedInstanceState);
    }

    public abstract void setUpView(Bundle savedInstanceState);
}
