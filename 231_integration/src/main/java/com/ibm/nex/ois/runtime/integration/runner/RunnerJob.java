/*
 * Background job that runs one request through two launches of the same external executable. First
 * the model objects are saved to a temporary OEF file and imported, then the request is run by its
 * type and name. Both steps call launch, which builds a launch configuration, starts it, polls the
 * first process until it ends and returns its exit code. An exit code above 4 ends the job with an
 * error status, so the execute step runs only after an import that exited with 4 or less.
 */
package com.ibm.nex.ois.runtime.integration.runner;

import com.ibm.nex.model.oef.AbstractRequest;
import com.ibm.nex.model.oef.ArchiveRequest;
import com.ibm.nex.model.oef.DeleteRequest;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.resource.oef.OEFResource;
import com.ibm.nex.resource.oef.impl.OEFResourceImpl;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

public class RunnerJob extends Job {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    /**
     * Path of the external program, set on every launch configuration as the executable attribute.
     */
    private String executable;

    private Collection<EObject> objects;

    private AbstractRequest request;

    public RunnerJob(String executable, Collection<EObject> objects,
            AbstractRequest request) {
        super("Optim Runner");
        this.executable = executable;
        this.objects = objects;
        this.request = request;
    }

    @Override
    protected IStatus run(IProgressMonitor monitor) {

        // Eight units, because each of the two launch calls reports worked(1) four times.
        monitor.beginTask("Execute Optim Request", 8);

        try {
            // Import the request into the runtime
            int exitValue = importRequest(monitor);
            // Exit codes 0 to 4 count as success: an import exiting with 4 goes on to execution,
            // while 5 ends the job with "Import failed".
            if (exitValue > 4) {
                return new Status(Status.ERROR,
                        "com.ibm.nex.ois.runtime.integration", "Import failed");
            }

            // Execute the request
            exitValue = executeRequest(monitor);
            if (exitValue > 4) {
                return new Status(Status.ERROR,
                        "com.ibm.nex.ois.runtime.integration", "Request failed");
            }
        } catch (IOException e) {
            return new Status(Status.ERROR,
                    "com.ibm.nex.ois.runtime.integration",
                    "I/O error while saving OEF");
        } catch (CoreException e) {
            // Failures raised inside launch, including the case where no process is found, pass
            // their own status straight through.
            return e.getStatus();
        }

        monitor.done();

        return Status.OK_STATUS;
    }

    private int importRequest(IProgressMonitor monitor) throws IOException, CoreException {

        // Create temporary file for the OEF import
        File file = File.createTempFile("oef", ".txt");

        // Write the OEF to the file
        URI uri = URI.createFileURI(file.getAbsolutePath());
        // The temporary path becomes a file URI, so the EMF resource saves straight into the empty
        // file that createTempFile made.
        OEFResource resource = new OEFResourceImpl(uri);
        resource.getContents().addAll(objects);
        // Saved with no options; an IOException here ends the job with the I/O error status.
        resource.save(Collections.EMPTY_MAP);

        // Import the OEF file into the runtime
        Map<String, String> attributes = new HashMap<>();
        // Only importFileName is set, which makes the delegate build an import command rather than
        // a request command.
        attributes.put("importFileName", file.getAbsolutePath());

        return launch(monitor, attributes);
    }

    private int executeRequest(IProgressMonitor monitor) throws CoreException {

        // Run the Optim request on the runtime
        Map<String, String> attributes = new HashMap<>();
        // The request's class is mapped to a type keyword, which the delegate passes on together
        // with the request name.
        attributes.put("requestType", getRequestType(request));
        attributes.put("requestName", request.getName());

        return launch(monitor, attributes);
    }

    private String getRequestType(AbstractRequest request) {
        // Tested with instanceof, so subclasses of these four types map too; any other request
        // gives null.
        if (request instanceof ArchiveRequest) {
            return "ARCHIVE";
        } else if (request instanceof ExtractRequest) {
            return "EXTRACT";
        } else if (request instanceof DeleteRequest) {
            return "DELETE";
        } else if (request instanceof InsertRequest) {
            return "INSERT";
        }

        return null;
    }

    private int launch(IProgressMonitor monitor, Map<String, String> attributes) throws CoreException {

        // Get the launch manager
        monitor.subTask("Getting launch manager...");
        ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
        monitor.worked(1);

        // Create the default launch configuration
        monitor.subTask("Getting launch configuration...");
        // Each call makes a fresh, unsaved working copy named pr0cmnd with no container, of the
        // type looked up by this fixed ID.
        ILaunchConfigurationType launchConfigurationType = launchManager.getLaunchConfigurationType("com.ibm.nex.ois.runtime.integration.runner.optimPr0cmnd");
        ILaunchConfigurationWorkingCopy launchConfiguration = launchConfigurationType.newInstance(null, "pr0cmnd");

        // Set attributes
        launchConfiguration.setAttribute("executable", executable);
        for (String name : attributes.keySet()) {
        	String value = attributes.get(name);
        	launchConfiguration.setAttribute(name, value);
        }
        monitor.worked(1);

        // Launch the configuration
        monitor.subTask("Launching '" + executable + "'...");
        // Launched in run mode with no progress monitor, no build before launch, and registration
        // with the launch manager.
        ILaunch launch = launchConfiguration.launch(ILaunchManager.RUN_MODE, null, false, true);

        // Verify processes found
        IProcess[] processes = launch.getProcesses();
        if (processes.length == 0) {
            throw new CoreException(new Status(Status.ERROR,
                    "com.ibm.nex.ois.runtime.integration",
                    "No processes found on launch"));
        }
        // Only the first process is waited on; the delegate adds exactly one per launch.
        IProcess process = processes[0];
        monitor.worked(1);

        DebugUITools.getConsole(process);
        // Wait for the launched process to finish
        while (!process.isTerminated()) {
            // Polls the process state once a second until it ends; an interrupt only cuts the
            // current sleep short.
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
        }
        monitor.worked(1);

        // The exit value is read only after the loop has seen the process terminate.
        return process.getExitValue();
    }
}
