/*
 * Launch screen that animates the logo while it starts ad, remote config and level downloads in
 * the background. The animation listener receives this activity. navigateRunnable opens the
 * landing screen and finishes the splash unless the activity is already finishing. Remote config
 * and Firestore results go into the "SharedPref" preferences through one editor that is handed to
 * several listeners.
 */
package com.melbevan.matchme.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.ads.BannerIdSaver;
import app.ads.InterstitialIdSaver;
import app.ads.NoOpAdListener;
import app.levels.store.LevelsSaveListener;
import app.matchme.game.GameIds;
import app.ads.BaseActivity;
import app.ui.listeners.SplashAnimationListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melbevan.matchme.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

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
        // The same id-to-View cache as on the other screens, written inline for the single logo
        // lookup.
        View view = (View) _$_findViewCache.get(logoId);
        if (view == null) {
            view = findViewById(logoId);
            _$_findViewCache.put(logoId, view);
        }
        TextView logo = (TextView) view;
        Intrinsics.checkNotNullExpressionValue(logo, "logo");
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_animation);
        Intrinsics.checkNotNullExpressionValue(animation, "AnimationUtils.loadAnima…,R.anim.splash_animation)");

        // The listener must be set before startAnimation, or the animation's start and end events
        // would be missed.
        animation.setAnimationListener(new SplashAnimationListener(this));
        logo.startAnimation(animation);

        // Starts the ads, the remote config fetch and the downloaded levels query.
        SharedPreferences preferences = getSharedPreferences("SharedPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        MobileAds.initialize(this, NoOpAdListener.INSTANCE);
        // One fetch task with two success listeners, so both receive the same result and write
        // through the same editor.
        Task<FirebaseRemoteConfig> config = FirebaseRemoteConfig.getInstance().fetch();
        config.addOnSuccessListener(new BannerIdSaver(editor));
        config.addOnSuccessListener(new InterstitialIdSaver(editor));
        // Queries the whole "levels" collection; on success the listener gets a new empty list
        // along with the editor and the preferences.
        FirebaseFirestore.getInstance().collection("levels").get()
                .addOnSuccessListener(new LevelsSaveListener(new ArrayList(), editor, preferences));
    }

    public final Runnable navigateRunnable = new Runnable() {
        @Override
        public final void run() {
            // Keeps navigation from starting while the activity is already closing. Calling finish
            // keeps the splash screen out of the back stack.
            if (!isFinishing()) {
                Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
                startActivity(intent);
                finish();
            }
        }

    };

    @Override
    public void onDestroy() {
        // Removes any pending navigateRunnable so it cannot run after destruction; this is skipped
        // when no handler has been assigned.
        if (handler != null)
            handler.removeCallbacks(navigateRunnable);
        super.onDestroy();
    }

}
