// Stand-in for the installer program's class FileAction, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.zip.ZipEntry;

import com.zerog.ia.installer.context.FileActionContext;
import com.zerog.resources.ZGBuildOutputStream;

import unnamed.ZeroGStreamSource;
import unnamed.ZeroGTargetCheck;
import unnamed.ZeroGUtil;

/** An action that puts a file of the payload at its destination. */
public class FileAction extends Action {

    public static final String sep = File.separator;

    private String sourcePath = "";
    private String sourceName = "";
    private String destinationPath = "";
    private String destinationName = "";
    protected String unixPermissions;
    private boolean overrideUnixPermissions;
    private int targetCheckKind;
    private InstallPiece destinationAction;
    private boolean shouldUninstall;
    private boolean macBinary;
    private ZeroGStreamSource source;

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /** The folder the file goes to, ending with a separator; it may hold $VARIABLES$. */
    public String getDestinationPath() {
        return destinationPath;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getVisualNameSelf() {
        String name = super.getVisualNameSelf();
        return name != null ? name : destinationName;
    }

    public boolean getShouldUninstall() {
        return shouldUninstall;
    }

    public void setShouldUninstall(boolean shouldUninstall) {
        this.shouldUninstall = shouldUninstall;
    }

    /** Whether the source is a Mac OS file with a resource fork. */
    public void setMacBinary(boolean macBinary) {
        this.macBinary = macBinary;
    }

    /** An existing target is always replaced (target check kind 0), else never (kind 1). */
    public void setAlwaysOverwrite(boolean alwaysOverwrite) {
        this.targetCheckKind = alwaysOverwrite ? 0 : 1;
    }

    /** The stream the file is installed from, where it does not come from the payload. */
    public void setSource(ZeroGStreamSource source) {
        this.source = source;
    }

    public ZeroGStreamSource getSource() {
        return source;
    }

    public String getUnixPermissions() {
        return unixPermissions;
    }

    public boolean getOverrideUnixPermissions() {
        return overrideUnixPermissions;
    }

    public void setOverrideUnixPermissions(boolean override) {
        this.overrideUnixPermissions = override;
    }

    public void setUnixPermissions(String permissions) {
        this.unixPermissions = permissions;
    }

    /** 0 always overwrites, 1 never overwrites, 2 overwrites only an older file. */
    public int getTargetCheckKind() {
        return targetCheckKind;
    }

    public void setTargetCheckKind(int kind) {
        this.targetCheckKind = kind;
    }

    /** The action of the folder this file goes into. */
    public InstallPiece getDestinationAction() {
        return destinationAction;
    }

    public void setDestinationAction(InstallPiece destinationAction) {
        this.destinationAction = destinationAction;
    }

    public FileActionContext getFileActionContext() {
        return getInstaller() == null ? null : getInstaller().getFileActionContext();
    }

    public String makeRawSourcePath() {
        return sourcePath + sourceName;
    }

    public String makeSourcePath() {
        return ZeroGUtil.resolvePath(makeRawSourcePath());
    }

    public String makeDestinationPath() {
        return ZeroGUtil.resolvePath(destinationPath + destinationName);
    }

    public String makeZipArchivePath() {
        return makeZipArchivePath(false);
    }

    /** The entry name of the source in the payload, with '/' separators; resolved, its $VARIABLES$ are replaced. */
    public String makeZipArchivePath(boolean resolved) {
        String path = (resolved ? makeSourcePath() : makeRawSourcePath()).replace('\\', '/');
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    /** The size is read from the source only where the source file is at hand. */
    public boolean shouldUpdateSize() {
        return new File(makeRawSourcePath()).isFile();
    }

    public ZeroGTargetCheck createTargetCheck() {
        return new ZeroGTargetCheck(this);
    }

    public boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public void registerForUninstall(Object uninstallable) {
        if (getInstaller() != null) {
            getInstaller().addUninstallable(uninstallable);
        }
    }

    public void setFileModificationTimestamp(String path, long timestamp) {
        setFileModificationTimestamp(new File(path), timestamp);
    }

    /** A negative time leaves the file's time as it is. */
    public void setFileModificationTimestamp(File file, long timestamp) {
        if (timestamp >= 0) {
            file.setLastModified(timestamp);
        }
    }

    /** Writes the source into the build archive under its archive path. */
    public void zipTo(ZGBuildOutputStream out, Hashtable fileLocationTable) throws Exception {
        String archivePath = makeZipArchivePath();
        out.putNextEntry(new ZipEntry(archivePath));
        InputStream in = new FileInputStream(makeSourcePath());
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        out.closeEntry();
        fileLocationTable.put(archivePath, this);
    }
}
