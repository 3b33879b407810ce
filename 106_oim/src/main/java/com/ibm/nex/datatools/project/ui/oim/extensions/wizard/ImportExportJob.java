package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.util.RequestProcessingContextHelper;
import com.ibm.nex.resource.oim.OIMResource;
import com.ibm.nex.resource.oim.OIMResourceType;
import com.ibm.nex.resource.oim.impl.OIMResourceImpl;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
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
import org.eclipse.debug.internal.ui.views.console.ProcessConsole;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.console.IOConsoleOutputStream;

/**
 * <p>
 * The job used to launch an import or export process.
 * </p>
 * 
 */
public class ImportExportJob extends Job {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The helper for launching processes.
	 */
	private RequestProcessingContextHelper helper = new RequestProcessingContextHelper();

	/**
	 * The context.
	 */
	private RequestProcessingContext context;

	/**
	 * The output file.
	 */
	private IFile file;

	/**
	 * The list of OIM objects being imported.
	 */
	private List<OIMObject> objects = new ArrayList<OIMObject>();

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            the job name.
	 * @param context
	 *            the context.
	 */
	public ImportExportJob(String name, RequestProcessingContext context) {
		super(name);

		// Initialize
		this.context = context;
	}

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            the job name.
	 * @param context
	 *            the context.
	 * @param file
	 *            the output file.
	 */
	public ImportExportJob(String name, RequestProcessingContext context, IFile file) {
		this(name, context);

		// Initialize
		this.file = file;
	}

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            the name of the job.
	 * @param context
	 *            the request processing context.
	 * @param objects
	 *            the list of OIM objects to process.
	 */
	public ImportExportJob(String name, RequestProcessingContext context, List<OIMObject> objects) {
		this(name, context);

		// The objects are copied, so later changes to the caller's list do not affect the job.
		this.objects.addAll(objects);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor
	 * )
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// Set the task length
		monitor.beginTask(Messages.ImportExportJob_LaunchTask,
				5 + (objects.isEmpty() ? 0 : 1) + (file == null ? 0 : 1));

		// Generate a launch
		monitor.subTask(Messages.ImportExportJob_GetLaunchManagerSubTask);

		// Create the launch
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();

		// Update the monitor
		monitor.worked(1);

		monitor.subTask(Messages.ImportExportJob_GetLaunchManagerSubTask);

		// Get the launch configuration type
		ILaunchConfigurationType launchConfigurationType = launchManager
				.getLaunchConfigurationType(context.getLaunchConfigurationTypeId());

		// Update the monitor
		monitor.worked(1);

		ILaunchConfigurationWorkingCopy launchConfiguration;
		try {
			monitor.subTask(Messages.ImportExportJob_GetLaunchConfigurationSubTask);

			// Create the launch configuration
			launchConfiguration = launchConfigurationType.newInstance(null, "pr0cmnd"); //$NON-NLS-1$

			// Check if any objects were found
			if (!objects.isEmpty()) {
				// Create a temporary file
				File tempFile = File.createTempFile("oef", ".txt"); //$NON-NLS-1$ //$NON-NLS-2$

				// Update the monitor
				monitor.subTask(MessageFormat.format(Messages.ImportExportJob_ExportimportFileSubTask,
						new Object[] { tempFile.getAbsolutePath() }));

				// Create a temporary resource
				OIMResource resource = new OIMResourceImpl(OIMResourceType.DISTRIBUTED);

				// Copy over the objects
				for (OIMObject object : objects) {
					// Adding EMF objects to this resource takes them out of their current
					// container.
					resource.getContents().add(object);
				}

				// Save the temporary resource
				FileOutputStream outputStream = new FileOutputStream(tempFile);
				resource.save(outputStream, Collections.EMPTY_MAP);
				// The stream is not closed if save throws; the IOException is returned as an error
				// status.
				outputStream.close();

				// Configure the request processing context
				context.setFileName(tempFile.getAbsolutePath());

				// Update the monitor
				monitor.worked(1);
			}

			// Populate the attributes in the configuration
			helper.populateLaunchConfiguration(launchConfiguration, context);

			// Update the monitor
			monitor.worked(1);

			// Update the task
			monitor.subTask(MessageFormat.format(Messages.ImportExportJob_LaunchSubTask,
					new Object[] { context.getExecutable() }));

			// Launch the process
			ILaunch launch = launchConfiguration.launch(ILaunchManager.RUN_MODE, null, false, true);
			IProcess[] processes = launch.getProcesses();

			// Check if nothing
			if (processes.length == 0) {
				// Without a process there is nothing to wait for, so the job stops before import
				// and cleanup.
				return new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.oim.extensions", //$NON-NLS-1$
						"No processes found on launch"); //$NON-NLS-1$
			}

			// Get the first process
			IProcess process = processes[0];

			// Update the monitor
			monitor.worked(1);

			monitor.subTask(Messages.ImportExportJob_WaitForProcessTerminationSubTask);

			// Get the associated console
			ProcessConsole console = (ProcessConsole) DebugUITools.getConsole(process);

