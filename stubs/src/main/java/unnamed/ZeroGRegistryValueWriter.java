// Stand-in for the installer program's class ZeroGRegistryValueWriter, which is not rebuilt: only the members this project calls.
package unnamed;

import com.zerog.ia.installer.InstallComponent;

/** Writes a value into the Windows registry; there is no registry here, so every write fails. */
public class ZeroGRegistryValueWriter {

    private final String key;
    private final String valueName;

    public ZeroGRegistryValueWriter(String key, String valueName, int type, String value, int action, boolean removeOnUninstall) {
        this.key = key;
        this.valueName = valueName;
    }

    public void write(InstallComponent component) throws ZeroGRegistryException {
        throw new ZeroGRegistryException("No Windows registry to write " + key + "\\" + valueName);
    }
}
