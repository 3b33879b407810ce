// Stand-in for the installer program's class IAStatusLog, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

import java.util.Vector;

/** The install log: the statuses of the steps run so far. */
public class IAStatusLog {

    private static final IAStatusLog instance = new IAStatusLog();

    private final Vector statuses = new Vector();
    private boolean preInstallWasStarted;

    public static IAStatusLog getInstance() {
        return instance;
    }

    public static IAStatusLog getStatusLog() {
        return instance;
    }

    public synchronized void addStatus(IAStatus status) {
        statuses.addElement(status);
    }

    public synchronized Vector getStatuses() {
        return new Vector(statuses);
    }

    public void setPreInstallWasStarted(boolean started) {
        this.preInstallWasStarted = started;
    }

    public boolean getPreInstallWasStarted() {
        return preInstallWasStarted;
    }
}
