/*
 * Stand-in for org.eclipse.datatools.connectivity.oda.design.ui.pages.impl.DefaultDataSourceWizardPage
 * (the wizard page of the properties of a new ODA data source), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.oda.design.ui.pages.impl;

import java.util.Properties;

import org.eclipse.datatools.connectivity.oda.design.ui.wizards.NewDataSourceWizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class DefaultDataSourceWizardPage extends WizardPage {

	private DefaultDataSourcePageHelper pageHelper;

	private boolean autoConnectOnFinishDefault = true;

	private boolean showAutoConnectOnFinish = true;

	private boolean showAutoConnect = true;

	private Button autoConnectButton;

	public DefaultDataSourceWizardPage(String pageName) {
		super(pageName);
	}

	protected DefaultDataSourcePageHelper createDataSourcePageHelper() {
		return new DefaultDataSourcePageHelper(this);
	}

	protected DefaultDataSourcePageHelper getPageHelper() {
		if (pageHelper == null) {
			pageHelper = createDataSourcePageHelper();
		}
		return pageHelper;
	}

	String getOdaDataSourceId() {
		return getWizard() instanceof NewDataSourceWizard ? ((NewDataSourceWizard) getWizard()).getOdaDataSourceId() : null;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		createCustomControl(composite);
		if (showAutoConnectOnFinish && showAutoConnect) {
			autoConnectButton = new Button(composite, SWT.CHECK);
			autoConnectButton.setText("Connect when the wizard completes");
			autoConnectButton.setSelection(autoConnectOnFinishDefault);
		}
		setControl(composite);
	}

	public void createCustomControl(Composite parent) {
		getPageHelper().createCustomControl(parent, null);
	}

	public Properties collectCustomProperties() {
		return getPageHelper().collectCustomProperties(null);
	}

	public boolean isAutoConnectOnFinish() {
		return autoConnectButton != null && !autoConnectButton.isDisposed() ? autoConnectButton.getSelection() : autoConnectOnFinishDefault;
	}

	public void setAutoConnectOnFinishDefault(boolean value) {
		autoConnectOnFinishDefault = value;
	}

	public void setShowAutoConnectOnFinish(boolean value) {
		showAutoConnectOnFinish = value;
	}

	public void setShowAutoConnect(boolean value) {
		showAutoConnect = value;
	}
}
