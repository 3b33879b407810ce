// Stand-in for the installer program's class ZeroGBidi, which is not rebuilt: only the members this project calls.
package unnamed;

import com.zerog.ia.installer.util.BidiUtil;

/** Gives the installer's bidi helper. */
public class ZeroGBidi {

    private static final BidiUtil bidiUtil = new BidiUtil();

    public static BidiUtil getBidiUtil() {
        return bidiUtil;
    }
}
