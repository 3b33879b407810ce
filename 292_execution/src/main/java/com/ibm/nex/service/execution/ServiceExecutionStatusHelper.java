/*
 * Builds, saves and reloads status records for service executions. Records are made from a process
 * monitor, a job monitor or a saved properties set. storeServiceExecutionStatus writes a record as
 * execution.properties, plus one .log file per log entry, into the record's working directory.
 * loadServiceExecution reads these back from a directory named by the id under a base directory
 * taken from a system property. createProperties and the Properties-based
 * createServiceExecutionStatus must use the same key names, or saved values come back null or at
 * their defaults.
 */
package com.ibm.nex.service.execution;

import com.ibm.nex.core.util.OptimSystemPropertyConstants;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.jes.service.JobMonitor;
import com.ibm.nex.launch.component.LogFileFilter;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndProcessMonitor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All members are static, so the helper is used without an instance and the base directory field
 * is shared by every caller.
 */
public class ServiceExecutionStatusHelper extends AbstractLoggable {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

    /**
     * Set and returned by getServiceExecutionWorkDirectoryBase; each load resolves its execution
     * directory against it.
     */
    private static File baseWorkDirectory;

    /**
     * Create a ServiceExecutionStatus object from a Pr0cmndProcessMonitor
     * object
     * 
     * @param id
     * @param processMonitor
     * @return ServiceExecutionStatus object
     */
    public static ServiceExecutionStatus createServiceExecutionStatus(String id,
            Pr0cmndProcessMonitor processMonitor) {
        ServiceExecutionStatus execution = new ServiceExecutionStatus();

        // Set the fields common to and required for start and completion status
        // reporting
        execution.setId(id);
        // Every descriptive field is copied whether or not the process has finished, so a record
        // made while running can still be reported as started.
        execution.setServiceName(processMonitor.getServiceName());
        execution.setServiceId(processMonitor.getServiceId());
        execution.setControlFilePath(processMonitor.getControlFilePath());
        execution.setExecutedBy(processMonitor.getExecutedBy());
        execution.setOrigin(processMonitor.getOrigin());
        execution.setFolderPath(processMonitor.getServiceFolderPath());
        execution.setProductPlatform(processMonitor.getServiceType());
        execution.setType(processMonitor.getServiceRequestType());
        execution.setStartTime(processMonitor.getStartTime());
        execution.setWorkingDirectory(processMonitor.getWorkingDirectory());

        // Set the completion as necessary
        boolean hasEnded = processMonitor.hasEnded();
        long endTime = processMonitor.getEndTime();

        // Completion data is copied only when the monitor reports an end and a positive end time;
        // otherwise hasEnded, end time, return code and log data stay at the new object's
        // defaults.
        if (hasEnded && endTime > 0) {
            execution.setHasEnded(true);
            execution.setEndTime(endTime);
            execution.setReturnCode(processMonitor.getExitValue());
            HashMap<String, String> logFileData = processMonitor.getLogFileData();
            execution.setLogFileData(logFileData);
        }

        return execution;
    }

    public static ServiceExecutionStatus createServiceExecutionStatus(String id,
            JobMonitor jobMonitor) {
        ServiceExecutionStatus execution = new ServiceExecutionStatus();
        execution.setId(id);
        // The job monitor's working directory is a File, so its absolute path is stored; this path
        // is later where storeServiceExecutionStatus writes.
        execution.setWorkingDirectory(jobMonitor.getWorkingDirectory().getAbsolutePath());
        execution.setStartTime(jobMonitor.getStartTime());
        execution.setServiceName(jobMonitor.getServiceName());
        execution.setProductPlatform(jobMonitor.getServiceType());
        execution.setType(jobMonitor.getServiceRequestType());

        // Set the completion as necessary
        boolean hasEnded = jobMonitor.hasEnded();
        execution.setJobName(jobMonitor.getJobDescriptor().getJobId());
        // Unlike the process-monitor version, hasEnded is always copied here, ended or not.
        execution.setHasEnded(hasEnded);

        // JCL error, abend code and return code are taken only after the job has ended; a running
        // job keeps the object's defaults.
        if (hasEnded) {
            execution.setJclError(jobMonitor.isJclError());
            execution.setAbendCode(jobMonitor.getAbendCode());
            execution.setReturnCode(jobMonitor.getReturnCode());
        }

        // Log data and end time are copied even for a job still running, so partial logs can be
        // saved.
        HashMap<String, String> logFileData = jobMonitor.getLogFileData();
        execution.setLogFileData(logFileData);
        execution.setEndTime(jobMonitor.getEndTime());

        return execution;
    }

