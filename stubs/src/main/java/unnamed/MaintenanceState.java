// Stand-in for the installer program's class MaintenanceState, which is not rebuilt: only the members this project calls.
package unnamed;

/** The maintenance choice of the run: 1 add, 2 remove, 3 repair, 4 uninstall. */
public class MaintenanceState {

    private static boolean optionChosen;
    private static boolean uninstalling;
    private static short option;

    public static void setOptionChosen(boolean chosen) {
        optionChosen = chosen;
    }

    public static boolean isOptionChosen() {
        return optionChosen;
    }

    public static void setUninstalling(boolean value) {
        uninstalling = value;
    }

    public static boolean isUninstalling() {
        return uninstalling;
    }

    public static void setOption(short value) {
        option = value;
    }

    public static short getOption() {
        return option;
    }
}
