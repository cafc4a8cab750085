package rating.dialog.core;

import android.content.Context;

/**
 * The rate prompt's shared settings. Its state lives in the "android_rate_pref_file" preferences.
 */
public class RateHelper {

    static final String PREF_FILE = "android_rate_pref_file";

    public static RateHelper instance;

    public final Context context;
    public RateConfig config = new RateConfig();
    public int installDays;
    public int launchTimesThreshold;
    public int remindInterval;

    public RateHelper(Context context) {
        // Keeping the application context stops the shared instance from holding an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * True once at least days whole days have passed since date, both in milliseconds.
     */
    public static boolean isOverDate(long date, int days) {
        // 24L makes the product a long. For days = 3 the limit is 259,200,000 ms.
        return System.currentTimeMillis() - date >= days * 24L * 60 * 60 * 1000;
    }
}
