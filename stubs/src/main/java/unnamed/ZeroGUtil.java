// Stand-in for the installer program's class ZeroGUtil, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import com.zerog.ia.installer.util.VariableManager;

/** Platform facts and path helpers of the installer. */
public class ZeroGUtil {

    private static final String OS = System.getProperty("os.name", "").toLowerCase();

    public static final boolean isWindows = OS.startsWith("windows");
    public static final boolean isMacOSX = OS.startsWith("mac os x");
    /** Classic Mac OS, which no Java 17 runs on. */
    public static final boolean isMacOS = OS.startsWith("mac") && !isMacOSX;
    public static final boolean isUnix = !isWindows && !isMacOS;

    private static boolean fontInstallDisabled;

    public static long getFileLength(String path) {
        return new File(path).length();
    }

    /** Uses the one separator given and drops doubled separators. */
    public static String canonicalizePath(String path, char separator) {
        String result = path.replace('/', separator).replace('\\', separator);
        String doubled = new String(new char[] {separator, separator});
        while (result.indexOf(doubled) >= 0) {
            result = result.replace(doubled, String.valueOf(separator));
        }
        return result;
    }

    public static String resolvePath(String path) {
        return VariableManager.getInstance().substitute(path);
    }

    public static String expandPath(String path) {
        return resolvePath(path);
    }

    /** Decodes each escape character followed by two hex digits into the character of that code. */
    public static String decodePath(String path, char escape) {
        if (path == null) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (c == escape && i + 2 < path.length() && isHex(path.charAt(i + 1)) && isHex(path.charAt(i + 2))) {
                result.append((char) Integer.parseInt(path.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    public static InputStream openInputStream(String path) {
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String getOwner() {
        return System.getProperty("user.name");
    }

    /** Ownership is set only when the installer runs as root. */
    public static boolean shouldSetOwner() {
        return "root".equals(getOwner());
    }

    public static boolean isFontInstallDisabled() {
        return fontInstallDisabled;
    }

    public static void setFontInstallDisabled(boolean disabled) {
        fontInstallDisabled = disabled;
    }
}
