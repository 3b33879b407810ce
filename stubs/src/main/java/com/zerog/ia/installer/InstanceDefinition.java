// Stand-in for the installer program's class InstanceDefinition, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

/** Whether the product may be installed more than once, each install an instance. */
public class InstanceDefinition {

    private boolean enableInstanceManagement;

    public boolean isEnableInstanceManagement() {
        return enableInstanceManagement;
    }

    public void setEnableInstanceManagement(boolean enable) {
        this.enableInstanceManagement = enable;
    }
}
