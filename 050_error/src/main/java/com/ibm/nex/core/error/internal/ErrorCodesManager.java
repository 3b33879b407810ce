/*
 * Reads error code ranges from the "ErrorCodes" extension point when constructed and later finds
 * the range that holds a given error code. The constructor creates the map and then calls load(),
 * which fills it, so the map must exist first. Each "errorCodes" element is checked for a unique
 * id, integer start and end values, and start not above end. Any failed check aborts construction
 * with a CoreException. Once loaded, getErrorCodes scans every stored range.
 */
package com.ibm.nex.core.error.internal;

import com.ibm.nex.core.error.Activator;
import com.ibm.nex.core.error.IErrorCodesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * <p>
 * Default implementation of the {@code IErrorCodesManager} interface.
 * </p>
 *
 */
public class ErrorCodesManager implements IErrorCodesManager {
	
	/**
	 * This file contains source code copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/*
	 * Map that contains the error codes for each declaration id.
	 */
	protected Map<String, List<ErrorCodes>> map;
	
	/**
	 * Create a new instance of the {@code ErrorCodesManager} class.
	 * 
	 * @throws CoreException Could not load the contributions from the extension point.
	 */
	public ErrorCodesManager() throws CoreException {
		super();
		this.map = new HashMap<String, List<ErrorCodes>>();
		load();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.IErrorCodesManager#getErrorCodes(int)
	 */
	@Override
	public ErrorCodes getErrorCodes(int errorCode) {
		// HashMap iteration order is unspecified, so if two declared ranges overlap, which one is
		// returned does not follow declaration order.
		Set<String> keys = map.keySet();
		for(String key : keys) {
			List<ErrorCodes> errorCodeList = map.get(key);
			for(ErrorCodes errorCodes : errorCodeList) {
				// Bounds are inclusive: for a range 100 to 199, the codes 100, 150 and 199 match,
				// but 200 does not.
				if (errorCodes.isInRange(errorCode)) return errorCodes;
			}
		}
		
		// Returns null when no declared range contains the code, so callers must handle a missing
		// match.
		return null;
	}
	
	/*
	 * Loads the extension point contributions.
	 */
	protected void load() throws CoreException {
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();		
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(Activator.PLUGIN_ID, "ErrorCodes");		
		IExtension[] extensions = extensionPoint.getExtensions();
		for(IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension.getConfigurationElements();
			for(IConfigurationElement configurationElement : configurationElements) {
				// Elements with any other name are skipped silently.
				if(configurationElement.getName().equals("errorCodes")) {
					String id = configurationElement.getAttribute("id");
					
					// The map keeps entries across all extensions, so a repeated id is caught even
					// when it comes from a different contributor.
					if (map.containsKey(id)) {
						IStatus status = new Status(Status.ERROR, 
								Activator.PLUGIN_ID, 
								new StringBuilder("Duplicate component id '")
									.append(id)
									.append("'")
									.toString());
						
						throw new CoreException(status);
					}
					
					int start = 0;
					try {
						// A missing attribute gives null, and Integer.parseInt(null) throws
						// NumberFormatException, so a missing value is reported the same way as a
						// malformed one.
						start = Integer.parseInt(configurationElement.getAttribute("start"));
					} catch (NumberFormatException e) {
						IStatus status = new Status(Status.ERROR, 
								Activator.PLUGIN_ID, 
								new StringBuilder("Invalid 'start' value for '")
									.append(id)
									.append("'")
									.toString(), 
								e);

						throw new CoreException(status);
					}
					
					int end = 0;
					try {
						end = Integer.parseInt(configurationElement.getAttribute("end"));
					} catch (NumberFormatException e) {
						IStatus status = new Status(Status.ERROR, 
								Activator.PLUGIN_ID, 
								new StringBuilder("Invalid 'end' value for '")
									.append(id)
									.append("'")
									.toString(), 
								e);

						throw new CoreException(status);
					}
					
					// Equal start and end values are accepted and form a range of a single code.
					if (start > end) {
						IStatus status = new Status(Status.ERROR, 
								Activator.PLUGIN_ID, 
								new StringBuilder("Invalid 'start' and 'end' values for '")
									.append(id)
									.append("'")
									.toString());

						throw new CoreException(status);
					}
					
					// The prefix and location values are stored without any check and may be null.
					String prefix = configurationElement.getAttribute("prefix");
					String location = configurationElement.getAttribute("location");
					
					ErrorCodes errorCodes = new ErrorCodes(id, start, end, prefix, location);
					List<ErrorCodes> errorCodesList = new ArrayList<ErrorCodes>();
					errorCodesList.add(errorCodes);
					map.put(id, errorCodesList);
				}
			}
		}
	}

}
