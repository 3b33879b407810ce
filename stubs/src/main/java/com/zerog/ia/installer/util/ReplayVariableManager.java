// Stand-in for the installer program's class ReplayVariableManager, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** Records which variables a replayed (silent) install must be given, with the step that asks for them. */
public class ReplayVariableManager {

    private static final ReplayVariableManager instance = new ReplayVariableManager();

    private final Map<String, String> variables = new LinkedHashMap<String, String>();

    public static ReplayVariableManager getInstance() {
        return instance;
    }

    public static ReplayVariableManager getReplayManager() {
        return instance;
    }

    public synchronized void addVariable(String name, String step) {
        variables.put(name, step);
    }

    public void addReplayVariable(String name) {
        addVariable(name, null);
    }

    public synchronized Map<String, String> getVariables() {
        return new LinkedHashMap<String, String>(variables);
    }
}
