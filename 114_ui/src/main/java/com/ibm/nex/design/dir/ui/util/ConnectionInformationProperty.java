package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.properties.ObjectProperty;
import com.ibm.nex.database.common.ConnectionInformation;

/**
 * A property of a wizard context that holds the connection information of a data store alias.
 */
public class ConnectionInformationProperty extends ObjectProperty<ConnectionInformation> {

	/**
	 * The name of the property that holds the connection information being edited.
	 */
	public static final String CONNECTIONINFORMATION = "connectionInformation"; //$NON-NLS-1$

	public ConnectionInformationProperty(String name, ConnectionInformation value) {
		// The value is typed by its class; the name is its key in the wizard context,
		// CONNECTIONINFORMATION for the connection being edited.
		super(ConnectionInformation.class, name, value);
	}
}
