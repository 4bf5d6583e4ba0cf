/*
 * One foreground layer that Gson reads from a scene's config.json; the fields are only stored and
 * returned here, and loadScene uses name, lock and color to pick the layer's bitmap.
 */
package j.p.home.zoo;

import androidx.annotation.Keep;

@Keep
public class Foreground{
        private String name;
        private String id;
        private int width;
        private int height;

        private Overlay overlay;

        private float []matrix;
        /**
         * Only consulted when lock is 0: 0 keeps the frame bitmap's colors, 1 makes a grayscale
         * copy, and any other value adds no bitmap.
         */
        private int color;
        /**
         * In loadScene, 0 derives the layer from the frame bitmap, 1 loads the file called name
         * from the scene folder, and other values add no bitmap for it.
         */
        private int lock;
        /**
         * Gson matches JSON keys to field names by default, so this field is filled only from a
         * key spelled sticker_type.
         */
        private int sticker_type;

        public Foreground() {
        }

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }

        public int getWidth() {
                return width;
        }

        public void setWidth(int width) {
                this.width = width;
        }

        public int getHeight() {
                return height;
        }

        public void setHeight(int height) {
                this.height = height;
        }

        public int getColor() {
                return color;
        }

        public void setColor(int color) {
                this.color = color;
        }

        public int getSticker_type() {
                return sticker_type;
        }

        public void setSticker_type(int sticker_type) {
                this.sticker_type = sticker_type;
        }

        public int getLock() {
                return lock;
        }

        public void setLock(int lock) {
                this.lock = lock;
        }

        public float[] getMatrix() {
                return matrix;
        }

        public void setMatrix(float[] matrix) {
                this.matrix = matrix;
        }

        public Overlay getOverlay() {
                return overlay;
        }

        public void setOverlay(Overlay overlay) {
                this.overlay = overlay;
        }
}
