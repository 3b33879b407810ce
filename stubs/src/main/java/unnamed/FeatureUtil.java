// Stand-in for the installer program's class FeatureUtil, which is not rebuilt: only the members this project calls.
package unnamed;

import java.util.Vector;

import com.zerog.ia.installer.Installer;

/** The features of an installer. */
public class FeatureUtil {

    public static Vector getFeatures(Installer installer) {
        return new Vector(installer.getFeatures());
    }
}
