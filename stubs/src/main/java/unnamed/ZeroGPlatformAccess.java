// Stand-in for the installer program's class ZeroGPlatformAccess, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;
import java.util.Set;

/** Sets file modes and owners on the target system. */
public class ZeroGPlatformAccess {

    private static final ZeroGPlatformAccess instance = new ZeroGPlatformAccess();
    private static final PosixFilePermission[] BITS = {
        PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE, PosixFilePermission.OWNER_EXECUTE,
        PosixFilePermission.GROUP_READ, PosixFilePermission.GROUP_WRITE, PosixFilePermission.GROUP_EXECUTE,
        PosixFilePermission.OTHERS_READ, PosixFilePermission.OTHERS_WRITE, PosixFilePermission.OTHERS_EXECUTE };

    public static ZeroGPlatformAccess getInstance() {
        return instance;
    }

    /** Sets an octal mode such as "664"; a null mode leaves the file as it is. */
    public boolean setPermissions(String path, String mode, boolean recursive, boolean quiet) {
        if (mode == null) {
            return false;
        }
        int bits = Integer.parseInt(mode.trim(), 8);
        Set<PosixFilePermission> set = EnumSet.noneOf(PosixFilePermission.class);
        for (int i = 0; i < 9; i++) {
            if ((bits & (0400 >> i)) != 0) {
                set.add(BITS[i]);
            }
        }
        try {
            Files.setPosixFilePermissions(Paths.get(path), set);
            return true;
        } catch (IOException | UnsupportedOperationException e) {
            if (!quiet) {
                System.err.println("Could not set permissions of " + path + ": " + e);
            }
            return false;
        }
    }

    public boolean setMacPermissions(String path, String mode) {
        return setPermissions(path, mode, false, true);
    }

    /** Kind 0 is the mode, kind 1 the owner. */
    public boolean setFileAttributes(String path, int[] kinds, String[] values) {
        boolean ok = true;
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i] == 0) {
                ok &= setPermissions(path, values[i], false, true);
            } else if (kinds[i] == 1 && values[i] != null) {
                try {
                    Path p = Paths.get(path);
                    Files.setOwner(p, FileSystems.getDefault().getUserPrincipalLookupService().lookupPrincipalByName(values[i]));
                } catch (IOException | UnsupportedOperationException e) {
                    ok = false;
                }
            }
        }
        return ok;
    }
}
