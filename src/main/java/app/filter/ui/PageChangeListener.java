package app.filter.ui;

import androidx.viewpager.widget.ViewPager;

import com.selnedex.photoeffectshattering.filter.FilterActivity;
import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

/**
 * Keeps the editor's active layer and sticker interaction in step with the page shown.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final FilterActivity activity;

    public PageChangeListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        StickerView stickerView = activity.binding.stickerView;
        // Defaults are set first, with stickers not touchable and layer 0, so nothing carries over
        // from the previous page.
        stickerView.interactive = false;
        stickerView.invalidate();
        activity.effectView.selectedLayer = 0;
        // Page type 2 edits layer 1 and type 3 edits layer 2. Any other type stays on layer 0.
        if (activity.tabs.get(position).type == 2) {
            activity.effectView.selectedLayer = 1;
        } else if (activity.tabs.get(position).type == 3) {
            activity.effectView.selectedLayer = 2;
        } else if (activity.tabs.get(position).type == 4) {
            // Only type 4 makes the stickers touchable. It is redrawn so the change shows at
            // once.
            stickerView.interactive = true;
            stickerView.invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
