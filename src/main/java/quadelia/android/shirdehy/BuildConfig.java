package quadelia.android.shirdehy;

public final class BuildConfig {
    // Fields from default config.
    public static final boolean DEBUG = true;
}
