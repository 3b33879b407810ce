package com.ibm.nex.mod.tool;

import com.ibm.nex.mod.MaskingConstants;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URI;

/**
 * This program starts WLP to launch the Optim MoD server. It then invokes the Linux (e.g. Firefox) or Windows (e.g. Internet
 * Explorer) default browser (i.e.JAVA) to bring up the server UI at http://localhost:9080/optimmodui/ui/main.jsp to access
 * all masking-on-demand actions.
 * 
 */
public class UILauncher implements MaskingConstants {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

    // URL of MoD server UI
    protected static final String MOD_SERVER_URL = "http://localhost:9080/optimmodui/ui/main.jsp";

    // MoD WLP start command arguments
    protected static final String MOD_SERVER_START_ARGS = "start MoDServer";

    // MoD WLP start command names
    protected static final String WIN_CMD = "server.bat";
    protected static final String LINUX_UNIX_CMD = "server";

    /**
      * Gets the base directory of the MoD application installed image. This directory contains files such as server.env, ioqmoda.jar, log, etc.
      * 
      * @return the base directory of the MoD application as a file object;  <b>null</b> if the application base directory 
      * cannot not be obtained.
      */
    public static File getModAppBaseDir() {
        // Stays null when the class loader has no root resource or the URI cannot be resolved;
        // every failure, including runtime errors, is swallowed.
        File baseDir = null;
        
        // Attempt to locate the MoD home (i.e. working directory) where resources and configuration files for the MoD server must reside
        try {
            // Get the URI of the root resource of the system class loader
            URI appURI = ClassLoader.getSystemClassLoader().getResource("").toURI();

            // Check to see if the MoD application has been launched from a jar file.  If so, get the path to the directory where the jar file is located.
            if ("jar".equals(appURI.getScheme())) {
                // A jar URI cannot be turned into a File directly, so the jar's own file URL is
                // taken from the connection and its parent directory is used.
                baseDir = new File(((JarURLConnection) appURI.toURL().openConnection()).getJarFileURL().toURI()).getParentFile();
            } else {
                // For an exploded class directory the base is one level up from the classpath
                // root.
                baseDir = new File(appURI).getParentFile();  // Get the path to the directory containing this java load directory - e.g. ../classes/ - Windows, Linux, UNIX
            }
        }
        catch (Throwable e) {
            // Fall through
        }
        
        return baseDir;
    }
    
    /**
     * Executes the action to start the Masking On Demand Server
     * @return the return code; RC < 8 on success, RC >= 8 on error.
     */
    public int execute() {
        // Return codes follow the convention below 8 success, 8 or above fatal; the worst of both
        // steps is reported.
        int rc = 0;
        
        // Start WLP server
        rc = startWLP();
        
        // The browser is not opened when the server failed to start, since the UI would not be
        // reachable.
        if (rc >= 8) {
            return rc;
        }
        
        // Start the default browser
        rc = Math.max(rc,  startBrowser());

        return rc;
    }
    
    /**
     * Starts the WebSphere Liberty Profile server which hosts the Masking On Demand web application
     * @return the return code; RC < 8 on success, RC >= 8 on error.
     */
    protected int startWLP() {
     
        int rc = 0;
        
        // Invoke the WLP /WLP/bin/server command passing argument "start MoDServer" to initiate the MoD wlp server. The start command is dependent on the OS.
        // Obtain the location of the MoD WLP bin directory relative to the MoD application base directory (e.g. <mod_installation>/WLP/bin/) 
        File modAppBaseDir = getModAppBaseDir();
        // With a null base directory this resolves to WLP/bin relative to the current working
        // directory.
        File wlpBinDir = new File(new File(modAppBaseDir, "WLP"), "bin");
        String commandName = isOSWindows() ? WIN_CMD : LINUX_UNIX_CMD;
        String fullCommandPath = new File(wlpBinDir, commandName).getAbsolutePath();
        
        try {
            // Invoke a WLP start command
            String[] startArgs = MOD_SERVER_START_ARGS.split(" ");
            String[] command = new String[startArgs.length + 1];
            command[0] = fullCommandPath;
            System.arraycopy(startArgs, 0, command, 1, startArgs.length);
            Process process = Runtime.getRuntime().exec(command);
            
            // A RC of 0 indicates that the server was started.  A RC of 1 indicates the server has already been started.  Any other RC is a failure.
            int exitCode = process.waitFor();
            
            // Set fatal RC of 8 if WLP server can not be started
            if (exitCode < 0 || exitCode > 1) {
                rc = 8;
            }
            
        } catch (IOException | InterruptedException e) {
            // Set fatal RC of 8 if WLP server can not be started
            rc = 8;
        }

        return rc;
    }
    
    /**
     * Opens the default OS browser to display the login page of the Masking On Demand web application 
     * @return the return code; RC < 8 on success, RC >= 8 on error.
     */
    protected int startBrowser() {
        
        int rc = 0;
        
        // Start the default browser at the URL specified in MOD_SERVER_URL
        try {
            URI uiURI = new URI(MOD_SERVER_URL);
            // Desktop.getDesktop throws when the platform has no desktop support; that lands in
            // the catch below and yields 8.
            Desktop.getDesktop().browse(uiURI);
        } catch (Exception e) {
            // Set fatal RC of 8
            rc = 8;
        }

        return rc;
    }
    
    /**
     * Determines if the OS is a Windows operating system
     * @return true if OS is Windows; false otherwise
     */
     protected boolean isOSWindows() {
         
         String osName = System.getProperty("os.name");
         
         // The check is case-sensitive and prefix-based, unlike the contains("win") test used by
         // the masking service.
         if (osName != null && osName.startsWith("Windows")) {
             return true;
         }

         return false;
     }
}
