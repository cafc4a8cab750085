/*
 * Writes false under the agree-to-show key so the prompt is not offered again;
 * RatePositiveListener inherits this write.
 */
package rating.dialog.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * No: the prompt is not shown again.
 */
public class RateNegativeListener extends RateButtonListener {

    public RateNegativeListener(Context context, DialogInterface.OnClickListener listener) {
        super(context, listener);
    }

    @Override
    void store(SharedPreferences.Editor editor) {
        editor.putBoolean("android_rate_is_agree_show_dialog", false);
    }
}
