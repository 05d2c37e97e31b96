// Stand-in for a document of a Firestore query result.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public final class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(JsonObject data) {
        super(data);
    }
}
