package com.melbevan.matchme.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.matchme.game.GameIds;
import app.matchme.game.base.BaseActivity;
import app.ui.listeners.SplashAnimationListener;

import com.melbevan.matchme.R;

import g.f.a.c_2;

import java.util.HashMap;

/**
 * Animates the logo, then SplashAnimationListener drives the move to LandingActivity.
 */
public final class SplashActivity extends BaseActivity {

    public final long delayMillis = 500;
    public HashMap _$_findViewCache;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        int logoId = GameIds.logo;
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(logoId);
        if (view == null) {
            view = findViewById(logoId);
            _$_findViewCache.put(logoId, view);
        }
        TextView logo = (TextView) view;
        c_2.b(logo, "logo");
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_animation);
        c_2.b(animation, "AnimationUtils.loadAnima…,R.anim.splash_animation)");

        animation.setAnimationListener(new SplashAnimationListener(this));
        logo.startAnimation(animation);
    }

    public final Runnable navigateRunnable = new Runnable() {
        @Override
        public final void run() {
            // Skips navigation if the activity is already closing, avoiding a second landing
            // screen.
            if (!isFinishing()) {
                Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so back does not return to it.
                finish();
            }
        }

    };

    @Override
    public void onDestroy() {
        // Pending navigation is cancelled so the runnable cannot start a screen after this one is
        // destroyed.
        if (handler != null)
            handler.removeCallbacks(navigateRunnable);
        super.onDestroy();
    }

}