			// Wait for process completion
			while (!process.isTerminated()) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					// Ignore
				}
			}

			// Get the output log file
			String reportFileName = context.getImportExportReportFileName();

			// Create a file instance
			if (reportFileName != null) {
				File reportFile = new File(reportFileName);

				// Check if it exists
				if (reportFile.exists()) {
					// Create a stream for the console
					IOConsoleOutputStream stream = console.newOutputStream();

					BufferedReader reader;

					try {
						// Open the file and copy as needed
						reader = new BufferedReader(new FileReader(reportFile));

						// Read line by line
						String line;
						// Each line is rewritten with "\n" whatever the file's own line ending
						// was.
						do {
							line = reader.readLine();
							if (line != null) {
								stream.write(line + "\n"); //$NON-NLS-1$
							}
							// Continue until there are no more lines
						} while (line != null);

						// The reader is not closed if a read or write fails part way.
						reader.close();
					} catch (IOException e) {
						// Log the error
						OIMUIPlugin.getDefault().getLog().log(new Status(IStatus.WARNING,
								"com.ibm.nex.datatools.project.ui.oim.extensions", //$NON-NLS-1$
								"I/O error while dumping output log", e)); //$NON-NLS-1$
					}

					// Check to see if the file is within the temp directory before deleting
					if (isInTempDirectory(reportFile)) {
						// Delete the file
						if (!reportFile.delete()) {
							// Mark it for deletion on exit
							reportFile.deleteOnExit();
						}
					}
				}
			}

			// Update the monitor
			monitor.worked(1);

			IStatus status = Status.OK_STATUS;

			// Check if the import operation should be launched
			if (this.file != null) {
				// Launch the operation
				ImportOIMOperation operation = new ImportOIMOperation();
				try {
					// WorkspaceModifyOperation wraps execute in a workspace operation; any failure
					// becomes a single error status.
					operation.run(monitor);
				} catch (Exception e) {
					// Update the status
					status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.oim.extensions", //$NON-NLS-1$
							"I/O error while importing OEF from export"); //$NON-NLS-1$
				}
			}

			// Get the output file name
			String fileName = context.getFileName();

			// Create a file instance
			if (fileName != null) {
				File file = new File(fileName);

				// Check if it exists
				if (file.exists()) {
					// Check if it is in the temp directory AND it cannot be deleted
					if (isInTempDirectory(file)) {
						if (!file.delete()) {
							// Log error
							OIMUIPlugin.getDefault().getLog().log(new Status(IStatus.WARNING,
									"com.ibm.nex.datatools.project.ui.oim.extensions", //$NON-NLS-1$
									"Unable to delete '" + fileName + "' - marked for deletion on exit")); //$NON-NLS-1$ //$NON-NLS-2$

							// Mark it for deletion on exit
							file.deleteOnExit();
						}
					}
				}
			}

			// Return final status
			return status;
		} catch (CoreException e) {
			// These catches cover setup and launch; failures later in the import are already
			// turned into status above.
			return e.getStatus();
		} catch (IOException e) {
			return new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.oim.extensions", //$NON-NLS-1$
					"I/O error while creating OEF for import"); //$NON-NLS-1$
		}
	}

	/**
	 * Checks if the file is in the temporary directory.
	 * 
	 * @param file
	 *            the file.
	 */
	private boolean isInTempDirectory(File file) {
		File directory = new File(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$

		File currentFile = file;

		// Loop until no more parents or a match is found
		while (currentFile != null) {
			// File.equals compares paths without resolving them, so the temp directory must be
			// written the same way (for example, no symbolic links or ".." parts).
			if (directory.equals(currentFile)) {
				return true;
			}

			// Get the next parent
			currentFile = currentFile.getParentFile();
		}

		return false;
	}

	/**
	 * <p>
	 * The operation for importing into a target file.
	 * </p>
	 * 
	 */
	private class ImportOIMOperation extends WorkspaceModifyOperation {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.ui.actions.WorkspaceModifyOperation#execute(org.eclipse.core.
		 * runtime.IProgressMonitor)
		 */
		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException,
				InterruptedException {
			// Update the monitor
			monitor.subTask(MessageFormat.format(Messages.ImportExportJob_ImportExportedFileSubTask,
					new Object[] { context.getFileName() }));

			try {
				// Load the temporary resource
				OIMResource tempResource = new OIMResourceImpl(OIMResourceType.DISTRIBUTED);
				// The process output is read into a separate resource before the target is opened.
				try (FileInputStream inputStream = new FileInputStream(new File(context.getFileName()))) {
					tempResource.load(inputStream, Collections.EMPTY_MAP);
				}

				// Create a session to load the OIM objects
				Session session = OptimModelsPlugin.getModelManager().createSession();

				// Get the URI
				URI uri = URI.createFileURI(file.getLocation().toOSString());

				Resource resource;

				// Check if the file doesn't exist
				if (!file.exists()) {
					// Create a resource
					resource = session.createResource(uri);

					// Create an empty file
					file.create(new ByteArrayInputStream(new byte[0]), true, monitor);
				}
				// Overwriting, so create an empty resource in memory
				else if (context.isOverwrite()) {
					// Create a resource
					resource = session.createResource(uri);
				}
				// Appending, so load the resource
				else {
					// Load the OIM resource here
					resource = session.load(uri);
				}

				// Copy over the OIM objects
				resource.getContents().addAll(tempResource.getContents());

				// Save in the target file
				session.save(resource);

				// Refresh the file in the workspace
				file.refreshLocal(IResource.DEPTH_ZERO, monitor);

				// Update the monitor
				monitor.worked(1);
			} catch (IOException e) {
				// IOException and CoreException are wrapped as InvocationTargetException; the
				// caller treats either as one import failure.
				throw new InvocationTargetException(e);
			} catch (CoreException e) {
				throw new InvocationTargetException(e);
			} finally {
				monitor.done();
			}
		}

	}
}
