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
 * Launches processes and tracks their monitors; it acts as the reaper's hook, deciding when a
 * monitor is old enough, and as its listener, unhooking the monitor from the launcher and
 * registry.
 */
public abstract class AbstractLaunchProvider extends AbstractProvider implements LaunchProvider, ReapHook<AbstractProcessMonitor>, ReapListener<AbstractProcessMonitor> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2014"; //$NON-NLS-1$

	/**
	 * Default wait before reaping is 300000 ms, which is five minutes.
	 */
	private long delay = 300000L;
	private Launcher launcher;
	private Reaper<AbstractProcessMonitor> reaper;
	
	public AbstractLaunchProvider() {
		super();
	}
	
	/**
	 * Returns the delay in milliseconds.
	 *
	 * @return the delay
	 */
	public long getDelay() {
		return delay;
	}
	
	/**
	 * Sets the delay in milliseconds.
	 *
	 * @param delay the delay in milliseconds.
	 */
	public void setDelay(long delay) {
		
		if (delay < 0) {
			throw new IllegalArgumentException("The argument 'delay' is negative"); //$NON-NLS-1$
		}
		
		this.delay = delay;
		
	}
	
	/**
	 * Sets the launcher.
	 *
	 * @param launcher the launcher.
	 * @throws IllegalArgumentException If the argument <code>launcher</code> is <code>null</code>.
	 */
	public void setLauncher(Launcher launcher) {
		
		// Launcher and reaper can each be set only once; doInit fails if either is still unset.
		if (this.launcher != null) {
			throw new IllegalStateException("Launcher already set"); //$NON-NLS-1$
		}
		
		if (launcher == null) {
			throw new IllegalArgumentException("The argument 'launcher' is null"); //$NON-NLS-1$
		}
		 
		this.launcher = launcher;
		
	}
	
	/**
	 * Returns the reaper.
	 *
	 * @return the reaper.
	 */
	public Reaper<AbstractProcessMonitor> getReaper() {
		return reaper;
	}
	
	/**
	 * Sets the reaper.
	 *
	 * @param reaper the reaper.
	 * @throws IllegalArgumentException If the argument <code>reaper</code> is <code>null</code>.
	 */
	public void setReaper(Reaper<AbstractProcessMonitor> reaper) {
		
		if (this.reaper != null) {
			throw new IllegalStateException("Reaper already set"); //$NON-NLS-1$
		}
		
		if (reaper == null) {
			throw new IllegalArgumentException("The argument 'reaper' is null"); //$NON-NLS-1$
		}
		 
		this.reaper = reaper;
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.launch.component.LaunchProvider#getProcessMonitor(java.lang.String)
	 */
	@Override
	public ProcessMonitor getProcessMonitor(String id) {
		
		// kill also calls this, so the state check runs twice there; both need the provider
		// initialised.
		ensureIsInState(State.INITIALIZED);
		
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		// Find the process monitor
		Object processMonitor = (Object) ProcessMonitorRegistry.lookupProcessMonitor(id);
		
		// Return the process monitor
		if (processMonitor instanceof Pr0cmndProcessMonitor)
			return (Pr0cmndProcessMonitor) processMonitor;
		if (processMonitor instanceof AbstractProcessMonitor)
			return (AbstractProcessMonitor) processMonitor;
		return (ProcessMonitor) processMonitor;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.launch.component.LaunchProvider#kill(java.lang.String)
	 */
	@Override
	public void kill(String id) throws LauncherException {
		
		ensureIsInState(State.INITIALIZED);
		
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}
		
		ProcessMonitor processMonitor = getProcessMonitor(id);
		
		if (processMonitor == null) {
			throw new LauncherException("IOQRT", 3111, id); //$NON-NLS-1$
		}
		
		if (processMonitor.hasEnded()) {
			throw new LauncherException("IOQRT", 3115, id); //$NON-NLS-1$
		}
		
		// destroy() only asks the process to end; the monitor stays registered until the reaper
		// removes it.
		processMonitor.getProcessInstance().getProcess().destroy();
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.ReapHook#canReap(com.ibm.nex.core.lifecycle.Reapable)
	 */
	@Override
	public boolean canReap(AbstractProcessMonitor processMonitor) {

		// The first call stamps a deadline of now plus delay; later calls compare against that
		// stored deadline. With delay 300000 and a first check at 1000, the monitor is reapable
		// from 301000 on. Because delay is read only here, changing it later does not move
		// deadlines already set.
		long millis = processMonitor.getMillis();
		
		if (millis == 0) {
			millis = System.currentTimeMillis() + delay;
			processMonitor.setMillis(millis);
		}
		
		if (System.currentTimeMillis() >= millis) {
			return true;
		}
		
		return false;
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.ReapListener#aboutToReap(com.ibm.nex.core.lifecycle.ReapEvent)
	 */
	@Override
	public void aboutToReap(ReapEvent<AbstractProcessMonitor> event) {
	
		AbstractProcessMonitor processMonitor = event.getReapable();
		
		if (processMonitor instanceof LaunchListener) {
			launcher.removeLaunchListener((LaunchListener) processMonitor);
		}
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.ReapListener#reaped(com.ibm.nex.core.lifecycle.ReapEvent)
	 */
	@Override
	public void reaped(ReapEvent<AbstractProcessMonitor> event) {
	
		ProcessMonitorRegistry.unregisterProcessMonitor(event.getReapable().getProcessInstance().getId());
		
	}
	
	protected Launcher getLauncher() {
		return launcher;
	}
	
	/**
	 * The id comes from the process instance, so the instance must be set first; the same id later
	 * unregisters it in reaped.
	 */
	protected void addProcessMonitor(AbstractProcessMonitor processMonitor) {
		ProcessMonitorRegistry.registerProcessMonitor(processMonitor.getProcessInstance().getId(), processMonitor);
		reaper.add(processMonitor);
		if (processMonitor instanceof LaunchListener) {
			launcher.addLaunchListener((LaunchListener) processMonitor);
		}
	}
	

	/**
	 * Set up log file, logging to both console and file.
	 *	
	 * @param prefix
	 * @param logBaseDirectory
	 * @param level
	 * @return File for log data
	 * @throws IOException
	 */
	protected File setupLogging(String prefix, File logBaseDirectory, String level) throws IOException {
		
		return setupLogging(prefix, level, logBaseDirectory, true, true);
		
	}

	/**
	 * setupLogging
	 * 
	 * A common mechanism to set up logging for service providers.
	 * 
	 * @param prefix
	 * @param level
	 * @param logBaseDirectory
	 * @param console whether to log to the console
	 * @param file whether to log to a file
	 * @return File for which to write logging data
	 * @throws IOException
	 */
	protected File setupLogging(String prefix, String level, File logBaseDirectory, boolean console, boolean file) throws IOException {
		
		// ServiceLoggingHelper is given a null request.
		byte[] request = (byte[]) null;
		return ServiceLoggingHelper.setupLogging(request, prefix, logBaseDirectory, level, console, file);
	}
	
	/**
	 * Log the arguments
	 *
	 * @param command the command argument
	 * @param args the arguments
	 */
	protected void logArguments(String command, String[] args) {
		
		// Initialize a string builder
		StringBuilder builder = new StringBuilder();
		
		// Append the command
		builder.append(command);
		
		// Append the arguments
		for (String arg : args) {
			builder.append(' ');
			builder.append(arg);
		}
		// Written both to the commons log and to the plug-in log, so the full command line is
		// visible in each.
		info("Launching ''{0}''.", builder.toString()); //$NON-NLS-1$
		Activator.getDefault().getLog().log(new Status(IStatus.INFO, "com.ibm.nex.launch.component", builder.toString(), null)); //$NON-NLS-1$

	}
	
	/**
	 * Update the process descriptor for the command.
	 *
	 * @param command the command
	 */
	protected void updateProcessDescriptor(String command) {
	
		LocatorPlugin locatorPlugin = LocatorPlugin.getDefault();
		
		Location location = null;
		String absoluteCommand = command;
		// Without a locator plug-in or a known location, the command is stored as given.
		if (locatorPlugin != null) {
			location = locatorPlugin.getLocationManager().getLocation(absoluteCommand);
			if (location != null) {
				absoluteCommand = location.getFile().getAbsolutePath();
			}
		}
		
		// Locked on the launcher so the check, remove and add run as one step against other
		// threads using the same launcher; an existing descriptor is replaced only when its stored
		// command differs.
		synchronized (launcher) {
			if (!launcher.hasProcessDescriptor(command)) {
				launcher.addProcessDescriptor(command, absoluteCommand, true);
				
			} else if (!absoluteCommand.equals(launcher.getCommand(command))) {
				launcher.removeProcessDescriptor(command);
				launcher.addProcessDescriptor(command, absoluteCommand, true);
			}
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.common.component.AbstractProvider#doInit()
	 */
	@Override
	protected void doInit() {

		// Ensure the launcher is set
		if (launcher == null) {
			throw new IllegalStateException("Launcher has not been set"); //$NON-NLS-1$
		}
		
		// Ensure the reaper is set
		if (reaper == null) {
			throw new IllegalStateException("Reaper has not been set"); //$NON-NLS-1$
		}
		
		// Add as reap hook
		reaper.addReapHook(this);
		// Add as reap listener
		reaper.addReapListener(this);
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.common.component.AbstractProvider#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		
		// Checked for null because destroy may run after an init that failed before the reaper was
		// set.
		if (reaper != null) {
			// Remove as reap listener
			reaper.removeReapListener(this);
			// Remove as reap hook
			reaper.removeReapHook(this);
		}
		
	}

}
