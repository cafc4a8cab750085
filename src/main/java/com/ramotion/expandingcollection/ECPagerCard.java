/*
 * Frame card whose first child must be an ECPagerCardContentList; that child is captured once
 * inflation finishes and exposed through a getter.
 */
package com.ramotion.expandingcollection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ECPagerCard extends FrameLayout {

    public ECPagerCardContentList ecPagerCardContentList;

    // region Constructors
    public ECPagerCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // endregion

    // region Inherited methods

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        try {
            // A first child of another type throws ClassCastException, which is rethrown as
            // IllegalStateException. With no children, getChildAt returns null and the field stays
            // null.
            ecPagerCardContentList = (ECPagerCardContentList)this.getChildAt(0);
        } catch (Exception ex) {
            throw new IllegalStateException("Invalid children element in ECPagerCard.");
        }
    }

    // endregion

    public ECPagerCardContentList getEcPagerCardContentList() {
        return ecPagerCardContentList;
    }

}
