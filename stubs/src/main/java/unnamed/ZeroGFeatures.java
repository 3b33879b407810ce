// Stand-in for the installer program's class ZeroGFeatures, which is not rebuilt: only the members this project calls.
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The installer's optional features; each is on unless turned off. */
public class ZeroGFeatures {

    public static final String FEATURE_UNINSTALL = "featureUninstall";

    private static final Set<String> disabled = new HashSet<String>();

    public static boolean isEnabled(String feature) {
        return !disabled.contains(feature);
    }

    public static void setEnabled(String feature, boolean enabled) {
        if (enabled) {
            disabled.remove(feature);
        } else {
            disabled.add(feature);
        }
    }
}
