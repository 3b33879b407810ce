/*
 * Polls every registered process monitor on an Eclipse job that queues itself again after each
 * pass. For each finished execution it persists the final status and unregisters the monitor. run
 * snapshots the registry keys and asks checkServiceExecution, per id, whether the monitor can be
 * dropped: it can when it is already absent, or when its execution has ended and the status was
 * stored. A monitor stays registered while no stored status loads, while its execution is still
 * running, or when storing fails, so it is retried on the next pass.
 */
package com.ibm.nex.service.execution;

import com.ibm.nex.jes.service.ftp.FtpJobMonitor;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndProcessMonitor;
import com.ibm.nex.process.registry.ProcessMonitorRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class ServiceExecutionMonitorJob extends Job {

    
    public ServiceExecutionMonitorJob(String name) {
        super(name);
    }

    private boolean checkServiceExecution(String id) {
    
        Logger.getAnonymousLogger().log(Level.FINE, String.format("Checking for process monitor with id %s", id));
        Object monitor = findMonitor(id);
        
        if (monitor == null) {
            return true;
        }
    
        ServiceExecutionStatus execution = null;
    
        // An IOException here is treated like a missing record: the method returns false and the
        // monitor is checked again on the next pass.
        try {
            execution = ServiceExecutionStatusHelper.loadServiceExecution(id);
        } catch (IOException e) {
            execution = null;
        }
    
        if (execution == null) {
            return false;
        }

        if (monitor instanceof Pr0cmndProcessMonitor) {

            // The loaded status only proves that a record exists; it is replaced by one built from
            // the live monitor, and any monitor that is not a Pr0cmndProcessMonitor is cast to
            // FtpJobMonitor.
            execution  = ServiceExecutionStatusHelper.createServiceExecutionStatus(id, (Pr0cmndProcessMonitor) monitor);
            
        } else {
            
            execution  = ServiceExecutionStatusHelper.createServiceExecutionStatus(id, (FtpJobMonitor) monitor);
            
        }
    
        if (execution.isHasEnded()) {
            
            try {
                ServiceExecutionStatusHelper.storeServiceExecutionStatus(execution);
                return true;
            } catch (IOException e) {
                Logger.getAnonymousLogger().log(Level.SEVERE, String.format("Error while attempting to store execution.properties file to disk: %s", e.getMessage()));
                return false;
            }
        }
    
        return false;
    }

    private Object findMonitor(String id) {
        
        return ProcessMonitorRegistry.lookupProcessMonitor(id);

    }

    private void removeMonitor(String id) {
        
        ProcessMonitorRegistry.unregisterProcessMonitor(id);
        
    }

    protected IStatus run(IProgressMonitor monitor) {
        
        List<String> ids = new ArrayList<String>();
        
        // Copying the keys first means removeMonitor can unregister entries inside the loop
        // without altering the collection being walked.
        ids.addAll(ProcessMonitorRegistry.getKeys());
        
        // One unit of work per id, matched by the worked(1) call after each check.
        monitor.beginTask("Updating service executions...", ids.size());
        
        for (String id : ids) {
            if (checkServiceExecution(id)) {
                removeMonitor(id);
            }
            monitor.worked(1);
        }
        
        monitor.done();
        
        // Queues the next pass 5000 ms after this one finishes, so polling repeats for as long as
        // the job keeps being rescheduled.
        this.schedule(5000);
        
        return Status.OK_STATUS;

    }

}
