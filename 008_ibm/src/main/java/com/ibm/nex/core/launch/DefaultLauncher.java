/*
 * Starts operating-system processes from named descriptors and tracks each running one by id until
 * a reaper takes it away. Descriptors are registered first; start builds a command from a
 * descriptor plus arguments, launches it with ProcessBuilder, records the instance, hands it to
 * the reaper and tells launch listeners. When the reaper is about to reap an instance, this class,
 * registered as both hook and listener, drops it from the map and reports its end. A reaper must
 * be set before init, and start and kill require init. Each of the three collections is guarded by
 * synchronizing on itself.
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

public class DefaultLauncher extends AbstractLifecycle implements Launcher, ReapHook<ProcessInstance>, ReapListener<ProcessInstance> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Launch listeners, kept without duplicates and copied before each notification.
	 */
	private ArrayList<LaunchListener> listeners;
	/**
	 * Descriptors keyed by their name, so names are unique.
	 */
	private HashMap<String, ProcessDescriptor> descriptors;
	/**
	 * Running instances keyed by process id; start adds them and aboutToReap removes them.
	 */
	private HashMap<String, ProcessInstance> instances;
	private Reaper<ProcessInstance> reaper;
	
	public DefaultLauncher() {
		this.listeners = new ArrayList<LaunchListener>();
		this.descriptors = new HashMap<String, ProcessDescriptor>();
		this.instances = new HashMap<String, ProcessInstance>();
	}
	
	public Reaper<ProcessInstance> getReaper()
	{
		return reaper;
	}
	
	/**
	 * Must be called before init, since doInit registers this launcher with the reaper and throws
	 * when none is set.
	 */
	public void setReaper(Reaper<ProcessInstance> reaper)
	{
		if (reaper == null)
		{
			throw new IllegalArgumentException("The argument 'reaper' is null");  //$NON-NLS-1$
		}
		
		this.reaper = reaper;
	}
	
	public void addLaunchListener(LaunchListener listener) {
		if (listener == null)
		{
			return;
		}
		
		synchronized (listeners)
		{
			// A listener added twice is still notified only once.
			if (!listeners.contains(listener))
			{
				listeners.add(listener);
			}
		}
	}
	
	public void removeLaunchListener(LaunchListener listener) {
		if (listener == null)
		{
			return;
		}
		
		synchronized (listeners)
		{
			listeners.remove(listener);
		}
	}
	
	public void addProcessDescriptor(ProcessDescriptor descriptor)
	{
		if (descriptor == null)
		{
			throw new IllegalArgumentException("The argument 'descriptor' is null"); //$NON-NLS-1$
		}
		
		synchronized (descriptors)
		{
			// A second descriptor with the same name is rejected rather than replacing the first.
			if (descriptors.containsKey(descriptor.getName()))
			{
				throw new IllegalArgumentException("The argument 'descriptor' has already been added");
			}
			
			descriptors.put(descriptor.getName(), descriptor);
		}
		
	}
	
	public void addProcessDescriptor(String name, String command, boolean inheritsEnvironment) {
		addProcessDescriptor(new ProcessDescriptor(name, command, inheritsEnvironment));
	}
	
	/**
	 * Replaces all descriptors: the map is emptied, then each entry is added in order, so a
	 * repeated name in the list throws partway through with the earlier entries already in place.
	 */
	public void setProcessDescriptors(List<ProcessDescriptor> descriptors) {
		if (descriptors == null)
		{
			throw new IllegalArgumentException("The argument 'descriptors' is null");  //$NON-NLS-1$
		}
		
		this.descriptors.clear();
		for (ProcessDescriptor descriptor : descriptors) {
			addProcessDescriptor(descriptor);
		}
	}

	public void removeProcessDescriptor(String name) {
		if (name == null)
		{
			throw new IllegalArgumentException("The argument 'name' is null");  //$NON-NLS-1$
		}

		synchronized (descriptors) {
			descriptors.remove(name);
		}
	}
	
	public boolean hasProcessDescriptor(String name) {
		if (name == null)
		{
			throw new IllegalArgumentException("The argument 'name' is null");  //$NON-NLS-1$
		}

		boolean containsKey = false;
		synchronized (descriptors) {
			containsKey = descriptors.containsKey(name);
		}

		return containsKey;
	}
	
	public String getCommand(String name) {
		if (name == null)
		{
			throw new IllegalArgumentException("The argument 'name' is null");  //$NON-NLS-1$
		}

		ProcessDescriptor descriptor = null;
		
		synchronized (descriptors) {
			descriptor = descriptors.get(name);
			
			if (descriptor == null) {
				// An unknown name gives null rather than an exception.
				return null;
			}
			
			return descriptor.getCommand();
		}
	}
	
	public ProcessInstance start(String name, File directory, String[] args, String processId, Map<String, String> environment, Object token) throws LauncherException {
		ensureIsInitialized();
		
		if (name == null)
		{
			throw new IllegalArgumentException("The argument 'name' is null");  //$NON-NLS-1$
		}
		
		if (args == null)
		{
			throw new IllegalArgumentException("The argument 'args' is null");  //$NON-NLS-1$
		}
		
		if (processId == null)
		{
			// Without a given id a random UUID string is used, and the returned instance carries
			// it.
			processId = UUID.randomUUID().toString();
			debug("Process id is null, auto-generating... using id %s", processId); //$NON-NLS-1$
		}
		if (environment == null)
		{
			throw new IllegalArgumentException("The argument 'environment' is null");  //$NON-NLS-1$
		}
		
		ProcessDescriptor descriptor = null;
		
		// Only the lookup is locked; building and launching the process run outside the lock.
		synchronized (descriptors) {
			descriptor = descriptors.get(name);
		}
		
		if (descriptor == null) {
			throw new UnknownProcessDescriptorException("IOQRT", 3109);
		}

		// The descriptor's command comes first, then each argument in order: a command "tool" with
		// args {"-a", "b"} gives ["tool", "-a", "b"].
		ArrayList<String> command = new ArrayList<String>();
		
		command.add(descriptor.getCommand());
		for (String arg : args)
		{
			command.add(arg);
		}
		
		ProcessBuilder builder = new ProcessBuilder(command);
		
		if (directory != null) {
			builder.directory(directory);
		}

		// These entries are added on top of the environment inherited by ProcessBuilder, and they
		// replace inherited values that share a name. Nothing is inherited when the descriptor
		// does not inherit the environment.
		if (!descriptor.getInheritsEnvironment()) {
			builder.environment().clear();
		}
		if (!environment.isEmpty()) {
			builder.environment().putAll(environment);
		}
		
		Process process = null;
		
		try {
			process = builder.start();
		} catch (IOException e) {
			throw new LaunchFailedException("IOQRT", 3108, name, e);
		}
		
		// Holds the live builder environment, which includes any inherited variables as well as
		// the ones supplied.
		ProcessInstance instance = new ProcessInstance(name, command, builder.environment(), processId, process, token);
		synchronized (instances) {
			// An instance already stored under the same id is replaced.
			instances.put(processId, instance);
		}
		
		// The instance is put in the map before the reaper gets it, so aboutToReap can find and
		// remove it by id.
		reaper.add(instance);
		fireProcessStart(instance);
		
		return instance;
	}
	
	public ProcessInstance start(String name, String[] args, String processId, Map<String, String> environment, Object token) throws LauncherException {
		return start(name, null, args, processId, environment, token);
	}
	
	public ProcessInstance start(String name, File directory, String[] args, Map<String, String> environment, Object token) throws LauncherException {
		return start(name, directory, args, null, environment, token);
	}
	
	public ProcessInstance start(String name, File directory, String[] args, Map<String, String> environment) throws LauncherException {
		return start(name, directory, args, null, environment, null);
	}
	
	public ProcessInstance start(String name, String[] args, Map<String, String> environment, Object token) throws LauncherException {
		return start(name, null, args, null, environment, token);
	}
	
	public ProcessInstance start(String name, String[] args, Map<String, String> environment) throws LauncherException {
		return start(name, null, args, null, environment, null);
	}

	public void kill(String id) throws LauncherException {
		ensureIsInitialized();
		
		if (id == null)
		{
			throw new IllegalArgumentException("The argument 'id' is null");  //$NON-NLS-1$
		}
		
		ProcessInstance instance = null;
		
		synchronized (instances) {
			instance = instances.get(id);
		}
		
		if (instance == null) {
			// Uses the same code as for an ended process below, so a caller cannot tell an unknown
			// id from a finished one by the code alone.
			throw new LauncherException("IOQRT", 3111, id);
		}
		
		Process process = instance.getProcess();
		
		// Check if the process has already ended
		try
		{
			// exitValue returns only once the process has ended and throws
			// IllegalThreadStateException while it runs; the LauncherException thrown next is not
			// caught by that catch, so it reaches the caller.
			process.exitValue();
			
			throw new LauncherException("IOQRT", 3111, id);
		}
		catch (IllegalThreadStateException e)
		{
			// The instance stays in the map; it is removed only when the reaper reports it.
			process.destroy();
		}
	}
	
	public boolean canReap(ProcessInstance reapable) {
		// This hook never holds back a reap.
		return true;
	}
	
	public void aboutToReap(ReapEvent<ProcessInstance> event) {
		ProcessInstance instance = event.getReapable();
		String id = instance.getId();
		
		synchronized (instances) {
			// Removed before listeners hear of the end, so from here on kill reports this id as
			// unknown.
			instances.remove(id);
		}
		
		fireProcessEnd(instance);
	}
	
	public void reaped(ReapEvent<ProcessInstance> event) {
		
	}

	protected void doInit()
	{
		if (reaper == null)
		{
			throw new IllegalStateException("Cannot init until a reaper has been provided");
		}
		
		// Registering as both hook and listener is what lets the reaper call canReap and
		// aboutToReap on this launcher.
		reaper.addReapHook(this);
		reaper.addReapListener(this);
	}
	
	protected void doDestroy() {
		reaper.removeReapHook(this);
		reaper.removeReapListener(this);
	}
	
	private void fireProcessStart(ProcessInstance instance) {
		List<LaunchListener> listeners = null;
		
		// Listeners are copied under the lock and called outside it, so a listener can add or
		// remove listeners during its callback and a slow listener does not block registration.
		synchronized (this.listeners)
		{
			int size = this.listeners.size();
			if (size == 0)
			{
				return;
			}

			listeners = new ArrayList<LaunchListener>(size);
			listeners.addAll(this.listeners);
		}
		
		LaunchEvent event = new LaunchEvent(this, instance);
		
		for (LaunchListener listener : listeners)
		{
			try
			{
				listener.processStarted(event);
			}
			catch (Throwable e)
			{
				// Catching everything guarantees that all
				// the listeners will be notified
			}
		}
	}
	
	/**
	 * Same copying and per-listener error handling as fireProcessStart, calling processEnded
	 * instead.
	 */
	private void fireProcessEnd(ProcessInstance instance) {
		List<LaunchListener> listeners = null;
		
		synchronized (this.listeners)
		{
			int size = this.listeners.size();
			if (size == 0)
			{
				return;
			}

			listeners = new ArrayList<LaunchListener>(size);
			listeners.addAll(this.listeners);
		}
		
		LaunchEvent event = new LaunchEvent(this, instance);
		
		for (LaunchListener listener : listeners)
		{
			try
			{
				listener.processEnded(event);
			}
			catch (Throwable e)
			{
				// Catching everything guarantees that all
				// the listeners will be notified
			}
		}
	}
}
