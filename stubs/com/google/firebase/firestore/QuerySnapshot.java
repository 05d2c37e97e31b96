// Stand-in for a Firestore query result: the documents of a collection in the stand-in data.
package com.google.firebase.firestore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents = new ArrayList<>();

    QuerySnapshot(JsonArray documents) {
        for (JsonElement document : documents) {
            this.documents.add(new QueryDocumentSnapshot(document.getAsJsonObject()));
        }
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
