/*
 * Finishes the GameActivity when the dialog it listens to is cancelled, but only once the
 * activity's resultShown flag is set. Otherwise the activity stays open.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.melbevan.matchme.ui.activity.GameActivity;

public final class GameCancelListener implements DialogInterface.OnCancelListener {

    public final GameActivity activity;

    @Override
    public final void onCancel(DialogInterface it) {
        if(this.activity.resultShown) {
            this.activity.finish();
        }
    }

    public GameCancelListener(GameActivity activity) {
        this.activity = activity;
    }
}
