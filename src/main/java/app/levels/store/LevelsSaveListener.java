/*
 * Runs when a Firestore query succeeds. Each returned document is mapped to a LevelsModel, and its
 * level array is appended to the list the caller passed in. The whole list is then written to
 * SharedPreferences as JSON under "availableLevels", and its size under "currentDownloadedLevel".
 * The caller owns the list, editor and preferences.
 */
package app.levels.store;

import android.content.SharedPreferences;
import android.util.Log;

import com.melbevan.matchme.model.LevelsModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.util.Assert;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

public final class LevelsSaveListener<TResult> implements OnSuccessListener {
    public final ArrayList levels;
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    @Override
    public void onSuccess(Object value) {
        QuerySnapshot result = (QuerySnapshot) value;
        Iterator iterator = result.iterator();

        while(iterator.hasNext()) {
            QueryDocumentSnapshot document = (QueryDocumentSnapshot) iterator.next();
            ArrayList levelList = this.levels;

            Object levelsModel = document.toObject(LevelsModel.class, DocumentSnapshot.ServerTimestampBehavior.DEFAULT);
            boolean nonNull = levelsModel != null;
            // hardAssert throws if a document maps to null, so the cast and getArr call below
            // never see a null model.
            Assert.hardAssert(nonNull, "Object in a QueryDocumentSnapshot should be non-null");

            LevelsModel model = (LevelsModel) levelsModel;
            levelList.add(model.getArr());
        }

        Gson gson = new Gson();
        String levelsJson = gson.toJson(this.levels);
        this.editor.putString("availableLevels", levelsJson);
        // The count is the size of the whole list, so any entries the caller's list held
        // beforehand are counted along with the downloaded ones.
        this.editor.putInt("currentDownloadedLevel", this.levels.size());

        this.editor.apply();
        Log.d("downloaded", String.valueOf(this.preferences.getInt("currentDownloadedLevel", 0)));
    }

    public LevelsSaveListener(ArrayList levels, SharedPreferences.Editor editor, SharedPreferences preferences) {
        this.levels = levels;
        this.editor = editor;
        this.preferences = preferences;
    }
}
