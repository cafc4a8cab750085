/*
 * List view with a red HeadView header, added in the constructor. Touches are tracked from down to
 * up so a lift over a different row becomes a cancel rather than a click. setAdapter keeps a typed
 * reference when the adapter is an ArrayAdapterBase.
 */
package com.ramotion.expandingcollection;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.ui.adapter.ArrayAdapterBase;
import app.ui.adapter.HeadView;

public class ECPagerCardContentList extends ListView {
    public ArrayAdapterBase contentListItemAdapter;

    public HeadView headView;
    public int pressedPosition;

    public ECPagerCardContentList(Context context, AttributeSet attrs) {
        super(context, attrs);
        headView = new HeadView(context);
        headView.setBackgroundColor(Color.RED);
        headView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Added in the constructor, before any setAdapter call, as list views on older Android
        // versions require. The header takes position 0, so row positions count from it.
        addHeaderView(headView);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;
        if(action == MotionEvent.ACTION_DOWN) {
            // Records the row under the finger; pointToPosition gives INVALID_POSITION (-1) when
            // no row is there.
            pressedPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            return super.dispatchTouchEvent(ev);
        }else{
            // Cancel the click when the finger is lifted over a different item than it went down on
            final int pos = pointToPosition((int) ev.getX(), (int) ev.getY());
            // For example, down on row 2 and up on row 4 turns the up into a cancel, so no item
            // click fires. Moves and other actions pass through unchanged.
            if (action == MotionEvent.ACTION_UP && pos != pressedPosition) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
            return super.dispatchTouchEvent(ev);
        }
    }

    // region getters/setters
    public ArrayAdapterBase getContentListItemAdapter() {
        return contentListItemAdapter;
    }

    public HeadView getHeadView() {
        return headView;
    }
    // endregion

    // region Inherited methods
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type leaves the field at its earlier value, which may be null.
        if ((adapter instanceof ArrayAdapterBase)) {
            contentListItemAdapter = (ArrayAdapterBase)adapter;
        }
    }
    // endregion
}
