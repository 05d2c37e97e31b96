/*
 * Shared click listener that does nothing; setting it makes a view clickable, so it absorbs taps.
 */
package app.grid.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(View view) {
    // NoOp
  }
}
