// Stand-in for the installer program's class ZeroGImageScaler, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Image;

/** Scales the installer's images. */
public class ZeroGImageScaler {

    public static Image scale(Image image, int width, int height) {
        return image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    }
}
