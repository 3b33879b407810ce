// Stand-in for the installer program's class VariableManager, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.InstallerVariable;
import unnamed.ZeroGVariable;

/** Holds the installer variables. A variable marked not to be overwritten keeps its value. */
public class VariableManager {

    private static final Pattern REFERENCE = Pattern.compile("\\$([A-Za-z0-9_.\\-]+)\\$");
    private static final VariableManager instance = new VariableManager();

    private final Map<String, InstallerVariable> variables = new LinkedHashMap<String, InstallerVariable>();
    private volatile boolean substitutionEnabled = true;

    public static VariableManager getInstance() {
        return instance;
    }

    public static VariableManager getManager() {
        return instance;
    }

    public synchronized Object getVariable(String name) {
        InstallerVariable variable = variables.get(name);
        return variable == null ? null : variable.getValue();
    }

    public synchronized void setVariable(String name, Object value) {
        InstallerVariable variable = variables.get(name);
        if (variable == null) {
            variables.put(name, new ZeroGVariable(name, value));
        } else if (variable.getOverwrite()) {
            variable.setValue(value);
        }
    }

    public void assignVariable(String name, Object value) {
        setVariable(name, value);
    }

    public synchronized Object lookupVariable(String name) {
        return variables.get(name);
    }

    public Object getVariableObject(String name) {
        return lookupVariable(name);
    }

    /** While off, text is handed back with its $NAME$ references as they are. */
    public void setSubstitutionEnabled(boolean enabled) {
        this.substitutionEnabled = enabled;
    }

    /** Replaces each $NAME$ by the value of NAME; an unknown variable becomes the empty string. */
    public String substitute(String text) {
        if (text == null || !substitutionEnabled) {
            return null;
        }
        Matcher matcher = REFERENCE.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            Object value = getVariable(matcher.group(1));
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
