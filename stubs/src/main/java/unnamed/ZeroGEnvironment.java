// Stand-in for the installer program's class ZeroGEnvironment, which is not rebuilt: only the members this project calls.
package unnamed;

/** Settings of the installer's run. */
public class ZeroGEnvironment {

    /** Labels keep the look-and-feel font instead of the installer's label font. */
    public static boolean skipLabelFont;
}
