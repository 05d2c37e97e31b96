/*
 * Supplies itemCount identical items inflated from item_each, with nothing set per position, so
 * the list depends only on the count.
 */
package app.grid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbevan.matchme.R;

public final class ValueAdapter extends RecyclerView.Adapter<ValueAdapter.ValueViewHolder> {
  /**
   * Returned as the item count; it is public and can be changed after construction.
   */
  public int itemCount;

  public ValueAdapter(int itemCount) {
    this.itemCount=itemCount;
  }

  @Override
  public void onBindViewHolder(ValueViewHolder holder, int position) {
    // Nothing is bound per position.
  }

  @Override
  public ValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_each, null, false);
    return new ValueViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return this.itemCount;
  }

  /**
   * Holds the item's image view, found once by id; nothing in this adapter sets its image.
   */
  public static final class ValueViewHolder extends RecyclerView.ViewHolder {
    public final ImageView valueImage;

    public ValueViewHolder(View view) {
      super(view);
      View findViewById = view.findViewById(R.id.value);
      this.valueImage=(ImageView) findViewById;
    }


  }
}
