package app.swipe;

import com.melbevan.matchme.model.TransitionModel;

/**
 * Receives move count changes and transition events described by a TransitionModel.
 */
public interface MoveCallback {
    void updateMoves(int move);
    void onTransition(TransitionModel transitionModel);
}
