package c.e.a.b.z;

import android.view.View;
import android.widget.AdapterView;

/**
 * The dropdown's item click listener: the chosen item becomes p's text and the popup closes.
 */
public class o implements AdapterView.OnItemClickListener {

  public final p a;

  public o(p a) {
    this.a = a;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A position below 0 means no row was clicked, as from the keyboard: take the selection.
    Object selectedItem = position < 0 ? a.e.getSelectedItem() : a.getAdapter().getItem(position);
    p.a(a, selectedItem);
    AdapterView.OnItemClickListener listener = a.getOnItemClickListener();
    if (listener != null) {
      listener.onItemClick(parent, view, position, id);
    }
    a.e.dismiss();
  }
}
