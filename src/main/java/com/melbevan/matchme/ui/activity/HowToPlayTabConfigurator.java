/*
 * Single shared tab strategy for the how-to-play pager. For positions 0 to 2 it only reads the
 * tab's text and sets nothing, so the tabs keep what the TabLayout gives them.
 */
package com.melbevan.matchme.ui.activity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class HowToPlayTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public static final HowToPlayTabConfigurator INSTANCE = new HowToPlayTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        if (position == 0 || position == 1 || position == 2)
            tab.getText();
    }
}
