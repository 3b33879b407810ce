// Stand-in for the installer program's class InstallComponent, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

import java.util.UUID;

/** The unit the uninstaller records installed parts under, known by a unique id. */
public class InstallComponent {

    private final UUID uniqueId = UUID.randomUUID();

    public UUID getUniqueId() {
        return uniqueId;
    }
}
