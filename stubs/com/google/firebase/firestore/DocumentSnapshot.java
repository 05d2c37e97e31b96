// Stand-in for a Firestore document: toObject maps its fields onto the class's fields of the same name.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DocumentSnapshot {
    private final JsonObject data;

    DocumentSnapshot(JsonObject data) {
        this.data = data;
    }

    public <T> T toObject(Class<T> valueType, ServerTimestampBehavior behavior) {
        // Ignores behavior; Firestore applies it.
        return data == null ? null : new Gson().fromJson(data, valueType);
    }

    public enum ServerTimestampBehavior {
        DEFAULT
    }
}
