package app.build;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.alvotia.suso56";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "flavors_release";
    public static final int VERSION_CODE = 38;
    public static final String VERSION_NAME = "2.1.5";
    public static final boolean LOG_ENABLED = false;
}
