/*
 * Entry point that integrations call to run a request found among the given model objects. It
 * checks the input, picks the first request, reads the executable path from preferences and
 * schedules a RunnerJob in the background. An OK status only means the job was scheduled; the
 * job's own status reports whether the import and run succeeded.
 */
package com.ibm.nex.ois.runtime.integration.runner;

import com.ibm.datatools.optim.integration.runner.IOptimRunner;
import com.ibm.nex.model.oef.AbstractRequest;

import java.util.Collection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;

/**
 * This class can be used by integrations to execute Optim Extract, Insert,
 * Delete, and Archive requests.
 */
public class RuntimeOptimRunner implements IOptimRunner {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.datatools.optim.integration.runner.IOptimRunner#execute(java.util
     * .Collection, org.eclipse.datatools.connectivity.IConnectionProfile,
     * org.eclipse.datatools.connectivity.IConnectionProfile,
     * org.eclipse.swt.widgets.Shell)
     */
    public IStatus execute(Collection<EObject> optimModelElements,
            IConnectionProfile sourceConnectionProfile,
            IConnectionProfile targetConnectionProfile,
            Shell shell) {

        // A null or empty collection is a caller error and throws, whereas a collection without a
        // request returns an error status.
        if (optimModelElements == null) {
            throw new IllegalArgumentException("The argument 'optimModelElements' is null");
        } else if (optimModelElements.isEmpty()) {
            throw new IllegalArgumentException("The argument 'optimModelElements' is empty");
        }

        // Find the first request
        AbstractRequest request = getRequest(optimModelElements);
        if (request == null) {
            return new Status(Status.ERROR,
                    "com.ibm.nex.ois.runtime.integration", "No requests present");
        }

        // Locate the Optim executable
        IPreferencesService service = Platform.getPreferencesService();
        // Uses a null default and no scope contexts, so the default scope lookup order applies;
        // the result is null only when no scope defines the key.
        String executable = service.getString("com.ibm.nex.ois.pr0cmnd.ui",
                "executable", null, null);
        if (executable == null) {
            return new Status(Status.ERROR,
                    "com.ibm.nex.ois.runtime.integration",
                    "Optim Distributed pr0cmnd executable not specified");
        }

        // The whole collection goes into the import file, while the chosen request supplies only
        // the type and name for the run.
        RunnerJob job = new RunnerJob(executable, optimModelElements, request);
        job.schedule();

        return Status.OK_STATUS;
    }

    private AbstractRequest getRequest(Collection<EObject> optimModelElements) {
        // The collection's iteration order decides which request runs when there are several; the
        // others are only imported.
        for (EObject object : optimModelElements) {
            if (object instanceof AbstractRequest) {
               return (AbstractRequest)object;
            }
        }

        return null;
    }
}
