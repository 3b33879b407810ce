package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.datastore.ui.properties.AdditionalPropertiesProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.EditAdditionalPropertiesPanel;

import java.util.Properties;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The page of the data store alias wizard, shown while "additionalPropertiesPage" is true in the
 * context, where the additional JDBC properties ("jdbcAdditionalPropertiesList") are edited.
 */
public class AdditionalPropertiesPage extends AbstractDataStoreAliasWizardPage {

	/**
	 * The context key that the other pages of the wizard read the entries under.
	 */
	private static final String ADDITIONAL_PROPERTIES = "jdbcAdditionalPropertiesList"; //$NON-NLS-1$

	private EditAdditionalPropertiesPanel panel;

	public AdditionalPropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	@Override
	public void createControl(Composite parent) {
		panel = new EditAdditionalPropertiesPanel(parent, SWT.NONE);
		setControl(panel);
		// Complete from the start: no additional property is required.
		setPageComplete(true);
	}

	@Override
	protected void prePopulatePage() {
		AdditionalPropertiesProperty property = (AdditionalPropertiesProperty) getContext()
				.getProperty(ADDITIONAL_PROPERTIES);
		// With no stored entries the panel keeps the input it was built with.
		if (property != null && property.getValue() != null) {
			panel.setTableViewerInput(property.getValue());
		}
	}

	@Override
	public void setVisible(boolean visible) {
		// the entries go to the context when the page is left
		if (!visible && panel != null) {
			// Written on every hide, including going back a page, so the context always holds the
			// last entries shown.
			getContext().addProperty(new AdditionalPropertiesProperty(ADDITIONAL_PROPERTIES,
					panel.getTableViewerInput()));
		}
		super.setVisible(visible);
	}
}
