package cn.lorvaria.islandsurvivalbox.view;

/**
 * Told when a web video enters or leaves fullscreen, so the page can change its window flags.
 */
public interface FullscreenToggleCallback {
    void onToggleFullscreen(boolean fullscreen);
}
