// Stand-in for the installer program's class ImageLoader, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Image;

/** Loads and scales the images of the maintenance panels. */
public class ImageLoader {

    public static Image loadScaledImage(String path, int width, int height) {
        return ZeroGImageScaler.scale(ZeroGImageLoader.loadImage("", path), width, height);
    }
}