    /**
     * Store a ServiceExecutionStatus
     * 
     * @param execution
     */
    public static void storeServiceExecutionStatus(ServiceExecutionStatus execution)
            throws IOException {
        String id = execution.getId();

        // The working directory must already be set on the record; it is the same directory
        // loadServiceExecution later finds by id.
        File directory = new File(execution.getWorkingDirectory());

        if (!directory.isDirectory()) {
            // mkdir creates only the last path element, so a missing parent makes this fail and
            // the store stops with an IOException before anything is written.
            if (!directory.mkdir()) {
                throw new IOException("Unable to create directory '" + directory.getAbsolutePath()
                        + "'");
            }
        }

        File file = new File(directory, "execution.properties");

        Properties properties = createProperties(execution);

        FileOutputStream outputStream = new FileOutputStream(file);
        // The id becomes the header comment of the properties file; on load the id comes from the
        // directory name, not from this header.
        properties.store(outputStream, id);
        outputStream.close();

        HashMap<String, String> logFileData = execution.getLogFileData();

        // Write the log file information, if any
        if (logFileData != null) {
            Iterator<String> i = logFileData.keySet().iterator();
            while (i.hasNext()) {
                String logFileName = i.next();
                String logFileJesData = logFileData.get(logFileName);
                // A ".log" suffix is added when absent so that the file name matches what
                // loadServiceExecution lists; for example a key "JOB01" is written to JOB01.log,
                // while "run.log" stays as is.
                if (!logFileName.endsWith(".log")) {
                    logFileName = logFileName + ".log";
                }
                File logFile = new File(directory, logFileName);
                // An existing file of the same name is overwritten.
                writeLogFile(logFile, logFileJesData);
            }
        }
    }

    /**
     * Create the properties object representing a service execution status.
     * 
     * @param execution
     * @return Properties
     */
    private static Properties createProperties(ServiceExecutionStatus execution) {
        // Properties cannot hold null values, so every nullable field is either replaced or left
        // out below.
        Properties properties = new Properties();

        String serviceName = execution.getServiceName();

        if (serviceName != null) {
            properties.setProperty("serviceName", serviceName);
        } else {
            // A missing service name is stored as the literal "Unknown", and on reload it comes
            // back as that string, not as null.
            properties.setProperty("serviceName", "Unknown");
        }

        String serviceId = execution.getServiceId();

        if (serviceId != null) {
            properties.setProperty("serviceId", serviceId);
        } else {
            properties.setProperty("serviceId", "Unknown");
        }

        String controlFilePath = execution.getControlFilePath();

        // Control file path and origin are left out when null or empty, so on reload they come
        // back as null.
        if (controlFilePath != null && !controlFilePath.isEmpty()) {
            properties.setProperty("controlFilePath", controlFilePath);
        }

        String executedBy = execution.getExecutedBy();

        if (executedBy != null) {
            properties.setProperty("executedBy", executedBy);
        } else {
            properties.setProperty("executedBy", "Unknown");
        }

        String origin = execution.getOrigin();

        if (origin != null && !origin.isEmpty()) {
            properties.setProperty("origin", origin);
        }

        String folderPath = execution.getFolderPath();

        if (folderPath != null) {
            properties.setProperty("folderPath", folderPath);
        } else {
            properties.setProperty("folderPath", "Unknown");
        }

        String id = execution.getId();

        // The id is left out when null; loading takes the id from the directory name anyway.
        if (id != null) {
            properties.setProperty("id", id);
        }

        String productPlatform = execution.getProductPlatform();

        if (productPlatform != null) {
            properties.setProperty("productPlatform", productPlatform);
        } else {
            properties.setProperty("productPlatform", "Unknown");
        }

        String type = execution.getType();

        if (type != null) {
            properties.setProperty("type", type);
        } else {
            properties.setProperty("type", "Unknown");
        }

        // Primitive fields are always written, so a reload never falls back to the defaults for
        // them unless the file was changed by hand.
        properties.setProperty("startTime", Long.toString(execution.getStartTime()));
        properties.setProperty("hasEnded", Boolean.toString(execution.isHasEnded()));
        properties.setProperty("orphan", Boolean.toString(execution.isOrphan()));

        String jobName = execution.getJobName();

        // Job name and abend code exist only for job-monitor records; they are left out when null.
        if (jobName != null) {
            properties.setProperty("jobName", jobName);
        }

        properties.setProperty("jclError", Boolean.toString(execution.isJclError()));

        String abendCode = execution.getAbendCode();

        if (abendCode != null) {
            properties.setProperty("abendCode", abendCode);
        }

        properties.setProperty("returnCode", Integer.toString(execution.getReturnCode()));
        properties.setProperty("endTime", Long.toString(execution.getEndTime()));

        return properties;
    }

