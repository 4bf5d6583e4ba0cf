/*
 * Gson fills it from a scene's config.json in ZooActivity.loadScene: one background and a list of
 * foreground layers, each reached through a getter and setter pair.
 */
package j.p.home.zoo;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class Data {
    private Background background;
    private ArrayList<Foreground> foreground;

    public Data() {
    }

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public ArrayList<Foreground> getForeground() {
        return foreground;
    }

    public void setForeground(ArrayList<Foreground> foreground) {
        this.foreground = foreground;
    }
}
