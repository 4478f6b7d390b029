package se.dorvivia.bandbond;

/**
 * Build constants of the app. The values are the version that ProfileSettingsFragment shows.
 */
public final class BuildConfig {
  public static final int VERSION_CODE = 329;

  public static final String VERSION_NAME = "2.8.2";
}
