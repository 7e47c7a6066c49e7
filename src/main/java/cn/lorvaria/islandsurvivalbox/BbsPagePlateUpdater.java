/*
 * Fills the forum page header from PlateData: the icon image, the board name, three counters, and
 * either the favorite or the unfavorite button.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.data.PlateData;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class BbsPagePlateUpdater implements UiTask {
    final BbsPagePlateResponseListener listener;
    private final PlateData plate;

    BbsPagePlateUpdater(BbsPagePlateResponseListener listener, PlateData plate) {
        this.listener = listener;
        this.plate = plate;
    }

    @Override
    public final void exec() {
        // A null plate leaves every header view as it was.
        if (plate != null) {
            if (plate.getIcon() != null) {
                // The icon is loaded through the shared image cache directly into headerImage.
                // Without an icon the image view keeps its current content.
                MainApplication.IMAGE_CACHE.get(plate.getIcon(), listener.page.headerImage);
            }

            listener.page.forumNameText.setText(plate.getName());

            // Concatenating with an empty string turns each count into a String for setText.
            listener.page.topicCountText.setText(plate.getFavtimes() + "");
            listener.page.postCountText.setText(plate.getThreads() + "");
            listener.page.todayCountText.setText(plate.getTodayposts() + "");

            // Only one of the two buttons is visible. An isfavorite of 1 shows unfavorite; any
            // other value shows favorite.
            if (plate.getIsfavorite() == 1) {
                listener.page.favoriteButton.setVisibility(View.GONE);
                listener.page.unfavoriteButton.setVisibility(View.VISIBLE);
            } else {
                listener.page.favoriteButton.setVisibility(View.VISIBLE);
                listener.page.unfavoriteButton.setVisibility(View.GONE);
            }
        }
    }
}
