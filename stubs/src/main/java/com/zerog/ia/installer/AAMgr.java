// Stand-in for the installer program's class AAMgr, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;

/** Runs the installer's steps: the pre- and post-actions, moving on, and the actions tied to each other. */
public class AAMgr {

    private static final AAMgr instance = new AAMgr();

    private Vector preActions = new Vector();
    private Vector postActions = new Vector();
    private Vector installHosts = new Vector();
    private final Map<Object, Object> associated = new HashMap<Object, Object>();
    private final Frame frame = new Frame();
    private int stepsForward;

    /** The installer's window, as far as the steps use it. */
    public static class Frame {
        private final NavigationPanel navigationPanel = new NavigationPanel();

        public NavigationPanel getNavigationPanel() {
            return navigationPanel;
        }
    }

    /** The Previous/Next buttons of the installer's window. */
    public static class NavigationPanel {
        private final JButton defaultButton = new JButton("Next");

        public JButton getDefaultButton() {
            return defaultButton;
        }
    }

    public static AAMgr getInstance() {
        return instance;
    }

    public static AAMgr getManager() {
        return instance;
    }

    public Frame getAAFrame() {
        return frame;
    }

    public void associateActions(Object action, Object associatedAction) {
        associated.put(action, associatedAction);
    }

    public Object getAssociatedAction(Object action) {
        return associated.get(action);
    }

    public void setPreActions(Vector actions) {
        this.preActions = actions;
    }

    public void setPostActions(Vector actions) {
        this.postActions = actions;
    }

    public void setInstallHosts(Vector hosts) {
        this.installHosts = hosts;
    }

    /** Runs the pre-actions in order and logs their statuses. */
    public void processActions() {
        for (int i = 0; i < preActions.size(); i++) {
            InstallPiece action = (InstallPiece) preActions.elementAt(i);
            try {
                IAStatus status = action.installSelf();
                if (status != null) {
                    IAStatusLog.getInstance().addStatus(status);
                }
            } catch (Exception e) {
                IAStatus status = new IAStatus(action, 97);
                status.setStatus(e.toString(), 97);
                IAStatusLog.getInstance().addStatus(status);
            }
        }
    }

    public void goNext() {
        stepsForward++;
    }

    public int getStepsForward() {
        return stepsForward;
    }
}
