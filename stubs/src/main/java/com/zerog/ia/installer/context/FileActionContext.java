// Stand-in for the installer program's class FileActionContext, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Where the installer's file actions find their payload, and the settings they share. */
public class FileActionContext {

    private final File sourceDirectory;
    private int fileModificationTimestampBehavior;
    private long fileModificationTimestamp;
    private String unixPermissions;
    private String macOSXPermissions;

    public FileActionContext(File sourceDirectory) {
        this.sourceDirectory = sourceDirectory;
    }

    /** The payload entry at the archive path. */
    public FileActionResource getFileActionResource(String archivePath) throws IOException {
        File file = new File(sourceDirectory, archivePath);
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return new FileActionResource(file);
    }

    /** 0 keeps the time of writing, 1 copies the source's time, 2 sets the recorded time. */
    public int getFileModificationTimestampBehavior() {
        return fileModificationTimestampBehavior;
    }

    public void setFileModificationTimestampBehavior(int behavior) {
        this.fileModificationTimestampBehavior = behavior;
    }

    public long getFileModificationTimestamp() {
        return fileModificationTimestamp;
    }

    public void setFileModificationTimestamp(long timestamp) {
        this.fileModificationTimestamp = timestamp;
    }

    public String getUnixPermissions() {
        return unixPermissions;
    }

    public void setUnixPermissions(String permissions) {
        this.unixPermissions = permissions;
    }

    public String getMacOSXPermissions() {
        return macOSXPermissions;
    }

    public void setMacOSXPermissions(String permissions) {
        this.macOSXPermissions = permissions;
    }
}
