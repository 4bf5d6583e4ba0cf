/*
 * Gives BitmapSaver a reference to the RemoveActivity that started the save.
 */
package app.ui;

import app.ads.loader.BitmapSaver;

import com.selnedex.photoeffectshattering.remove.RemoveActivity;

public final class SaveListener implements BitmapSaver.SaveListener {
    public final RemoveActivity activity;

    public SaveListener(RemoveActivity activity) {
        this.activity = activity;
    }


}
