/*
 * Screen that only inflates the about layout when created; it keeps no state and handles no input.
 */
package com.melbevan.matchme.ui.activity;

import android.os.Bundle;

import com.melbevan.matchme.R;

import app.ads.BaseActivity;

public final class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
