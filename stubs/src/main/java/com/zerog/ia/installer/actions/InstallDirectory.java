// Stand-in for the installer program's class InstallDirectory, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

import java.io.File;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.IAStatus;

/** Makes a folder on the target system. */
public class InstallDirectory extends FileAction {

    public IAStatus installSelf() throws Exception {
        IAStatus status = new IAStatus(this, 95);
        File folder = new File(makeDestinationPath());
        if (!folder.isDirectory() && !folder.mkdirs()) {
            status.setStatus("Failure to create directory: " + folder, 97);
        }
        status.setDestinationPath(folder.getPath());
        return status;
    }
}
