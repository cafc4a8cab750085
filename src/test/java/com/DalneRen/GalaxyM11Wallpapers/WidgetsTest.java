/*
 * Runs Robolectric tests on widgets built in code inside a plain Activity, with a Material
 * Components Light theme wrapped around it. The first tests put a p field into a TextInputLayout
 * with an ArrayAdapter and check its hint, key listener, measured width and popup selection. The
 * rest build an ECPagerCardContentList with three rows and check how ECPagerCard finds it, where
 * the header goes, how touches are cancelled and which adapter is kept.
 */
package com.DalneRen.GalaxyM11Wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import app.ui.adapter.ArrayAdapterBase;

import c.e.a.b.z.p;

import com.google.android.material.textfield.TextInputLayout;
import com.ramotion.expandingcollection.ECPagerCard;
import com.ramotion.expandingcollection.ECPagerCardContentList;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * TextInputLayout checks for a Material Components theme, so every view is built with this
     * wrapped context rather than the bare activity.
     */
    private final Context context = new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light);

    /**
     * Adding the field to the layout and setting the layout as content view gives the field a
     * TextInputLayout ancestor and a window before any measure or popup; with no items the adapter
     * is empty.
     */
    private p fieldInLayout(String... items) {
        TextInputLayout layout = new TextInputLayout(context);
        layout.setHint("Colour");
        p field = new p(context, null);
        layout.addView(field);
        field.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        activity.setContentView(layout);
        return field;
    }

    @Test
    public void dropdownTakesTheLayoutsHintAndInputTypeNoneStopsTyping() {
        assertEquals("Colour", fieldInLayout().getHint().toString());
        // A field with no attributes keeps a key listener, while inputType none leaves it null,
        // which is how typing is shown to be off.
        assertNotNull(new p(context, null).getKeyListener());
        p readOnly = new p(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.inputType, "none").build());
        assertNull(readOnly.getKeyListener());
    }

    @Test
    public void atMostWidthGrowsToTheWidestItemButNotPastTheLimit() {
        String wide = "An item much wider than the empty field is";
        p field = fieldInLayout("a", wide);
        // Builds the wide row against the same parent and measures it unconstrained to learn the
        // widest item's width.
        TextView item = (TextView) field.getAdapter().getView(1, null, field.findTextInputLayoutAncestor());
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        // With AT_MOST 5000 the width must cover that row yet stay under the limit; with AT_MOST
        // 60 the row can't fit, so the width is exactly 60.
        field.measure(MeasureSpec.makeMeasureSpec(5000, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        assertTrue(field.getMeasuredWidth() >= item.getMeasuredWidth());
        assertTrue(field.getMeasuredWidth() < 5000);
        field.measure(MeasureSpec.makeMeasureSpec(60, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        assertEquals(60, field.getMeasuredWidth());
    }

    @Test
    public void withTouchExplorationTheOwnPopupOpensAndAChosenItemBecomesTheText() {
        // Touch exploration is switched on before the field exists, so showDropDown opens
        // listPopup, which the test then drives directly.
        shadowOf(context.getSystemService(AccessibilityManager.class)).setTouchExplorationEnabled(true);
        p field = fieldInLayout("red", "green");
        field.showDropDown();
        assertTrue(field.listPopup.isShowing());

        field.listPopup.performItemClick(1);
        assertEquals("green", field.getText().toString());
        assertFalse(field.listPopup.isShowing());
    }

    private ECPagerCardContentList list() {
        ECPagerCardContentList list = new ECPagerCardContentList(context, null);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                Arrays.asList("one", "two", "three")));
        return list;
    }

    @Test
    public void cardHandsOutItsListAndRejectsAnyOtherFirstChild() {
        ECPagerCard card = new ECPagerCard(context, null);
        ECPagerCardContentList list = list();
        card.addView(list);
        // Called by hand because the card is built in code, not inflated; a first child that isn't
        // an ECPagerCardContentList makes it throw IllegalStateException.
        card.onFinishInflate();
        assertSame(list, card.getEcPagerCardContentList());

        ECPagerCard wrong = new ECPagerCard(context, null);
        wrong.addView(new TextView(context));
        try {
            wrong.onFinishInflate();
            throw new AssertionError("accepted a TextView");
        } catch (IllegalStateException expected) {
            // rejected
        }
    }

    @Test
    public void listHasTheHeaderFirstAndCancelsAClickLiftedOverAnotherRow() {
        ECPagerCardContentList list = list();
        // Position 0 of the adapter is the head view itself, so the three rows are children 1 to
        // 3.
        assertSame(list.getHeadView(), list.getAdapter().getView(0, null, list));
        // A header of at least 50 pixels and an exact 300 by 600 layout give rows 1 and 2 fixed
        // bounds to aim touches at.
        list.getHeadView().setMinimumHeight(50);
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        View row1 = list.getChildAt(1);
        View row2 = list.getChildAt(2);

        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, row1.getTop() + 1, 0));
        MotionEvent sameRow = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, row1.getTop() + 2, 0);
        list.dispatchTouchEvent(sameRow);
        assertEquals(MotionEvent.ACTION_UP, sameRow.getAction());

        // Lifting over row 2 after pressing row 1 rewrites the up event to ACTION_CANCEL in place,
        // so no click fires.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 10, row1.getTop() + 1, 0));
        MotionEvent otherRow = MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, row2.getTop() + 1, 0);
        list.dispatchTouchEvent(otherRow);
        assertEquals(MotionEvent.ACTION_CANCEL, otherRow.getAction());
    }

    @Test
    public void setAdapterKeepsACallersArrayAdapterBase() {
        ECPagerCardContentList list = list();
        ArrayAdapterBase<String> adapter = new ArrayAdapterBase<String>(context) { };
        // Once an ArrayAdapterBase is set, a later plain ArrayAdapter does not replace it as the
        // content adapter.
        list.setAdapter(adapter);
        assertSame(adapter, list.getContentListItemAdapter());
        list.setAdapter(new ArrayAdapter<String>(context, 0));
        assertSame(adapter, list.getContentListItemAdapter());
    }
}
