// Stand-in for the installer program's class FontSet, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.Font;

/** The fonts of the installer's maintenance panels. */
public class FontSet {

    public static Font bodyFont = new Font("Dialog", Font.PLAIN, 12);
}
