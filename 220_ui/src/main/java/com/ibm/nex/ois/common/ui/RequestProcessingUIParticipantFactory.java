/*
 * Builds the ordered list of request processing UI participants from the extension registry. Each
 * requestProcessingUIParticipant element contributed to this plug-in's
 * RequestProcessingUIParticipant extension point is instantiated from its class attribute and
 * grouped by its location attribute. The groups are then joined in Location declaration order,
 * FIRST, MIDDLE, LAST, keeping registry order within each group. Each call creates new participant
 * instances; nothing is cached between calls.
 */
package com.ibm.nex.ois.common.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * A factory implementation used to obtain registered request processing UI
 * participant instances.
 * 
 */
public class RequestProcessingUIParticipantFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private static final String PLUGIN_ID = "com.ibm.nex.ois.common.ui"; //$NON-NLS-1$

	private static final String EXTENSION_POINT_ID = "RequestProcessingUIParticipant"; //$NON-NLS-1$

	private static final String CLASS = "class"; //$NON-NLS-1$

	private static final String ELEMENT_REQUEST_PROCESSING_UI_PARTICIPANT = "requestProcessingUIParticipant"; //$NON-NLS-1$

	private static final String ATTRIBUTE_LOCATION = "location"; //$NON-NLS-1$

	/**
	 * Creates and returns a list containing request processing UI participants.
	 * 
	 * @return a list containing request processing UI participants
	 * 
	 * @throws CoreException
	 *             if any error occurs during creation
	 */
	public List<RequestProcessingUIParticipant> createParticipants()
			throws CoreException {
		List<RequestProcessingUIParticipant> participants = new ArrayList<RequestProcessingUIParticipant>();
		// A HashMap has no ordering, so the final order comes only from the loop over
		// Location.values() below.
		Map<Location, List<RequestProcessingUIParticipant>> map = new HashMap<Location, List<RequestProcessingUIParticipant>>();

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				PLUGIN_ID, EXTENSION_POINT_ID);

		for (IExtension extension : extensionPoint.getExtensions()) {
			for (IConfigurationElement configurationElement : extension
					.getConfigurationElements()) {
				// Configuration elements with any other name are skipped.
				if (configurationElement
						.getName()
						.equals(
								RequestProcessingUIParticipantFactory.ELEMENT_REQUEST_PROCESSING_UI_PARTICIPANT)) {
					// The attribute must exactly match a constant name such as "MIDDLE"; any other
					// value makes valueOf throw IllegalArgumentException, and a missing attribute
					// (null) makes it throw NullPointerException.
					Location location = Location
							.valueOf(configurationElement
									.getAttribute(RequestProcessingUIParticipantFactory.ATTRIBUTE_LOCATION));

					List<RequestProcessingUIParticipant> locationParticipants = map
							.get(location);
					if (locationParticipants == null) {
						locationParticipants = new ArrayList<RequestProcessingUIParticipant>();
						map.put(location, locationParticipants);
					}

					// If the class cannot be created, the CoreException propagates and no list is
					// returned; a class that does not implement the participant interface fails
					// this cast.
					RequestProcessingUIParticipant participant = (RequestProcessingUIParticipant) 
						configurationElement
							.createExecutableExtension(
									RequestProcessingUIParticipantFactory.CLASS);
					locationParticipants.add(participant);
				}
			}
		}

		// For example, elements registered as LAST A, FIRST B, MIDDLE C, FIRST D produce the list
		// B, D, C, A.
		for (Location location : Location.values()) {
			List<RequestProcessingUIParticipant> locationParticipants = map
					.get(location);
			if (locationParticipants != null) {
				participants.addAll(locationParticipants);
			}
		}
		return participants;
	}

}