    /**
     * Load a ServiceExecutionStatus from the work directory
     * 
     * @param id
     * @return ServiceExecutionStatus
     */
    public static ServiceExecutionStatus loadServiceExecution(String id) throws IOException {

        // The id is used as a child path of the base directory, so an id holding path separators
        // or ".." can point elsewhere; the check below rejects such results.
        File directory = getServiceExecutionWorkDirectory(id);

        Logger.getAnonymousLogger().log(Level.FINE,
                String.format("Looking for service execution in directory: %s",
                        directory.toString()));

        // A directory outside the base, or missing, yields null rather than an exception.
        if (!isWithinWorkDirectoryBase(directory) || !directory.isDirectory()) {
            Logger.getAnonymousLogger().log(Level.FINE,
                    String.format("Unable to locate work directory: %s", directory.toString()));
            return null;
        }

        File file = new File(directory, "execution.properties");

        // An unreadable or absent execution.properties also yields null, so callers must handle
        // null for any unknown id.
        if (!file.canRead()) {
            return null;
        }

        Properties properties = new Properties();

        FileInputStream inputStream = new FileInputStream(file);
        properties.load(inputStream);
        inputStream.close();

        ServiceExecutionStatus execution = createServiceExecutionStatus(id, properties);

        // Look for log files and set them in the return object, if found
        File[] logFiles = directory.listFiles(new LogFileFilter());

        // When no log files are found, the log file list and log data stay unset on the returned
        // record.
        if (logFiles.length > 0) {
            HashMap<String, String> logFileData = new HashMap<String, String>();
            ArrayList<String> jobList = new ArrayList<String>();
            for (int i = 0; i < logFiles.length; i++) {
                File logfile = logFiles[i];
                jobList.add(logfile.getName());

                logFileData.put(logfile.getName(), readLogFile(logfile));
            }
            execution.setLogFileNameList(jobList);
            execution.setLogFileData(logFileData);
        }

        return execution;
    }

    /**
     * @param id
     * @return the work directory of the service execution with the given id
     */
    public static File getServiceExecutionWorkDirectory(String id) {
        // For example id "abc" under base /work gives /work/abc; no check is done here.
        return new File(getServiceExecutionWorkDirectoryBase(), id);
    }

    public static File getServiceExecutionWorkDirectoryBase() {
        // The base path is read from the "com.ibm.optim.rsi.workdir.root" system property on each
        // call, falling back to the default constant when unset.
        String currentWorkDirectory = System.getProperty(
                "com.ibm.optim.rsi.workdir.root",
                OptimSystemPropertyConstants.OPTIM_RSI_WORKDIR_ROOT_DEFAULT);
        if (baseWorkDirectory == null || !baseWorkDirectory.equals(currentWorkDirectory)) {
            baseWorkDirectory = new File(currentWorkDirectory);
        }
        return baseWorkDirectory;
    }

