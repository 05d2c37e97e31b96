// Stand-in for Firebase Remote Config: serves the "parameters" of the stand-in data (StubData).
package c.c.d.n;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StubData;
import com.google.gson.JsonElement;

public final class g_2 {
    private final com.google.gson.JsonObject parameters = StubData.section("parameters");

    public static g_2 getInstance() {
        return new g_2();
    }

    // Fetches the parameters; the task's result is this config.
    public Task<g_2> fetch() {
        return Tasks.forResult(this);
    }

    // The parameter's value, empty when it is not set.
    public String a(String key) {
        JsonElement value = parameters.get(key);
        return value == null ? "" : value.getAsString();
    }
}
