package app.swipe;

import com.melbevan.matchme.model.TransitionModel;

/**
 * Receives a chosen level and transition events described by a TransitionModel.
 */
public interface MoveCallback {
    void onLevelSelected(int level);
    void onTransition(TransitionModel transitionModel);
}
