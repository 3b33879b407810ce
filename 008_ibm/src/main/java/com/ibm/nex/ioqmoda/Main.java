package com.ibm.nex.ioqmoda;

import com.ibm.nex.core.error.MessageRange;
import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.core.error.dita.MessageLocator;
import com.ibm.nex.mod.MaskingConstants;
import com.ibm.nex.mod.tool.ConsoleStreamHandler;
import com.ibm.nex.mod.tool.MaskOnDemandTool;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A Masking On Demand application.
 *
 */
@SuppressWarnings("restriction")
public class Main {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    private String[] commandArguments;

    /**
     * Creates an instance of the application.
     *
     * @param args the command line arguments
     */
    public Main(String[] args) {
        this.commandArguments = args;
    }
    
    /**
     * The main entry point for this application. 
     *
     * @param args the command line arguments
     */
    public static void main(String[] args) {
    	Main instance = new Main(args);
        int rc = instance.execute();
        System.exit(rc);
    }
    
    /**
     * Creates an instance of the <code>MaskOnDemandTool</code> and executes the
     * tool.  Sets up validation messages and logging prior to executing 
     * the tool.
     *
     * @return an integer whose value depends on any errors encountered
     * during tool execution.  A value of 0 indicates a successful
     * execution
     */
    public int execute() {

    	// Messages are registered before the tool is created, so validation errors raised while
    	// parsing the arguments in the MaskOnDemandTool constructor can be resolved to text.
    	setupMessages();
    	setupLogging();

        // Create the Mask on Demand Tool
    	MaskOnDemandTool tool = new MaskOnDemandTool(commandArguments);
        
        // A debug level from the command line overrides the INFO or FINE level set by
        // setupLogging, because it is applied to the root logger afterwards.
        Level logLevel = tool.getDebugLogLevel();
        if (logLevel != null) {
        	Logger logger = LogManager.getLogManager().getLogger("");
        	if (logger != null) {
        		logger.setLevel(logLevel);
        	}
        }

        Log log = LogFactory.getLog(Main.class);
        log.debug("Masking On Demand Application created");

        int exitValue;
        
        try {
            log.debug("Calling MaskOnDemandTool.execute()");
            // Only RuntimeException is caught here; an Error propagates out of execute and main
            // never reaches System.exit with a return code.
            exitValue = tool.execute();
        } catch (RuntimeException e) {
        	// Catch anything else that's unexpected 
            LogFactory.getLog(Main.class).error(e.getLocalizedMessage());
            // Any unexpected runtime failure maps to the highest return code, 12.
            exitValue = MaskingConstants.RC_SEVERE_ERROR;
        } 
        
        return exitValue;
    }

    /**
     * Creates the <code>MessageRange</code> required to handle validation
     * errors within the Mask on Demand application.
     */
    private void setupMessages() {

        // The messages bundle and the "l10n" folder together form the location that the range
        // below reads its text from.
        String location = MessageLocator.getDefault().createLocation("com.ibm.nex.mod.error.messages", "l10n"); //$NON-NLS-1$ //$NON-NLS-2$
        // Message numbers 1 through 9999 with the IOQDP prefix resolve through this range, for
        // example the 3805 progress message.
        DefaultMessageManager.getDefault().getMessageRangeManager().addRange(new MessageRange("com.ibm.nex.component.mod", 1, 9999, "IOQDP", location)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$    	
    }

    private void setupLogging() {
    	
    	// When the user names a logging config class or file, that configuration is kept as is and
    	// none of the defaults below are applied.
    	for (String suffix : new String[] {"class", "file"}) {
    		String key = String.format("java.util.logging.config.%s", suffix); //$NON-NLS-1$ 
    		String value = System.getProperty(key);
    		if (value != null) {
    			return;
    		}
    	}
    	// Reset drops every handler and level that the JVM's default logging.properties installed.
    	LogManager.getLogManager().reset();
 
        Logger logger = LogManager.getLogManager().getLogger(""); //$NON-NLS-1$
        Handler[] handlers = logger.getHandlers();
        for (Handler handler : handlers) {
            logger.removeHandler(handler);
        }

        // After the removal loop, this console handler is the only handler on the root logger.
        logger.addHandler(new ConsoleStreamHandler());

        String console = System.getProperty("osgi.console"); //$NON-NLS-1$

        // The mere presence of osgi.console turns on FINE logging; its value is never read.
        if (console != null) {
            logger.setLevel(Level.FINE);
        }
        else {
            logger.setLevel(Level.INFO);
        }
    }
}
