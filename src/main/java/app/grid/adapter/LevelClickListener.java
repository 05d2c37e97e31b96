/*
 * Opens the game screen for one level: on click it wraps the adapter's level at the captured
 * position in a LevelsModel and sends it inside a Bundle extra.
 */
package app.grid.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melbevan.matchme.R;
import com.melbevan.matchme.model.LevelsModel;
import com.melbevan.matchme.ui.activity.GameActivity;

import java.util.ArrayList;

public final class LevelClickListener implements View.OnClickListener {
    public final LevelsAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.getContext(), GameActivity.class);
        Bundle bundle = new Bundle();

        ArrayList<Integer> level = adapter.levels.get(position);

        // The grid is square, so its side is the square root of the cell count.
        int i = (int) (float) Math.sqrt((float) level.size());
        LevelsModel levelsModel = new LevelsModel(position, 5, level, i);
        // The model sits under the R.string.level key inside a Bundle stored under
        // R.string.bundle, so the receiving activity must read both keys.
        bundle.putSerializable(adapter.getContext().getString(R.string.level), levelsModel);
        intent.putExtra(adapter.getContext().getString(R.string.bundle), bundle);
        adapter.getContext().startActivity(intent);
    }

    public LevelClickListener(LevelsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
