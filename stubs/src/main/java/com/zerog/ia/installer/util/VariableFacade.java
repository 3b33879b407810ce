// Stand-in for the installer program's class VariableFacade, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

/** The view of the installer variables that install pieces use. */
public class VariableFacade {

    private static final VariableFacade instance = new VariableFacade();

    public static VariableFacade getInstance() {
        return instance;
    }

    public String substitute(String text) {
        return VariableManager.getInstance().substitute(text);
    }

    /** Takes the name bare or as a $NAME$ reference. */
    public Object getVariable(String name) {
        if (name != null && name.length() > 1 && name.startsWith("$") && name.endsWith("$")) {
            name = name.substring(1, name.length() - 1);
        }
        return VariableManager.getInstance().getVariable(name);
    }
}
