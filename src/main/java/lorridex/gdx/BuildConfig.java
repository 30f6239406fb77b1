package lorridex.gdx;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
