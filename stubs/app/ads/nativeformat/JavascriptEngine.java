// Stand-in for the ads SDK's script engine: there is no script to run, so a call hands back its
// arguments.
package app.ads.nativeformat;

import org.json.JSONObject;

public class JavascriptEngine {
    public AdFuture<JSONObject> callFunction(String name, JSONObject arguments) {
        AdFuture<JSONObject> result = new AdFuture<>();
        result.complete(arguments);
        return result;
    }
}
