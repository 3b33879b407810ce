// Stand-in for the installer program's class ZeroGActionRegistry, which is not rebuilt: only the members this project calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The kinds of action the installer knows, with their names and icons. */
public class ZeroGActionRegistry {

    private static final Map<Class<?>, String[]> actions = new HashMap<Class<?>, String[]>();

    public static synchronized void register(Class<?> type, String visualName, String iconPath) {
        actions.put(type, new String[] {visualName, iconPath});
    }
}
