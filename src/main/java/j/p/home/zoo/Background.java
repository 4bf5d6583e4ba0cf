package j.p.home.zoo;

import androidx.annotation.Keep;

/**
 * A scene's background layer from config.json, filled in by Gson: the image file, how it is drawn
 * (0 under the layers, 1 blended over a sticker layer) and its blend settings.
 */
@Keep
public class Background {
        private String name;
        private int type;
        private Overlay overlay;

        public Background() {
        }

        public String getName() {
                return name;
        }

        public int getType() {
                return type;
        }

        public Overlay getOverlay() {
                return overlay;
        }
}
