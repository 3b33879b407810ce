/*
 * Stand-in for org.eclipse.datatools.connectivity.oda.design.ui.pages.impl.DefaultDataSourcePageHelper
 * (the fields of the properties an ODA data source declares in its manifest, on the served ODA manifest reader), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.oda.design.ui.pages.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.datatools.connectivity.oda.util.manifest.ManifestExplorer;
import org.eclipse.datatools.connectivity.oda.util.manifest.Property;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class DefaultDataSourcePageHelper {

	protected static final String DEFAULT_MESSAGE = "Define the data source properties.";

	private final DefaultDataSourceWizardPage wizardPage;

	private final DefaultDataSourcePropertyPage propertyPage;

	private final Map<String, Text> fields = new LinkedHashMap<String, Text>();

	public DefaultDataSourcePageHelper(DefaultDataSourceWizardPage page) {
		this.wizardPage = page;
		this.propertyPage = null;
	}

	public DefaultDataSourcePageHelper(DefaultDataSourcePropertyPage page) {
		this.wizardPage = null;
		this.propertyPage = page;
	}

	private String getOdaDataSourceId() {
		return wizardPage != null ? wizardPage.getOdaDataSourceId() : propertyPage.getOdaDataSourceId();
	}

	/**
	 * Creates a labelled field for each property the data source manifest declares, with the
	 * given values or the declared defaults.
	 */
	void createCustomControl(Composite parent, Properties values) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		Property[] properties = new Property[0];
		try {
			properties = ManifestExplorer.getInstance().getExtensionManifest(getOdaDataSourceId()).getProperties();
		} catch (OdaException e) {
			setMessage(e.getMessage(), IMessageProvider.ERROR);
		}
		for (Property property : properties) {
			new Label(composite, SWT.NONE).setText(property.getDisplayName() + ":");
			Text text = new Text(composite, SWT.BORDER | (property.isEncryptable() ? SWT.PASSWORD : SWT.NONE));
			text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			String value = values == null ? null : values.getProperty(property.getName());
			text.setText(value != null ? value : property.getDefaultValue() == null ? "" : property.getDefaultValue());
			text.addListener(SWT.Modify, new Listener() {
				public void handleEvent(Event event) {
					validatePropertyFields();
				}
			});
			fields.put(property.getName(), text);
		}
		setMessage(DEFAULT_MESSAGE, IMessageProvider.NONE);
		validatePropertyFields();
	}

	/**
	 * Adds the values of the fields to the properties (new ones when null) and returns them.
	 */
	protected Properties collectCustomProperties(Properties props) {
		Properties properties = props == null ? new Properties() : props;
		for (Map.Entry<String, Text> field : fields.entrySet()) {
			if (!field.getValue().isDisposed()) {
				properties.setProperty(field.getKey(), field.getValue().getText());
			}
		}
		return properties;
	}

	/**
	 * Completes the page when the fields are there.
	 */
	protected void validatePropertyFields() {
		setPageComplete(!fields.isEmpty());
	}

	protected void setPageComplete(boolean complete) {
		if (wizardPage != null) {
			wizardPage.setPageComplete(complete);
		} else {
			propertyPage.setValid(complete);
		}
	}

	protected void setMessage(String newMessage, int newType) {
		if (wizardPage != null) {
			wizardPage.setMessage(newMessage, newType);
		} else {
			propertyPage.setMessage(newMessage, newType);
		}
	}
}
