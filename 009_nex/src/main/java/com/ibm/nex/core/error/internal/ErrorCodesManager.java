/*
 * Builds a set of error-code ranges from Eclipse extension-registry contributions and finds the
 * range that holds a given code. Loading happens once, in the constructor, so any invalid or
 * duplicate contribution makes construction fail with a CoreException. Each lookup checks the
 * loaded ranges one by one.
 */
package com.ibm.nex.core.error.internal;

import com.ibm.nex.core.error.Activator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class ErrorCodesManager {

	public static final String COPYRIGHT =
		"© Copyright Acme Widgets 2010"; //$NON-NLS-1$
	
	private Map<String, ErrorCodes> map = new HashMap<String, ErrorCodes>();	

	/**
	 * Constructor
	 * 
	 * @throws CoreException
	 */
	public ErrorCodesManager() throws CoreException {
		
		load();
	}
	
	/**
	 * Ranges are not checked for overlap when loaded. If two ranges contain the code, which one is
	 * returned depends on HashMap iteration order, and null is returned when none matches.
	 */
	public ErrorCodes getErrorCodes(int errorCode) {
		
		for (String id : map.keySet()) {
			
			ErrorCodes errorCodes = map.get(id);
			
			if (errorCodes.isInRange(errorCode))
			
				return errorCodes;
		}
		
		return null;
	}
	
	private void load() throws CoreException {
		
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(
			Activator.PLUGIN_ID, "ErrorCodes"); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();
		
		for (IExtension extension : extensions) {
			
			for (IConfigurationElement configurationElement : extension.getConfigurationElements()) {
				
				// Elements with any other name in a contribution are ignored.
				if (configurationElement.getName().equals("errorCodes")) { //$NON-NLS-1$
				
					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					
					// Ids must be unique across all extensions, because the map is keyed by id.
					if (map.containsKey(id))
						
						throw new CoreException(new Status(IStatus.ERROR, 
							Activator.PLUGIN_ID, 
							"Duplicate component id '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					
					int start;
					
					try {
						
						String attribute = configurationElement.getAttribute("start"); //$NON-NLS-1$
						// A missing attribute comes back as null, which Integer.parseInt also
						// rejects with NumberFormatException, so absence is reported as an invalid
						// value.
						start = Integer.parseInt(attribute);
						
					} catch (NumberFormatException e) {
						
						throw new CoreException(new Status(IStatus.ERROR, 
							Activator.PLUGIN_ID, 
							"Invalid 'start' value for '" + id + "'", e)); //$NON-NLS-1$ //$NON-NLS-2$
					}
					
					int end;
					
					try {
						
						String attribute = configurationElement.getAttribute("end"); //$NON-NLS-1$
						end = Integer.parseInt(attribute);
						
					} catch (NumberFormatException e) {
						
						throw new CoreException(new Status(IStatus.ERROR, 
							Activator.PLUGIN_ID, 
							"Invalid 'end' value for '" + id + "'", e)); //$NON-NLS-1$ //$NON-NLS-2$
					}
					
					// A start equal to end is accepted and gives a range of one code.
					if (start > end)
						
						throw new CoreException(new Status(IStatus.ERROR, 
							Activator.PLUGIN_ID, 
							"Invalid 'start' and 'end' values for '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					
					// Prefix and location are not validated and may be null; DefaultMessageManager
					// uses them to build message ids and file URLs.
					String prefix = configurationElement.getAttribute("prefix"); //$NON-NLS-1$
					String location = configurationElement.getAttribute("location"); //$NON-NLS-1$
					
					ErrorCodes errorCodes = new ErrorCodes(id, start, end, prefix, location);
					
					map.put(id, errorCodes);
				}
			}
		}
	}
}
