/*
 * Lists levels in a RecyclerView, numbering each row from 1 and letting only rows up to
 * maxUnlocked open the game. It keeps the parent's Context from view creation so
 * LevelClickListener can build intents and look up strings. The levels list and maxUnlocked are
 * public and read at bind time, so changing them takes effect only when rows are bound again.
 */
package app.grid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbevan.matchme.R;

import java.util.ArrayList;

public final class LevelsAdapter extends RecyclerView.Adapter {

    public ArrayList<ArrayList<Integer>> levels;
    public int maxUnlocked;

    public LevelsAdapter(ArrayList<ArrayList<Integer>> levels, int maxUnlocked) {
        this.levels = levels;
        this.maxUnlocked = maxUnlocked;
    }

    @Override
    public int getItemCount() {
        return this.levels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LevelViewHolder levelViewHolder = (LevelViewHolder) holder;

        // Keeps the holder out of the recycle pool, so a row styled as locked or unlocked is not
        // rebound for another position.
        levelViewHolder.setIsRecyclable(false);
        // Positions are 0-based, so position 0 shows "1".
        levelViewHolder.levelText.setText(String.valueOf(position + 1));

        // Levels up to maxUnlocked are playable; later ones are shown locked and ignore clicks.
        if (position <= this.maxUnlocked) {
            levelViewHolder.itemView.setAlpha(1f);
            levelViewHolder.lockIcon.setVisibility(View.GONE);
            levelViewHolder.itemView.setOnClickListener(new LevelClickListener(this, position));
        } else {
            levelViewHolder.levelLayout.setAlpha(0.2f);
            levelViewHolder.lockIcon.setVisibility(View.VISIBLE);
            levelViewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Stored here because LevelClickListener reads getContext(); it stays null until the first
        // row view is created.
        this.context = context;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, null, false);
        return new LevelViewHolder(view);
    }

    public Context context;

    public final Context getContext() {
        return this.context;
    }

    public static final class LevelViewHolder extends RecyclerView.ViewHolder {
        public final TextView levelText;
        public final ImageView lockIcon;
        public final LinearLayout levelLayout;

        public LevelViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.levels_txt);
            this.levelText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.lock);
            this.lockIcon = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.ll_level);
            this.levelLayout = (LinearLayout) findViewById3;
        }
    }
}
