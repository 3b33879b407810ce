// Stand-in for the installer program's class LifeCycleManager, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

/** How the installer runs: on its own, or as a merge module inside another installer. */
public class LifeCycleManager {

    private static boolean mergeModuleMode;

    public static boolean isMergeModuleMode() {
        return mergeModuleMode;
    }

    public static void setMergeModuleMode(boolean mode) {
        mergeModuleMode = mode;
    }
}
