/*
 * Saves the remote config value "ad_id_interstitial" under the preference key "interstitialId"
 * once a task succeeds. The task's result must be a FirebaseRemoteConfig or the cast throws.
 */
package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class InterstitialIdSaver<TResult> implements OnSuccessListener {
    public final SharedPreferences.Editor editor;

    @Override
    public void onSuccess(Object obj) {
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) obj;

        String id = firebaseRemoteConfig.getString("ad_id_interstitial");
        this.editor.putString("interstitialId", id);
        this.editor.apply();
    }

    public InterstitialIdSaver(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
