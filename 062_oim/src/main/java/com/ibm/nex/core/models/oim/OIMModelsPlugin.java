package com.ibm.nex.core.models.oim;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

import com.ibm.nex.core.models.oim.cm.ColumnMapExpressionPolicyBuilderFactory;
import com.ibm.nex.core.models.oim.cm.DefaultColumnMapExpressionPolicyBuilderFactory;

/**
 * The plug-in of the OIM request and policy builders. It logs their problems and holds the
 * factory of column map expression policy builders.
 */
public class OIMModelsPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.core.models.oim"; //-NLS-1$

	private static OIMModelsPlugin plugin;

	private ColumnMapExpressionPolicyBuilderFactory columnMapExpressionPolicyBuilderFactory;

	public static OIMModelsPlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// This is set only after super.start succeeds. getDefault returns null before start and
		// after stop.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// This is cleared before super.stop, so a plugin that is stopping is no longer handed out.
		plugin = null;
		super.stop(context);
	}

	/**
	 * The factory is made the first time it is asked for, once the extensions it reads can be
	 * found.
	 */
	public synchronized ColumnMapExpressionPolicyBuilderFactory getColumnMapExpressionPolicyBuilderFactory() {
		if (columnMapExpressionPolicyBuilderFactory == null) {
			columnMapExpressionPolicyBuilderFactory = new DefaultColumnMapExpressionPolicyBuilderFactory();
		}
		return columnMapExpressionPolicyBuilderFactory;
	}

	public void logMessage(String message) {
		getLog().log(new Status(IStatus.INFO, PLUGIN_ID, message));
	}

	public void logErrorMessage(Throwable t, String message) {
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, message, t));
	}
}
