package com.ibm.nex.console.services.util;

import com.ibm.nex.model.serviceGroup.ServiceGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

/**
 * ServiceGroupBuilder takes in a list of service jar file and builds a service
 * group.
 */
public class ServiceGroupArchiveBuilder {
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$
    private String serviceNamesAndVersions;

    /**
     * @return the serviceNamesAndVersions
     */
    public String getServiceNamesAndVersions() {
        return serviceNamesAndVersions;
    }

    /**
     * @param serviceNamesAndVersions
     *            the serviceNamesAndVersions to set
     */
    public void setServiceNamesAndVersions(String serviceNamesAndVersions) {
        this.serviceNamesAndVersions = serviceNamesAndVersions;
    }

    /**
     * Build the service group archive at file location. This method will add
     * the jars in the ArrayList<File> into the service group archive.
     * 
     * @param file
     *            A File specifying the location and name of the service
     * @param serviceJars
     *            A List of files containing the jars to place into the service
     * @param serviceGroup
     *            The service group whose name, version, type and settings are
     *            written to the manifest
     * @exception IllegalArgumentException
     *                If the file, the service group or its name or version is
     *                null
     * @exception IOException
     *                If an I/O error occurs creating the service group
     */
    public void build (File file, ArrayList<File> serviceJars,
            ServiceGroup serviceGroup) throws IOException {

        if (file == null) {
            throw new IllegalArgumentException("The argument 'file' is null");
        }

        if (serviceGroup == null) {
            throw new IllegalArgumentException(
                    "The argument 'serviceGroup' is null");
        }

        String serviceGroupName = serviceGroup.getName();
        if (serviceGroupName == null) {
            throw new IllegalArgumentException(
                    "The argument 'serviceGroupName' is null");
        }

        String serviceGroupVersion = serviceGroup.getVersion();
        if (serviceGroupVersion == null) {
            throw new IllegalArgumentException(
                    "The argument 'serviceGroupVersion' is null");
        }

        Manifest man = new Manifest();
        Attributes att = man.getMainAttributes();
        att.putValue("Manifest-Version", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
        att.putValue("Service-Group-Name", //$NON-NLS-1$
                serviceGroup.getName());
        att.putValue("Service-Group-Version", //$NON-NLS-1$
                serviceGroup.getVersion());
        att.putValue("Service-Group-Type", //$NON-NLS-1$
                serviceGroup.getType());
        att.putValue("Stop-On-Failure", //$NON-NLS-1$
                new Boolean(serviceGroup.isStopOnFailure()).toString());
        // Each entry in this list is read back by ServiceGroupArchiveHelper.getServiceGroup as
        // name,version,sequence, with entries separated by ';'. If it is null, no List-Of-Services
        // attribute is written and reading the archive back fails.
        att.putValue("List-Of-Services", serviceNamesAndVersions); //$NON-NLS-1$
        
        // The manifest must be complete before this call, because JarOutputStream writes it as the
        // first entry when the archive is opened.
        this.addServiceJars(file, serviceJars, man);

    }

    /**
     * Copies the contents of serviceJars into the output jar file located at
     * archiveFile. The filpath for each jar file is GivenServiceName_Version
     * which should be removed before inserting it "inside" the jar.
     */
    private void addServiceJars(File archiveFile, ArrayList<File> serviceJars,
            Manifest man) throws IOException {

        byte[] buf = new byte[10240];

        FileOutputStream out = new FileOutputStream(archiveFile);
        JarOutputStream jos = new JarOutputStream(out,man);

        for (int i = 0; i < serviceJars.size(); i++) {

            // Null, missing or directory entries are skipped without notice, so the archive
            // may hold fewer jars than were passed in.
            if (serviceJars.get(i) == null
                    || !serviceJars.get(i).exists()
                    || serviceJars.get(i).isDirectory()) {
                continue;
            }

            String tempFileName = serviceJars.get(i).getName();
            // The text from the last underscore onward is dropped. For example "orders_1.2"
            // becomes entry "orders.jar". A name with no underscore gives -1, so substring
            // throws and the build fails.
            int indexUnderscore = tempFileName.lastIndexOf("_"); //$NON-NLS-1$
            
            // Two inputs that share a base name create the same entry name, and
            // JarOutputStream rejects the second as a duplicate.
            JarEntry jarToAdd = new JarEntry(tempFileName.substring(0, indexUnderscore) + ".jar"); //$NON-NLS-1$
            jos.putNextEntry(jarToAdd);
            
            FileInputStream in = new FileInputStream(serviceJars.get(i));
            
            int len = 0;
            while (true) {
                len = in.read(buf, 0, buf.length);
                // A zero-length read is also treated as the end of the file.
                if (len <= 0)
                     break;
                jos.write(buf, 0, len);
            }
           
            in.close();
        }

        jos.close();
        out.close();

    }
}
