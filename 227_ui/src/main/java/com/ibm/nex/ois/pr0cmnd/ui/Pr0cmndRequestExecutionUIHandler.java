package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.AbstractRequestProcessingUIHandler;
import com.ibm.nex.ois.pr0cmnd.DistributedRequestSerializer;
import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;

/**
 * Runs a distributed request through the command processor: its export file text (OEF) is
 * imported into the directory, replacing a request of the same name, then the request is run by
 * its type and name; in the wizard's container when the handler uses the foreground, else as a
 * background job.
 */
public class Pr0cmndRequestExecutionUIHandler extends AbstractRequestProcessingUIHandler {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IRunnableWithProgress createRunnable(IWizardContainer wizardContainer,
			final RequestProcessingContext context) throws CoreException {
		// This must run first so that the context holds the OEF file name and settings when the
		// import command line is built from it.
		prepare(context);
		final List<String> importArguments = CommandLineHelper.createImportCommandLine(context);
		if (isUseForeground()) {
			// No run arguments are passed, so the run's command line is built from the context
			// only after the import.
			return new Pr0cmndRunnable(context, importArguments, null);
		}
		return new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				// The job is only scheduled here, so this runnable returns before the command
				// processor has run.
				Pr0cmndJob job = new Pr0cmndJob(context.getName(), context, importArguments, null);
				job.setUser(true);
				job.schedule();
			}
		};
	}

	/**
	 * Writes the request's OEF text to the file the import reads and sets up the run; both steps
	 * report into one file.
	 */
	private static void prepare(RequestProcessingContext context) throws CoreException {
		SQLObject model = context.getDerivedModel();
		if (model == null) {
			model = context.getRawModel();
		}
		try {
			// Each call makes a new file, so runs that overlap do not share one.
			File file = File.createTempFile("oef", ".txt"); //$NON-NLS-1$ //$NON-NLS-2$
			// Both temporary files stay until the JVM exits; nothing here deletes them sooner.
			file.deleteOnExit();
			Files.write(file.toPath(), new DistributedRequestSerializer().serialize(context, false).getBytes(StandardCharsets.UTF_8));
			File reportFile = File.createTempFile("oef", ".rpt"); //$NON-NLS-1$ //$NON-NLS-2$
			reportFile.deleteOnExit();
			context.setFileName(file.getAbsolutePath());
			context.setImportExportReportFileName(reportFile.getAbsolutePath());
			context.setRunReportFileName(reportFile.getAbsolutePath());
		} catch (IOException e) {
			// code 2 is the run wizard's I/O reason
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd.ui", 2, e.getMessage(), e)); //$NON-NLS-1$
		}
		context.setOverwrite(true);
		context.setAction(Action.RUN);
		// The model is null when the context has neither model; the serializer has then written an
		// empty file.
		context.setType(Pr0cmndHelper.getRequestType(model));
		context.setName(Pr0cmndHelper.getRequestName(model));
		context.setQuiet(true);
	}
}
