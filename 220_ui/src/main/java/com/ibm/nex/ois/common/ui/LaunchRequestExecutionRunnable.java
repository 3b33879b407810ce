/*
 * Runs a request as a debug launch in five steps, each reporting one unit of progress: it gets the
 * launch manager, looks up the launch configuration type named by the context, serializes the
 * context's model into the context's request string, builds and populates a new launch
 * configuration working copy, and launches it in run mode. Serialization comes before populating
 * the configuration, so the context already holds the request string when the helper copies the
 * context into the configuration. Each step turns a failure into a CoreException with its own
 * status code, and run wraps that for the caller.
 */
package com.ibm.nex.ois.common.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.util.Messages;
import com.ibm.nex.ois.common.util.RequestProcessingContextHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.wizard.IWizardContainer;

/**
 * A specialized {@link org.eclipse.jface.operation.IRunnableWithProgress}
 * implementation for launching the execution of a request.
 * 
 */
public class LaunchRequestExecutionRunnable extends
		AbstractRequestProcessingRunnable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public LaunchRequestExecutionRunnable(IWizardContainer wizardContainer,
			RequestProcessingContext context, boolean useForeground) {
		super(wizardContainer, context, useForeground);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		// The total of 5 matches the five helper calls below, each of which calls worked(1) only
		// when it succeeds.
		monitor.beginTask(Messages.LaunchRequestExecutionRunnable_ExecuteRequestTask, 5);
		try {
			ILaunchManager launchManager = getLaunchManager(monitor);
			ILaunchConfigurationType launchConfigurationType = getLaunchConfigurationType(
					monitor, launchManager);
			serializeRequest(monitor);
			ILaunchConfigurationWorkingCopy launchConfiguration = createLaunchConfiguration(
					monitor, launchConfigurationType);
			launch(monitor, launchConfiguration);
			monitor.done();
		} catch (CoreException e) {
			// IRunnableWithProgress allows only InvocationTargetException and
			// InterruptedException, so the CoreException is wrapped here;
			// AbstractRequestProcessingUIHandler.getCoreException unwraps it again.
			throw new InvocationTargetException(e);
		} finally {
			monitor.done();
		}
	}

	private ILaunchManager getLaunchManager(IProgressMonitor monitor)
			throws CoreException {
		monitor.subTask(Messages.LaunchRequestExecutionRunnable_GetLaunchManagerSubTask);
		ILaunchManager launchManager = DebugPlugin.getDefault()
				.getLaunchManager();
		monitor.worked(1);
		return launchManager;
	}

	private ILaunchConfigurationType getLaunchConfigurationType(
			IProgressMonitor monitor, ILaunchManager launchManager)
			throws CoreException {
		monitor.subTask(Messages.LaunchRequestExecutionRunnable_GetLaunchConfigurationSubTask);
		// The type id comes from the context; a null result means no type is registered under that
		// id and is reported with status code 4.
		ILaunchConfigurationType launchConfigurationType = launchManager
				.getLaunchConfigurationType(getContext()
						.getLaunchConfigurationTypeId());
		if (launchConfigurationType == null) {
			throw new CoreException(
					new Status(
							IStatus.ERROR,
							CommonUIPlugin.PLUGIN_ID,
							4,
							"Missing launch configuration type", new NullPointerException("Launch configuration type not found"))); //$NON-NLS-1$
		}
		monitor.worked(1);
		return launchConfigurationType;
	}

	private void serializeRequest(IProgressMonitor monitor)
			throws CoreException {
		monitor.subTask(Messages.LaunchRequestExecutionRunnable_SerializeRequestSubTask);
		RequestProcessingContext context = getContext();
		// The derived model is preferred and the raw model is the fallback;
		// createLaunchConfiguration makes the same choice, so the serialized request and the
		// configuration name describe the same model.
		SQLObject model = context.getDerivedModel();
		if (model == null) {
			model = context.getRawModel();
		}
		try {
			// The saved model bytes are decoded as UTF-8; status code 3 marks an encoding failure
			// and code 2 an I/O failure while saving.
			byte[] bytes = EcoreUtils.saveModel(model);
			String request = new String(bytes, "UTF-8"); //$NON-NLS-1$
			context.setRequest(request);
			monitor.worked(1);
		} catch (UnsupportedEncodingException e) {
			throw new CoreException(
					new Status(
							IStatus.ERROR,
							CommonUIPlugin.PLUGIN_ID,
							3,
							"Unsupported encoding for request serialization", e)); //$NON-NLS-1$
		} catch (IOException e) {
			throw new CoreException(
					new Status(
							IStatus.ERROR,
							CommonUIPlugin.PLUGIN_ID,
							2,
							"I/O error while serializing request", e)); //$NON-NLS-1$
		}
	}

	private ILaunchConfigurationWorkingCopy createLaunchConfiguration(
			IProgressMonitor monitor,
			ILaunchConfigurationType launchConfigurationType)
			throws CoreException {
		monitor.subTask(Messages.LaunchRequestExecutionRunnable_PopulateLaunchConfigurationSubTask);
		RequestProcessingContext context = getContext();
		SQLObject model = context.getDerivedModel();
		if (model == null) {
			model = context.getRawModel();
		}
		try {
			// The working copy is created with a null container and is named after the model's
			// EClass name.
			ILaunchConfigurationWorkingCopy launchConfiguration = launchConfigurationType
					.newInstance(null, model.eClass().getName());
			RequestProcessingContextHelper helper = new RequestProcessingContextHelper();
			helper.populateLaunchConfiguration(launchConfiguration, context);
			// UTF-8 console encoding matches the encoding used to turn the model into the request
			// string.
			launchConfiguration
					.setAttribute(
							"org.eclipse.debug.ui.ATTR_CONSOLE_ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
			monitor.worked(1);
			return launchConfiguration;
		} catch (Exception e) {
			throw new CoreException(
					new Status(
							IStatus.ERROR,
							CommonUIPlugin.PLUGIN_ID,
							4,
							"Launch configuration type could not be populated", e)); //$NON-NLS-1$
		}
	}

	private void launch(IProgressMonitor monitor,
			ILaunchConfigurationWorkingCopy launchConfiguration)
			throws CoreException {
		// The sub-task label is built by inserting the context's executable into the message
		// pattern.
		monitor.subTask(MessageFormat.format(
				Messages.LaunchRequestExecutionRunnable_LaunchSubTask,
				new Object[] { getContext().getExecutable() }));
		try {
			// Arguments are run mode, no progress monitor, no build before launch, and
			// registration with the launch manager.
			ILaunch launch = launchConfiguration.launch(ILaunchManager.RUN_MODE, null, false, true);
			IProcess[] processes = launch.getProcesses();
			// obtain the console for the launched process
			DebugUITools.getConsole(processes[0]);
			monitor.worked(1);
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR,
					CommonUIPlugin.PLUGIN_ID, 5,
					"Process could not be launched", e)); //$NON-NLS-1$
		}
	}
}
