package com.ibm.nex.datatools.logical.ui.ext.util;

import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * This is a utility class for some common functions needed by the
 * DataAccessModel UI components.
 */
public class DataAccessModelUIUtil {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/** A constant used by the methods in this class **/
	private static final String TEMPLATE_DIRECTORY = "templates";

	public static final String NL_BASE_DIR = "$nl$"; //$NON-NLS-1$
	
	public static final String LOGICAL_DIRECTORY = "LogicalModel"; //$NON-NLS-1$
	
	
	/**
	 * This returns an IPath representing the directory holding the default
	 * logical model templates of this plugin.
	 * 
	 * @return IPath of the default template directory
	 */
	public static IPath getDefaultTemplatePath() {
		// Starts from the "$nl$" prefix so FileLocator can resolve the templates folder by locale.
		IPath path = new Path(NL_BASE_DIR).append(TEMPLATE_DIRECTORY);
		try {
			// FileLocator.find returns null when nothing matches the path, and the next call is
			// given that result directly.
			final URL url = FileLocator.find(DataAccessModelUIPlugin.getDefault().getBundle(), path, null);
			// Converts the bundle URL to a file URL so the directory can be reached as a file
			// system path.
			path = new Path(FileLocator.toFileURL(url).getFile());
			path = path.append(LOGICAL_DIRECTORY);
		}
		catch (IOException e) {
			// Log the error but continue with the unresolved path.
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
		}
		// After an IOException this is still the bundle-relative "$nl$/templates" path, without
		// LogicalModel appended.
		return path;
	}
	
		
	
	

}
