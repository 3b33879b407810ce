/*
 * Keeps a registry of named process descriptors, starts operating-system processes from them and
 * tracks each running process by id until the reaper retires it. start looks up the descriptor,
 * builds the command line and environment with ProcessBuilder, records the ProcessInstance under
 * its id, hands it to the reaper and tells launch listeners it started. When the reaper reports an
 * instance about to be reaped, aboutToReap drops it from the id map and tells listeners it ended.
 * setReaper must be called before init, since doInit registers this object as the reaper's hook
 * and listener.
 */
package com.ibm.nex.core.launch;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.lifecycle.ReapEvent;
import com.ibm.nex.core.lifecycle.ReapHook;
import com.ibm.nex.core.lifecycle.ReapListener;
import com.ibm.nex.core.lifecycle.Reaper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * DefaultLauncher
 *
 */
public class DefaultLauncher extends AbstractLifecycle implements Launcher, ReapHook<ProcessInstance>, ReapListener<ProcessInstance> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	/**
	 * Launch listeners, held without duplicates; every access locks the list itself, and the fire
	 * methods notify a copy of it.
	 */
	private ArrayList<LaunchListener> listeners = new ArrayList<LaunchListener>();
	/**
	 * Descriptors keyed by descriptor name; a name can be registered once until it is removed, and
	 * access is guarded by locking this map.
	 */
	private HashMap<String, ProcessDescriptor> descriptors = new HashMap<String, ProcessDescriptor>();
	/**
	 * Running instances keyed by process id, added in start and removed in aboutToReap; a second
	 * start with an id already in use replaces the earlier entry.
	 */
	private HashMap<String, ProcessInstance> instances = new HashMap<String, ProcessInstance>();
	/**
	 * Set through setReaper; doInit, doDestroy and start all dereference it, so it must be set
	 * before init.
	 */
	private Reaper<ProcessInstance> reaper;
	
	/**
	 * Constructor.
	 * 
	 */
	public DefaultLauncher() {
		super();
	}

	public Reaper<ProcessInstance> getReaper() {
	
		return reaper;
	}
	
	public void setReaper(Reaper<ProcessInstance> reaper) {
	
		// Null is refused, so a reaper once set cannot be cleared through this method.
		if (reaper == null) {
			throw new IllegalArgumentException("The argument 'reaper' is null");
		}
		
		this.reaper = reaper;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#addLaunchListener(com.ibm.nex.core.launch.LaunchListener)
	 */
	public void addLaunchListener(LaunchListener listener) {

		// A null listener is ignored rather than rejected, and adding the same listener twice
		// leaves one entry, so it is notified once per event.
		if (listener == null) {
			return;
		}
		
		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#removeLaunchListener(com.ibm.nex.core.launch.LaunchListener)
	 */
	public void removeLaunchListener(LaunchListener listener) {

		if (listener == null) {
			return;
		}

		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#addProcessDescriptor(com.ibm.nex.core.launch.ProcessDescriptor)
	 */
	public void addProcessDescriptor(ProcessDescriptor descriptor) {

		if (descriptor == null) {
			throw new IllegalArgumentException("The argument 'descriptor' is null");
		}
		
		synchronized (descriptors) {
			// The name is the key: a second descriptor with the same name is rejected even if its
			// command differs, until removeProcessDescriptor frees the name.
			if (descriptors.containsKey(descriptor.getName())) {
				throw new IllegalArgumentException("The argument 'descriptor' has already been added");
			}
			
			descriptors.put(descriptor.getName(), descriptor);
		}
		
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#addProcessDescriptor(java.lang.String, java.lang.String, boolean)
	 */
	public void addProcessDescriptor(String name, String command, boolean inheritsEnvironment) {

		// ProcessDescriptor's constructor rejects a null or empty name or command before the
		// registry is touched.
		addProcessDescriptor(new ProcessDescriptor(name, command, inheritsEnvironment));
		
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#setProcessDescriptors(java.util.List)
	 */
	public void setProcessDescriptors(List<ProcessDescriptor> descriptors) {
	
		if (descriptors == null) {
			throw new IllegalArgumentException("The argument 'descriptors' is null");
		}
		
		// The old set is dropped before the new one is added, so a duplicate name in the list
		// throws partway and leaves only the entries before it registered; an empty list leaves no
		// descriptors.
		this.descriptors.clear();
		
		for (ProcessDescriptor descriptor : descriptors) {
			addProcessDescriptor(descriptor);
		}
		
		return;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#removeProcessDescriptor(java.lang.String)
	 */
	public void removeProcessDescriptor(String name) {

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		
		synchronized (descriptors) {
			// Removing an unknown name does nothing, and instances already started from the
			// descriptor keep running and stay tracked.
			descriptors.remove(name);
		}
		
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#hasProcessDescriptor(java.lang.String)
	 */
	public boolean hasProcessDescriptor(String name) {
	
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		
		boolean result = false;
		
		synchronized (descriptors) {
			result = descriptors.containsKey(name);
		}
		
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#getCommand(java.lang.String)
	 */
	public String getCommand(String name) {
		
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		
		synchronized (descriptors) {
			ProcessDescriptor descriptor = descriptors.get(name);
			if (descriptor == null) {
				// An unknown name yields null here rather than the exception that start throws.
				return null;
			} else {
				return descriptor.getCommand();
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#start(java.lang.String, java.io.File, java.lang.String[], java.lang.String, java.util.Map, java.lang.Object)
	 */
	public ProcessInstance start(String name, File directory, String[] args, String processId, Map<String, String> environment, Object token)
			throws LauncherException {
		
		// The lifecycle check comes before any argument check.
		ensureIsInitialized();
		
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
	
		if (args == null) {
			throw new IllegalArgumentException("The argument 'args' is null");
		}

		if (processId == null) {
			// Only the id may be omitted: a fresh random UUID string is used, while a null name,
			// args or environment is rejected.
			processId = UUID.randomUUID().toString();
			debug("Process id is null, auto-generating... using id %s", processId);
		}
		
		if (environment == null) {
			throw new IllegalArgumentException("The argument 'environment' is null");
		}
		
		ProcessDescriptor descriptor = null;
		
		synchronized (descriptors) {
			descriptor = descriptors.get(name);
		}
		
		if (descriptor == null) {
			// The exception carries no argument, so the unknown name is not part of it.
			throw new UnknownProcessDescriptorException("IOQRT", LauncherErrorCodes.ERROR_CODE_UNKNOWN_PROCESS_DESCRIPTOR);
		}
		
		// The descriptor's command is the program and args follow as separate, unquoted elements;
		// for example command "tool" with args {"-v", "in.txt"} gives the list [tool, -v, in.txt].
		ArrayList<String> command = new ArrayList<String>();
		
		command.add(descriptor.getCommand());
		
		for (String arg : args) {
			command.add(arg);
		}
		
		ProcessBuilder builder = new ProcessBuilder(command);
		
		// A null directory keeps ProcessBuilder's default, the working directory of this Java
		// process.
		if (directory != null) {
			builder.directory(directory);
		}
		
		// Entries are merged over the environment ProcessBuilder starts with, which is emptied
		// first when the descriptor does not inherit the environment.
		if (!descriptor.getInheritsEnvironment()) {
			builder.environment().clear();
		}
		
		// Example: a non-inheriting descriptor with environment {MODE=fast} gives a child that
		// sees only MODE=fast; an inheriting one gives the parent's variables with MODE added or
		// overridden, and an empty map leaves them unchanged.
		if (!environment.isEmpty()) {
			builder.environment().putAll(environment);
		}
		
		Process process = null;
		
		try {
			process = builder.start();
		} catch (IOException e) {
			// The descriptor name is the message argument.
			throw new LaunchFailedException("IOQRT", LauncherErrorCodes.ERROR_CODE_UNABLE_TO_LAUNCH_PROCESS, name, e);
		}
		
		// The instance keeps the full command list and the builder's merged environment map.
		ProcessInstance instance = new ProcessInstance(name, command, builder.environment(), processId, process, token);
		
		// The instance is registered by id before the reaper gets it, so aboutToReap finds an
		// entry to remove; if builder.start failed, nothing was registered.
		synchronized (instances) {
			instances.put(processId, instance);
		}
		
		reaper.add(instance);
		
		// Listeners are told only after the process is running and tracked.
		fireProcessStart(instance);
		
		return instance;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#start(java.lang.String, java.lang.String[], java.lang.String, java.util.Map, java.lang.Object)
	 */
	public ProcessInstance start(String name, String[] args, String processId, Map<String, String> environment, Object token)
			throws LauncherException {
		
		// No directory, so the child runs in the working directory of this process.
		return start(name, null, args, processId, environment, token);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#start(java.lang.String, java.io.File, java.lang.String[], java.util.Map, java.lang.Object)
	 */
	public ProcessInstance start(String name, File directory, String[] args, Map<String, String> environment, Object token)
			throws LauncherException {
		
		// No process id, so the full start generates one.
		return start(name, directory, args, null, environment, token);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#start(java.lang.String, java.io.File, java.lang.String[], java.util.Map)
	 */
	public ProcessInstance start(String name, File directory, String[] args, Map<String, String> environment)
	throws LauncherException {
		
		return start(name, directory, args, null, environment, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#start(java.lang.String, java.lang.String[], java.util.Map, java.lang.Object)
	 */
	public ProcessInstance start(String name, String[] args, Map<String, String> environment, Object token)
			throws LauncherException {
		
		return start(name, null, args, null, environment, token);
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#start(java.lang.String, java.lang.String[], java.util.Map)
	 */
	public ProcessInstance start(String name, String[] args, Map<String, String> environment)
	throws LauncherException {
		
		return start(name, null, args, null, environment, null);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.Launcher#kill(java.lang.String)
	 */
	public void kill(String id) throws LauncherException {

		ensureIsInitialized();
		
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		
		ProcessInstance instance = null;
		
		synchronized (instances) {
			instance = instances.get(id);
		}
		
		if (instance == null) {
			// The same code is also used below when the process has already exited.
			throw new LauncherException("IOQRT", LauncherErrorCodes.ERROR_CODE_PROCESS_NOT_FOUND, id);
		}
		
		// exitValue throws IllegalThreadStateException while the process runs, which is how this
		// code tells a live process from a finished one. kill does not remove the instance; the
		// entry stays until the reaper reaps the ended process.
		Process process = instance.getProcess();
		
		try {
			process.exitValue();
		} catch (IllegalThreadStateException e) {
			// still running
			process.destroy();
			return;
		}
		
		// process has already completed
		throw new LauncherException("IOQRT", LauncherErrorCodes.ERROR_CODE_PROCESS_NOT_FOUND, id);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.ReapHook#canReap(com.ibm.nex.core.lifecycle.Reapable)
	 */
	public boolean canReap(ProcessInstance reapable) {
		// This hook never vetoes a reap; ProcessInstance.canReap separately reports true once the
		// process has exited.
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.ReapListener#aboutToReap(com.ibm.nex.core.lifecycle.ReapEvent)
	 */
	public void aboutToReap(ReapEvent<ProcessInstance> event) {

		// The id is removed before listeners hear of the end, so a listener reacting to the end
		// can no longer kill by that id; kill would throw process-not-found.
		ProcessInstance instance = event.getReapable();
		String id = instance.getId();
		
		synchronized (instances) {
			instances.remove(id);
		}
		
		fireProcessEnd(instance);
		
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.ReapListener#reaped(com.ibm.nex.core.lifecycle.ReapEvent)
	 */
	public void reaped(ReapEvent<ProcessInstance> event) {
		
		// no-op
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {

		// The reaper must be set before init; registering as listener is how aboutToReap gets
		// called for launched instances.
		if (reaper == null) {
			throw new IllegalStateException("Cannot init until a reaper has been provided");
		}
		
		reaper.addReapHook(this);
		reaper.addReapListener(this);
		
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
	
		// Undoes both registrations made in doInit, in the same order.
		reaper.removeReapHook(this);
		reaper.removeReapListener(this);
		
		return;
	}
	
	private void fireProcessStart(ProcessInstance instance) {

		List<LaunchListener> listeners = null;

		// The list is copied under the lock and listeners are called outside it, so a listener can
		// add or remove listeners, or take long, without blocking others or breaking the
		// iteration; with no listeners no event is created.
		synchronized (this.listeners) {
			int size = this.listeners.size();
			if (size == 0) {
				return;
			}

			listeners = new ArrayList<LaunchListener>(size);
			listeners.addAll(this.listeners);
		}

		LaunchEvent event = new LaunchEvent(this, instance);

		// Any Throwable from a listener is swallowed, so one failing listener neither stops the
		// others nor fails start.
		for (LaunchListener listener : listeners) {
			try {
				listener.processStarted(event);
			} catch (Throwable e) {
				// ignore
			}
		}

		return;
	}

	private void fireProcessEnd(ProcessInstance instance) {

		List<LaunchListener> listeners = null;

		// Same copy-then-notify pattern as fireProcessStart; listener failures cannot propagate
		// into the reaper callback.
		synchronized (this.listeners) {
			int size = this.listeners.size();
			if (size == 0) {
				return;
			}

			listeners = new ArrayList<LaunchListener>(size);
			listeners.addAll(this.listeners);
		}

		LaunchEvent event = new LaunchEvent(this, instance);

		for (LaunchListener listener : listeners) {
			try {
				listener.processEnded(event);
			} catch (Throwable e) {
				// ignore
			}
		}

		return;
	}
}
