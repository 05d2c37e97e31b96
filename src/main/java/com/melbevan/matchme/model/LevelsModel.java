package com.melbevan.matchme.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One level as handed to the game: its index, its moves, its cells row by row, and the side of
 * its square grid. Downloaded documents map onto the same fields.
 */
public final class LevelsModel implements Serializable {
    /**
     * Zero-based: index 1 is shown as "Level : 2".
     */
    private final int levelIndex;
    private final int moves;
    /**
     * Holds gridSize * gridSize cells, row by row; with gridSize 5 the cell at row r, column c is
     * at r * 5 + c.
     */
    private final ArrayList<Integer> arr;
    private final int gridSize;

    public LevelsModel(int levelIndex, int moves, ArrayList<Integer> arr, int gridSize) {
        this.levelIndex = levelIndex;
        this.moves = moves;
        // The list is stored as given, not copied, so later changes by the caller show through.
        this.arr = arr;
        this.gridSize = gridSize;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    public int getMoves() {
        return moves;
    }

    public ArrayList<Integer> getArr() {
        return arr;
    }

    public int getGridSize() {
        return gridSize;
    }
}
