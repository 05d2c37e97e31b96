// Data of the Firebase stand-ins (Remote Config parameters and Firestore collections): the JSON file
// stubs/firebase-data.json, or the file that the system property firebase.stub.data names.
package com.google.firebase;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public final class StubData {
    // The named part of the file; empty when the file or the part is missing.
    public static JsonObject section(String name) {
        try (Reader reader = new FileReader(System.getProperty("firebase.stub.data", "stubs/firebase-data.json"))) {
            JsonObject section = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject(name);
            return section == null ? new JsonObject() : section;
        } catch (IOException e) {
            return new JsonObject();
        }
    }
}
