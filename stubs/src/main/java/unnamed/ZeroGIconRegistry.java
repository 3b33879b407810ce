// Stand-in for the installer program's class ZeroGIconRegistry, which is not rebuilt: only the members this project calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The icons the designer shows for each kind of action. */
public class ZeroGIconRegistry {

    private static final Map<Class<?>, String[]> icons = new HashMap<Class<?>, String[]>();

    public static synchronized void register(Class<?> type, String visualName, String iconPath) {
        icons.put(type, new String[] {visualName, iconPath});
    }
}
