// Stand-in for the installer program's class ZeroGVersionFormatter, which is not rebuilt: only the members this project calls.
package unnamed;

import com.zerog.ia.installer.InstallerInfoData;

/** Writes a product version as major.minor.revision.subrevision. */
public class ZeroGVersionFormatter {

    public static String format(InstallerInfoData info) {
        return info.getVersionMajor() + "." + info.getVersionMinor() + "." + info.getVersionRevision() + "." + info.getVersionSubRevision();
    }
}
