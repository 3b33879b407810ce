package com.ibm.nex.process.registry;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the monitors of the running processes by process id, so that the launch, job and
 * monitoring components can find a process that another of them started.
 */
public class ProcessMonitorRegistry {

	/**
	 * The map is static and concurrent, so every component shares it and may use it from any
	 * thread. ConcurrentHashMap rejects null keys and values, which is why the checks below exist.
	 */
	private static final Map<String, Object> monitors = new ConcurrentHashMap<String, Object>();

	private ProcessMonitorRegistry() {
	}

	public static void registerProcessMonitor(String id, Object processMonitor) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}
		if (processMonitor == null) {
			throw new IllegalArgumentException("The argument 'processMonitor' is null"); //$NON-NLS-1$
		}
		// A second registration under the same id replaces the first.
		monitors.put(id, processMonitor);
	}

	/**
	 * The monitor registered under the id, or null.
	 */
	public static Object lookupProcessMonitor(String id) {
		if (id == null) {
			return null;
		}
		return monitors.get(id);
	}

	public static void unregisterProcessMonitor(String id) {
		if (id != null) {
			monitors.remove(id);
		}
	}

	/**
	 * The ids of the registered monitors.
	 */
	public static Set<String> getKeys() {
		// This is a live view, so it follows later registrations. Removing an id from it
		// unregisters that monitor.
		return monitors.keySet();
	}
}
