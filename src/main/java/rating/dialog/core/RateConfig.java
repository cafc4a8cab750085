package rating.dialog.core;

/**
 * Where the rate prompt sends the user: the store page, to which the package name is added.
 */
public class RateConfig {

    /**
     * The package name is appended as is, so this string must end with "id=".
     */
    public String storePage = "https://play.google.com/store/apps/details?id=";
}
