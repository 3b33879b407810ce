// Stand-in for the installer program's class MakeExecutable, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.IAStatusLog;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.util.LAXPropertyData;

import unnamed.ZeroGPlatform;
import unnamed.ZeroGPlatformAccess;
import unnamed.ZeroGUninstallEntry;

/**
 * Installs a launcher for a Java program: an executable that starts the main class with the
 * class path of its launcher properties (the .lax file written beside it).
 */
public class MakeExecutable extends FileAction {

    private int execLevel;
    private boolean guiLauncher = true;
    private String mainClass;
    private final Properties laxProperties = new Properties();
    private String macResourcesPath;
    protected boolean useAuthenticator;
    private final Vector uninstallEntries = new Vector();

    /** The rights the launcher asks for on Windows: 0 the invoker's, 1 the highest available, 2 the administrator's. */
    public int getExecLevel() {
        return execLevel;
    }

    public void setExecLevel(int execLevel) {
        this.execLevel = execLevel;
    }

    public boolean getGuiLauncher() {
        return guiLauncher;
    }

    public void setGuiLauncher(boolean guiLauncher) {
        this.guiLauncher = guiLauncher;
    }

    public void setMainClass(String mainClass) {
        this.mainClass = mainClass;
    }

    public Properties getLaxProperties() {
        return laxProperties;
    }

    public String getLaxProperty(String name) {
        return laxProperties.getProperty(name);
    }

    public void setPropertyList(LAXPropertyData property) {
        laxProperties.setProperty(property.getName(), property.getValue());
    }

    /** The name of the launcher's Mac OS X application bundle. */
    public String getBundleName() {
        return getDestinationName();
    }

    /** The folder that holds the Mac OS X application bundle. */
    public String getMacPrependPath() {
        return getDestinationPath();
    }

    public void setMacResourcesPath(String macResourcesPath) {
        this.macResourcesPath = macResourcesPath;
    }

    public int getStatusCode() {
        return 97;
    }

    public void addUninstallEntry(ZeroGUninstallEntry entry) {
        uninstallEntries.addElement(entry);
        registerForUninstall(entry);
    }

    public Vector getUninstallEntries() {
        return uninstallEntries;
    }

    public IAStatus installSelf() throws Exception {
        IAStatus status = new IAStatus(this, 95);
        new File(makeDestinationPath()).getAbsoluteFile().getParentFile().mkdirs();
        installLauncher(makeDestinationPath(), -1L, status);
        writeLaxFile(new File(makeDestinationPath() + ".lax"));
        status.setDestinationPath(getDestinationPath());
        status.setDestinationName(getDestinationName());
        return status;
    }

    public void installLauncher(String path, long timestamp, IAStatus status) {
        installDefaultLauncher(path, timestamp, getStatusCode(), status);
    }

    /** Writes a shell launcher that starts the main class on the launcher's class path. */
    public void installDefaultLauncher(String path, long timestamp, int statusCode, IAStatus status) {
        try {
            PrintWriter out = new PrintWriter(new FileOutputStream(path));
            try {
                out.println("#!/bin/sh");
                out.println("cd \"$(dirname \"$0\")\" && exec java -cp \"" + String.valueOf(getLaxProperty("lax.class.path")) + "\" " + mainClass + " \"$@\"");
            } finally {
                out.close();
            }
            ZeroGPlatformAccess.getInstance().setPermissions(path, "755", false, true);
            setFileModificationTimestamp(path, timestamp);
        } catch (IOException e) {
            status.addError("Could not write the launcher " + path + ": " + e, statusCode);
        }
    }

    /** Installs a launcher the installer carries as a resource. */
    public void installLauncherResource(String resourcePath, String path, int statusCode, IAStatus status) {
        try {
            copyResource(resourcePath, path);
        } catch (IOException e) {
            status.addError("Could not install the launcher " + path + ": " + e, statusCode);
        }
    }

    public void copyResource(String resourcePath, String path) throws IOException {
        InputStream in = ZeroGPlatform.getResourceStream(resourcePath);
        if (in == null) {
            throw new IOException("No resource " + resourcePath);
        }
        OutputStream out = new FileOutputStream(path);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    /** Writes the launcher properties into the Mac OS X bundle's resources. */
    public void writeBundleResources() throws IOException {
        File resources = new File(getDestinationPath(), getBundleName() + ".app" + File.separator + "Contents" + File.separator + "Resources");
        resources.mkdirs();
        writeLaxFile(new File(resources, getBundleName() + ".lax"));
    }

    /** Writes the Info.plist of the launcher's Mac OS X bundle. */
    public void writeInfoPlist(OutputStream stream, boolean authenticate) throws IOException {
        PrintWriter out = new PrintWriter(stream);
        out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        out.println("<plist version=\"1.0\">");
        out.println("<dict>");
        out.println("  <key>CFBundleName</key><string>" + getBundleName() + "</string>");
        out.println("  <key>CFBundleExecutable</key><string>" + getBundleName() + "</string>");
        out.println("  <key>CFBundlePackageType</key><string>APPL</string>");
        if (authenticate) {
            out.println("  <key>Authenticate</key><true/>");
        }
        out.println("</dict>");
        out.println("</plist>");
        out.close();
    }

    private void writeLaxFile(File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            laxProperties.store(out, "launcher properties of " + getDestinationName());
        } finally {
            out.close();
        }
    }

    /** Installs the pieces in order and logs their statuses. */
    public void installPieces(Vector pieces) {
        Enumeration e = pieces.elements();
        while (e.hasMoreElements()) {
            InstallPiece piece = (InstallPiece) e.nextElement();
            if (piece.getInstaller() == null) {
                piece.setInstaller(getInstaller());
            }
            try {
                IAStatus status = piece.installSelf();
                if (status != null) {
                    IAStatusLog.getInstance().addStatus(status);
                }
            } catch (Exception ex) {
                IAStatus status = new IAStatus(piece, 97);
                status.setStatus(ex.toString(), 97);
                IAStatusLog.getInstance().addStatus(status);
            }
        }
    }
}
