/*
 * Base of the rate prompt's buttons. On a click it opens the prompt's preferences file and lets
 * the subclass write its choice. It then applies the edit and forwards the click to the optional
 * listener.
 */
package rating.dialog.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * A button of the rate prompt: stores its choice, then tells the optional callback of the click.
 */
abstract class RateButtonListener implements DialogInterface.OnClickListener {

    final Context context;
    private final DialogInterface.OnClickListener listener;

    RateButtonListener(Context context, DialogInterface.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    abstract void store(SharedPreferences.Editor editor);

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The file that RateHelper names, so whatever decides whether to show the prompt reads
        // back this choice.
        SharedPreferences.Editor editor = context.getSharedPreferences(RateHelper.PREF_FILE, Context.MODE_PRIVATE).edit();
        store(editor);
        // Applied before forwarding, so a listener reading the preferences already sees the new
        // value.
        editor.apply();
        // The listener is optional; when it is null the click stops here.
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
