/*
 * Binds a square grid of integer cells, held in arrNum with column cells per row, to RecyclerView
 * items. Each item's picture is chosen from its cell value, and a shape cell (1, 2 or 3) gets a
 * highlighted background when it touches a neighbour of the same value. Binding also records
 * joined shapes in map and reports a win through callback once every entry there is true. Shape
 * cells get a SlideAction touch listener, which rewrites arrNum and reports moves through
 * transitions. context is only set when a holder is created, so binding and SlideAction rely on
 * onCreateViewHolder having run first.
 */
package app.grid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melbevan.matchme.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import app.swipe.GameCallback;
import app.swipe.MoveCallback;

public final class GridAdapter extends RecyclerView.Adapter<GridAdapter.ElementViewHolder> {
  /**
   * Parent context of the most recently created holder. It is null until the first
   * onCreateViewHolder call and is used for drawables and animations, and by SlideAction for
   * preferences and sound.
   */
  public Context context;
  /**
   * Row-major cell values, so a cell's index is row * column + col. Its size is the item count,
   * and SlideAction rewrites its entries in place.
   */
  public ArrayList<Integer> arrNum;
  /**
   * Cells per row. isConnected and the down swipe also use it as the row count, so the grid is
   * column by column.
   */
  public int column;
  /**
   * Overlay of the most recently created holder only, because each onCreateViewHolder call
   * replaces it.
   */
  public View overlayView;
  /**
   * Keys are shape values, and the keys already present decide which shapes must be joined to win.
   * Entries set to true here are never set back to false.
   */
  public Map<Integer, Boolean> map;
  public GameCallback callback;
  public MoveCallback transitions;

  public GridAdapter(
      ArrayList<Integer> arrNum, int column, Map<Integer, Boolean> map, GameCallback callback,MoveCallback transitions) {
    this.arrNum=arrNum;
    this.column=column;
    this.map=map;
    this.callback=callback;
    this.transitions=transitions;
  }

  public final Context getContext() {
    return this.context;
  }

