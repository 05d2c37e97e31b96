/*
 * Supplies the level grids used by the game: a fixed set built once in the static initializer,
 * plus any levels downloaded earlier and saved as JSON in the shared preferences. Each level is a
 * flat list of integer cells. Callers get the combined list through Companion.loadLevels, where
 * built-in levels take indices 0 to 14 and downloaded ones follow in their stored order.
 */
package app.progress;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class LevelStore {
    /**
     * Shared by every caller; loadLevels copies the outer list but not the inner level lists, so
     * changing a cell list through a loaded result changes it here too.
     */
    public static final ArrayList<ArrayList<Integer>> levels;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    // Built-in levels, each a 5x5 grid of cells.
    static {
        // Fifteen slots, filled in order; the array index becomes the level's position.
        ArrayList[] arrayListArr = new ArrayList[15];

        arrayListArr[0] = CollectionsKt.arrayListOf(new Integer[]{0,0,0,0,0,1,100, 0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0});
        arrayListArr[1] = CollectionsKt.arrayListOf(new Integer[]{0,0,0,1,0,0,0,0,200, 0,0,0,0,1,0,2,100,0,0,2,0,0,0,0,0});
        arrayListArr[2] = CollectionsKt.arrayListOf(new Integer[]{0,1,0,0,0,0,2,0,0, 0,0,1,0,0,0,0,2,0,0,0,0,0,0,0,6});
        arrayListArr[3] = CollectionsKt.arrayListOf(new Integer[]{0,1,0,0,4,0,0,4,0,0,4,0,1,0,0,3,0,2,3,4, 0,4,0,0,2});
        arrayListArr[4] = CollectionsKt.arrayListOf(new Integer[]{0,1,0,6,0,0,0,0,2,0,6,0,3,0,0,4,2,4,1,0,0,3,0,0,0});
        arrayListArr[5] = CollectionsKt.arrayListOf(new Integer[]{0,1,0,6,0,0,4,4,2,0,0,4,3,0,6,0,2,0,1,0,6,3,0,0,0});
        arrayListArr[6] = CollectionsKt.arrayListOf(new Integer[]{0,1,2,0,6,0,4,4,0,4,3,4,4,0,2,0,4,4,0,0,0,3,1,0,0});
        arrayListArr[7] = CollectionsKt.arrayListOf(new Integer[]{0,0,0,0,0,0,1,0,2,0,0,0,0,0,0,0,2,0,1,0,0,0,0,0,0});
        arrayListArr[8] = CollectionsKt.arrayListOf(new Integer[]{6,0,0,0,6,4,4,0,4,4,0,0,1,2,0,0,0,3,1,0,0,0,2,3,0});
        arrayListArr[9] = CollectionsKt.arrayListOf(new Integer[]{0,0,0,0,1,0,0,0,2,0,0,0,1,0,0,0,2,0,0,3,3,0,0,0,0});
        arrayListArr[10] = CollectionsKt.arrayListOf(new Integer[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,2,3,0,2,3,0,1,0,0});
        arrayListArr[11] = CollectionsKt.arrayListOf(new Integer[]{6,0,0,1,0,2,0,0,0,0,0,3,0,2,0,4,0,4,0,0,0,0,0,1,3});
        arrayListArr[12] = CollectionsKt.arrayListOf(new Integer[]{1,2,0,4,0,0,4,0,0,0,0,0,0,0,0,0,0,2,0,0,0,1,0,0,0});
        arrayListArr[13] = CollectionsKt.arrayListOf(new Integer[]{1,0,0,0,0,0,0,0,0,1,0,0,4,0,0,4,0,0,0,2,0,0,2,0,0});
        arrayListArr[14] = CollectionsKt.arrayListOf(new Integer[]{0,0,0,4,0,1,0,0,0,0,0,0,4,0,0,0,0,2,0,0,0,1,0,0,2});

        levels = CollectionsKt.arrayListOf(arrayListArr);

    }

    public static final class Companion {
        /**
         * The marker argument is ignored; the single instance is the static Companion field.
         */
        public Companion(DefaultConstructorMarker markerInterface) {
        }

        // Built-in levels followed by any downloaded ones stored as JSON in the shared preferences.
        public final ArrayList<ArrayList<Integer>> loadLevels(Context context) {
            // A fresh outer list is built on each call, so appending downloads never grows the
            // static built-in list.
            ArrayList<ArrayList<Integer>> loadedLevels = new ArrayList<>();
            loadedLevels.addAll(LevelStore.levels);

            // The file and key names must match wherever downloads are saved.
            SharedPreferences sharedPreferences = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
            // A missing counter reads as 0, so no downloads are loaded until something stores a
            // nonzero value.
            if (sharedPreferences.getInt("currentDownloadedLevel", 0) != 0) {
                Gson gson = new Gson();
                String json = sharedPreferences.getString("availableLevels", null);
                if (json != null) {
                    // The subclass keeps the generic element type at runtime, so Gson builds
                    // nested lists of Integer rather than falling back to its default number type.
                    Type type = new LevelListTypeToken().getType();

                    Object fromJson = gson.fromJson(json, type);

                    loadedLevels.addAll((ArrayList) fromJson);
                }
            }
            return loadedLevels;
        }

        static final class LevelListTypeToken extends TypeToken<ArrayList<ArrayList<Integer>>> {
            LevelListTypeToken() {
            }
        }
    }
}
