// Stand-in for the installer program's class ZeroGGuiUtil, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;

import javax.swing.SwingUtilities;

/** Helpers of the installer's panels. */
public class ZeroGGuiUtil {

    /** The frame that holds the component, or null. */
    public static Frame getParentFrame(Component c) {
        Window w = c == null ? null : SwingUtilities.getWindowAncestor(c);
        return w instanceof Frame ? (Frame) w : null;
    }

    public static Image loadImage(String name, int width, int height) {
        return ZeroGImageScaler.scale(ZeroGImageLoader.loadImage("", name), width, height);
    }
}
