package app.wallpapers.main.transition;

import android.app.Activity;
import android.content.Intent;

/**
 * One shared screen change: the activity it starts from, the intent and the two animations.
 */
public class TransitionHelper {

    /**
     * Created eagerly and shared by all callers. Values from a previous transition stay until they
     * are overwritten.
     */
    private static final TransitionHelper instance = new TransitionHelper();

    public Activity source;
    public Intent intent;
    public int enterAnim;
    public int exitAnim;

    public static TransitionHelper getInstance() {
        return instance;
    }

    /**
     * Applies the stored animations to the activity that is leaving.
     */
    public void exit(Activity activity) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Inner class: start() reads the fields of the helper it was created from, at the moment
     * start() runs.
     */
    public class Starter {

        public void start() {
            source.startActivity(intent);
            // The animations apply only when set right after startActivity.
            source.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
