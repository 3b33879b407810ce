package com.ibm.nex.console.services.util;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.model.serviceGroup.ServiceGroup;
import com.ibm.nex.model.serviceGroup.ServiceGroupFactory;
import com.ibm.nex.model.serviceGroup.ServiceIdentifier;
import com.ibm.nex.ois.executor.InvalidServiceArchiveException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * A {@code ServiceGroupArchiveHelper} instance wraps around a {@code JarFile}
 * that represents an archive for a IBM Optim service group. The class verifies
 * the archive meets certain high level requirements and provides convenience
 * methods for accessing information about the archive.
 * <p/>
 * An {@code ServiceGroupArchiveHelper} requires an URL reference to the archive
 * file. An {@code IllegalStateException} will be thrown if the URL reference is
 * not set prior to calling {@link #init()}.
 * <p/>
 * This object follows the {@code AbstractLifecycle} contract and therefore
 * implements {@code doInit()} and {@code doDestroy()} methods. The
 * {@code init()} method:
 * <ul>
 * <li>opens the {@code JarFile}</li>
 * <li>access the {@code Manifest}</li>
 * <li>validates the {@code Manifest}, and</li>
 * <li>extracts the service group {@code name} and {@code version}</li>
 * </ul>
 * The presence of the {@code name} and {@code version} in the manifest are the
 * high level requirements for a valid archive.
 * 
 */
public class ServiceGroupArchiveHelper extends AbstractLifecycle
        implements ServiceGroupArchiveConstants {
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

    /** The name value of the archive */
    private String name;

    /** The version value of the archive */
    private Version version;

    /** The URL reference to the archive */
    private URL url;

    /** The {@code JarFile} instance representing the archive. */
    private JarFile jarFile;

    /** The {@code Manifest} instance of the archive. */
    private Manifest manifest;

    /** The {@code ServiceGroup} containing the serice details */
    private ServiceGroup serviceGroup;

    /** The service jars extracted from the archive */
    private List<File> serviceJars;

    /**
     * @return the Service Name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the Service Name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the Service Version
     */
    public Version getVersion() {
        return version;
    }

    /**
     * @param version
     *            the Service Version
     */
    public void setVersion(Version version) {
        this.version = version;
    }

    /**
     * @return the {@code JarFile} as an {@code File}. The return value may be
     *         {@code null} if {@link #init()} has not been called.
     */
    public JarFile getJarFile() {
        return jarFile;
    }

    /**
     * Sets the {@code JarFile} held by this object to the provided
     * {@code JarFile}.
     * 
     * @param jarFile
     *            Sets the {@code JarFile} as an {@code File}.
     */
    public void setJarFile(JarFile jarFile) {
        this.jarFile = jarFile;
    }

    /**
     * @return the Service Manifest
     */
    public Manifest getManifest() {
        return manifest;
    }

    /**
     * @param manifest
     *            The service manifest from the jar
     */
    public void setManifest(Manifest manifest) {
        this.manifest = manifest;
    }

    /**
     * @param serviceGroup
     *            The ServiceGroup
     */
    public void setServiceGroup(ServiceGroup serviceGroup) {
        this.serviceGroup = serviceGroup;
    }

    /**
     * @return the {@code URL} of the archive
     */
    public URL getUrl() {
        return url;
    }

    /**
     * @param url
     *            the {@code URL} of the archive file.
     */
    public void setUrl(URL url) {
        this.url = url;
    }

    /**
     * @param serviceJars
     *            the serviceJars to set
     */
    public void setServiceJars(List<File> serviceJars) {
        this.serviceJars = serviceJars;
    }

    /**
     * Returns the service jars extracted from the archive.
     * 
     * @return the service jars. The return value may be {@code null} if
     *         {@link #init()} has not been called.
     */
    public List<File> getServiceJars() {
        return serviceJars;
    }

    /**
     * Returns the service group built from the {@code Manifest} attribute
     * values of the archive. The service group is created on the first call
     * and cached afterwards.
     * 
     * @return the service group.
     * @throws IOException
     */
    public ServiceGroup getServiceGroup() throws IOException {

        // The group is built once and then cached. A group passed to setServiceGroup replaces the
        // manifest content altogether.
        if (serviceGroup != null) {
            return serviceGroup;
        }

        serviceGroup = ServiceGroupFactory.eINSTANCE.createServiceGroup();

        serviceGroup.setName(name);
        // Requires init to have run, since version is null until then.
        serviceGroup.setVersion(version.toString());

        String listOfServices = manifest.getMainAttributes().getValue("List-Of-Services"); //$NON-NLS-1$
        // A missing List-Of-Services attribute makes listOfServices null and this line throws
        // NullPointerException. An entry with fewer than three comma-separated fields throws
        // ArrayIndexOutOfBoundsException.
        String[] services = listOfServices.split(";"); //$NON-NLS-1$
        for (int i = 0; i < services.length; i++) {
            String service = services[i];
            // Each entry is name,version,sequence
            String[] serviceDetails = service.split(","); //$NON-NLS-1$

            ServiceIdentifier serviceIdentifier = ServiceGroupFactory.eINSTANCE
                    .createServiceIdentifier();
            serviceIdentifier.setName(serviceDetails[0]);
            serviceIdentifier.setVersion(serviceDetails[1]);
            // The sequence must parse as a long, or NumberFormatException is thrown.
            serviceIdentifier.setSequence(new Long(serviceDetails[2]));
            serviceGroup.getServiceDetails().add(serviceIdentifier);
        }

        return serviceGroup;

    }

    /**
     * Copies the archive to a temporary file, reads its manifest and extracts
     * the contained service jars to temporary files.
     * 
     * @exception IOException
     *                If the service group archive cannot be loaded
     */
    private void load() throws IOException {

        URLConnection con = url.openConnection();
        InputStream in = con.getInputStream();
        // The archive is first copied locally because JarFile needs a file, not a stream. The
        // temporary file is never deleted here.
        File file = File.createTempFile("group", ".jar"); //$NON-NLS-1$ //$NON-NLS-2$
        OutputStream out = new FileOutputStream(file);

        copy(in, out);

        out.close();
        in.close();
        jarFile = new JarFile(file);

        manifest = jarFile.getManifest();

        // First Check if the the Manifest exists
        if (manifest == null) {
            throw new FileNotFoundException(
                    "The file 'META-INF/MANIFEST.MF' not present in archive"); //$NON-NLS-1$
        }

        Enumeration<JarEntry> e = jarFile.entries();

        List<File> jarFiles = new ArrayList<File>();

        while (e.hasMoreElements()) {
            try {
                JarEntry nextElement = e.nextElement();
                // Every entry whose name holds "MANIFEST" is skipped, wherever it is. All other
                // entries, except directory entries, are written out as ".jar" temp files.
                if (!nextElement.isDirectory() && !nextElement.getName().contains("MANIFEST")) { //$NON-NLS-1$
                    InputStream is = jarFile.getInputStream(nextElement);

                    // Using the entry's base name as the prefix keeps the service name visible in
                    // the temp file name. createTempFile requires a prefix of at least three
                    // characters.
                    File f = File.createTempFile(tempFilePrefix(nextElement.getName()), ".jar"); //$NON-NLS-1$
                    OutputStream os = new FileOutputStream(f);

                    try {
                        copy(is, os);
                    } finally {
                        os.close();
                        is.close();
                    }

                    jarFiles.add(f);
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }

        this.serviceJars = jarFiles;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
     */
    @Override
    protected void doDestroy() {

        // manifest is cleared only when a jar was opened, so one set by setManifest alone stays
        // after destroy.
        if (jarFile != null) {
            try {
                jarFile.close();
            } catch (IOException e) {
            }
            jarFile = null;
            manifest = null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
     */
    @Override
    protected void doInit() {

        // First ensure we have a url
        if (url == null) {
            throw new IllegalStateException("A URL has not been provided"); //$NON-NLS-1$
        }

        try {
            load();
        } catch (IOException e1) {
            throw new IllegalStateException("The service group archive could not be loaded", e1); //$NON-NLS-1$
        }

        Attributes attributes = manifest.getMainAttributes();

        name = attributes.getValue("Service-Group-Name"); //$NON-NLS-1$
        // Name and version are the two required attributes. Without them the archive is rejected
        // as invalid.
        if (name == null) {
            throw new InvalidServiceArchiveException(String.format(
                    "Required attribute '%s' not present", "Service-Group-Name")); //$NON-NLS-1$ //$NON-NLS-2$
        }

        String referncedVersion = attributes
                .getValue("Service-Group-Version"); //$NON-NLS-1$
        if (referncedVersion == null) {
            throw new InvalidServiceArchiveException(String.format(
                    "Required attribute '%s' not present", //$NON-NLS-1$
                    "Service-Group-Version")); //$NON-NLS-1$
        }

        try {
            version = new Version(referncedVersion);
        } catch (IllegalArgumentException e) {
            throw new InvalidServiceArchiveException(String.format(
                    "Attribute '%s' value '%s' not a valid version", "Service-Group-Version", referncedVersion )); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    private static String tempFilePrefix(String entryName) {
        // Both separators are checked so entry names of either style reduce to the last path part.
        // For example "lib/ab" gives "ab".
        int separator = Math.max(entryName.lastIndexOf('/'), entryName.lastIndexOf('\\'));
        String prefix = entryName.substring(separator + 1);
        // Short names are padded with underscores up to the three-character minimum. For example
        // "ab" becomes "ab_".
        while (prefix.length() < 3) {
            prefix += "_"; //$NON-NLS-1$
        }
        return prefix;
    }

    private void copy(InputStream in, OutputStream out) throws IOException {
        byte[] bytes = new byte[4096];
        int length;
        // Reads until the stream returns zero or -1. Neither stream is closed here, so closing
        // them is up to the caller.
        do {
            length = in.read(bytes);
            if (length > 0) {
                out.write(bytes, 0, length);
            }

        } while (length > 0);
    }
}
