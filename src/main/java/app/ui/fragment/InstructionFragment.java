/*
 * Shows one page of the instructions. The page index, kept in the fragment arguments, picks an
 * image and a string for the inflated layout. Views are found through getCachedView, which keeps
 * each findViewById result in a map. onDestroyView empties that map, so a new view tree is
 * searched again rather than served stale views.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.matchme.game.GameIds;

import com.melbevan.matchme.R;

import java.util.HashMap;

public final class InstructionFragment extends Fragment {

    public int pageIndex;
    /**
     * Keyed by boxed view id and created lazily on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_pager, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the view tree that is being destroyed, so they must not be
        // handed out after the view is recreated.
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView tvInstruction;
        int display;
        // Read back from the arguments, which also reach a fragment that the system recreates.
        this.pageIndex = this.requireArguments().getInt("pageIndex");
        // Pages 0 to 3 share one image and differ only in text, while pages 4 and 5 each use their
        // own image. Any other index returns early and leaves the layout as inflated.
        switch (this.pageIndex) {
            case 0:
                ((ImageView)this.getCachedView(GameIds.iv_grid)).setImageResource(R.drawable.both);
                tvInstruction = (TextView)this.getCachedView(GameIds.tv_instruction);
                display = R.string.screen_1_text;
                break;
            case 1:
                ((ImageView)this.getCachedView(GameIds.iv_grid)).setImageResource(R.drawable.both);
                tvInstruction = (TextView)this.getCachedView(GameIds.tv_instruction);
                display = R.string.screen_2_text;
                break;
            case 2:
                ((ImageView)this.getCachedView(GameIds.iv_grid)).setImageResource(R.drawable.both);
                tvInstruction = (TextView)this.getCachedView(GameIds.tv_instruction);
                display = R.string.screen_3_text;
                break;
            case 3:
                ((ImageView)this.getCachedView(GameIds.iv_grid)).setImageResource(R.drawable.both);
                tvInstruction = (TextView)this.getCachedView(GameIds.tv_instruction);
                display = R.string.screen_4_text;
                break;
            case 4:
                ((ImageView)this.getCachedView(GameIds.iv_grid)).setImageResource(R.drawable.positive);
                tvInstruction = (TextView)this.getCachedView(GameIds.tv_instruction);
                display = R.string.screen_5_text;
                break;
            case 5:
                ((ImageView)this.getCachedView(GameIds.iv_grid)).setImageResource(R.drawable.negative);
                tvInstruction = (TextView)this.getCachedView(GameIds.tv_instruction);
                display = R.string.screen_6_text;
                break;
            default:
                return;
        }

        tvInstruction.setText(this.getString(display));
    }

    // Finds a view of the fragment's layout by id once and caches it for later lookups.
    public View getCachedView(int i) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(i);
        if(view == null) {
            view = this.getView();
            // Before onCreateView or after onDestroyView there is no view tree, so nothing is
            // found and nothing is cached.
            if(view == null) {
                return null;
            }

            view = view.findViewById(i);
            // If findViewById returns null, that null is stored, but the next get also returns
            // null, so the lookup simply runs again.
            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }

    // The system recreates a fragment through this constructor, so the page index is kept in the
    // arguments.
    public InstructionFragment() {
    }

    /**
     * Sets the field at once and also stores the index in the arguments, where onViewCreated reads
     * it back.
     */
    public InstructionFragment(int pageIndex) {
        this.pageIndex = pageIndex;
        Bundle arguments = new Bundle();
        arguments.putInt("pageIndex", pageIndex);
        this.setArguments(arguments);
    }
}
