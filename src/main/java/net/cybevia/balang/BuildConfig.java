package net.cybevia.balang;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
