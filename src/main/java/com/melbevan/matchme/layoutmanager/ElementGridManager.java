package com.melbevan.matchme.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager whose overridden f() always reports false; what f() governs in the base
 * class is not shown here.
 */
public final class ElementGridManager extends GridLayoutManager {

    public ElementGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean f() {
        return false;
    }
}
