// Stand-in for the installer program's class ZeroGVariableResolver, which is not rebuilt: only the members this project calls.
package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.VariableManager;

/** Resolves the variable references in a value. */
public class ZeroGVariableResolver {

    public static Object resolve(String value, Installer installer) {
        return VariableManager.getInstance().substitute(value);
    }
}
