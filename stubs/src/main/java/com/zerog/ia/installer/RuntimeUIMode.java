// Stand-in for the installer program's class RuntimeUIMode, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

/** The user interface modes the uninstaller starts in ("GUI", "Console", "Silent" or "SAME_AS_INSTALLER"). */
public class RuntimeUIMode {

    private boolean pureJavaFollowsPlatformUIMode = true;
    private String defaultPureJavaUninstallerUIMode = "SAME_AS_INSTALLER";
    private String defaultWinUninstallerUIMode = "SAME_AS_INSTALLER";
    private String defaultUnixUninstallerUIMode = "SAME_AS_INSTALLER";

    public boolean getPureJavaFollowsPlatformUIMode() {
        return pureJavaFollowsPlatformUIMode;
    }

    public void setPureJavaFollowsPlatformUIMode(boolean follows) {
        this.pureJavaFollowsPlatformUIMode = follows;
    }

    public String getDefaultPureJavaUninstallerUIMode() {
        return defaultPureJavaUninstallerUIMode;
    }

    public void setDefaultPureJavaUninstallerUIMode(String mode) {
        this.defaultPureJavaUninstallerUIMode = mode;
    }

    public String getDefaultWinUninstallerUIMode() {
        return defaultWinUninstallerUIMode;
    }

    public void setDefaultWinUninstallerUIMode(String mode) {
        this.defaultWinUninstallerUIMode = mode;
    }

    public String getDefaultUnixUninstallerUIMode() {
        return defaultUnixUninstallerUIMode;
    }

    public void setDefaultUnixUninstallerUIMode(String mode) {
        this.defaultUnixUninstallerUIMode = mode;
    }
}
