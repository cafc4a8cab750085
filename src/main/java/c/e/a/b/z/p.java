/*
 * An autocomplete text field that reads its input type from styled attributes and removes the key
 * listener when that type is TYPE_NULL. It keeps its own modal ListPopupWindow, whose adapter
 * follows the view's adapter. That popup is shown in place of the built-in dropdown when touch
 * exploration is on. Inside a TextInputLayout it takes that layout's hint. Under an AT_MOST width
 * spec it widens itself so that up to 15 adapter items, plus popup padding and the end icon, fit.
 */
package c.e.a.b.z;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.DalneRen.GalaxyM11Wallpapers.R;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import java.util.Locale;

public class p extends AppCompatAutoCompleteTextView {
  public final AccessibilityManager accessibilityManager;
  /**
   * Anchored to this view and given the same adapter in the constructor and in setAdapter, so both
   * lists show the same items.
   */
  public final ListPopupWindow listPopup;

  /**
   * Reused on every AT_MOST measure pass to read the popup background padding without allocating a
   * new Rect.
   */
  public final Rect tempRect = new Rect();

  public p(Context context, AttributeSet attrs) {
    super(
        MaterialThemeOverlay.wrap(context, attrs, R.attr.autoCompleteTextViewStyle, 0),
        attrs,
        R.attr.autoCompleteTextViewStyle);
    // Reassigned so the attribute and service lookups below use the theme-wrapped context passed
    // to super, not the caller's raw one.
    context = getContext();
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialAutoCompleteTextView,
            R.attr.autoCompleteTextViewStyle,
            R.style.Widget_AppCompat_AutoCompleteTextView);
    // Typing is turned off only when inputType is both declared and equal to TYPE_NULL; an absent
    // attribute leaves the key listener alone.
    if (a.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType)
        && a.getInt(
                R.styleable.MaterialAutoCompleteTextView_android_inputType,
                android.text.InputType.TYPE_NULL)
            == android.text.InputType.TYPE_NULL) {
      setKeyListener(null);
    }
    accessibilityManager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    listPopup = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle, 0);
    listPopup.setModal(true);
    listPopup.setAnchorView(this);
    // The popup does not need the soft keyboard, so showing it leaves the input method as it is.
    listPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
    listPopup.setAdapter(getAdapter());
    listPopup.setOnItemClickListener(
        new DropdownItemClickListener(this));

    // Recycled only after every attribute read above; the array must not be used past this point.
    a.recycle();
  }

  @Override
  public CharSequence getHint() {
    TextInputLayout textInputLayout = findTextInputLayoutAncestor();
    // The enclosing layout's hint wins while its hint is enabled.
    if (textInputLayout != null && textInputLayout.isHintEnabled()) {
      return textInputLayout.getHint();
    }
    return super.getHint();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    TextInputLayout textInputLayout = findTextInputLayoutAncestor();
    // All four conditions must hold: an enclosing layout, its hint enabled, no hint of this view's
    // own, and a Meizu device. Only then is an empty hint set.
    if (textInputLayout != null
        && textInputLayout.isHintEnabled()
        && super.getHint() == null
        && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
      setHint("");
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Only AT_MOST specs are adjusted; EXACTLY and UNSPECIFIED keep the width super measured.
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
      int measuredWidth = getMeasuredWidth();
      ListAdapter adapter = getAdapter();
      TextInputLayout textInputLayout = findTextInputLayoutAncestor();
      int popupWidth = 0;
      if (adapter != null && textInputLayout != null) {
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
        int heightSpec =
            MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);

        // When listPopup.isShowing() is false the -1 is clamped to 0, so measuring starts at the
        // first item.
        int selectedItemPosition =
            Math.max(0, !listPopup.isShowing() ? -1 : listPopup.getSelectedItemPosition());
        // Measures a window of at most 15 items ending near the selection. With 40 items and the
        // popup hidden, the start is 0 and the end is min(40, 15) = 15, so items 0 to 14 are
        // measured. With a selection of 30, the end is min(40, 45) = 40 and the start is 25. With
        // 3 items, only 0 to 2 are measured.
        int numItemsToMeasure = Math.min(adapter.getCount(), selectedItemPosition + 15);
        int itemIndexToMeasure = Math.max(0, numItemsToMeasure - 15);

        View itemView = null;
        int itemType = 0;
        for (int i = itemIndexToMeasure; i < numItemsToMeasure; i++) {
          int positionType = adapter.getItemViewType(i);
          // The reused view is dropped when the view type changes, so the adapter never gets a
          // convert view of another type.
          if (positionType != itemType) {
            itemType = positionType;
            itemView = null;
          }
          itemView = adapter.getView(i, itemView, textInputLayout);
          // Views without layout params get WRAP_CONTENT params, so measure can run on them.
          if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          }

          itemView.measure(widthSpec, heightSpec);
          popupWidth = Math.max(popupWidth, itemView.getMeasuredWidth());
        }

        // Add background padding to measured width
        Drawable popupBackground = listPopup.getBackground();
        if (popupBackground != null) {
          popupBackground.getPadding(tempRect);
          popupWidth += tempRect.left + tempRect.right;
        }

        // Add padding for the end icon
        int endIconWidth =
            textInputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
        popupWidth += endIconWidth;
      }
      // Takes the wider of the text width and the popup width, capped by the spec size. For
      // example, 200 and 350 under a 300 limit give 300.
      setMeasuredDimension(Math.min(Math.max(measuredWidth, popupWidth),
          MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
    }
  }

  /**
   * Walks up the parent chain and returns the nearest TextInputLayout, or null when none encloses
   * this view.
   */
  public final TextInputLayout findTextInputLayoutAncestor() {
    ViewParent parent = getParent();
    while (parent != null) {
      if (parent instanceof TextInputLayout) {
        return (TextInputLayout) parent;
      }
      parent = parent.getParent();
    }
    return null;
  }

  @Override
  public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
    super.setAdapter(adapter);
    // Reads the adapter back from super so the popup always lists the same adapter the text view
    // filters.
    listPopup.setAdapter(getAdapter());
  }

  @Override
  public void showDropDown() {
    // With touch exploration on, listPopup.show() is used instead of super. accessibilityManager
    // may be null.
    if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
      listPopup.show();
    } else {
      super.showDropDown();
    }
  }

  /**
   * Converts the item through convertSelectionToString and sets it with filtering off, so the
   * dropdown is not filtered again by this change.
   */
  public static void updateText(p view, Object selectedItem) {
    view.setText(view.convertSelectionToString(selectedItem), false);
  }
}
