package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import c.c.d.n.g_2;

/**
 * Stores the ad_id_banner value as bannerId when the task succeeds.
 */
public final class BannerIdSaver<TResult> implements OnSuccessListener {
    public final SharedPreferences.Editor editor;

    @Override
    public void onSuccess(Object obj) {
        g_2 firebaseRemoteConfig = (g_2) obj;

        String id = String.valueOf(firebaseRemoteConfig.a("ad_id_banner"));
        this.editor.putString("bannerId", id);
        // apply writes to disk in the background.
        this.editor.apply();
    }

    public BannerIdSaver(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
