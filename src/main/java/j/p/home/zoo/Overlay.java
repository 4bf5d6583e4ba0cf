/*
 * Gson-filled pair of ints for a layer's overlay; both fields are public, and only type also has a
 * setter.
 */
package j.p.home.zoo;

import androidx.annotation.Keep;

@Keep
public class Overlay{
        public int type, process;

        public Overlay() {
        }

        public int getType() {
                return type;
        }

        public void setType(int type) {
                this.type = type;
        }

        public int getProcess() {
                return process;
        }

}
