package com.melbevan.matchme.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import b.l.d.r;
import b.o.e_2;

import app.matchme.game.GameIds;
import app.matchme.game.base.BaseActivity;

import com.melbevan.matchme.R;
import com.google.android.material.tabs.TabLayout;

import g.f.a.c_2;

import java.util.HashMap;

public final class HowToPlayActivity extends BaseActivity {

    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(GameIds.viewpager);
        if (viewPager2 == null)
            c_2.d();
        // The pager needs its adapter before the mediator below attaches, or the attach step
        // throws.
        viewPager2.setAdapter(new HowToPlayPagerAdapter(this.m(), this.c_4));
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(GameIds.tabs);
        if (tabLayout == null)
            c_2.d();
        ViewPager2 viewPager3 = (ViewPager2) _$_findCachedViewById(GameIds.viewpager);
        if (viewPager3 == null)
            c_2.d();
        // The mediator must be built after both views are found, since it holds them for tab and
        // page syncing.
        c.c.b.c.j0.c_2 mediator = new c.c.b.c.j0.c_2(tabLayout, viewPager3, HowToPlayTabConfigurator.INSTANCE);
        // links the tabs to the pager
        if (mediator.g) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.f = mediator.b.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // Marked attached only after the adapter check passes, so a failed attach leaves the flag
        // false.
        mediator.g = true;
        c.c.b.c.j0.c_2.c_3 pageChangeCallback = mediator.h = new c.c.b.c.j0.c_2.c_3(mediator.a);
        // Page changes in the pager are forwarded to the tab strip through this callback.
        mediator.b.d.a.add(pageChangeCallback);
        c.c.b.c.j0.c_2.d_2 tabSelectedListener = new c.c.b.c.j0.c_2.d_2(mediator.b, mediator.d);
        mediator.i = tabSelectedListener;
        // The contains check keeps the same listener from being added to the tab layout twice.
        if (!mediator.a.F.contains(tabSelectedListener)) {
            mediator.a.F.add(tabSelectedListener);
        }
        // Only when c is set does the mediator watch the adapter for data changes.
        if (mediator.c) {
            c.c.b.c.j0.c_2.a_2 adapterObserver = (c.c.b.c.j0.c_2.a_2) (mediator.j = mediator.new a_2());
            mediator.f.a.registerObserver(adapterObserver);
        }
        // Builds the tabs from the adapter before the initial tab position is set.
        mediator.a();
        // Moves the tab indicator to the pager's current page with zero offset.
        mediator.a.l(mediator.b.getCurrentItem(), 0.0f, true, true);
    }

    /**
     * Pager adapter with a fixed count of six pages.
     */
    public final class HowToPlayPagerAdapter extends FragmentStateAdapter {

        public final int pageCount = 6;

        @Override
        public int c() {
            return pageCount;
        }

        public HowToPlayPagerAdapter(r fragmentManager, e_2 lifecycle) {
            super(fragmentManager, lifecycle);
        }

    }

    /**
     * Lazily builds the cache; a null lookup result is also stored, so a missing view is looked up
     * again on each call.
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
