// Stand-in for the installer program's class VariableSnapshotManager, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

import java.util.LinkedHashSet;
import java.util.Set;

/** Records the variables whose values are kept in the installer's variable snapshot, and where it is written. */
public class VariableSnapshotManager {

    private static final VariableSnapshotManager instance = new VariableSnapshotManager();

    private final Set<String> names = new LinkedHashSet<String>();
    private String serializationLocation;

    public static VariableSnapshotManager getInstance() {
        return instance;
    }

    public static VariableSnapshotManager getSnapshotManager() {
        return instance;
    }

    public synchronized void addSnapshotVariable(String name) {
        names.add(name);
    }

    public synchronized Set<String> getSnapshotVariables() {
        return new LinkedHashSet<String>(names);
    }

    public void setSerializationLocation(String location) {
        this.serializationLocation = location;
    }
}
