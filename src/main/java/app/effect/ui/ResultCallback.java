/*
 * Receives the outcome of an ImageSaver run started by CreativeSaveClickListener and opens
 * ResultActivity with the saved path.
 */
package app.effect.ui;

import android.content.Intent;

import app.ads.loader.ImageSaver;
import j.p.creative.CreativeActivity;

import com.selnedex.photoeffectshattering.ResultActivity;

    public final class ResultCallback implements ImageSaver.SaveCallback {

        public final CreativeActivity activity;

        public ResultCallback(CreativeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSaved(String path) {
            CreativeActivity act = activity;
            // Hidden before the null check, so a null path still clears it and leaves the user on
            // this screen.
            act.menuHelper.hide();
            if (path == null) return;
            Intent intent = new Intent(act, ResultActivity.class);
            intent.putExtra("path", path);
            act.startActivity(intent);
        }
    }
