package com.ibm.nex.repo.mgr.application;

import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.File;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.osgi.framework.Bundle;

/**
 * The entry point of the Optim Repository Manager Application. Start the REST
 * application bundles and check the run-time environment to ensure that all
 * prerequisities are satisfied.
 * 
 */
public class RepoManagerApplication extends AbstractLoggable implements
		IApplication {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	private boolean isWindows;

	// blocks start() until stop() is called
	private Object lock = new Object();

	// set by stop(), guarded by lock
	private boolean stopped = false;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.
	 * IApplicationContext)
	 */
	public Object start(IApplicationContext context) throws Exception {
		// Start-up runs environment checks: warnings are logged and tolerated, while any error
		// stops the application with exit code 2 before it blocks.
		info("Optim Repository Manager Application starting..."); //$NON-NLS-1$
		
		int warnings = 0;
		int errors = 0;
		
		// log the system properties when debug logging enabled
		if (isDebugEnabled()) {
			debug("Start of system properties:"); //$NON-NLS-1$
			Properties properties = System.getProperties();
			SortedSet<String> keys = new TreeSet<String>();
			keys.addAll(properties.stringPropertyNames());
			for (String key : keys) {
				String value = properties.getProperty(key);
				// never log the password
				if (key.equals("com.ibm.nex.informix.password")) { //$NON-NLS-1$
					value = "********"; //$NON-NLS-1$
				}
				// The property keys are sorted through the TreeSet so the debug dump comes out in
				// a stable order; the Informix password is masked above.
				debug("{0}={1}", key, value); //$NON-NLS-1$
			}
			debug("End of system properties"); //$NON-NLS-1$
			debug("Start of system environment:"); //$NON-NLS-1$
			Map<String, String> environment = System.getenv();
			for (String key : environment.keySet()) {
				String value = environment.get(key);
				// Environment values are logged without masking, unlike the password system
				// property.
				debug("{0}={1}", key, value); //$NON-NLS-1$
			}
			debug("End of system environment"); //$NON-NLS-1$
		}
		
		// check the ${osgi.os} system property
		String os = System.getProperty("osgi.os"); //$NON-NLS-1$
		info("Executing on ''{0}''.", os); //$NON-NLS-1$
		// Throws NullPointerException if "osgi.os" is unset, since the check is made on the
		// property value.
		this.isWindows = os.equals("win32"); //$NON-NLS-1$
		if (isWindows) {
			warn("Optim Repository Manager not designed for executing on Windows - use for development and test only."); //$NON-NLS-1$
			warnings++;
		}
		
		String userName = System.getProperty("user.name"); //$NON-NLS-1$
		info("Executing as ''{0}''.", userName); //$NON-NLS-1$
		// A user other than "informix" counts as a warning and does not prevent start-up.
		if (!userName.equals("informix")) { //$NON-NLS-1$
			warn("Optim Repository Manager designed for executing as 'informix' - use for development and test only."); //$NON-NLS-1$
			warnings++;
		}
		
		// credentials
		if (!validateCredentials())
			errors++;
		
		// validate the Informix directory
		if (!validateInformixDirectory()) {
			errors++;
		}
		
		// validate the Informix server
		if (!validateInformixServer()) {
			errors++;
		}
		
		// validate INFORMIXSQLHOSTS
		if (!validateInformixSqlhosts()) {
			errors++;
		}
		
		// validate ONCONFIG
		if (!validateOnconfig()) {
			errors++;
		}
		
		// log our arguments
		if (errors == 0) {
			// Runs only when no errors were found, and assumes APPLICATION_ARGS holds a non-null
			// String array.
			String[] args = (String[])context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
			for (int i = 0; i < args.length; i++) {
				debug("Argument {0} is ''{1}''.", i, args[i]); //$NON-NLS-1$
			}
		}
		
		// ensure our bundles are started (and any required ones)
		if (errors == 0) {
			// Listed in dependency order: the HTTP server and registry bundles come first, then
			// the resource bundles that register with them.
			String[] bundleNames = {
				"org.mortbay.jetty",  //$NON-NLS-1$
				"org.eclipse.equinox.http.jetty",
				"org.eclipse.equinox.http.registry",
        "com.ibm.nex.core.rest.resource",
        "com.ibm.nex.informix.control",
        "com.ibm.nex.informix.dd",
        "com.ibm.nex.informix.dir",
        "com.ibm.nex.informix.manager",
        "com.ibm.nex.informix.rr",
        "com.ibm.nex.rest.resource.idsback", 
        "com.ibm.nex.rest.resource.idscfg",
        "com.ibm.nex.rest.resource.idsctl",
        "com.ibm.nex.rest.resource.idssql",
        "com.ibm.nex.rest.resource.idsstat",
        "com.ibm.nex.rest.resource.rr"
			};
			
			for (String bundleName : bundleNames) {
				Bundle bundle = Platform.getBundle(bundleName);
        // A missing bundle is only a warning and does not raise the error count, whereas a bundle
        // that throws on start() does.
        if (bundle == null) {
          warn("Looking for bundle ''{0}'' but it was not found.", bundleName); //$NON-NLS-1$
        } else if (bundle.getState() != Bundle.ACTIVE) {
          info("Starting required bundle ''{0}''...", bundleName); //$NON-NLS-1$
          try {
            bundle.start();
            info("Bundle ''{0}'' started.", bundleName); //$NON-NLS-1$
          } catch (Exception e) {
            error("Bundle ''{0}'' failed to start.", bundleName); //$NON-NLS-1$
            errors++;
          }
        }
      }
		}        
		
		// Warnings alone let execution continue; when both errors and warnings are counted, the
		// errors branch decides.
		if ((warnings <= 0) && (errors <= 0)) {
			
			info("Optim Repository Manager started successfully."); //$NON-NLS-1$
		
		} else if (errors > 0){
			
			error("Optim Repository Manager halting execution due to {0} error(s) and {1} warning(s).", errors, warnings); //$NON-NLS-1$
			
			return new Integer(2);
			
		} else {
			
			warn("Optim Repository Manager continuing execution with {0} warning(s).", warnings); //$NON-NLS-1$
		}
		
		// keep us executing until told to quit
		synchronized (lock) {
			// Parks the application thread until stop() calls notify(). If stop() runs before this
			// wait starts, the stopped flag is already set and the thread does not wait.
			while (!stopped) {
				lock.wait();
			}
		}
		return IApplication.EXIT_OK;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.equinox.app.IApplication#stop()
	 */
	public void stop() {
		info("Optim Repository Manager Application stopping..."); //$NON-NLS-1$
		
		synchronized (lock) {
			// Wakes the single thread blocked in start(), which then returns EXIT_OK.
			stopped = true;
			lock.notify();
		}
	}
	
	/**
	 * Validate the Informix user name and password system properties are set.
	 * @return true is valid, false otherwise
	 */
	private boolean validateCredentials() {
		// Both properties are checked so that every missing one is reported, instead of stopping
		// at the first.
		boolean valid = true;
		
		String userName = System.getProperty("com.ibm.nex.informix.username");
		if (userName == null) {
			error("Required system property ''{0}'' not set.", "com.ibm.nex.informix.username");
			valid = false;
		}
		
		String password = System.getProperty("com.ibm.nex.informix.password");
		if (password == null) {
			error("Required system property ''{0}'' not set.", "com.ibm.nex.informix.password");
			valid = false;			
		} else {
			AESCipher cipher = new AESCipher();
			try {
				// The decrypted value is kept only in a local variable; the system property keeps
				// whatever form it already had.
				password = cipher.decrypt(password);
			} catch (Throwable t) {
				// ok - assume it is CLEARTEXT
				try {
					String encrypted = cipher.encrypt(password);
					info("The provided password appears to not have been encrypted. Please replace with ''{0}'' for security reasons.", encrypted);
					// A cleartext password is replaced in the system properties by its encrypted
					// form, so later readers see ciphertext.
					System.setProperty("com.ibm.nex.informix.password", encrypted);
				} catch (Throwable t2) {
					error("The provided password can neither be decrypted nor encrypted.");
					valid = false;
				}
			}
		}
		
		return valid;
	}	
	/**
	 * Validate the Informix directory and associated subdirectories are valid.
	 * @return true is valid, false otherwise
	 */
	private boolean validateInformixDirectory() {
		File informixDirectory = getConfiguredDirectory("INFORMIXDIR"); //$NON-NLS-1$
		if (informixDirectory == null) {
			return false;
		}
		
		boolean valid = true;
		// All three subdirectories are checked, so each invalid one gets its own error.
		for (String directoryName : new String[] { "bin", "etc", "lib" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			File directory = new File(informixDirectory, directoryName);
			if (!directory.isDirectory()) {
				error("Required IDS directory ''{0}'' not valid.", directory); //$NON-NLS-1$
				valid = false;
			}
		}
		
		return valid;
	}

	/**
	 * Validate the Informix server is set.
	 * @return true is valid, false otherwise
	 */
	private boolean validateInformixServer() {
		
		String informixServer = System.getenv("INFORMIXSERVER"); //$NON-NLS-1$
		if (informixServer == null) {
			error("Required environment variable 'INFORMIXSERVER' has not been set."); //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * Validate the Informix sqlhosts file exists.
	 * @return true is valid, false otherwise
	 */
	private boolean validateInformixSqlhosts() {
		
		// On Windows the sqlhosts file is not checked; the variable being set produces only a
		// warning and never makes the check fail.
		if (isWindows) {
			String value = System.getenv("INFORMIXSQLHOSTS"); //$NON-NLS-1$
			if (value != null) {
				warn("The environment variable 'INFORMIXSQLHOSTS' is set to ''{0}'' which can cause problems on Windows.", value); //$NON-NLS-1$
			}
			return true;
		}
		
		File informixSqlhosts = getConfiguredFile("INFORMIXSQLHOSTS"); //$NON-NLS-1$
		if (informixSqlhosts != null) { 
			return true;
		}		
		return false;
	}
	
	/**
	 * Validate the Informix ONCONFIG file exists.
	 * @return true is valid, false otherwise
	 */
	private boolean validateOnconfig() {
		
		// ONCONFIG names a file resolved under $INFORMIXDIR/etc. For example,
		// ONCONFIG=onconfig.std gives $INFORMIXDIR/etc/onconfig.std.
		File onconfigFile = getConfiguredFile("ONCONFIG", "etc"); //$NON-NLS-1$ //$NON-NLS-2$
		if (onconfigFile != null) {
			return true;
		} 
		return false;
	}
	
	/**
	 * Get a directory from an environment variable.
	 * @return a {@link File} if valid, null otherwise
	 */
	private File getConfiguredDirectory(String name) {
		
		String value = System.getenv(name);
		if (value == null) {
			error("Required environment variable ''{0}'' has not been set.", name); //$NON-NLS-1$
			return null;
		}
		
		File directory = new File(value);
		if (!directory.isDirectory()) {
			error("Directory ''{0}'' (''{1}'') is not valid.", directory, name); //$NON-NLS-1$
			return null;
		}
		
		return directory;
	}

	/**
	 * Get a file from an environment variable.
	 * @return a {@link File} if valid, null otherwise
	 */
	private File getConfiguredFile(String name, String... directoryNames) {
		
		// ensure the environment variable has been set
		String value = System.getenv(name);
		if (value == null) {
			error("Required environment variable ''{0}'' has not been set.", name); //$NON-NLS-1$
			return null;
		}
		
		// construct the path to the file
		File directory = null;
		// Each directory name is nested under INFORMIXDIR in turn; with none given, the variable's
		// value is used as the path as it stands.
		if (directoryNames.length > 0) {
			String informixDirectory = System.getenv("INFORMIXDIR"); //$NON-NLS-1$
			if (informixDirectory == null) {
				error("Unable to validate ''{0}'' (''{1}'') as it is relative and 'INFORMIXDIR' has not been set.", value, name); //$NON-NLS-1$
				return null;
			}
			directory = new File(informixDirectory);
			for (String directoryName : directoryNames) {
				directory = new File(directory, directoryName);
			}
		}

		// return single file or in specified directories
		File file = null;
		if (directory != null) {
			file = new File(directory, value);
		} else {
			file = new File(value);
		}
		// isFile() rejects directories and missing paths alike, so a null return means the value
		// is unusable for either reason.
		if (!file.isFile()) {
			error("File ''{0}'' (''{1}'') is not valid.", file, name); //$NON-NLS-1$
			return null;
		}
		return file;
	}
}
