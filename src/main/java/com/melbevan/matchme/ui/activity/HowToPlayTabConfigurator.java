package com.melbevan.matchme.ui.activity;

import c.c.b.c.j0.c_2;

import com.google.android.material.tabs.TabLayout;

public final class HowToPlayTabConfigurator implements c_2.b_2 {

    public static final HowToPlayTabConfigurator INSTANCE = new HowToPlayTabConfigurator();

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
        if (position == 0 || position == 1 || position == 2)
            tab.a();
    }
}
