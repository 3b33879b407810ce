// Stand-in for the installer program's class ZeroGUninstallerJarBuilder, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Builds the uninstaller's jar: the entries the manifests list (one name a line, taken from the
 * source archives), the named resources, the custom code archives, the extra streams under their
 * names and the install scripts.
 */
public class ZeroGUninstallerJarBuilder {

    private final OutputStream out;
    private final File[] sourceArchives;
    private final InputStream[] manifests;
    private final String[] resources;
    private final ZipFile[] customCodeArchives;
    private final InputStream[] extraStreams;
    private final String[] extraNames;
    private final Vector scripts = new Vector();
    private String launcherName;

    public ZeroGUninstallerJarBuilder(OutputStream out, File[] sourceArchives, InputStream[] manifests, String[] resources,
            ZipFile[] customCodeArchives, InputStream[] extraStreams, String[] extraNames) {
        this.out = out;
        this.sourceArchives = sourceArchives == null ? new File[0] : sourceArchives;
        this.manifests = manifests == null ? new InputStream[0] : manifests;
        this.resources = resources == null ? new String[0] : resources;
        this.customCodeArchives = customCodeArchives == null ? new ZipFile[0] : customCodeArchives;
        this.extraStreams = extraStreams == null ? new InputStream[0] : extraStreams;
        this.extraNames = extraNames == null ? new String[0] : extraNames;
    }

    /** With a launcher name the jar starts the uninstaller itself (java -jar). */
    public void setLauncherName(String launcherName) {
        this.launcherName = launcherName;
    }

    public void addScript(ZeroGSerializedScript script) {
        scripts.addElement(script);
    }

    public void build() throws IOException {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        if (launcherName != null) {
            manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "com.zerog.ia.installer.Main");
        }
        JarOutputStream jar = new JarOutputStream(out, manifest);
        Set<String> written = new LinkedHashSet<String>();
        written.add("META-INF/MANIFEST.MF");
        Set<String> wanted = new LinkedHashSet<String>();
        for (int i = 0; i < manifests.length; i++) {
            if (manifests[i] == null) {
                continue;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(manifests[i], StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().length() > 0) {
                    wanted.add(line.trim());
                }
            }
        }
        for (int i = 0; i < resources.length; i++) {
            if (resources[i] != null) {
                wanted.add(resources[i].replace('\\', '/'));
            }
        }
        for (int a = 0; a < sourceArchives.length; a++) {
            if (sourceArchives[a] == null || !sourceArchives[a].isFile()) {
                continue;
            }
            ZipFile zip = new ZipFile(sourceArchives[a]);
            try {
                for (String name : wanted) {
                    ZipEntry entry = zip.getEntry(name);
                    if (entry != null && !entry.isDirectory() && written.add(name)) {
                        put(jar, name, zip.getInputStream(entry));
                    }
                }
            } finally {
                zip.close();
            }
        }
        for (int a = 0; a < customCodeArchives.length; a++) {
            Enumeration entries = customCodeArchives[a].entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (!entry.isDirectory() && written.add(entry.getName())) {
                    put(jar, entry.getName(), customCodeArchives[a].getInputStream(entry));
                }
            }
        }
        for (int i = 0; i < extraStreams.length && i < extraNames.length; i++) {
            if (written.add(extraNames[i])) {
                put(jar, extraNames[i], extraStreams[i]);
            }
        }
        for (int i = 0; i < scripts.size(); i++) {
            File file = ((ZeroGSerializedScript) scripts.elementAt(i)).getFile();
            if (written.add(file.getName())) {
                put(jar, file.getName(), new FileInputStream(file));
            }
        }
        jar.finish();
    }

    private static void put(JarOutputStream jar, String name, InputStream in) throws IOException {
        jar.putNextEntry(new ZipEntry(name));
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                jar.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        jar.closeEntry();
    }
}
