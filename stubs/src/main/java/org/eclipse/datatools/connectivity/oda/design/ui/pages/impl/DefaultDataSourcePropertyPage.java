/*
 * Stand-in for org.eclipse.datatools.connectivity.oda.design.ui.pages.impl.DefaultDataSourcePropertyPage
 * (the property page of the properties of an ODA connection profile), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.oda.design.ui.pages.impl;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

public class DefaultDataSourcePropertyPage extends PropertyPage {

	private DefaultDataSourcePageHelper pageHelper;

	protected DefaultDataSourcePageHelper createDataSourcePageHelper() {
		return new DefaultDataSourcePageHelper(this);
	}

	protected DefaultDataSourcePageHelper getPageHelper() {
		if (pageHelper == null) {
			pageHelper = createDataSourcePageHelper();
		}
		return pageHelper;
	}

	private IConnectionProfile getProfile() {
		return getElement() == null ? null : getElement().getAdapter(IConnectionProfile.class);
	}

	String getOdaDataSourceId() {
		IConnectionProfile profile = getProfile();
		return profile == null ? null : profile.getProviderId();
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		IConnectionProfile profile = getProfile();
		getPageHelper().createCustomControl(composite, profile == null ? null : profile.getBaseProperties());
		return composite;
	}

	@Override
	public boolean performOk() {
		IConnectionProfile profile = getProfile();
		if (profile != null) {
			Properties properties = getPageHelper().collectCustomProperties(profile.getBaseProperties());
			profile.setBaseProperties(properties);
		}
		return true;
	}
}
