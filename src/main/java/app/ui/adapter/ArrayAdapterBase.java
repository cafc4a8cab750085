/*
 * Abstract ArrayAdapter that hands its parent resource id 0 and locks getCount to the parent's own
 * item count.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public abstract class ArrayAdapterBase<T> extends ArrayAdapter<T> {

  @Override
  public final int getCount() {
    return super.getCount();
  }

  protected ArrayAdapterBase(Context context) {
    super(context, 0);
  }
}
