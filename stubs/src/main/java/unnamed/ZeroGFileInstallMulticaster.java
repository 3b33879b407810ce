// Stand-in for the installer program's class ZeroGFileInstallMulticaster, which is not rebuilt: only the members this project calls.
package unnamed;

/** Chains file install listeners into one. */
public class ZeroGFileInstallMulticaster implements ZeroGFileInstallListener {

    private final ZeroGFileInstallListener a;
    private final ZeroGFileInstallListener b;

    private ZeroGFileInstallMulticaster(ZeroGFileInstallListener a, ZeroGFileInstallListener b) {
        this.a = a;
        this.b = b;
    }

    public static ZeroGFileInstallListener add(ZeroGFileInstallListener a, ZeroGFileInstallListener b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return new ZeroGFileInstallMulticaster(a, b);
    }

    public static ZeroGFileInstallListener remove(ZeroGFileInstallListener l, ZeroGFileInstallListener old) {
        if (l == old || l == null) {
            return null;
        }
        if (l instanceof ZeroGFileInstallMulticaster) {
            ZeroGFileInstallMulticaster m = (ZeroGFileInstallMulticaster) l;
            ZeroGFileInstallListener a2 = remove(m.a, old);
            ZeroGFileInstallListener b2 = remove(m.b, old);
            return (a2 == m.a && b2 == m.b) ? l : add(a2, b2);
        }
        return l;
    }

    public void handleCopyEvent(ZeroGFileCopyEvent event) {
        a.handleCopyEvent(event);
        b.handleCopyEvent(event);
    }

    public void handleStatusEvent(ZeroGFileStatusEvent event) {
        a.handleStatusEvent(event);
        b.handleStatusEvent(event);
    }
}
