/*
 * Builds a form with a service principal field and a configuration file field with a Browse
 * button. Each edit of either field writes both trimmed values into the property context and
 * revalidates the page. prePopulatePage fills the fields from the same context keys, and
 * validatePageDetails requires both values to be present.
 */
package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPage;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The page of the data store alias wizard, shown while Kerberos authentication is chosen
 * ("dbAliasKerberosAuthEnabled"), where the service principal and the Kerberos configuration
 * file are entered into the context ("dbAliasServicePrincipal", "dbAliasKerberosConfigFile").
 */
public class KerberosPage extends AbstractDataStoreAliasWizardPage implements ModifyListener {

	/**
	 * The context keys the two values are written to and read back from.
	 */
	private static final String SERVICE_PRINCIPAL = "dbAliasServicePrincipal"; //$NON-NLS-1$
	private static final String CONFIG_FILE = "dbAliasKerberosConfigFile"; //$NON-NLS-1$

	private Text servicePrincipalText;
	private Text configFileText;

	public KerberosPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Three columns: a label, a text field, and then either the Browse button or, for the
		// principal, the rest of the row.
		composite.setLayout(new GridLayout(3, false));

		new Label(composite, SWT.NONE).setText(Messages.KerberosPage_ServicePrincipalLabel);
		servicePrincipalText = new Text(composite, SWT.BORDER);
		// Spanning two columns makes the principal field as wide as the config field plus its
		// button.
		servicePrincipalText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		new Label(composite, SWT.NONE).setText(Messages.KerberosPage_ConfigFileLabel);
		configFileText = new Text(composite, SWT.BORDER);
		configFileText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button browseButton = new Button(composite, SWT.PUSH);
		browseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton1);
		browseButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String file = new FileDialog(getShell(), SWT.OPEN).open();
				// A cancelled dialog returns null and leaves the field as it was; setting the text
				// fires modifyText, so a chosen file also reaches the context.
				if (file != null) {
					configFileText.setText(file);
				}
			}
		});

		servicePrincipalText.addModifyListener(this);
		configFileText.addModifyListener(this);
		setControl(composite);
		// The page starts incomplete until validation succeeds.
		setPageComplete(false);
	}

	@Override
	protected void prePopulatePage() {
		PropertyContext context = getContext();
		// Both values are read before either field is set, because setting the principal fires
		// modifyText, which writes the config field's current text into the context and would
		// replace the stored file before it was read.
		String principal = context.getStringProperty(SERVICE_PRINCIPAL);
		String configFile = context.getStringProperty(CONFIG_FILE);
		servicePrincipalText.setText(principal == null ? "" : principal); //$NON-NLS-1$
		configFileText.setText(configFile == null ? "" : configFile); //$NON-NLS-1$
	}

	@Override
	public void modifyText(ModifyEvent e) {
		PropertyContext context = getContext();
		// Both values are written on every edit, whichever field changed.
		context.addStringProperty(SERVICE_PRINCIPAL, servicePrincipalText.getText().trim());
		context.addStringProperty(CONFIG_FILE, configFileText.getText().trim());
		validatePage();
	}

	/**
	 * Both the service principal and the configuration file are required.
	 */
	@Override
	protected boolean validatePageDetails() {
		// The principal is checked first, so when both fields are empty only its message shows.
		if (!validateRequiredValueExists(servicePrincipalText.getText().trim())) {
			setErrorMessage(Messages.KerberosPage_ServicePrincipalRequired);
			return false;
		}
		if (!validateRequiredValueExists(configFileText.getText().trim())) {
			setErrorMessage(Messages.KerberosPage_ConfigFileRequired);
			return false;
		}
		// Once both values are present, any earlier message is cleared.
		setErrorMessage(null);
		return true;
	}
}
