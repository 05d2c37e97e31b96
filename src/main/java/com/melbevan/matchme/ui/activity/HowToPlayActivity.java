/*
 * Shows the how-to-play instructions as swipeable pages with a matching tab strip. onCreate
 * inflates the layout and looks up the pager and the tabs through the per-activity view cache. It
 * then gives the pager an adapter that builds one instruction fragment per page and links the tabs
 * to the pages through a mediator that uses the shared tab configurator. The adapter must be set
 * before the mediator attaches, because attach reads the pager's adapter to build the tabs.
 */
package com.melbevan.matchme.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.matchme.game.GameIds;
import app.ui.fragment.InstructionFragment;
import app.ads.BaseActivity;

import com.melbevan.matchme.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class HowToPlayActivity extends BaseActivity {

    /**
     * Lazily created map from view id to the View found for it, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
        // The lookup runs after setContentView; if the pager is missing, onCreate ends here with a
        // NullPointerException instead of failing later.
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(GameIds.viewpager);
        if (viewPager2 == null)
            Intrinsics.throwNpe();
        viewPager2.setAdapter(new HowToPlayPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(GameIds.tabs);
        if (tabLayout == null)
            Intrinsics.throwNpe();
        // The same pager is fetched again; this second lookup is a cache hit that returns the same
        // View.
        ViewPager2 viewPager3 = (ViewPager2) _$_findCachedViewById(GameIds.viewpager);
        if (viewPager3 == null)
            Intrinsics.throwNpe();
        // attach builds six tabs, one per adapter page, and keeps tab selection and pager position
        // in step.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager3, HowToPlayTabConfigurator.INSTANCE);
        // links the tabs to the pager
        mediator.attach();
    }

    public final class HowToPlayPagerAdapter extends FragmentStateAdapter {

        /**
         * Fixed number of instruction pages, so createFragment receives positions 0 to 5.
         */
        public final int pageCount = 6;

        @Override
        public int getItemCount() {
            return pageCount;
        }

        @Override
        public Fragment createFragment(int position) {
            // Called whenever the pager needs a page; the page index is passed to the fragment
            // unchanged.
            return new InstructionFragment(position);
        }

        public HowToPlayPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

    }

    /**
     * Calls findViewById only when the map holds no non-null View for the id; a null result is
     * stored but looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

}
