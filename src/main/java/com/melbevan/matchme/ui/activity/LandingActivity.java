/*
 * Home screen that routes taps to sharing, the store page, about, levels, how-to-play and an email
 * draft, and toggles a sound setting. onCreate inflates the layout, syncs the speaker icon with
 * the stored flag, hides the action bar and makes the activity the click listener of seven views.
 * onClick compares the tapped view with each cached view, builds one intent and starts it at the
 * end; the contact branch can stop early, and the sound branch returns after saving. The
 * "isSoundOn" flag in the "SharedPref" preferences is shared with updateSoundIcon, which reads it
 * again on every resume.
 */
package com.melbevan.matchme.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.matchme.game.GameIds;
import app.ads.BaseActivity;

import com.melbevan.matchme.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class LandingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Id-to-View cache used by _$_findCachedViewById, so each view is searched for only once.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        // Must come after setContentView, because the icon is looked up in the inflated layout.
        updateSoundIcon();
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();

        ((ImageView) _$_findCachedViewById(GameIds.iv_share)).setOnClickListener(this);
        ((ImageView) _$_findCachedViewById(GameIds.iv_feedback)).setOnClickListener(this);
        ((ConstraintLayout) _$_findCachedViewById(GameIds.ll_play)).setOnClickListener(this);
        ((ConstraintLayout) _$_findCachedViewById(GameIds.ll_how_to_play)).setOnClickListener(this);
        ((ImageView) _$_findCachedViewById(GameIds.iv_contact_us)).setOnClickListener(this);
        ((ImageView) _$_findCachedViewById(GameIds.iv_sound)).setOnClickListener(this);
        ((ImageView) _$_findCachedViewById(GameIds.iv_about_us)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The preferences and editor are fetched on every click, but only the sound branch writes
        // through the editor.
        SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPref_editor = sharedPreferences.edit();
        // A tap on any view that matches none of the branches falls to the final else and returns
        // without starting anything.
        if (Intrinsics.areEqual(view, (ImageView) _$_findCachedViewById(GameIds.iv_share))) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSub = "Match Me \n";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            // The store link ends with this app's package name, so the shared text points at
            // whichever package is installed.
            String appUrl = "I have started loving this game. I challenge you if you can complete all the levels." +
                    "Try this once. you will definitely love this playing. \n\nplay.google.com/store/apps/details?id=" +
                    this.getApplicationContext().getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
            // Wrapping the intent in a chooser shows the share-target picker each time instead of
            // a remembered default app.
            intent = Intent.createChooser(shareIntent, "Share via");
        } else if (Intrinsics.areEqual(view, (ImageView) _$_findCachedViewById(GameIds.iv_feedback))) {
            // Opens this package's store page through whichever app handles viewing that URL.
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, uri);
        } else if (Intrinsics.areEqual(view, (ImageView) _$_findCachedViewById(GameIds.iv_about_us))) {
            intent = new Intent(this, AboutActivity.class);
        } else if (Intrinsics.areEqual(view, (ConstraintLayout) _$_findCachedViewById(GameIds.ll_play))) {
            intent = new Intent(this, LevelsActivity.class);
        } else if (Intrinsics.areEqual(view, (ConstraintLayout) _$_findCachedViewById(GameIds.ll_how_to_play))) {
            intent = new Intent(this, HowToPlayActivity.class);
        } else if (Intrinsics.areEqual(view, (ImageView) _$_findCachedViewById(GameIds.iv_contact_us))) {
            // ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("text/email");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback | MatchMe | v1.2");
            String body = "Hi Team,\n\n -------------------------\n\n//Enter your feedback here.\n\n -------------------------" +
                    "\n\n\n ---Sent via MatchMe App";
            intent.putExtra(Intent.EXTRA_TEXT, body);
            // startActivity throws when no activity can handle the intent, so this branch shows a
            // toast and returns before reaching that call.
            if (intent.resolveActivity(this.getPackageManager()) == null) {
                Toast.makeText(this, "No Email client found", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (Intrinsics.areEqual(view, (ImageView) _$_findCachedViewById(GameIds.iv_sound))) {
            // A missing value counts as on, so the first tap with nothing saved writes false and
            // shows the off icon.
            if (sharedPreferences.getBoolean("isSoundOn", true)) {
                sharedPref_editor.putBoolean("isSoundOn", false);
                ImageView imageView = (ImageView) _$_findCachedViewById(GameIds.iv_sound);
                Intrinsics.checkNotNullExpressionValue(imageView, "iv_sound");
                // The background is the same ring in both states; only the speaker image changes.
                imageView.setBackground(getDrawable(R.drawable.hollow_ring));
                ((ImageView) _$_findCachedViewById(GameIds.iv_sound)).setImageResource(R.drawable.ic_speaker_off);
            } else {
                sharedPref_editor.putBoolean("isSoundOn", true);
                ImageView imageView = (ImageView) _$_findCachedViewById(GameIds.iv_sound);
                Intrinsics.checkNotNullExpressionValue(imageView, "iv_sound");
                imageView.setBackground(getDrawable(R.drawable.hollow_ring));
                ((ImageView) _$_findCachedViewById(GameIds.iv_sound)).setImageResource(R.drawable.ic_speaker_on);
            }
            // apply writes in the background. The return skips startActivity because this branch
            // builds no intent.
            sharedPref_editor.apply();
            return;
        } else return;

        // Reached only from the share, feedback, about, play and how-to-play branches, and from
        // the contact branch once an email app is found.
        this.startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the flag again each time the screen comes back to the foreground, so the icon
        // matches the stored value.
        updateSoundIcon();
    }

    /**
     * Picks the on or off speaker image from the stored flag and treats a missing flag as on; it
     * is called from onCreate and onResume.
     */
    public final void updateSoundIcon() {
        if (this.getApplicationContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE).getBoolean("isSoundOn", true)) {
            ImageView imageView = (ImageView) _$_findCachedViewById(GameIds.iv_sound);
            Intrinsics.checkNotNullExpressionValue(imageView, "iv_sound");
            imageView.setBackground(getDrawable(R.drawable.hollow_ring));
            ((ImageView) _$_findCachedViewById(GameIds.iv_sound)).setImageResource(R.drawable.ic_speaker_on);
        } else {
            ImageView imageView = (ImageView) _$_findCachedViewById(GameIds.iv_sound);
            Intrinsics.checkNotNullExpressionValue(imageView, "iv_sound");
            imageView.setBackground(getDrawable(R.drawable.hollow_ring));
            ((ImageView) _$_findCachedViewById(GameIds.iv_sound)).setImageResource(R.drawable.ic_speaker_off);
        }
    }

    /**
     * Same lazy id-to-View lookup as on the other screens; a null result is retried on the next
     * call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
