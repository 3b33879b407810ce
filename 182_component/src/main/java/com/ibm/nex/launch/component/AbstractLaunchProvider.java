package com.ibm.nex.launch.component;

import com.ibm.nex.common.component.AbstractProvider;
import com.ibm.nex.core.launch.LaunchListener;
import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.lifecycle.ReapEvent;
import com.ibm.nex.core.lifecycle.ReapHook;
import com.ibm.nex.core.lifecycle.ReapListener;
import com.ibm.nex.core.lifecycle.Reaper;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.core.models.svc.ServiceLoggingHelper;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndProcessMonitor;
import com.ibm.nex.ois.locator.Location;
import com.ibm.nex.ois.locator.LocatorPlugin;
import com.ibm.nex.process.registry.ProcessMonitorRegistry;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * An abstract launch provider class that provides functionality common to launch providers
 * for applications.
 */
public abstract class AbstractLaunchProvider extends AbstractProvider
		implements LaunchProvider, ReapHook<AbstractProcessMonitor>, ReapListener<AbstractProcessMonitor> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009, 2014";

    /**
     * Default reap delay of five minutes: 1000 ms * 60 * 5 = 300000 ms after a monitor is first
     * checked by the reaper.
     */
    private long delay = 1000 * 60 * 5;
	private Launcher launcher;
	private Reaper<AbstractProcessMonitor> reaper;
	
	/**
	 * Returns the delay.
	 * 
	 * @return The delay.
	 */
	public long getDelay() {
		return delay;
	}

	/**
	 * Sets the delay.
	 * 
	 * @param delay The delay to set.
	 */
	public void setDelay(long delay) {
		// Zero is allowed and lets an ended monitor be reaped on the first check; only negative
		// values are rejected.
		if (delay < 0) {
			throw new IllegalArgumentException("The argument 'delay' is negative");
		}
		this.delay = delay;
	}

	/**
	 * Sets the launcher
	 * @param launcher The launcher
	 */
	public void setLauncher(Launcher launcher) {
		// The launcher can be set once only, and the state check comes before the null check, so a
		// second call fails even with null.
		if (this.launcher != null) {
			throw new IllegalStateException("Launcher already set");
		}
		if (launcher == null) {
			throw new IllegalArgumentException("The argument 'launcher' is null");
		}
		this.launcher = launcher;
	}
		
	/**
	 * Returns the reaper.
	 * 
	 * @return The reaper.
	 */
	public Reaper<AbstractProcessMonitor> getReaper() {
		return reaper;
	}

	/**
	 * Sets the reaper.
	 * 
	 * @param reaper The reaper
	 */
	public void setReaper(Reaper<AbstractProcessMonitor> reaper) {
		// Same set-once rule as the launcher; doInit fails if this was never called.
		if (this.reaper != null) {
			throw new IllegalStateException("Reaper already set");
		}
		if (reaper == null) {
			throw new IllegalArgumentException("The argument 'reaper' is null");
		}
	
		this.reaper = reaper;
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.nex.launch.component.LaunchProvider#getProcessMonitor(java.lang.String)
	 */
	@Override
	public ProcessMonitor getProcessMonitor(String id) {
		// Lookups are only allowed while the provider is initialized; a missing id yields null
		// rather than an exception.
		ensureIsInState(State.INITIALIZED);
		
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		Object object = ProcessMonitorRegistry.lookupProcessMonitor(id);
		// Each branch returns the same object, so the result is the registry entry cast to
		// ProcessMonitor; a registry entry of another type raises ClassCastException.
		if (object instanceof Pr0cmndProcessMonitor) {
			return (Pr0cmndProcessMonitor)object;
		}
		
		if (object instanceof AbstractProcessMonitor) {
			return (AbstractProcessMonitor)object;
		}		
		return (ProcessMonitor)object;
	}
    
	/* (non-Javadoc)
	 * @see com.ibm.nex.launch.component.LaunchProvider#kill(java.lang.String)
	 */
	@Override
	public void kill(String id) throws LauncherException {
		ensureIsInState(State.INITIALIZED);

        if (id == null) {
            throw new IllegalArgumentException("The argument 'id' is null");
        }

        // Unknown ids and ended processes raise distinct LauncherException codes, so callers can
        // tell them apart.
        ProcessMonitor processMonitor = getProcessMonitor(id);
        if (processMonitor == null) {
            throw new LauncherException("IOQRT", 3111, id);
        }
        if (processMonitor.hasEnded()) {
            throw new LauncherException("IOQRT", 3115, id);
        }
        // destroy asks the operating system process to end; it does not wait for it, so hasEnded
        // may still be false right after this returns.
        processMonitor.getProcessInstance().getProcess().destroy();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.ReapHook#canReap(com.ibm.nex.core.lifecycle.Reapable)
	 */
	@Override
	public boolean canReap(AbstractProcessMonitor processMonitor) {
		// A millis value of 0 means the monitor has not yet been seen by this hook; the first
		// check stamps a deadline of now plus delay. With delay 300000 and a first check at time
		// T, reaping is allowed from T + 300000 onward.
		long reapTime = processMonitor.getMillis();
		if (reapTime == 0) {
			reapTime = (System.currentTimeMillis() + delay);
			processMonitor.setMillis(reapTime);
		}
		
        // If the process has not been reaped in current cycle, check delay.
		if (System.currentTimeMillis() >= reapTime) {
            return true;
		}
		
		return false;	
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.ReapListener#aboutToReap(com.ibm.nex.core.lifecycle.ReapEvent)
	 */
	@Override
	public void aboutToReap(ReapEvent<AbstractProcessMonitor> reapEvent) {
        // The monitor stops receiving launch events before it is reaped, undoing the registration
        // made in addProcessMonitor.
        AbstractProcessMonitor processMonitor = reapEvent.getReapable();
        if (processMonitor instanceof LaunchListener) {
        	launcher.removeLaunchListener((LaunchListener)processMonitor);
        }
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.ReapListener#reaped(com.ibm.nex.core.lifecycle.ReapEvent)
	 */
	@Override
	public void reaped(ReapEvent<AbstractProcessMonitor> reapEvent) {
        // Removes the registry entry under the same process instance id used in addProcessMonitor,
        // so getProcessMonitor returns null afterward.
        String id = reapEvent.getReapable().getProcessInstance().getId();
        ProcessMonitorRegistry.unregisterProcessMonitor(id);
	}

    /**
     * Returns the launcher that provides launch services for this provider.
     * 
     * @return A launcher for this provider.
     */
    protected Launcher getLauncher() {
        return launcher;
    }
	
    /**
     * Adds a process monitor to this provider.
     * 
     * @param processMonitor
     *            A process monitor.
     */
    protected void addProcessMonitor(AbstractProcessMonitor processMonitor) {
        // Registration order is registry, reaper, then launcher listener; aboutToReap and reaped
        // undo the last and first of these.
        ProcessMonitorRegistry.registerProcessMonitor(processMonitor.getProcessInstance().getId(), processMonitor);
        reaper.add(processMonitor);
        if (processMonitor instanceof LaunchListener) {
        	launcher.addLaunchListener((LaunchListener)processMonitor);
        }
    }	

	/**
	 * Creates logging for an application monitor.
	 * 
	 * @param id
	 *            An ID.
	 * @param destinationDirectory
	 *            A base directory which messages will be written to.
	 * @throws IOException
	 */
	protected File setupLogging(String id, File destinationDirectory, String logLevel) throws IOException {
		return setupLogging(id, logLevel, destinationDirectory, true, true);
	}

	/**
	 * Creates logging for an application monitor.
	 * 
	 * @param id
	 *            An ID.
	 * @param logLevel
	 *            The log level.
	 * @param logBase
	 *            A base directory which message output will be written to.
	 * @param createConsoleAppender
	 *            If <code>true</code>, echo messages to console.
	 * @param createFileAppender
	 *            If <code>true</code>, create a file output
	 * @throws IOException
	 */
	protected File setupLogging(String id, String logLevel, File logBase, boolean createConsoleAppender, boolean createFileAppender) throws IOException {

		// A null buffer is always passed, so the helper gets no pre-read log data from this path.
		byte[] buffer = null;
		
		return ServiceLoggingHelper.setupLogging(buffer, id, logBase, logLevel, createConsoleAppender, createFileAppender);
	}
	

	/**
	 * Logs the command and the arguments passed into the launcher.
	 * 
	 * <p>
	 * This is an information log.
	 * 
	 * @param command
	 *            The command.
	 * @param arguments
	 *            The arguments.
	 */
	protected void logArguments(String command, String[] arguments) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(command);
		// A null arguments array throws NullPointerException; an empty one logs just the command.
		for (String argument : arguments) {
			stringBuilder.append(' ').append(argument);
		}
		
		// The doubled single quotes are MessageFormat escapes that print one quote on each side of
		// the command line.
		info("Launching ''{0}''.", new Object[] { stringBuilder.toString() });
	    IStatus status = new Status(IStatus.INFO, "com.ibm.nex.launch.component", stringBuilder.toString(), null);
	    // Activator.getDefault() is null before start finishes and after stop, so calling this
	    // then throws NullPointerException.
	    Activator.getDefault().getLog().log(status);				
	}
	
	/**
	 * Updates the process descriptor for the command name. If the locator
	 * plugin is available, resolve the command location into a fully-qualified name before
	 * updating or adding the process descriptor.
	 * 
	 * <p>
	 * Describes processes that will be launched.
	 * 
	 * @param commandName
	 *            The command name.
	 */
	protected void updateProcessDescriptor(String commandName) {
		String processCommand;
		
		// Resolve proposed command name through the location manager
		LocatorPlugin locatorPlugin = LocatorPlugin.getDefault();
		// Without the locator plugin, or without a known location, the bare command name is used
		// as the process command.
		if (locatorPlugin != null) {
			Location location = locatorPlugin.getLocationManager().getLocation(commandName);
			
			if (location != null) {
				File file = location.getFile();
				processCommand = file.getAbsolutePath();
			} else {
				processCommand = commandName;
			}
		} else {
			processCommand = commandName;
		}

		// The check and replace on the shared launcher must be atomic, since both providers share
		// one launcher.
		synchronized (launcher) {
			if (!launcher.hasProcessDescriptor(commandName)) {
				launcher.addProcessDescriptor(commandName, processCommand, true);
			} else {
				// An existing descriptor is replaced only when the resolved command differs; an
				// unchanged command keeps the existing entry.
				if (!processCommand.equals(launcher.getCommand(commandName))) {
					launcher.removeProcessDescriptor(commandName);
					launcher.addProcessDescriptor(commandName, processCommand, true);
				}
			}
		}
	}	
	
    /**
     * Initializes the provider.
     */
    protected void doInit() {
        // Both collaborators must be set before init; the provider then registers itself as hook
        // and listener on its reaper.
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been set");
        }
        if (reaper == null) {
            throw new IllegalStateException("Reaper has not been set");
        }
        
        reaper.addReapHook(this);
        reaper.addReapListener(this);
    }    
    
    /**
     * Destroys the provider.
     */
    @Override
    protected void doDestroy() {
        // The null check lets destroy run after a failed or partial setup.
        if (reaper != null) {
            reaper.removeReapListener(this);
            reaper.removeReapHook(this);
        }
    }	
}
