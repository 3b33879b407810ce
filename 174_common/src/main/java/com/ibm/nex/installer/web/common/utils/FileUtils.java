package com.ibm.nex.installer.web.common.utils;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Static helpers that check file and directory names and copy files, reporting every outcome as an
 * IStatus instead of throwing.
 */
public class FileUtils implements CommonConstants {

    public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012";  //$NON-NLS-1$
    
    private static ILogger logger   = IMLogger.getLogger(FileUtils.class.getName());
    private static int logLevel    = 1;
   
    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private FileUtils() {
        super();
    }

    /**
     * Method Name: copyFile()
     *
     * Copies the source file to the target file, replacing the target if it already exists and
     * overwriteIfExist is true; with overwriteIfExist false an existing target is kept as it is.
     *
     * Returns status
     * @return IStatus
     */
    public static IStatus copyFile(String sourceFileName, String targetFileName, boolean overwriteIfExist) {
        logger.log(logLevel, "FileUtils.copyFile: sourceName      = "+sourceFileName); //$NON-NLS-1$
        logger.log(logLevel, "FileUtils.copyFile: targetName      = "+targetFileName); //$NON-NLS-1$
        logger.log(logLevel, "FileUtils.copyFile: overwriteIfExist= "+Boolean.toString(overwriteIfExist)); //$NON-NLS-1$
        
        // The source only has to exist, be a regular file and be readable; with createRequired
        // false a missing source is reported as an error.
        IStatus status = FileUtils.validateFile (sourceFileName, true, false, false);
        
        if (status.isOK() == false) {
            return status;
        }
        
        // With createRequired true a missing target is created and deleted again, so the copy
        // stops early when the target cannot be created at all.
        status = FileUtils.validateFile (targetFileName, true, true, true);
        
        if (status.isOK() == false) {
            return status;
        }
        
        InputStream in = null;
        OutputStream out = null;
        String message;
 
        try {
            File sourceFileRef = new File(sourceFileName);
            File targetFileRef = new File(targetFileName);
       
            // If the target is already there, keep it or delete it
            if (targetFileRef.exists()) {
                if (!overwriteIfExist) {
                    return Status.OK_STATUS;
                }
                // The result of delete() is ignored; if the old target stays, opening the output
                // stream below truncates it anyway.
                targetFileRef.delete();
            }
            
            in = new FileInputStream(sourceFileRef);
            out = new FileOutputStream(targetFileRef);

            // Copies in 1024-byte chunks. read() returns -1 at end of stream, which ends the loop.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0){
                out.write(buf, 0, len);
            }
        
            // The streams are closed only on the normal path, so an exception thrown mid-copy
            // leaves them open.
            in.close();
            out.close();
        }
        catch (IOException ioex) {
            // Both failure branches use the same message and differ only in the code suffix (021
            // for I/O, 022 for security).
            message = MessageFormat.format(Messages.getString("FileUtils.FileCreateFailed"), targetFileName); //$NON-NLS-1$
            return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"021", 5, message, new Object[0]);  //$NON-NLS-1$
        }
        catch (SecurityException sex) {
            message = MessageFormat.format(Messages.getString("FileUtils.FileCreateFailed"), targetFileName); //$NON-NLS-1$
            return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"022", 5, message, new Object[0]);  //$NON-NLS-1$
        }

        return Status.OK_STATUS;
    }
    
    /**
     * Method Name: validateDirectory()
     *
     * Check if "name" File is a valid Directory.
     * Returns a status.
     * 
     * @param 
     *           directoryName
     *
     *              
     *          mustExist:
     *           
     *          If true, the directory must exist, else error
     *           If false, the directory may or may not exist, continue checking
     *              
     * 
     *          createIfNonexistent:  
     *           If "mustExist" is false we need to know whether we
     *           should create the directory
     *              
     *
     *
     * 
     * @return IStatus
     */
    public static IStatus validateDirectory(String directoryName,
                                            boolean mustExist, 
                                            boolean createIfNonexistent)
    {
        logger.log(logLevel, "FileUtils.validateDirectory: name      = "+directoryName); //$NON-NLS-1$
        logger.log(logLevel, "FileUtils.validateDirectory: mustExist = "+Boolean.toString(mustExist)); //$NON-NLS-1$

        // Validate the syntax of the directory name
        IStatus status = FileUtils.validateDirectorySyntax (directoryName);
        
        if (status.isOK() == false) {
            return status;
        }
        
       
        String message = "";
        
        // determine if the specified name is indeed a directory
        File file = new File(directoryName);
        
        // Simply return OK if the name is a valid directory
        if (file.exists()) {
            return Status.OK_STATUS;
        }
       
        // If it is not, but it must exist, return an error
        if (mustExist) {
            // Directory must exist
            message = MessageFormat.format(Messages.getString("FileUtils.DirectoryNotFound"), directoryName); //$NON-NLS-1$
            logger.log(logLevel, "FileUtils.validateDirectory: "+message); //$NON-NLS-1$
            return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"002", 5, message, new Object[0]); //$NON-NLS-1$
        }
        
        // Directory does not already exist. Try to create it
        try {			
            // mkdirs() also creates any missing parent directories. It returns false when the
            // directory could not be created.
            if (!file.mkdirs()) {
                message = MessageFormat.format(Messages.getString("FileUtils.DirectoryCreateFailed"), directoryName);  //$NON-NLS-1$
                return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"003", 5, message, new Object[0]); //$NON-NLS-1$
            }
        } 
        catch(SecurityException sex) {
            sex.printStackTrace();
            message = MessageFormat.format(Messages.getString("FileUtils.DirectoryCreateFailedSecurity"), directoryName, sex.getLocalizedMessage()); //$NON-NLS-1$
            return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"004", 5, message, new Object[0]); //$NON-NLS-1$
        }

        // If the directory was only created to validate the name,
        // delete it again and return a warning.
        if (!createIfNonexistent) {
            // If delete() throws SecurityException the catch is empty and control falls through to
            // the INFO "created" status below.
            try {
                file.delete();
                message = MessageFormat.format(Messages.getString("FileUtils.DirectoryNameValidNotFound"), directoryName); //$NON-NLS-1$
                return IMStatuses.WARNING.get(CPValidationMessage.OIUTIL.toString()+"006", 5, message, new Object[0]); //$NON-NLS-1$
            }  
            catch(SecurityException sex) {
            
            }
        }
        
        // Reached when the directory was created and kept, or when removing the test directory
        // threw.
        message = MessageFormat.format(Messages.getString("FileUtils.DirectoryNameCreated"), directoryName);  //$NON-NLS-1$
        return IMStatuses.INFO.get(CPValidationMessage.OIUTIL.toString()+"007", 5, message, new Object[0]); //$NON-NLS-1$
    }
    
    
    /**
     * Checks only the form of a directory name, plus the type of anything already at that path. A
     * name that does not exist yet passes.
     */
    public static IStatus validateDirectorySyntax(String directoryName) {
        logger.log(logLevel, "FileUtils.validateDirectorySyntax: name      = "+directoryName); //$NON-NLS-1$

        // Ensure that the directory is not null or a null string
        if ((directoryName == null) || (directoryName.trim().length() == 0)) {
            logger.log(logLevel, "FileUtils.validateDirectorySyntax: Missing file name");  //$NON-NLS-1$
            return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"001", 5, Messages.getString("FileUtils.DirectoryNameRequired"), new Object[0]);         //$NON-NLS-1$ //$NON-NLS-2$
        }

        String message;
        
        // For windows expect colon in character position 1
        // [0] = Drive, [1] = ':'
        if (File.separatorChar == '\\')   {
            // Windows
             if (directoryName.length() < 2 || directoryName.charAt(1) != ':') {
                 logger.log(logLevel, "FileUtils.validateDirectorySyntax: Windows: directory name must fully qualified");  //$NON-NLS-1$
                 return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"008",  //$NON-NLS-1$
                                 5, 
                                 MessageFormat.format(Messages.getString("FileUtils.FileMustBeFullyQualified"), directoryName), //$NON-NLS-1$
                                 new Object[0]);
             }
        }
        else  {
            // Unix/Linux
            if (directoryName.charAt(0) != '/')  {
                logger.log(logLevel, "FileUtils.validateDirectorySyntax: Unix/Linux: directory name must fully qualified");  //$NON-NLS-1$
                return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"009",  //$NON-NLS-1$
                                 5, 
                                 MessageFormat.format(Messages.getString("FileUtils.FileMustBeFullyQualified"), directoryName), //$NON-NLS-1$
                                 new Object[0]);
            }
        }
        
        // determine if the specified name is indeed a directory
        File file = new File(directoryName);
        
        // A name that does not exist yet is syntactically valid
        if (file.exists()) {
            if (file.isFile()) {
                // The specified name is that of a file, not a directory
                message = MessageFormat.format(Messages.getString("FileUtils.DirectoryIsFile"), directoryName);  //$NON-NLS-1$
                logger.log(logLevel, "FileUtils.validateDirectorySyntax: "+message); //$NON-NLS-1$
                return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"005", 5, message, new Object[0]); //$NON-NLS-1$
            } 
            else if (!file.isDirectory()) {
                // Neither a regular file nor a directory
                message = MessageFormat.format(Messages.getString("FileUtils.DirectoryInvalid"), directoryName);  //$NON-NLS-1$
                logger.log(logLevel, "FileUtils.validateDirectorySyntax: "+message); //$NON-NLS-1$
                return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"010", 5, message, new Object[0]); //$NON-NLS-1$
            }
        }
        
        return Status.OK_STATUS;
    }

    
    
    /**
     * Checks an existing file for type and the requested permissions, or checks that a missing
     * file can be created. For a missing file, readRequired and writeRequired are not tested.
     */
    public static IStatus validateFile(String        fileName,
                                        boolean       readRequired,
                                        boolean       writeRequired,
                                        boolean       createRequired)
    {
        logger.log(logLevel, "FileUtils.validateFile: FileName = "+fileName);  //$NON-NLS-1$
        
        IStatus status = Status.OK_STATUS;
        
        String message;

        // Validate the file
        if ((fileName == null) || (fileName.trim().length() == 0))  {
            logger.log(logLevel, "FileUtils.validateFile: Missing file name");  //$NON-NLS-1$
            // The code suffix 010 is the same one that validateDirectorySyntax uses for an invalid
            // directory.
            return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"010", 5, Messages.getString("FileUtils.FileNameRequired"), new Object[0]);               //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        File fileRef = new File(fileName);
        
        // If the file does not exist, check whether it can be created
        if (!fileRef.exists()) {
            if (createRequired) {
                // Create the file
                try {
                    // createNewFile() returns false when a file appeared at this path after the
                    // exists() check.
                    if (!fileRef.createNewFile()) {
                        message = MessageFormat.format(Messages.getString("FileUtils.FileCreateFailed"), fileName); //$NON-NLS-1$
                        return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"011", 5, message, new Object[0]); //$NON-NLS-1$
                    }
                    // The probe file is deleted again, so a successful validation leaves nothing
                    // on disk.
                    fileRef.delete();	// created just for validation
                    return Status.OK_STATUS;
                }
                catch(IOException ioex) {
                    ioex.printStackTrace();
                    message = MessageFormat.format(Messages.getString("FileUtils.FileCreateFailed"), fileName); //$NON-NLS-1$
                    return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"012", 5, message, new Object[0]); //$NON-NLS-1$
                }
            }
            
            message = MessageFormat.format(Messages.getString("FileUtils.FileNotFound"), fileName); //$NON-NLS-1$
            logger.log(logLevel, "FileUtils.validateFile: "+message); //$NON-NLS-1$
            return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"013", 5, message, new Object[0]); //$NON-NLS-1$
        }
        
        // The file already exists.  Verify that it has the required characteristics
        if (fileRef.isDirectory()) {
            message = MessageFormat.format(Messages.getString("FileUtils.FileIsDirectory"), fileName); //$NON-NLS-1$
            logger.log(logLevel, "FileUtils.validateFile: "+message); //$NON-NLS-1$
            return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"014", 5, message, new Object[0]); //$NON-NLS-1$
        } 
        else if (!fileRef.isFile()) {
            message = MessageFormat.format(Messages.getString("FileUtils.FileInvalid"), fileName); //$NON-NLS-1$
            logger.log(logLevel, "FileUtils.validateFile: "+message); //$NON-NLS-1$
            return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"015", 5, message, new Object[0]);  //$NON-NLS-1$
        }
        
        if (readRequired) {
            if (!fileRef.canRead()) {
                message = MessageFormat.format(Messages.getString("FileUtils.FileReadDenied"), fileName); //$NON-NLS-1$
                return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"016", 5, message, new Object[0]); //$NON-NLS-1$
            }
        }
        if (writeRequired) {
            if (!fileRef.canWrite()) {
                message = MessageFormat.format(Messages.getString("FileUtils.FileWriteDenied"), fileName); //$NON-NLS-1$
                return IMStatuses.ERROR.get(CPValidationMessage.OIUTIL.toString()+"017", 5, message, new Object[0]); //$NON-NLS-1$
            }
        }
        
        return status;
    } // validateFile
    
    
    
    

} // class FileUtils
