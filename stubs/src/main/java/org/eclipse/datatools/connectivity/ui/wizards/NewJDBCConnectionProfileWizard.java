/*
 * Stand-in for the New wizard of the data tools' generic JDBC connection profile (its plug-in, which
 * 090's plugin.xml declares the profile for, is served by no registry): after the profile's name,
 * the connection's database, JDBC driver class, driver jars (class location), URL, user and
 * password; the profile is of the generic JDBC database definition.
 */
package org.eclipse.datatools.connectivity.ui.wizards;

import java.util.Properties;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class NewJDBCConnectionProfileWizard extends NewConnectionProfileWizard {

	/** The data tools' generic JDBC connection profile. */
	public static final String PROFILE_ID = "org.eclipse.datatools.connectivity.db.generic.connectionProfile";

	private static final String DB = "org.eclipse.datatools.connectivity.db.";

	/** The labels of the page's fields and the profile properties they set, in order. */
	private static final String[][] FIELDS = { { "Database:", DB + "databaseName" }, { "JDBC driver class:", DB + "driverClass" },
			{ "Class location (jars, ';' between):", "jarList" }, { "Connection URL:", DB + "URL" }, { "User ID:", DB + "username" },
			{ "Password:", DB + "password" } };

	private final Text[] texts = new Text[FIELDS.length];

	public NewJDBCConnectionProfileWizard() {
		setWindowTitle("New JDBC Connection Profile");
		setProviderID(PROFILE_ID);
	}

	@Override
	public void addCustomPages() {
		addPage(new WizardPage("JDBCConnectionPage", "JDBC connection", null) {

			public void createControl(Composite parent) {
				setDescription("The JDBC driver, its jars, the URL, user and password.");
				Composite composite = new Composite(parent, SWT.NONE);
				composite.setLayout(new GridLayout(2, false));
				for (int i = 0; i < FIELDS.length; i++) {
					new Label(composite, SWT.NONE).setText(FIELDS[i][0]);
					texts[i] = new Text(composite, SWT.BORDER | (i == FIELDS.length - 1 ? SWT.PASSWORD : SWT.NONE));
					GridData data = new GridData(GridData.FILL_HORIZONTAL);
					data.widthHint = 400;
					texts[i].setLayoutData(data);
					texts[i].addModifyListener(e -> setPageComplete(!texts[1].getText().trim().isEmpty() && !texts[3].getText().trim().isEmpty()));
				}
				setPageComplete(false);
				setControl(composite);
			}
		});
	}

	@Override
	public Properties getProfileProperties() {
		Properties properties = new Properties();
		for (int i = 0; i < FIELDS.length; i++) {
			properties.setProperty(FIELDS[i][1], texts[i] == null ? "" : texts[i].getText().trim());
		}
		properties.setProperty(DB + "vendor", "Generic JDBC");
		properties.setProperty(DB + "version", "1.0");
		return properties;
	}
}
