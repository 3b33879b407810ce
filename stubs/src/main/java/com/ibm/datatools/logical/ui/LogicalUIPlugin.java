/*
 * Stand-in for com.ibm.datatools.logical.ui.LogicalUIPlugin
 * (the logical data model UI plug-in: images, templates, domains), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.logical.ui;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.Domain;

public class LogicalUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.logical.ui";

	private static LogicalUIPlugin plugin;

	public static synchronized LogicalUIPlugin getDefault() {
		if (plugin == null) {
			plugin = new LogicalUIPlugin();
		}
		return plugin;
	}

	/**
	 * Returns the descriptor of an image of this plug-in, or the missing-image descriptor when
	 * the plug-in is not installed.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		ImageDescriptor descriptor = Platform.isRunning() ? imageDescriptorFromPlugin(PLUGIN_ID, path) : null;
		return descriptor != null ? descriptor : ImageDescriptor.getMissingImageDescriptor();
	}

	/**
	 * Returns the folder of the logical model templates: the templates folder of the
	 * installation (the folder above the launcher's, when a launcher started the platform), or
	 * of the working directory when no platform runs.
	 */
	public static IPath getLogicalTemplateInstallLocation() {
		String launcher = System.getProperty("com.ibm.nex.launcher.directory");
		String base = launcher != null ? new File(launcher).getAbsoluteFile().getParent()
				: Platform.isRunning() && Platform.getInstallLocation() != null
				? new File(Platform.getInstallLocation().getURL().getPath()).getPath()
				: System.getProperty("user.dir");
		return new Path(base).append("templates").append("logical");
	}

	/**
	 * Returns the domain a URI names, loading its model into the shared resource set; null when
	 * it cannot be found.
	 */
	public Domain getDomain(String domainURI) {
		try {
			EObject object = DataToolsPlugin.getDefault().getResourceSet().getEObject(URI.createURI(domainURI), true);
			return object instanceof Domain ? (Domain) object : null;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
