// Stand-in for the installer program's class ZeroGColors, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Color;

/** The colors of the installer's panels. */
public class ZeroGColors {

    public static Color getDefaultBackground() {
        return ThemeColors.getPanelBackground();
    }
}
