// Stand-in for the installer program's class InstallPiece, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Vector;

import com.zerog.ia.installer.exceptions.ListenerUnknownException;
import com.zerog.ia.installer.util.VariableFacade;

import unnamed.ZeroGInstallEvent;

/** A piece of the install tree: it knows its installer, its visual name and its rules. */
public class InstallPiece {

    public static VariableFacade variables = VariableFacade.getInstance();

    protected Installer installer;
    private String visualName;
    private final Vector rules = new Vector();
    private final Vector installParents = new Vector();
    private final Vector visualChildren = new Vector();
    private InstallPiece visualParent;
    private final InstallComponent installComponent = new InstallComponent();
    private boolean rollbackEnabledCancel = true;
    private boolean rollbackEnabledError = true;

    public Installer getInstaller() {
        return installer;
    }

    public void setInstaller(Installer installer) {
        this.installer = installer;
    }

    public String getVisualName() {
        return getVisualNameSelf();
    }

    public String getVisualNameSelf() {
        return visualName;
    }

    public void setVisualName(String visualName) {
        this.visualName = visualName;
    }

    public InstallPiece getVisualParent() {
        return visualParent;
    }

    public void addVisualChild(InstallPiece child) {
        child.visualParent = this;
        visualChildren.addElement(child);
    }

    /** Puts the child into the visual children right after the given one (at the end if that is not a child). */
    protected void insertVisualChild(InstallPiece child, InstallPiece after) {
        int index = visualChildren.indexOf(after);
        child.visualParent = this;
        visualChildren.insertElementAt(child, index < 0 ? visualChildren.size() : index + 1);
    }

    public Enumeration getVisualChildren() {
        return visualChildren.elements();
    }

    public void addInstallParent(InstallPiece parent) {
        if (!installParents.contains(parent)) {
            installParents.addElement(parent);
        }
    }

    public void addInstallParents(Enumeration parents) {
        while (parents != null && parents.hasMoreElements()) {
            addInstallParent((InstallPiece) parents.nextElement());
        }
    }

    public Enumeration getInstallParents() {
        return installParents.elements();
    }

    public Vector getInstallParentsVector() {
        return installParents;
    }

    /** What the uninstaller records this piece's installed parts under. */
    public InstallComponent getInstallComponent() {
        return installComponent;
    }

    public boolean getRollbackEnabledCancel() {
        return rollbackEnabledCancel;
    }

    public void setRollbackEnabledCancel(boolean enabled) {
        this.rollbackEnabledCancel = enabled;
    }

    public boolean getRollbackEnabledError() {
        return rollbackEnabledError;
    }

    public void setRollbackEnabledError(boolean enabled) {
        this.rollbackEnabledError = enabled;
    }

    /** The bytes this piece puts on disk. */
    public long getSizeSelf() {
        return 0L;
    }

    public void addRule(Rule rule) {
        rules.addElement(rule);
    }

    public Vector getRulesVector() {
        return rules;
    }

    public Enumeration getRules() {
        return rules.elements();
    }

    /** True when every rule of this piece passes; the properties are those of the run. */
    public boolean checkRulesSelf(Hashtable properties) {
        return checkRules();
    }

    public boolean evalInstallRules(Hashtable properties) {
        return checkRulesSelf(properties);
    }

    /** True when every rule of this piece passes. */
    public boolean checkRules() {
        for (int i = 0; i < rules.size(); i++) {
            if (!((Rule) rules.elementAt(i)).evaluate(this)) {
                return false;
            }
        }
        return true;
    }

    public IAStatus installSelf() throws Exception {
        return null;
    }

    public void addListener(EventListener l) throws ListenerUnknownException {
        throw new ListenerUnknownException(l == null ? "null" : l.getClass().getName());
    }

    public void removeListener(EventListener l) throws ListenerUnknownException {
        throw new ListenerUnknownException(l == null ? "null" : l.getClass().getName());
    }

    /** Passes the event up to the installer, where it ends: the installer here has no listeners of its own. */
    public void processEvent(ZeroGInstallEvent e) {
        if (installer != null && installer != this) {
            installer.processEvent(e);
        }
    }
}
