// Stand-in for Firestore: serves the "collections" of the stand-in data (StubData).
package com.google.firebase.firestore;

public final class FirebaseFirestore {
    public static FirebaseFirestore getInstance() {
        // A new instance per call; Firestore's is shared.
        return new FirebaseFirestore();
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }
}