  @Override
  public void onBindViewHolder(ElementViewHolder holder, int position) {
    Integer num;
    // Holders are kept out of the recycle pool, so an animation or touch listener set on one is
    // not carried to another position.
    holder.setIsRecyclable(false);
    // Computed for every cell but acted on only for shapes. Two empty cells side by side would
    // also count as connected.
    boolean connected = isConnected(position, column);
    num = arrNum.get(position);
    if (connected && num != null && (num.intValue() == 3 || num.intValue() == 2 || num.intValue() == 1)) {
      map.put(num, true);
      boolean allMatched = true;
      // The game is won only once every entry in map is true; this runs on every bind of a
      // connected shape, so showResult can fire more than once.
      for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
        if (!entry.getValue().booleanValue()) {
          allMatched = false;
          break;
        }
      }
      if (allMatched) {
        callback.showResult("You Won", true);
      }
      holder.container.setBackground(context.getDrawable(R.drawable.grid_background_fixed));
    } else {
      holder.container.setBackground(context.getDrawable(R.drawable.transparent_background));
    }
    num = arrNum.get(position);
    if (num != null && num.intValue() == 1) {
      holder.elementImage.setImageDrawable(context.getDrawable(R.drawable.ic_rectangle));
    } else {
      num = arrNum.get(position);
      if (num != null && num.intValue() == 2) {
        holder.elementImage.setImageDrawable(context.getDrawable(R.drawable.ic_triangel));
      } else {
        num = arrNum.get(position);
        if (num != null && num.intValue() == 3) {
          holder.elementImage.setImageDrawable(context.getDrawable(R.drawable.ic_polygon));
        } else {
          num = arrNum.get(position);
          if (num != null && num.intValue() == 4) {
            holder.elementImage.setImageDrawable(context.getDrawable(R.drawable.ic_wall));
          } else {
            num = arrNum.get(position);
            if (num != null && num.intValue() == 6) {
              holder.elementImage.setImageDrawable(context.getDrawable(R.drawable.ic_plus));
            } else {
              num = arrNum.get(position);
              if (num != null && num.intValue() == 9) {
                holder.elementImage.setImageDrawable(context.getDrawable(R.drawable.ic_minus));
              } else {
                num = arrNum.get(position);
                // Arrow cells return early after starting an endlessly repeating scale animation,
                // so they skip the touch-listener step below.
                if (num != null && num.intValue() == 100) {
                  holder.elementImage.setImageDrawable(context.getDrawable(R.drawable.right_arrow));
                  Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.scale11);
                  loadAnimation.setRepeatCount(Animation.INFINITE);
                  holder.elementImage.startAnimation(loadAnimation);
                  return;
                }
                num = arrNum.get(position);
                if (num != null && num.intValue() == 200) {
                  holder.elementImage.setImageDrawable(context.getDrawable(R.drawable.down_arrow));
                  Animation loadAnimation2 = AnimationUtils.loadAnimation(context, R.anim.scale22);
                  loadAnimation2.setRepeatCount(Animation.INFINITE);
                  holder.elementImage.startAnimation(loadAnimation2);
                  return;
                }
                // Any other value, including 0 for an empty cell, shows nothing.
                holder.elementImage.setImageDrawable(context.getDrawable(R.drawable.transparent_background));
              }
            }
          }
        }
      }
    }
    // Only shapes (1, 2, 3) can be moved by swiping.
    num = arrNum.get(position);
    if ((num != null && num.intValue() == 3) || (num != null && num.intValue() == 2) || (num != null && num.intValue() == 1)) {
      // A new listener carrying this position is made on every bind, replacing any earlier
      // listener on the view.
      holder.elementImage.setOnTouchListener(new SlideAction(this, position, context));
    }
  }

  @Override
  public GridAdapter.ElementViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Context viewContext = viewGroup.getContext();
    // Kept for onBindViewHolder and getContext. Each new holder overwrites it with its own
    // parent's context.
    this.context=viewContext;


    // With a null root, the item's root layout attributes are not applied from the parent.
    View viewEach = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_element,null,false);
    ElementViewHolder response = new ElementViewHolder(viewEach);
    this.overlayView=response.overlay;
    // Setting a click listener makes the overlay clickable, so it takes in taps instead of passing
    // them to the views underneath.
    this.overlayView.setOnClickListener(NoOpClickListener.INSTANCE);
    return response;
  }

  @Override
  public int getItemCount() {
    return arrNum.size();
  }

  // True when a horizontal or vertical neighbour holds the same value.
  public final boolean isConnected(int index, int column) {
    // Each clause is false only when a matching neighbour exists. A left-edge cell is compared
    // only to its right and a right-edge cell only to its left, which avoids wrap-around: with
    // column 3, index 3 is never matched against index 2 at the end of the row above. Up and down
    // are bounded by 0 and column * column, and interior cells are compared on both sides.
    if ((index % column != 0 || !Objects.equals(arrNum.get(index + 1), arrNum.get(index))) && ((index + 1) % column != 0 || !Objects.equals(arrNum.get(index - 1), arrNum.get(index))) && ((index - column < 0 || !Objects.equals(arrNum.get(index - column), arrNum.get(index))) && ((index + column >= column * column || !Objects.equals(arrNum.get(index + column), arrNum.get(index))) && (index % column == 0 || (index + 1) % column == 0 || (!Objects.equals(arrNum.get(index + 1), arrNum.get(index))
        && !Objects.equals(arrNum.get(index - 1), arrNum.get(index))))))) {
      return false;
    }
    return true;
  }

  /**
   * Looks up the image, container and overlay once per inflated item. The casts expect the layout
   * to declare those view types.
   */
  public static final class ElementViewHolder extends RecyclerView.ViewHolder {
    public final ImageView elementImage;
    public final ConstraintLayout container;
    public final View overlay;

    public ElementViewHolder(View view) {
      super(view);

      View findViewById = view.findViewById(R.id.element_iv);
      this.elementImage=(ImageView) findViewById;
      View findViewById2 = view.findViewById(R.id.element_item_container);
      this.container=(ConstraintLayout) findViewById2;
      View findViewById3 = view.findViewById(R.id.overlay);
      this.overlay=findViewById3;
      
    }


  }
}
