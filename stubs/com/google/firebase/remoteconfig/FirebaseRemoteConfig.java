// Stand-in for Firebase Remote Config: serves the "parameters" of the stand-in data (StubData).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StubData;
import com.google.gson.JsonElement;

public final class FirebaseRemoteConfig {
    private final com.google.gson.JsonObject parameters = StubData.section("parameters");

    public static FirebaseRemoteConfig getInstance() {
        return new FirebaseRemoteConfig();
    }

    // Fetches the parameters; the task's result is this config.
    public Task<FirebaseRemoteConfig> fetch() {
        // Real fetch gives Task<Void>; values need activate().
        return Tasks.forResult(this);
    }

    // The parameter's value, empty when it is not set.
    public String getString(String key) {
        JsonElement value = parameters.get(key);
        return value == null ? "" : value.getAsString();
    }
}
