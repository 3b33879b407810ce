// Stand-in for the installer program's class ZeroGFonts, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Font;

/** The fonts of the installer's panels. */
public class ZeroGFonts {

    public static Font labelFont = new Font("Dialog", Font.PLAIN, 12);
}
