// Stand-in for the installer program's class BidiUtilProvider, which is not rebuilt: only the members this project calls.
package unnamed;

import com.zerog.ia.installer.util.BidiUtil;

/** Gives the installer's bidi helper (the same one as ZeroGBidi). */
public class BidiUtilProvider {

    public static BidiUtil getBidiUtil() {
        return ZeroGBidi.getBidiUtil();
    }
}
