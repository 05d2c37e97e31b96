package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import c.c.d.n.g_2;

/**
 * Stores the ad_id_interstitial value as interstitialId when the task succeeds.
 */
public final class InterstitialIdSaver<TResult> implements OnSuccessListener {
    public final SharedPreferences.Editor editor;

    @Override
    public void onSuccess(Object obj) {
        g_2 firebaseRemoteConfig = (g_2) obj;

        String id = String.valueOf(firebaseRemoteConfig.a("ad_id_interstitial"));
        this.editor.putString("interstitialId", id);
        // apply writes to disk in the background.
        this.editor.apply();
    }

    public InterstitialIdSaver(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
