/*
 * Lays out an SWT panel as a three-column grid in which each row is a caption label followed by a
 * widget spanning the other two columns. The first five rows hold value labels left empty here for
 * callers to fill through the getters, and the last three hold text fields for the connect string,
 * user id and password. The getters hand out the widgets themselves, so callers read and write
 * them directly, and setSchemaLabelText renames the schema row and lays the grid out again.
 */
package com.ibm.nex.design.dir.ui.wizard.dsa;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPanel;

/**
 * Native connection panel of the design directory: vendor, version, schema, database name and
 * account id of the directory connection are shown, the connect string, user id and password are
 * entered.
 */
public class DirectoryNativeConnectionPanel extends AbstractDataStoreAliasWizardPanel {

	private Label vendorValueLabel;
	private Label versionValueLabel;
	/**
	 * Only the schema, database name and account id captions are kept in fields, so callers can
	 * read or change those three; the vendor and version captions are not reachable after
	 * construction.
	 */
	private Label schemaLabel;
	private Label schemaValueLabel;
	private Label databaseNameLabel;
	private Label databaseNameValueLabel;
	private Label accountIdLabel;
	private Label accountIdValueLabel;
	private Text connectStringText;
	private Text userIdText;
	private Text passwordText;

	public DirectoryNativeConnectionPanel(Composite parent, int style) {
		super(parent, style);
		// The widgets are built in the constructor, so every getter returns a widget from the
		// moment the panel exists.
		initGUI();
	}

	private void initGUI() {
		// The FillLayout makes the one container fill the whole panel; the grid layout that places
		// the rows belongs to that container.
		setLayout(new FillLayout());
		Composite container = new Composite(this, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 10;
		// Three columns pair each caption (one column) with its value or field (two columns), so
		// the calls below must come in caption-then-widget order or the rows shift out of line.
		layout.numColumns = 3;
		container.setLayout(layout);

		createLabel(container, Messages.NativeConnectionPanel_DBMS);
		vendorValueLabel = createValueLabel(container);
		createLabel(container, Messages.NativeConnectionPanel_Version);
		versionValueLabel = createValueLabel(container);
		schemaLabel = createLabel(container, Messages.DirectoryNativeConnectionPanel_oracle_schema_label);
		schemaValueLabel = createValueLabel(container);
		databaseNameLabel = createLabel(container, Messages.NativeConnectionPanel_Database);
		databaseNameValueLabel = createValueLabel(container);
		accountIdLabel = createLabel(container, Messages.NativeConnectionPanel_AccountId);
		accountIdValueLabel = createValueLabel(container);

		createLabel(container, Messages.NativeConnectionPanel_ConnectionString);
		connectStringText = new Text(container, SWT.BORDER);
		connectStringText.setLayoutData(createFixedSizeGridData(2));
		createLabel(container, Messages.NativeConnectionPanel_UserName);
		userIdText = new Text(container, SWT.BORDER);
		userIdText.setLayoutData(createFixedSizeGridData(2));
		createLabel(container, Messages.NativeConnectionPanel_Password);
		// SWT.PASSWORD masks the typed characters.
		passwordText = new Text(container, SWT.BORDER | SWT.PASSWORD);
		passwordText.setLayoutData(createFixedSizeGridData(2));
	}

	private Label createLabel(Composite container, String text) {
		Label label = new Label(container, SWT.NONE);
		label.setLayoutData(new GridData());
		label.setText(text);
		return label;
	}

	private Label createValueLabel(Composite container) {
		Label label = new Label(container, SWT.NONE);
		// The value label spans the two columns left of the row after its caption.
		label.setLayoutData(createFullSizeGridData(2));
		return label;
	}

	public String getSchemaLabelText() {
		return schemaLabel.getText();
	}

	public void setSchemaLabelText(String text) {
		schemaLabel.setText(text);
		// Calling layout() on the parent recomputes the caption column's width, so a longer
		// caption is not clipped.
		schemaLabel.getParent().layout();
	}

	public Label getVendorValueLabel() {
		return vendorValueLabel;
	}

	public Label getVersionValueLabel() {
		return versionValueLabel;
	}

	public Label getSchemaValueLabel() {
		return schemaValueLabel;
	}

	public Label getDatabaseNameLabel() {
		return databaseNameLabel;
	}

	public Label getDatabaseNameValueLabel() {
		return databaseNameValueLabel;
	}

	public Label getAccountIdLabel() {
		return accountIdLabel;
	}

	public Label getAccountIdValueLabel() {
		return accountIdValueLabel;
	}

	public Text getConnectStringText() {
		return connectStringText;
	}

	public Text getUserIdText() {
		return userIdText;
	}

	public Text getPasswordText() {
		return passwordText;
	}
}
