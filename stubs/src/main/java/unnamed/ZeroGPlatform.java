// Stand-in for the installer program's class ZeroGPlatform, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

/** The platform facts and resource lookups of the running installer. */
public class ZeroGPlatform {

    public static final boolean isWindows = ZeroGUtil.isWindows;
    public static final boolean isMacOSX = ZeroGUtil.isMacOSX;
    public static final boolean isUnix = ZeroGUtil.isUnix;
    public static final String classpathSeparator = File.pathSeparator;

    private static File[] resourceDirectories = {new File(System.getProperty("user.dir"))};
    private static String sourceAppPath;
    private static boolean macAuthentication;

    /** The folders the installer's resources are found in, first match wins. */
    public static void setResourceDirectories(File[] directories) {
        resourceDirectories = directories;
    }

    /** This installer runs without native launchers or libraries. */
    public static boolean isPureJava() {
        return true;
    }

    public static boolean is64BitVm() {
        return "64".equals(System.getProperty("sun.arch.data.model")) || System.getProperty("os.arch", "").contains("64");
    }

    public static boolean isAmd64Vm() {
        String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
        return arch.equals("amd64") || arch.equals("x86_64");
    }

    public static boolean wantsMacAuthentication() {
        return isMacOSX && macAuthentication;
    }

    public static String getSourceAppPath() {
        return sourceAppPath;
    }

    public static String getCurrentUserName() {
        return System.getProperty("user.name");
    }

    /** Where the installer's native libraries are unpacked. */
    public static File getNativeLibDirectory() {
        return new File(ZeroGDirectories.getTempDir(), "native");
    }

    /** The resource folder that holds the named file, or null. */
    public static String findResourceDirectory(String name) {
        for (int i = 0; i < resourceDirectories.length; i++) {
            if (new File(resourceDirectories[i], name).exists()) {
                return resourceDirectories[i].getAbsolutePath();
            }
        }
        return null;
    }

    /** The archive (or class folder) of the class path that holds the resource, or null. */
    public static String findArchiveFor(String resource) {
        URL url = ZeroGPlatform.class.getClassLoader().getResource(resource);
        if (url == null) {
            return null;
        }
        String s = url.toString();
        if (s.startsWith("jar:file:")) {
            return new File(s.substring("jar:file:".length(), s.indexOf("!/"))).getAbsolutePath();
        }
        if (s.startsWith("file:")) {
            String path = url.getPath();
            return new File(path.substring(0, path.length() - resource.length())).getAbsolutePath();
        }
        return null;
    }

    /** The resource from the class path or the resource folders, or null. */
    public static InputStream getResourceStream(String name) {
        InputStream in = ZeroGPlatform.class.getClassLoader().getResourceAsStream(name);
        if (in != null) {
            return in;
        }
        String dir = findResourceDirectory(name);
        if (dir != null) {
            try {
                return new FileInputStream(new File(dir, name));
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    public static InputStream getOptionalResourceStream(String name, boolean report) {
        InputStream in = getResourceStream(name);
        if (in == null && report) {
            ZeroGLog.warn("Resource not found: " + name);
        }
        return in;
    }

    public static String getResourcePath(String path, String name, boolean normalize) {
        if (name == null) {
            return null;
        }
        String result = (path == null ? "" : path) + name;
        return normalize ? result.replace('\\', '/') : result;
    }

    /** Drops doubled separators, "/./" steps and a trailing separator. */
    public static String normalizePath(String path) {
        String result = path;
        while (result.indexOf("//") >= 0) {
            result = result.replace("//", "/");
        }
        while (result.indexOf("/./") >= 0) {
            result = result.replace("/./", "/");
        }
        if (result.length() > 1 && result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
