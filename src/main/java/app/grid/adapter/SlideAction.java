/*
 * Slides a shape cell across the grid in the swiped direction, one cell at a time. It passes
 * through empty cells, plus (6) and minus (9) tiles and arrow cells until an edge or any other
 * value stops it. Each handler first ignores a cell that isConnected reports as joined, then plays
 * a short sound with a fresh player, rewrites the adapter's arrNum in place and reports a
 * move-count change through transitions.updateMoves. It then passes a TransitionModel from the
 * start cell to where the piece stopped to transitions.onTransition.
 */
package app.grid.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.melbevan.matchme.R;
import com.melbevan.matchme.model.TransitionModel;

import java.util.ArrayList;

import app.swipe.MoveAction;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class SlideAction extends MoveAction {
  /**
   * Every handler reads this adapter's arrNum, column, context and transitions.
   */
  public final GridAdapter adapter;
  /**
   * Cell index captured when the listener was made at bind time. Each swipe reads whatever value
   * is currently at this index.
   */
  public final int position;

  @Override
  public void onSwipeLeft() {
    GridAdapter gridAdapter = this.adapter;
    // A piece already joined to a matching neighbour stays put, and nothing is played, moved or
    // reported.
    if (!gridAdapter.isConnected(this.position, gridAdapter.column)) {
      Context context = this.adapter.getContext();
      // The preference defaults to true, so sound plays unless it was turned off, and it plays
      // even if the piece then cannot move.
      if (context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE).getBoolean("isSoundOn", true)) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.notify);
        // Each move gets its own player, released once its sound has played out.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
      }
      gridAdapter = this.adapter;
      ArrayList<Integer> arrayList = gridAdapter.arrNum;
      int value = arrayList.get(this.position);
      int column = this.adapter.column;
      int position = this.position;
      TransitionModel transitionModel;
      // A position that is a multiple of column is at the left edge. There the move count is left
      // unchanged and the piece transitions to its own cell.
      if (position % column != 0) {
        int index = position - 1;
        int rowStart;
        int next;
        // Find the first cell of this row.
        for (rowStart = 0; rowStart < position; rowStart = next) {
          // For column 4 and position 6, rowStart goes 0 then 4 and stops because 8 > 6.
          next = rowStart + column;
          if (next > position) {
            break;
          }
        }
        // Starts at -1; each plus tile passed adds one, each minus tile takes one.
        int moveDelta = -1;
        // Always holds in this branch: position is not a row start, so position - 1 is at or after
        // rowStart.
        if (index >= rowStart) {
          int previous = position;
          while (true) {
            Integer cell = arrayList.get(index);
            // Only empty cells, plus/minus tiles and arrows can be slid over.
            if (cell == null || !(cell == 0 || cell == 6 || cell == 9 || cell == 200 || cell == 100)) {
              // The blocked cell is not entered, so the result is the last cell reached. If the
              // very first cell is blocked, that is position itself and moveDelta stays at -1.
              index = previous;
              break;
            }
            if (cell == 6) {
              moveDelta++;
            }
            if (cell == 9) {
              moveDelta--;
            }
            // Clearing the cell just left erases any plus, minus or arrow tile slid over. Example
            // with column 4: row 4..7 holding 0, 6, 0, 1 with position 7 ends with 1 at index 4,
            // the rest 0, and moveDelta 0.
            arrayList.set(index + 1, 0);
            arrayList.set(index, value);
            Log.d("LIST", index + " " + value + " " + column + " " + position);
            if (index == rowStart) {
              break;
            }
            previous = index;
            index--;
          }
        } else {
          index = position;
        }
        this.adapter.transitions.updateMoves(moveDelta);
        // index now holds the cell where the piece stopped.
        transitionModel = new TransitionModel(this.position, 0, index, 0, value, 13);
      } else {
        Log.d("LIST", value + " " + column + " " + position);
        this.adapter.transitions.updateMoves(0);
        transitionModel = new TransitionModel(this.position, 0, this.position, 0, value, 13);
      }
      this.adapter.transitions.onTransition(transitionModel);
      // arrayList is the adapter's own list, already changed in place, so this assigns the same
      // list back.
      gridAdapter.arrNum = arrayList;

    }
  }

  @Override
  public void onSwipeUp() {
    GridAdapter gridAdapter = this.adapter;
    if (!gridAdapter.isConnected(this.position, gridAdapter.column)) {
      Context context = this.adapter.getContext();
      if (context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE).getBoolean("isSoundOn", true)) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.notify);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
      }
      gridAdapter = this.adapter;
      ArrayList<Integer> arrayList2 = gridAdapter.arrNum;
      int value = arrayList2.get(this.position);
      int column = this.adapter.column;
      int position = this.position;
      // target is the cell directly above, and a negative value means the piece is in the top row.
      int target = position - column;
      TransitionModel transitionModel;
      if (target < 0) {
        Log.d("LIST", value + " " + column + " " + position);
        this.adapter.transitions.updateMoves(0);
        transitionModel = new TransitionModel(this.position, 0, this.position, 0, value, 11);
      } else {
        // Starts at -1; each plus tile passed adds one, each minus tile takes one.
        int moveDelta = -1;
        // Stepping a descending progression from position to 0 by column gives position, position
        // - column and so on. Its last element is the top cell of the column, position % column.
        IntProgression columnCells = RangesKt.step(new IntProgression(position, 0, -1), column);
        int top = columnCells.getFirst();
        int end = columnCells.getLast();
        int step = columnCells.getStep();
        if (step >= 0 ? top <= end : top >= end) {
          // Walk to the top cell of this column.
          for (; top != end; top += step) {
          }
        } else {
          top = 0;
        }
        // Path of cells above the piece, from target up to top. With column 3 and position 7,
        // columnCells is 7, 4, 1, top is 1 and path is 4, 1. If cell 4 is 0 and cell 1 is a minus
        // tile, the piece ends at 1 with moveDelta -2.
        IntProgression path = RangesKt.step(new IntProgression(target, top, -1), column);
        int index = path.getFirst();
        int last = path.getLast();
        step = path.getStep();
        int destination;
        // Holds whenever target is not negative, since target and top share a column and target
        // lies below top.
        if (step >= 0 ? index <= last : index >= last) {
          destination = position;
          while (true) {
            Integer cell = arrayList2.get(index);
            // Only empty cells, plus/minus tiles and arrows can be slid over.
            if (cell == null || !(cell == 0 || cell == 6 || cell == 9 || cell == 200 || cell == 100)) {
              // Stopping leaves destination on the last cell entered, or on position if nothing
              // was entered.
              break;
            }
            if (cell == 6) {
              moveDelta++;
            }
            if (cell == 9) {
              moveDelta--;
            }
            // The piece leaves the cell below index, which erases any tile that was there.
            arrayList2.set(index + column, 0);
            arrayList2.set(index, value);
            Log.d("LIST", index + " " + value + " " + column + " " + position);
            if (index == last) {
              destination = index;
              break;
            }
            destination = index;
            index += step;
          }
        } else {
          destination = position;
        }
        this.adapter.transitions.updateMoves(moveDelta);
        transitionModel = new TransitionModel(this.position, 0, destination, 0, value, 11);
      }
      this.adapter.transitions.onTransition(transitionModel);
      gridAdapter.arrNum = arrayList2;

    }
  }

  @Override
  public void onSwipeRight() {
    GridAdapter gridAdapter = this.adapter;
    if (!gridAdapter.isConnected(this.position, gridAdapter.column)) {
      Context context = this.adapter.getContext();
      if (context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE).getBoolean("isSoundOn", true)) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.notify);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
      }
      gridAdapter = this.adapter;

      ArrayList<Integer> arrayList = gridAdapter.arrNum;
      int value = arrayList.get(this.position);
      int column = this.adapter.column;
      int position = this.position;
      int index = position + 1;
      TransitionModel transitionModel;
      // index is the cell to the right. A multiple of column means position is the last cell of
      // its row.
      if (index % column == 0) {
        Log.d("LIST", value + " " + column + " " + position);
        this.adapter.transitions.updateMoves(0);
        transitionModel = new TransitionModel(this.position, 0, this.position, 0, value, 14);
      } else {
        int rowEnd;
        // Find the last cell of this row.
        for (rowEnd = column - 1; rowEnd < position; rowEnd += column) {
        }
        // Starts at -1; each plus tile passed adds one, each minus tile takes one.
        int moveDelta = -1;
        // rowEnd starts at column - 1 and climbs a row at a time until it reaches position's row;
        // for column 4 and position 5 it goes 3 then 7.
        if (index <= rowEnd) {
          int previous = position;
          while (true) {
            Integer cell = arrayList.get(index);
            // Only empty cells, plus/minus tiles and arrows can be slid over.
            if (cell == null || !(cell == 0 || cell == 6 || cell == 9 || cell == 200 || cell == 100)) {
              // Backs off to the last cell entered, so a block right away leaves the piece at
              // position.
              index = previous;
              break;
            }
            if (cell == 6) {
              moveDelta++;
            }
            if (cell == 9) {
              moveDelta--;
            }
            // Clearing the cell to the left erases any tile the piece slid over.
            arrayList.set(index - 1, 0);
            arrayList.set(index, value);
            if (index == rowEnd) {
              break;
            }
            previous = index;
            index++;
          }
        } else {
          index = position;
        }
        this.adapter.transitions.updateMoves(moveDelta);
        transitionModel = new TransitionModel(this.position, 0, index, 0, value, 14);
      }
      this.adapter.transitions.onTransition(transitionModel);
      gridAdapter.arrNum = arrayList;

    }
  }

  @Override
  public void onSwipeDown() {
    GridAdapter gridAdapter = this.adapter;
    if (!gridAdapter.isConnected(this.position, gridAdapter.column)) {
      Context context = this.adapter.getContext();
      if (context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE).getBoolean("isSoundOn", true)) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.notify);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
      }
      gridAdapter = this.adapter;
      ArrayList<Integer> arrayList = gridAdapter.arrNum;
      int value = arrayList.get(this.position);
      int column = this.adapter.column;
      int position = this.position;
      // target is the cell below. cellCount assumes a square grid, so a target at or past it means
      // the bottom row.
      int target = position + column;
      int cellCount = column * column;
      TransitionModel transitionModel;
      if (cellCount <= target) {
        Log.d("LIST", value + " " + column + " " + position);
        this.adapter.transitions.updateMoves(0);
        transitionModel = new TransitionModel(this.position, 0, this.position, 0, value, 12);
      } else {
        // Starts at -1; each plus tile passed adds one, each minus tile takes one.
        int moveDelta = -1;
        IntRange columnRange;
        if (cellCount <= Integer.MIN_VALUE) {
          columnRange = IntRange.Companion.getEMPTY();
        } else {
          columnRange = new IntRange(position, cellCount - 1);
        }
        // Elements are position, position + column and so on, ending on the bottom cell of the
        // column; for column 3 and position 1 that is 1, 4, 7.
        IntProgression columnCells = RangesKt.step(columnRange, column);
        int bottom = columnCells.getFirst();
        int end = columnCells.getLast();
        int step = columnCells.getStep();
        if (step >= 0 ? bottom <= end : bottom >= end) {
          // Walk to the bottom cell of this column.
          for (; bottom != end; bottom += step) {
          }
        } else {
          bottom = 0;
        }
        // Path of cells below the piece, from target down to bottom, for example 4 then 7 in the
        // case above.
        IntProgression path = RangesKt.step(new IntRange(target, bottom), column);
        int index = path.getFirst();
        int last = path.getLast();
        step = path.getStep();
        int destination;
        if (step >= 0 ? index <= last : index >= last) {
          destination = position;
          while (true) {
            Integer cell = arrayList.get(index);
            // Only empty cells, plus/minus tiles and arrows can be slid over.
            if (cell == null || !(cell == 0 || cell == 6 || cell == 9 || cell == 200 || cell == 100)) {
              break;
            }
            if (cell == 6) {
              moveDelta++;
            }
            if (cell == 9) {
              moveDelta--;
            }
            // Clears the cell above index, so a tile slid over is erased.
            arrayList.set(index - column, 0);
            arrayList.set(index, value);
            if (index == last) {
              destination = index;
              break;
            }
            destination = index;
            index += step;
          }
        } else {
          destination = position;
        }

        this.adapter.transitions.updateMoves(moveDelta);
        transitionModel = new TransitionModel(this.position, 0, destination, 0, value, 12);
      }
      this.adapter.transitions.onTransition(transitionModel);
      gridAdapter.arrNum = arrayList;

    }
  }

  /**
   * position is the cell this listener moves, and context is handed to MoveAction.
   */
  public SlideAction(GridAdapter adapter, int position, Context context) {
    super(context);
    this.adapter=adapter;
    this.position=position;
  }
}
