package c.e.a.b.z;

import android.view.View;
import android.widget.AdapterView;

/**
 * The dropdown's item click listener: the chosen item becomes p's text and the popup closes.
 */
public class DropdownItemClickListener implements AdapterView.OnItemClickListener {

  public final p view;

  public DropdownItemClickListener(p view) {
    this.view = view;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
    // A position below 0 means no row was clicked, as from the keyboard: take the selection.
    Object selectedItem =
        position < 0 ? view.listPopup.getSelectedItem() : view.getAdapter().getItem(position);
    p.updateText(view, selectedItem);
    // The listener set on the view still gets the click, after the text has already changed.
    AdapterView.OnItemClickListener listener = view.getOnItemClickListener();
    if (listener != null) {
      listener.onItemClick(parent, itemView, position, id);
    }
    // Dismissed last, so that listener runs while the popup is still open.
    view.listPopup.dismiss();
  }
}
