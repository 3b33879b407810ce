package com.ibm.nex.core.models;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

import com.ibm.nex.core.models.internal.DefaultModelManager;
import com.ibm.nex.core.models.internal.EObjectModelBuilderFactory;

/**
 * The plug-in of the models core. It holds the one model manager, which knows the builder
 * factory of plain XMI models from the start.
 */
public class OptimModelsPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.core.models"; //-NLS-1$

	private static OptimModelsPlugin plugin;

	private static ModelManager modelManager;

	public OptimModelsPlugin() {
		// Set here as well as in start, so getDefault answers once the plug-in object exists.
		plugin = this;
	}

	public static OptimModelsPlugin getDefault() {
		return plugin;
	}

	/**
	 * Synchronized so concurrent first calls create only one manager.
	 */
	public static synchronized ModelManager getModelManager() {
		if (modelManager == null) {
			DefaultModelManager manager = new DefaultModelManager();
			// Registered before the manager is published, so no caller ever sees a manager without
			// the XMI factory.
			manager.addModelBuilderFactory(new EObjectModelBuilderFactory());
			modelManager = manager;
		}
		return modelManager;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Only the plug-in reference is cleared; the model manager stays in place after stop.
		plugin = null;
		super.stop(context);
	}
}
