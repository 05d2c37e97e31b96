/*
 * Shows the levels in a three-column grid, using level data from LevelStore and the current level
 * index read from preferences. onCreate builds the adapter from both values. onResume reloads them
 * into the same adapter and redraws the whole grid.
 */
package com.melbevan.matchme.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.grid.adapter.LevelsAdapter;
import app.ads.BaseActivity;
import app.progress.LevelStore;

import com.melbevan.matchme.R;

import java.util.ArrayList;

public final class LevelsActivity extends BaseActivity {

    public int currentLevel;
    public boolean isFirstTime;
    public SharedPreferences sharedPreferences;
    public ArrayList<ArrayList<Integer>> levels;
    public RecyclerView levelGrid;
    public LevelsAdapter levelsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);

        sharedPreferences = getApplicationContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is saved, so a fresh install passes 0 to the adapter as
        // maxUnlocked.
        currentLevel = sharedPreferences.getInt("currentLevel", 0);
        levels = LevelStore.Companion.loadLevels(this);


        //Use this setting to improve performance if you know that changes
        //in content do not change the layout size of the RecyclerView
        levelGrid = findViewById(R.id.level_grid);
        levelsAdapter = new LevelsAdapter(levels, currentLevel);


        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Safe only while changes to the adapter's data leave the RecyclerView's own size
        // unchanged.
        levelGrid.setHasFixedSize(true);
        levelGrid.setLayoutManager(layoutManager);
        levelGrid.setAdapter(levelsAdapter);
        // Set here and never cleared in this class, so every onResume, including the one right
        // after onCreate, reloads the data.
        this.isFirstTime = true;


    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstTime) {
            currentLevel = sharedPreferences.getInt("currentLevel", 0);
            ArrayList<ArrayList<Integer>> updatedLevels = LevelStore.Companion.loadLevels(this);
            // The adapter's fields are replaced directly, so the notifyDataSetChanged call below
            // is needed before the grid shows the new list and limit.
            levelsAdapter.levels = updatedLevels;
            levelsAdapter.maxUnlocked = currentLevel;
            // tells the adapter's observers that the whole data set changed
            levelsAdapter.notifyDataSetChanged();
        }
    }
}
