/*
 * Copies the remote config value "ad_id_banner" into the shared preferences under "bannerId" when
 * a task succeeds. The caller supplies the editor, and the task's result must be a
 * FirebaseRemoteConfig or the cast throws.
 */
package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class BannerIdSaver<TResult> implements OnSuccessListener {
    public final SharedPreferences.Editor editor;

    @Override
    public void onSuccess(Object obj) {
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) obj;

        String id = firebaseRemoteConfig.getString("ad_id_banner");
        this.editor.putString("bannerId", id);
        this.editor.apply();
    }

    public BannerIdSaver(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
