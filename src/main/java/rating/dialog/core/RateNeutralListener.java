package rating.dialog.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Later: the prompt comes back once the remind interval has passed from now.
 */
public class RateNeutralListener extends RateButtonListener {

    public RateNeutralListener(Context context, DialogInterface.OnClickListener listener) {
        super(context, listener);
    }

    @Override
    void store(SharedPreferences.Editor editor) {
        // Stores the click time in milliseconds. The remind interval is counted from this moment.
        editor.putLong("android_rate_remind_interval", System.currentTimeMillis());
    }
}
