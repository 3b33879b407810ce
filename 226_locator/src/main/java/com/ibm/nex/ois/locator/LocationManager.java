/*
 * Finds where native component binaries live on disk, using definitions read once from the
 * NativeComponent extension point when the manager is constructed. load builds a two-level map
 * from OS to component name to NativeComponent, and every public query goes through getComponent,
 * which defaults the OS to the osgi.os system property. getLocation searches for the running OS by
 * system property, then well-known directories, then guessers, and caches the first hit by name.
 * specifyLocation writes into the same cache, so a specified location wins over any later search.
 */
package com.ibm.nex.ois.locator;

import com.ibm.nex.ois.locator.internal.NativeComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Used to locate native components known to the OIS Locator.
 */
public class LocationManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$

	/**
	 * Keyed by component name only; entries are added by getLocation on success and by
	 * specifyLocation, and never removed.
	 */
	private Map<String, Location> locations = new HashMap<String, Location>();
	/**
	 * Outer key is the platform os attribute, inner key the component name; filled once by load.
	 */
	private Map<String, Map<String, NativeComponent>> components = new HashMap<String, Map<String, NativeComponent>>();

	public LocationManager() throws CoreException {
		super();
		load();
	}

	/**
	 * A cached location is returned without rechecking the file. A failed search caches nothing,
	 * so each later call for that name searches again; null means the component is unknown for
	 * this OS or nothing was found.
	 */
	public Location getLocation(String name) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		Location location = locations.get(name);
		if (location != null) {
			return location;
		}
		NativeComponent component = getComponent(name, null);
		if (component == null) {
			return null;
		}
		location = findLocation(component);
		if (location != null) {
			locations.put(name, location);
		}
		return location;
	}

	/**
	 * The file is not checked for existence, but the component must be defined for the current OS.
	 */
	public void specifyLocation(String name, File file) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		if (file == null) {
			throw new IllegalArgumentException("The argument 'file' is null");
		}
		NativeComponent component = getComponent(name, null);
		if (component == null) {
			throw new IllegalArgumentException("The component specified by name is unknown");
		}
		Location location = new Location(name, file, Source.SPECIFIED);
		locations.put(name, location);
	}

	public boolean isComponentKnownOnOS(String name, String os) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		NativeComponent component = getComponent(name, os);
		if (component != null) {
			return true;
		}
		return false;
	}

	public String getFileNameOnOS(String name, String os) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		NativeComponent component = getComponent(name, os);
		if (component == null) {
			return null;
		}
		return component.getFileName();
	}

	public List<File> getWellKnownLocationsOnOS(String name, String os) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		NativeComponent component = getComponent(name, os);
		if (component == null) {
			return null;
		}
		return Collections.unmodifiableList(component.getWellKnownLocations());
	}

	/**
	 * A null os means the running OS from osgi.os; returns null when nothing was registered for
	 * that OS or name.
	 */
	private NativeComponent getComponent(String name, String os) {
		if (os == null) {
			os = System.getProperty("osgi.os"); //$NON-NLS-1$
		}
		Map<String, NativeComponent> components = this.components.get(os);
		if (components == null) {
			return null;
		}
		return components.get(name);
	}

	private Location findLocation(NativeComponent component) {
		String property = component.getProperty();
		// The value may name a directory or the binary itself; value /opt/tools with fileName tool
		// gives /opt/tools/tool. It is used only if it exists and its last path element equals
		// fileName, otherwise the search falls through.
		if (property != null) {
			String value = System.getProperty(property);
			if (value != null) {
				File file = new File(value);
				if (file.isDirectory()) {
					file = new File(file, component.getFileName());
				}
				if (file.exists() && file.getName().equals(component.getFileName())) {
					return new Location(component.getName(), file, Source.DEFINED);
				}
			}
		}
		// Non-directories are skipped; the first declared directory holding fileName wins.
		for (File wellKnownLocation : component.getWellKnownLocations()) {
			if (!wellKnownLocation.isDirectory()) {
				continue;
			}
			File file = new File(wellKnownLocation, component.getFileName());
			if (file.exists()) {
				return new Location(component.getName(), file, Source.WELL_KNOWN);
			}
		}
		// A guessed file is accepted without an existence check; the first non-null guess wins and
		// later guessers are not called.
		for (LocationGuesser guesser : component.getGuessers()) {
			File file = guesser.guessLocation(component.getName(), component.getFileName());
			if (file == null) {
				continue;
			}
			return new Location(component.getName(), file, Source.GUESSED);
		}
		return null;
	}

	/**
	 * Each platform child of a nativeComponent element becomes its own NativeComponent sharing the
	 * parent's name and property. Guesser classes are instantiated here, so a failing one makes
	 * the constructor throw CoreException.
	 */
	private void load() throws CoreException {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(LocatorPlugin.PLUGIN_ID, "NativeComponent"); //$NON-NLS-1$
		IExtension[] extensions = point.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] elements = extension.getConfigurationElements();
			for (IConfigurationElement element : elements) {
				if (!element.getName().equals("nativeComponent")) { //$NON-NLS-1$
					continue;
				}
				String name = element.getAttribute("name"); //$NON-NLS-1$
				String property = element.getAttribute("property"); //$NON-NLS-1$
				IConfigurationElement[] children = element.getChildren("platform"); //$NON-NLS-1$
				for (IConfigurationElement child : children) {
					String os = child.getAttribute("os"); //$NON-NLS-1$
					String fileName = child.getAttribute("fileName"); //$NON-NLS-1$
					IConfigurationElement[] wells = child.getChildren("wellKnownLocation"); //$NON-NLS-1$
					List<File> wellKnownLocations = new ArrayList<File>(wells.length);
					for (IConfigurationElement well : wells) {
						String directory = well.getAttribute("directory"); //$NON-NLS-1$
						File wellKnowLocation = new File(resolveDirectory(directory));
						wellKnownLocations.add(wellKnowLocation);
					}
					IConfigurationElement[] guessers = child.getChildren("locationGuesser"); //$NON-NLS-1$
					List<LocationGuesser> locationGuessers = new ArrayList<LocationGuesser>(guessers.length);
					for (IConfigurationElement guesser : guessers) {
						Object object = guesser.createExecutableExtension("class"); //$NON-NLS-1$
						locationGuessers.add((LocationGuesser) object);
					}
					Map<String, NativeComponent> components = this.components.get(os);
					if (components == null) {
						components = new HashMap<String, NativeComponent>();
						this.components.put(os, components);
					}
					// A name declared twice for one OS, even across extensions, aborts loading.
					if (components.containsKey(name)) {
						throw new CoreException(new Status(IStatus.ERROR, LocatorPlugin.PLUGIN_ID,
								"Duplicate native component '" + name + "' for OS '" + os + "'")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					components.put(name, new NativeComponent(name, os, fileName, property, wellKnownLocations,
							locationGuessers));
				}
			}
		}
	}

	/**
	 * Replaces ${key} with a system property and $[key] with an environment variable;
	 * ${user.home}/bin with user.home /home/x becomes /home/x/bin. References with no match stay
	 * as written.
	 */
	private String resolveDirectory(String directory) throws CoreException {
		if (!directory.contains("$")) { //$NON-NLS-1$
			return directory;
		}
		// Attempt to resolve the directory as one with references to Java
		// system properties.
		Properties properties = System.getProperties();
		// Properties are substituted first, so a property value containing $[key] is also expanded
		// by the second loop.
		for (Enumeration<String> e = (Enumeration<String>) properties.propertyNames(); e.hasMoreElements();) {
			String key = e.nextElement();
			String candidateReference = "${" + key + "}"; //$NON-NLS-1$ //$NON-NLS-2$
			if (!directory.contains(candidateReference)) {
				continue;
			}
			String value = properties.getProperty(key);
			directory = directory.replace(candidateReference, value);
		}
		// Now attempt to resolve the directory as one with references to System
		// environment variables.
		Map<String, String> environment = System.getenv();
		for (String key : environment.keySet()) {
			String candidateReference = "$[" + key + "]"; //$NON-NLS-1$ //$NON-NLS-2$
			if (!directory.contains(candidateReference)) {
				continue;
			}
			String value = environment.get(key);
			directory = directory.replace(candidateReference, value);
		}
		return directory;
	}

}
