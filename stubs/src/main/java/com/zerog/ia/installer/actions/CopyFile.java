// Stand-in for the installer program's class CopyFile, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.zerog.ia.installer.Installer;

import unnamed.ZeroGFileException;

/** Copies files on the target system. */
public class CopyFile {

    public static void copy(File source, File target) throws ZeroGFileException {
        copy(source, target, null, true);
    }

    /** Makes the target's folder where missing; an existing target is kept unless overwrite is set. */
    public static void copy(File source, File target, Installer installer, boolean overwrite) throws ZeroGFileException {
        if (target.exists() && !overwrite) {
            return;
        }
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ZeroGFileException("Cannot copy " + source + " to " + target + ": " + e);
        }
    }
}
