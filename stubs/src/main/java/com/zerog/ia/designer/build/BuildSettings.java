// Stand-in for the installer program's class BuildSettings, which is not rebuilt: only the members this project calls.
package com.zerog.ia.designer.build;

import java.util.Properties;

/** The settings an installer was built with. */
public class BuildSettings extends Properties {

    private static final long serialVersionUID = 1L;

    public boolean getWantAuthenticationMacOSX() {
        return Boolean.valueOf(getProperty("com.zerog.ia.installer.options.platform.macosx.authentication", "false")).booleanValue();
    }
}
