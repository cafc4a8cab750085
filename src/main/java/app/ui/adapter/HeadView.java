package app.ui.adapter;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The header view group that ECPagerCardContentList adds at position 0.
 */
public class HeadView extends FrameLayout {

    /**
     * There is no AttributeSet constructor, so this view cannot be inflated from XML.
     */
    public HeadView(Context context) {
        super(context);
    }
}
