/*
 * Screens that extend this get their base context wrapped by LocaleHelper before AppCompatActivity
 * attaches it.
 */
package com.ixrilin.casttotvs;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen: resources resolve in the language saved by the language screen.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }
}
