package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Runs the configuration program. Given a processing context it creates the DB alias the context
 * describes; otherwise it runs with the arguments it was given.
 */
public class Pr0cnfgRunnable extends AbstractPr0cmndRunnable {

	private Pr0cnfgProcessingContext context;

	public Pr0cnfgRunnable() {
		this(false);
	}

	public Pr0cnfgRunnable(boolean modelessWindow) {
		super(AbstractPr0cmndRunnable.LAUNCH_CONFIGURATION_ID, "pr0cnfg", null, modelessWindow); //$NON-NLS-1$
	}

	public void setContext(Pr0cnfgProcessingContext context) {
		this.context = context;
	}

	/**
	 * Builds the command line for the task the context describes.
	 */
	protected List<String> createArguments(Pr0cnfgProcessingContext context) {
		return CommandLineHelper.createConfigurationCommandLine(context);
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// Without a context, arguments set earlier are kept; with one, they are rebuilt on each
		// run.
		if (context != null) {
			setArguments(createArguments(context));
		}
		super.run(monitor);
	}
}