    public static void setServiceExecutionWorkDirectoryBase(File baseDirectory) {

    }

    /**
     * Both paths are made canonical so that "." and ".." parts and symbolic links are resolved
     * before comparing.
     */
    private static boolean isWithinWorkDirectoryBase(File directory) throws IOException {
        File base = getServiceExecutionWorkDirectoryBase().getCanonicalFile();
        // The walk starts at the parent, so the base directory itself is not accepted; with base
        // /work, /work/abc is inside, /work/../etc resolves to /etc and is not inside, and /work
        // is not inside.
        for (File parent = directory.getCanonicalFile().getParentFile(); parent != null; parent = parent
                .getParentFile()) {
            if (parent.equals(base)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Read the content of the log file into a String
     * 
     * @param logFile
     * @return the content of the log file
     * @throws IOException
     */
    private static String readLogFile(File logFile) throws IOException {
        byte[] buffer = new byte[4096];
        String logFileData = null;

        FileInputStream inputStream = new FileInputStream(logFile);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        int length = 0;
        // Bytes are gathered first and decoded once at the end, so a multi-byte UTF-8 character
        // split across two 4096-byte reads still decodes correctly.
        do {
            length = inputStream.read(buffer);
            if (length > 0) {
                outputStream.write(buffer, 0, length);
            }
        } while (length > 0);
        inputStream.close();

        // Decoding uses UTF-8, matching the encoding writeLogFile uses.
        logFileData = new String(outputStream.toByteArray(), "UTF-8");

        return logFileData;
    }

    /**
     * Create a service execution status object from the properties
     * 
     * @param id
     * @param properties
     * @return ServiceExecutionStatus object
     */
    public static ServiceExecutionStatus createServiceExecutionStatus(String id,
            Properties properties) {
        ServiceExecutionStatus execution = new ServiceExecutionStatus();

        execution.setId(id);
        // Absent string keys come back as null, since getProperty is called here without a
        // default.
        execution.setServiceName(properties.getProperty("serviceName"));
        execution.setServiceId(properties.getProperty("serviceId"));
        execution.setFolderPath(properties.getProperty("folderPath"));
        execution.setControlFilePath(properties.getProperty("controlFilePath"));
        execution.setExecutedBy(properties.getProperty("executedBy"));
        execution.setOrigin(properties.getProperty("origin"));
        execution.setProductPlatform(properties.getProperty("productPlatform"));
        execution.setType(properties.getProperty("type"));

        // A missing time falls back to "0"; a malformed value makes Long.parseLong throw
        // NumberFormatException.
        String startTime = properties.getProperty("startTime", "0");
        execution.setStartTime(Long.parseLong(startTime));

        String hasEnded = properties.getProperty("hasEnded", "false");
        execution.setHasEnded(Boolean.parseBoolean(hasEnded));

        String orphan = properties.getProperty("orphan", "false");
        execution.setOrphan(Boolean.parseBoolean(orphan));

        String jobName = properties.getProperty("jobName");
        execution.setJobName(jobName);

        String jclError = properties.getProperty("jclError", "false");
        execution.setJclError(Boolean.parseBoolean(jclError));

        String abendCode = properties.getProperty("abendCode");
        execution.setAbendCode(abendCode);

        // A missing return code falls back to -1, which differs from the 0 a fresh record would
        // hold.
        String returnCode = properties.getProperty("returnCode", "-1");
        execution.setReturnCode(Integer.parseInt(returnCode));

        String endTime = properties.getProperty("endTime", "0");
        execution.setEndTime(Long.parseLong(endTime));

        return execution;
    }

    /**
     * Write the content of a log file.
     * 
     * @param logFile
     * @param logFileData
     * @throws IOException
     */
    private static void writeLogFile(File logFile, String logFileData) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(logFile);
        // The whole text is encoded as UTF-8 in one write; a null entry in the log data map would
        // fail here with a NullPointerException.
        outputStream.write(logFileData.getBytes("UTF-8"));
        outputStream.close();
    }

}
