// Stand-in for the installer program's class ZeroGImageLoader, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/** Loads the installer's images from its class path or from disk; art that is not there is a blank placeholder. */
public class ZeroGImageLoader {

    public static Image loadImage(String path, String name) {
        String full = (path == null ? "" : path) + (name == null ? "" : name);
        try {
            URL url = ZeroGImageLoader.class.getClassLoader().getResource(full.startsWith("/") ? full.substring(1) : full);
            if (url != null) {
                Image image = ImageIO.read(url);
                if (image != null) {
                    return image;
                }
            }
            File file = new File(full);
            if (file.isFile()) {
                Image image = ImageIO.read(file);
                if (image != null) {
                    return image;
                }
            }
        } catch (IOException e) {
            // a placeholder below
        }
        return new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
    }
}
