package com.ibm.nex.executor.component;

import com.ibm.nex.core.io.DirectoryHelper;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.util.plugin.BinaryPluginGenerator;
import com.ibm.nex.core.util.plugin.ManifestParser;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

/**
 * This class manages processing of incoming Artifacts. To ensure that a single
 * Executor only fetches a particular Artifact once, this manager creates local
 * copies of the artifacts as plugins in the artifacts directory and maps them to
 * a unique id. The plugins are then installed and started as bundles.
 * 
 *
 */
public class ArtifactManager extends AbstractLifecycle {

	/**
	 * Standard Header
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	/**
	 * Singleton Instance
	 */
	private static ArtifactManager instance = null;
	
	/**
	 * Resolved against the user.dir system property in doInit, so the directory sits under the
	 * process working directory.
	 */
	private static final String ARTIFACTS_DIRECTORY="artifacts"; //$NON-NLS-1$

	private File artifactsDirectory;
	
	/**
	 * Unique ID's of Artifacts that we already have
	 */
	private Map<String, File> pluginIds = new HashMap<String, File>();

	private ArtifactManager() {
	}

	/**
	 * Get an instance of the artifact manager
	 * 
	 * @return the singleton instance
	 */
	public static ArtifactManager getInstance() {
		// The first call creates and initializes the instance. Later calls return that same
		// instance without running init again.
		if (instance == null) {
			instance = new ArtifactManager();
			instance.init();
		}
		return instance;
	}

	/**
	 * Called by the super class
	 */
	protected void doInit() {

		String userDir = System.getProperty("user.dir"); //$NON-NLS-1$
		debug("Value of user.dir property is " + (userDir != null ? userDir:"<null>")); //$NON-NLS-1$ //$NON-NLS-2$
		// If user.dir is null, java.io.File treats the parent as absent, and the path becomes the
		// relative name alone.
		artifactsDirectory=new File(userDir,ARTIFACTS_DIRECTORY);

		if (isDebugEnabled()) {
			try {
				debug("Using artifacts directory: " + artifactsDirectory.getCanonicalPath()); //$NON-NLS-1$
			} catch (IOException e) {
				warn("Could not get canonical path for artifacts directory!"); //$NON-NLS-1$
			}
		}
		// if artifact directory doesn't exist create it
		if ( ! artifactsDirectory.exists()  ) {
			debug("Artifacts directory does not exist. Creating."); //$NON-NLS-1$
			artifactsDirectory.mkdirs();
		}  else {
			debug("Artifacts directory already exists."); //$NON-NLS-1$
		}
		
		// Only subdirectories are scanned. Each one is expected to hold a generated plugin whose
		// manifest supplies the key.
		File [] directories = artifactsDirectory.listFiles(new DirectoryFileFilter());
		
		if ( directories != null ) {
			for ( File pluginBaseLocation : directories )  {
				try {
					String bundleSymbolicName = ManifestParser.parse(pluginBaseLocation);
					/**
					 *   Add the artifacts to the plugins map. 
					 */
					try {
						debug("Calling pluginIds.put(" + bundleSymbolicName + " ,  " + "(File) " + pluginBaseLocation.getCanonicalPath() + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					} catch (IOException e) {
						// the canonical path is only needed for the debug message
					}
					
					// Lookups use the artifact URL's external form, so a plugin found here is
					// reused only when its symbolic name is that same string. When two directories
					// share a name, the later one replaces the earlier.
					pluginIds.put(bundleSymbolicName, pluginBaseLocation);

				} catch (IOException e) {
					// An unparsable directory is skipped, so its artifact will be fetched again on
					// the next addArtifact.
					warn("Could not parse an existing artifact's plugin {0}", pluginBaseLocation, e); //$NON-NLS-1$
				}				
			}
			
		}		

	}

	/**
	 * Called by the super class
	 */
	protected void doDestroy() {

	}
	
	/**
	 * See if the artifact exists
	 * 
	 * @param id - the URL of the artifact
	 * @return true if the artifact was already obtained
	 */
	public boolean artifactExists(URL id) {
		boolean result;
		// Must be the same key form that addArtifact stores.
		String idString = id.toExternalForm();
		result = pluginIds.containsKey(idString);
		return result;
	}
	
	/**
	 * Process an artifact at the specified URL and add it to the Executor
	 * 
	 * @param url The URL of the artifact to process
	 * @throws IOException  
	 */
	public void addArtifact(URL url) throws IOException, BundleException {
		
		String id = url.toExternalForm();
		File pluginBaseLocation = null;

		// A known artifact is not fetched again. Its bundle is still installed and started below
		// on every call.
		if ( pluginIds.containsKey(id)) {
			debug("addArtifact: plugin list contains key " + id); //$NON-NLS-1$
			pluginBaseLocation = pluginIds.get(id);
		} else {
			debug("addArtifact: plugin list does not contain key " + id + //$NON-NLS-1$
					".  Creating artifact jar."); //$NON-NLS-1$
			
		    URLConnection urlConn = url.openConnection();
		    InputStream inputStream = urlConn.getInputStream();

			// Each new artifact gets its own uniquely named directory, and its jar gets a unique
			// temp name inside it.
			pluginBaseLocation=  DirectoryHelper.createTempDirectory("plugin", this.artifactsDirectory); //$NON-NLS-1$
    		File jarFile = File.createTempFile("artifact", ".jar", pluginBaseLocation); //$NON-NLS-1$ //$NON-NLS-2$
    		OutputStream jarFileOutputStream = new FileOutputStream(jarFile);
		    copy(inputStream, jarFileOutputStream );
		    jarFileOutputStream.close();
		    inputStream.close();
		
		    // at this point the jar is present in the temporary location we need to call the binaryplugingenerator
		    // with the plugin id and the location where we expect the plugin to be 
			
		    BinaryPluginGenerator pg=new BinaryPluginGenerator();
		    pg.generatePlugin(pluginBaseLocation, id, "1.0"); //$NON-NLS-1$
		    
		    debug("addArtifact: artifact jar created: " + jarFile.getCanonicalPath()); //$NON-NLS-1$
		    // Recorded only after download and plugin generation succeed. If any step throws, the
		    // map is unchanged and a later call fetches again.
		    pluginIds.put(id, pluginBaseLocation);
		}
			
	    		
		// get the current bundle context and install the bundle. 
		BundleContext bundleContext= ExecutorComponentPlugin.getInstance().getBundleContext();

		// The bundle location is a file URL for the plugin directory, not for the jar.
		String pluginLocation = new URL("file", null, pluginBaseLocation.getAbsolutePath()).toExternalForm(); //$NON-NLS-1$
		debug("addArtifact installing bundle at :" + pluginLocation); //$NON-NLS-1$
		Bundle bundle=bundleContext.installBundle(pluginLocation);
		bundle.start();

		
	}
	
	/**
	 * Stops at the first non-positive read, which is -1 at end of stream. Neither stream is closed
	 * here; the caller closes both.
	 */
	private void copy(InputStream inputStream, OutputStream jarFileOutputStream) throws IOException {
		byte [] buffer= new byte[4096];
		int readLen;
		do {
			readLen=inputStream.read(buffer);
			if ( readLen > 0 ) {
				jarFileOutputStream.write(buffer, 0,readLen);
			}
		} while (readLen > 0 );
	}
	
	
	class DirectoryFileFilter implements FileFilter {
		public boolean accept(File file) {
			if ( file.isDirectory() ) {
				return true;
			}			
			return false;
		}		
	}
	
	
	
};
