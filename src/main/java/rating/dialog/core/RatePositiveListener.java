/*
 * Extends the No button, so after opening the store page it also writes the never-show-again flag
 * and forwards the click.
 */
package rating.dialog.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Rate: opens the app's store page, and the prompt is not shown again.
 */
public class RatePositiveListener extends RateNegativeListener {

    private final RateConfig config;

    public RatePositiveListener(RateConfig config, Context context, DialogInterface.OnClickListener listener) {
        super(context, listener);
        this.config = config;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The store address is storePage with this app's package name appended after its trailing
        // "id=".
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(config.storePage + context.getPackageName())));
        // The inherited click stores the flag, applies it and calls the optional listener.
        super.onClick(dialog, which);
    }
}
