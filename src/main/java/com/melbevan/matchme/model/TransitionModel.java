package com.melbevan.matchme.model;

/**
 * One slide of a shape: from cell (fromX, fromY) to cell (toX, toY), the shape's value, and its
 * direction (movementType 11 up, 12 down, 13 left, 14 right).
 */
public final class TransitionModel {
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;
    public final int value;
    public final int movementType;

    /**
     * Nothing here checks that the slide is straight or matches movementType; the caller must pass
     * consistent values.
     */
    public TransitionModel(int fromX, int fromY, int toX, int toY, int value, int movementType) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
        this.value = value;
        this.movementType = movementType;
    }
}
