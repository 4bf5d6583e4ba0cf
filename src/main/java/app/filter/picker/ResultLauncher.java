package app.filter.picker;

import android.content.Intent;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.ResultActivity;

import j.p.neon.NeonActivity;

public final class ResultLauncher implements ImageSaver.SaveCallback {
    public final NeonActivity admobLib;

    @Override
    public final void onSaved(String str) {
        // Dismisses the saving loader, then opens ResultActivity with the saved file path under
        // the extra key "path".
        this.admobLib.loader.dismissSafely();
        Intent intent = new Intent(this.admobLib, ResultActivity.class);
        intent.putExtra("path", str);
        this.admobLib.startActivity(intent);
    }

    public ResultLauncher(NeonActivity neonActivity) {
        this.admobLib = neonActivity;
    }
}
