/*
 * Builds the argument list for launching a separate executor application and prepares the files it
 * will use. Each call makes a new temporary base directory holding a workspace and two
 * directory-backed message queues, serializes the request model to UTF-8 text and puts it on the
 * send queue while the arguments are assembled. Logging is set up for the request; only when that
 * returns a log directory are VM options added, with heap sizes and system properties taken from
 * an eclipse.ini beside the executable or from fixed defaults. I/O and JMS failures are rethrown
 * as a CoreException with an error status.
 */
package com.ibm.nex.ois.executor.launch;

import com.ibm.nex.core.io.DirectoryHelper;
import com.ibm.nex.core.models.svc.ServiceLoggingHelper;
import com.ibm.nex.core.util.IniFileHelper;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.messaging.jms.LightDirectoryQueue;
import com.ibm.nex.messaging.jms.message.LightTextMessage;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.ois.common.AbstractRequestLaunchConfigurationDelegate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.jms.JMSException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Supplies only the argument list; the request, its models and the executable path come from
 * context.
 */
public class ExecutorLaunchConfigurationDelegate extends
        AbstractRequestLaunchConfigurationDelegate {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
    
    private static final String DEFAULT_ECLIPSE_INI_FILENAME = "eclipse.ini";
    
    /**
     * Fallback heap sizes, used when eclipse.ini is missing, unreadable or lacks the matching
     * option.
     */
    private static final String DEFAULT_XMS_OPTION = "-Xms40m";
    private static final String DEFAULT_XMX_OPTION = "-Xmx768m";

    /**
     * Setup the command line
     * 
     * @return the list of command line arguments
     * @throws CoreException
     *             the core exception
     */
    @Override
    protected List<String> setupCommandLine() throws CoreException {
      
        List<String> arguments = new ArrayList<String>();

        try {
            // A new temporary directory per call keeps the queues and workspace of separate
            // launches apart.
            File executorBaseDirectory = DirectoryHelper.createTempDirectory(
                    "ExecutorLaunch");
            
            File executorWorkspaceDirectory = DirectoryHelper.createDirectory(
                    "workspace", executorBaseDirectory);

            File receiveQueueDirectory = DirectoryHelper.createDirectory(
                    "receive", executorBaseDirectory);
            LightDirectoryQueue receiveQueue = new LightDirectoryQueue(
                    "receive");
            receiveQueue.init(receiveQueueDirectory);

            File sendQueueDirectory = DirectoryHelper.createDirectory("send",
                    executorBaseDirectory);
            LightDirectoryQueue sendQueue = new LightDirectoryQueue("send");
            sendQueue.init(sendQueueDirectory);

            // The derived model wins when present; the raw model is used only when no derived
            // model exists.
            SQLObject model = context.getDerivedModel();

            if (model == null) {
                model = context.getRawModel();
            }

            // An unsupported encoding would surface as an IOException and be reported as a
            // serialization error below.
            String request = new String(EcoreUtils.saveModel(model), "UTF-8");

            LightTextMessage requestMessage = new LightTextMessage(request);
            sendQueue.put(requestMessage);

            File executable = new File(context.getExecutable());
            String applicationName = executable.getName();

            // The model must be an ExecutorServiceRequest; any other SQLObject fails this cast
            // with an unchecked exception that the catch blocks do not handle.
            File logDirectory = ServiceLoggingHelper.setupLogging(
                    (ExecutorServiceRequest) model, applicationName,
                    executorBaseDirectory, "INFO", true, true);
            
            arguments.add("-noSplash");

            arguments.add("-application");
            arguments.add("com.ibm.nex.executor.application.executor");
            arguments.add("-receiveQueuePath");
            arguments.add(receiveQueueDirectory.getAbsolutePath());
            arguments.add("-sendQueuePath");
            arguments.add(sendQueueDirectory.getAbsolutePath());
            arguments.add("-data");
            arguments.add(executorWorkspaceDirectory.getAbsolutePath());
            
            List<String> systemPropertiesFromEclipseIni = null;

            // With no log directory the list ends after -data, so no -vmargs, heap or property
            // options are passed.
            if (logDirectory != null) {
                arguments.add("-vmargs");
                
                String msOption = null;
                String mxOption = null;
                
                // For an executable at /opt/tool/app the file read is /opt/tool/eclipse.ini; a
                // missing executable or file leaves every option null.
                if (executable.exists()) {
                    File directory = executable.getParentFile();
                    
                    if (directory != null) {
                        File file = new File(directory, DEFAULT_ECLIPSE_INI_FILENAME);
                        
                        if (file.exists()) {
                            try {
                                IniFileHelper helper = new IniFileHelper(file);
                                
                                msOption = helper.findOption("-Xms");
                                mxOption = helper.findOption("-Xmx");
                                systemPropertiesFromEclipseIni = helper.getSystemProperties();
                            } catch (IOException e) {
                                // A read failure only warns, so the defaults below still apply and
                                // the launch continues.
                                warn("I/O error while loading ''{0}''.", new Object[] { file.getAbsolutePath() });
                            }
                        }
                    }
                }
                
                // Options are filled independently: an ini with -Xmx1024m but no -Xms gives
                // -Xms40m then -Xmx1024m.
                if (msOption == null) {
                    msOption = DEFAULT_XMS_OPTION;
                }
                
                arguments.add(msOption);

                if (mxOption == null) {
                    mxOption = DEFAULT_XMX_OPTION;
                }
                
                arguments.add(mxOption);
                
                // Properties from eclipse.ini follow the heap options and precede the logging
                // configuration property.
                if (systemPropertiesFromEclipseIni != null && !systemPropertiesFromEclipseIni.isEmpty()) {
                    arguments.addAll(systemPropertiesFromEclipseIni);
                }
                
                File propertyFile  = new File(logDirectory, "logging.properties");
                // Points java.util.logging at the logging.properties file inside the directory
                // returned by setupLogging.
                arguments.add(String.format("-Djava.util.logging.config.file=%s", propertyFile.getAbsolutePath()));
            }
             
        } catch (IOException e) {
            // Any IOException in the block, including directory creation and logging setup, is
            // reported with this same message.
            throw new CoreException(new Status(IStatus.ERROR,
                    "com.ibm.nex.ois.executor",
                    "I/O error while serializing service request"));
        } catch (JMSException e) {
            throw new CoreException(
                    new Status(IStatus.ERROR, "com.ibm.nex.ois.executor",
                            "JMS error while adding request to queue"));
        }

        return arguments;
    }
}
