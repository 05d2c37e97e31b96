/*
 * Arranges RecyclerView items in a grid of spanCount columns while reporting that vertical
 * scrolling is impossible, so the list never scrolls up or down itself.
 */
package com.melbevan.matchme.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager that never scrolls vertically.
 */
public final class ElementGridManager extends GridLayoutManager {

    public ElementGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
