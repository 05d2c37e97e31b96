// Stand-in for a Firestore collection: its documents are the array of that name under "collections"
// in the stand-in data (StubData).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StubData;
import com.google.gson.JsonArray;

public final class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        JsonArray documents = StubData.section("collections").getAsJsonArray(path);
        // Already complete, unlike Firestore's asynchronous task.
        return Tasks.forResult(new QuerySnapshot(documents == null ? new JsonArray() : documents));
    }
}
