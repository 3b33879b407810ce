/*
 * Resolves, lists and deletes the output files of a service execution, which are kept in a
 * per-execution subdirectory named by the execution id under a work-directory root. The root comes
 * from a system property that is read once and cached by getWorkDirectoryBaseName. Every public
 * method first checks through isContainedIn that the resolved execution directory, and any named
 * file, sits strictly below its parent directory. Lookups return null when something is missing,
 * while deletions throw ServiceOutputException subtypes and log them. Whole-directory removal
 * recurses depth-first so that contents are gone before their directory is deleted.
 */
package com.ibm.nex.service.output;

import com.ibm.nex.core.util.OptimSystemPropertyConstants;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Default implementation of the {@link ServiceRequestOutputRetrievalService}.
 */
public class DefaultServiceRequestOutputRetrievalService extends AbstractLoggable implements
        ServiceRequestOutputRetrievalService, ServiceOutputErrorCodes {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

    /**
     * Lazily filled by getWorkDirectoryBaseName and then reused, so later changes to the system
     * property have no effect on this instance.
     */
    private String workDirectoryBase;

    /* (non-Javadoc)
     * @see com.ibm.nex.service.output.ServiceRequestOutputRetrievalService#getAllServiceOutputFiles(java.lang.String)
     */
    @Override
    public List<File> getAllServiceOutputFiles(String serviceExecutionId)
            throws ServiceOutputException {
        if (serviceExecutionId == null) {
            throw new IllegalArgumentException("Argument 'serviceExecutionId' cannot be null!"); //$NON-NLS-1$
        }

        // The id is taken as a relative path, so a value such as "../x" would point outside the
        // root and is rejected by the containment check below.
        File serviceRequestWorkDirectory = new File(getWorkDirectoryBaseName(), serviceExecutionId);
        // A child of "" resolves to the root itself, and isContainedIn compares canonical paths.
        // An id that resolves to the root, such as "" or ".", is rejected because the root path
        // does not start with itself plus a separator.
        if (!isContainedIn(new File(getWorkDirectoryBaseName(), ""), serviceRequestWorkDirectory) //$NON-NLS-1$
                || !serviceRequestWorkDirectory.isDirectory() || !serviceRequestWorkDirectory.exists()) {
            debug("Work directory ''{0}'' does not exist!", new Object[]{serviceRequestWorkDirectory.getAbsolutePath()}); //$NON-NLS-1$
            // A missing directory gives null, not an empty list, so callers must check for null.
            return null;
        }
        
        // Add all the files in the directory to the list
        List<File> serviceOutputFiles = new ArrayList<File>();
        // Only direct children are listed, subdirectories included, in whatever order the file
        // system returns them.
        serviceOutputFiles.addAll(Arrays.asList(serviceRequestWorkDirectory.listFiles()));

        return serviceOutputFiles;
    }

    /* (non-Javadoc)
     * @see com.ibm.nex.service.output.ServiceRequestOutputRetrievalService#getServiceOutputFile(java.lang.String, java.lang.String)
     */
    @Override
    public File getServiceOutputFile(String serviceExecutionId, String fileName)
            throws ServiceOutputException {
        if (serviceExecutionId == null) {
            throw new IllegalArgumentException("Argument 'serviceExecutionId' cannot be null!"); //$NON-NLS-1$
        }

        return getServiceOuptputFileFromWorkDirectory(serviceExecutionId, fileName);
    }

    /**
     * Shared lookup for getServiceOutputFile and deleteServiceOutputFile. Returns null if the
     * execution directory is missing or escapes the root, or if the file is missing or escapes
     * that directory.
     */
    private File getServiceOuptputFileFromWorkDirectory(String serviceExecutionId, String fileName) {
        File serviceRequestWorkDirectory = new File(getWorkDirectoryBaseName(), serviceExecutionId);
        if (!isContainedIn(new File(getWorkDirectoryBaseName(), ""), serviceRequestWorkDirectory) //$NON-NLS-1$
                || !serviceRequestWorkDirectory.isDirectory() || !serviceRequestWorkDirectory.exists()) {
            debug("Work directory ''{0}'' does not exist!", new Object[]{serviceRequestWorkDirectory.getAbsolutePath(), serviceExecutionId}); //$NON-NLS-1$
            return null;
        }
        
        // Check if the output file exists
        File serviceOutputFile = new File(serviceRequestWorkDirectory, fileName);
        // The file name gets the same containment check as the id, so a name like "../other/a.txt"
        // that leads into a sibling execution directory yields null.
        if (isContainedIn(serviceRequestWorkDirectory, serviceOutputFile) && serviceOutputFile.exists()) {
            return serviceOutputFile;
        } else {
            // Return null
            warn("Service output file ''{0}'' not found!", new Object[]{serviceOutputFile.getAbsolutePath()}); //$NON-NLS-1$
            return null;
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.nex.service.output.ServiceRequestOutputRetrievalService#deleteAllServiceOutputFiles(java.lang.String)
     */
    @Override
    public void deleteAllServiceOutputFiles(String serviceExecutionId)
            throws NoSuchServiceOutputException, ServiceOutputException {
        if (serviceExecutionId == null) {
            throw new IllegalArgumentException("Argument 'serviceExecutionId' cannot be null!"); //$NON-NLS-1$
        }

        File serviceRequestWorkDirectory = new File(getWorkDirectoryBaseName(), serviceExecutionId);
        if (!isContainedIn(new File(getWorkDirectoryBaseName(), ""), serviceRequestWorkDirectory) //$NON-NLS-1$
                || !serviceRequestWorkDirectory.isDirectory() || !serviceRequestWorkDirectory.exists()) {
            NoSuchServiceOutputException newException = new NoSuchServiceOutputException(
                    "IOQRT", //$NON-NLS-1$
                    4270,
                    new String[]{serviceRequestWorkDirectory.toString(),
                    serviceExecutionId});
            error(newException);
            throw newException;
        }
        // A false result means the top directory still exists, for example because some nested
        // entry could not be removed.
        boolean deleted = deleteDirectory(serviceRequestWorkDirectory);
        if (!deleted) {
            ServiceOutputException newException = new ServiceOutputException(
                    "IOQRT", //$NON-NLS-1$
                    4272, 
                    new String[]{serviceRequestWorkDirectory.toString(),
                    serviceExecutionId});
            error(newException);
            throw newException;
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.nex.service.output.ServiceRequestOutputRetrievalService#deleteServiceOutputFile(java.lang.String, java.lang.String)
     */
    @Override
    public void deleteServiceOutputFile(String serviceExecutionId,
            String fileName) throws NoSuchServiceOutputException,
            ServiceOutputException {
        
        // A null result covers every lookup failure (bad id, bad name or missing file), and all of
        // them map to the same exception here.
        File serviceOutputFile = getServiceOuptputFileFromWorkDirectory(serviceExecutionId, fileName);
        if (serviceOutputFile == null) {
            throw new NoSuchServiceOutputException("IOQRT", //$NON-NLS-1$
                    4271, fileName);
        }
        
        // If the name points to a non-empty subdirectory, File.delete fails and the failure
        // exception below is thrown.
        boolean deleted = serviceOutputFile.delete();
        if (!deleted) {
            ServiceOutputException newException = new ServiceOutputException(
                    "IOQRT", //$NON-NLS-1$
                    4273,
                    new String[]{fileName,
                    serviceExecutionId});
            error(newException);
            throw newException;
        }        
    }
    
    /**
     * Protected so that subclasses can supply a different root. The default value applies only
     * when the property is unset.
     */
    protected String getWorkDirectoryBaseName() {
        if (workDirectoryBase == null) {
            workDirectoryBase = System.getProperty(
                    "com.ibm.optim.rsi.workdir.root", //$NON-NLS-1$
                    OptimSystemPropertyConstants.OPTIM_RSI_WORKDIR_ROOT_DEFAULT);
        }
        return workDirectoryBase;
    }
    
    /**
     * Returns whether the specified file lies below the specified base directory.
     */
    private static boolean isContainedIn(File baseDirectory, File file) {
        // Example: with base "/work", basePath becomes "/work/". Then "/work/abc" passes, while
        // "/work2/abc" and "/work" itself fail. Canonical paths resolve ".." and symbolic links
        // before the comparison.
        try {
            String basePath = baseDirectory.getCanonicalPath();
            // Without the trailing separator, a sibling such as "/work2" would pass a plain prefix
            // test against "/work".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // A path that cannot be canonicalized counts as outside, so callers treat it as
            // missing.
            return false;
        }
    }
    
    /**
     * Method for deleting a directory and its contents. Throws an IllegalArgumentException
     * if the specified File is not a directory.
     */
    private boolean deleteDirectory(File directory) {
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException("Argument 'directory' must be a directory!"); //$NON-NLS-1$
        }
        // Contents are removed first because File.delete fails on a non-empty directory.
        if (directory.exists()) {
            File[] files = directory.listFiles();
            boolean fileDeleted = false;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // The nested result is not checked. A failure there shows up when the parent's
                    // own delete returns false.
                    deleteDirectory(files[i]);
                } else {
                    debug("Deleting file ''{0}''", new Object[]{files[i].getAbsoluteFile()}); //$NON-NLS-1$
                    fileDeleted = files[i].delete();
                    if (!fileDeleted) {
                        error("Unable to delete file: " + files[i], new Object[0]);
                    }
                }
            }
        }
        debug("Deleting directory ''{0}''", new Object[]{directory.getAbsoluteFile()});
        // The returned value reflects only this directory's delete. Individual file failures are
        // logged but do not stop the loop.
        return (directory.delete());
    }
}
