package com.ibm.nex.dsm.ui.wizards;

import com.ibm.nex.core.properties.ObjectProperty;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A wizard that builds or updates a model from a data source: it holds the connection profile of
 * the data source and publishes it to its pages as the context property "Connection Profile".
 */
public abstract class AbstractDataSourceModelWizard extends AbstractPropertyContextWizard {

	public static final String CONNECTION_PROFILE_PROPERTY = "Connection Profile"; //$NON-NLS-1$

	private IConnectionProfile connectionProfile;

	/**
	 * @param connectionProfile the profile of the data source, <code>null</code> if the user is to
	 *            choose it
	 */
	public AbstractDataSourceModelWizard(IConnectionProfile connectionProfile) {
		super();
		// The constructor only stores the profile. Unlike the setter, it does not add the context
		// property.
		this.connectionProfile = connectionProfile;
	}

	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * Sets the profile and tells the pages, through the context, that it changed.
	 */
	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
		// A new property is added on every call, even when the profile is null or unchanged.
		getContext().addProperty(new ObjectProperty<IConnectionProfile>(IConnectionProfile.class, CONNECTION_PROFILE_PROPERTY, connectionProfile));
	}
}
