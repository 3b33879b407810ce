/*
 * Opens and loads policy domain model files that belong to one plugin. getModelFile looks for the
 * path first as a class resource and then as an entry in the plugin's bundle, and returns an open
 * stream or null. getRootPackage builds on that: it parses the stream as an Ecore model and casts
 * the root to a logical Package.
 */
package com.ibm.nex.core.models.policy;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.ecore.EcoreUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Plugin;

public abstract class AbstractDomainModelProvider implements
		PolicyDomainModelProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private Plugin plugin;

	public AbstractDomainModelProvider(Plugin plugin) {
		this.plugin = plugin;
	}

	/*
	 * Looks the model file up on the plugin's class path first, then in its
	 * bundle.
	 */
	public InputStream getModelFile(String modelFilePath) throws IOException {
		// Without a plugin there is nowhere to search, so null is returned rather than an
		// exception thrown.
		if (plugin == null || modelFilePath == null || modelFilePath.isEmpty()) {
			return null;
		}

		// Class.getResource resolves the path against the plugin class's package unless the path
		// starts with '/'.
		URL url = plugin.getClass().getResource(modelFilePath);

		if (url == null) {
			url = FileLocator.find(plugin.getBundle(), new Path(modelFilePath),
					null);

			if (url == null) {
				return null;
			}
		}

		// The caller owns the returned stream and must close it.
		return url.openStream();
	}

	@Override
	public Package getRootPackage(String modelFilePath) throws IOException {
		Package rootPackage = null;
		InputStream stream = getModelFile(modelFilePath);

		if (stream != null) {
			// A missing file gives a null package, not an exception; only I/O or loading failures
			// propagate.
			rootPackage = (Package) EcoreUtils.loadModel(stream);
		}

		return rootPackage;
	}

	/**
	 * @return the plugin
	 */
	public Plugin getPlugin() {
		return plugin;
	}
}
