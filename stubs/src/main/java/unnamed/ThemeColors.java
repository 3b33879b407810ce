// Stand-in for the installer program's class ThemeColors, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Color;

import javax.swing.UIManager;

/** The colors of the installer's theme. */
public class ThemeColors {

    public static Color getPanelBackground() {
        Color c = UIManager.getColor("Panel.background");
        return c != null ? c : Color.white;
    }
}
