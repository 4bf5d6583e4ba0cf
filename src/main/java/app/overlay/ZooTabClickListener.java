/*
 * Switches the scene's blend mode when one of the mode buttons is tapped. It walks over all the
 * buttons: the tapped one gets the selected background and white text, and every other one gets
 * the unselected look. For the tapped button it reads the digits of the matching entry in
 * modeItems. It uses the j-th digit as the key for sceneView's j-th overlay paint, then
 * invalidates the scene so it redraws.
 */
package app.overlay;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.selnedex.photoeffectshattering.R;

import j.p.home.zoo.ZooActivity;

import java.util.ArrayList;

public final class ZooTabClickListener implements View.OnClickListener {
    public final ZooActivity activity;
    public ZooTabClickListener(ZooActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        ZooActivity a = activity;
        int i = 0;
        while (true) {
            TextView[] textViewArr = a.modeButtons;
            if (i < textViewArr.length) {
                // The comparison is by reference, so only a view that is itself one of modeButtons
                // counts as a match.
                if (view == textViewArr[i]) {
                    textViewArr[i].setBackgroundResource(R.drawable.td_btn_selected);
                    a.modeButtons[i].setTextColor(a.getResources().getColor(R.color.white));
                    SceneView sceneView = a.sceneView;
                    // modeItems is indexed in the same order as modeButtons, so index i pairs a
                    // button with its mode set.
                    ArrayList<Integer> keys = a.modeItems.get(i).digits;
                    // If digits is shorter than overlayPaints, get throws partway through; the
                    // catch keeps the earlier paints changed and still runs invalidate and
                    // restyles the remaining buttons.
                    try {
                        int j = 0;
                        while (true) {
                            Paint[] paintArr = sceneView.overlayPaints;
                            if (j >= paintArr.length) {
                                break;
                            }
                            paintArr[j].setXfermode(sceneView.xfermodes.get(keys.get(j)));
                            ++j;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // invalidate schedules a redraw so the new xfermodes show.
                    sceneView.invalidate();
                } else {
                    textViewArr[i].setBackgroundResource(R.drawable.td_btn_unselected);
                    a.modeButtons[i].setTextColor(a.getResources().getColor(R.color.centerColor));
                }
                ++i;
            } else {
                return;
            }
        }
    }
}
