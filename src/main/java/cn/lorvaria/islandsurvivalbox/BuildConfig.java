package cn.lorvaria.islandsurvivalbox;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
