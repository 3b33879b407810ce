/*
 * Builds the SWT composite holding the DB alias connection widgets: a header row showing the alias
 * name, then a titled group of label and field pairs for user ID, password, connection string,
 * database name, an always-require-password checkbox, server name and account ID. The constructor
 * creates every child through initGUI, and the getters hand the widgets to DBAliasConnectionPage,
 * which attaches listeners, sets limits and text, and shows or hides rows by vendor. showGUI and
 * main display the panel alone in its own shell.
 */
package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Panel holding the DB alias connection parameter controls.
 * 
 */

public class DBAliasConnectionPanel extends org.eclipse.swt.widgets.Composite {

	/**
	 * Two-column grid that holds every connection widget; children fill its cells in creation
	 * order, so each label is followed by its field on the same row.
	 */
	private Group databaseConnectionParametersGroup;
	private Composite dbAliasNameComposite;
	private Text databaseNameText;
	private Label databaseNameLabel;
	private Text connectionStringText;
	private Label connectionStringLabel;
	private Text passwordText;
	private Label passwordLabel;
	/**
	 * Wrapping label whose text DBAliasConnectionPage sets from the selected vendor; it sits in
	 * the second column under the user ID field.
	 */
	private Label userIdInfoLabel;
	private Text accountIDText;
	private Label accountIDLabel;
	/**
	 * The server and account ID rows are made visible by DBAliasConnectionPage only for the
	 * Teradata vendor, while the connection string row is hidden for it.
	 */
	private Text serverText;
	private Label serverLabel;
	private Button alwaysRequirePasswordButton;
	private Text userIdText;
	private Label userIdLabel;
	private Label dbAliasNameLabel;
	private Label dbAliasNameHeaderLabel;

	/**
	 * Auto-generated main method
	 */
	public static void main(String[] args) {
		// Blocks until the shell opened by showGUI is disposed.
		showGUI();
	}

	/**
	 * Do not flag missing subclass events
	 */
	protected void checkSubclass() {
	}

	/**
	 * Auto-generated method to display this org.eclipse.swt.widgets.Composite
	 * inside a new Shell.
	 */
	public static void showGUI() {
		// Uses the default display, so one is created if none exists yet.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DBAliasConnectionPanel inst = new DBAliasConnectionPanel(shell, SWT.NONE);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// initGUI ends with setSize(473, 337), so a normal build takes the else branch; the pack
		// branch only runs if construction left the size at zero.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar to the 473 by 337 client size, so
			// the panel area keeps exactly that size.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: dispatch pending events and sleep when none are queued until
		// the shell is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Creates an instance of DBAliasConnectionPanel
	 * 
	 * @param parent Composite
	 * @param style int
	 */
	public DBAliasConnectionPanel(org.eclipse.swt.widgets.Composite parent,
			int style) {
		super(parent, style);
		// All child widgets exist once the constructor returns unless initGUI logged an exception,
		// in which case the fields not yet reached stay null.
		initGUI();
	}

	/**
	 * Initializes the GUI.
	 */
	private void initGUI() {
		try {
			// numColumns is left at its default of one, so the header composite and the parameter
			// group stack vertically.
			GridLayout thisLayout = new GridLayout();
			thisLayout.horizontalSpacing = 8;
			thisLayout.marginBottom = 8;
			thisLayout.marginLeft = 8;
			thisLayout.marginRight = 8;
			thisLayout.marginTop = 8;
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			GridData dbAliasNameCompositeLData = new GridData();
			dbAliasNameCompositeLData.horizontalAlignment = GridData.FILL;
			dbAliasNameCompositeLData.grabExcessHorizontalSpace = true;
			dbAliasNameCompositeLData.verticalAlignment = GridData.BEGINNING;
			// Fixed height for the single-line alias name header row.
			dbAliasNameCompositeLData.heightHint = 17;
			dbAliasNameComposite = new Composite(this, SWT.NONE);
			GridLayout dbAliasNameCompositeLayout = new GridLayout();
			// Header text in the first column, alias name in the second; DBAliasConnectionPage
			// sets the name and packs the label when the page becomes visible.
			dbAliasNameCompositeLayout.numColumns = 2;
			dbAliasNameCompositeLayout.marginHeight = 0;
			dbAliasNameCompositeLayout.marginWidth = 0;
			dbAliasNameComposite.setLayout(dbAliasNameCompositeLayout);
			dbAliasNameComposite.setLayoutData(dbAliasNameCompositeLData);
			GridData dbAliasNameHeaderLabelLData = new GridData();
			dbAliasNameHeaderLabelLData.verticalAlignment = GridData.BEGINNING;
			dbAliasNameHeaderLabel = new Label(dbAliasNameComposite, SWT.NONE);
			dbAliasNameHeaderLabel.setLayoutData(dbAliasNameHeaderLabelLData);
			dbAliasNameHeaderLabel
					.setText(Messages.DBAliasConnectionPanel_DBAliasNameLabel);
			GridData dbAliasNameLabelLData = new GridData();
			dbAliasNameLabelLData.verticalAlignment = GridData.BEGINNING;
			// Lets the alias name label take the remaining width so long names are not clipped by
			// the header label.
			dbAliasNameLabelLData.grabExcessHorizontalSpace = true;
			dbAliasNameLabel = new Label(dbAliasNameComposite, SWT.NONE);
			dbAliasNameLabel.setLayoutData(dbAliasNameLabelLData);
			GridData databaseConnectionParametersGroupLData = new GridData();
			databaseConnectionParametersGroupLData.horizontalAlignment = GridData.FILL;
			databaseConnectionParametersGroupLData.grabExcessHorizontalSpace = true;
			databaseConnectionParametersGroupLData.verticalAlignment = GridData.BEGINNING;
			databaseConnectionParametersGroup = new Group(this, SWT.NONE);
			GridLayout databaseConnectionParametersGroupLayout = new GridLayout();
			databaseConnectionParametersGroupLayout.numColumns = 2;
			databaseConnectionParametersGroupLayout.marginTop = 8;
			databaseConnectionParametersGroupLayout.marginLeft = 8;
			databaseConnectionParametersGroupLayout.horizontalSpacing = 8;
			databaseConnectionParametersGroupLayout.verticalSpacing = 8;
			databaseConnectionParametersGroup
					.setLayout(databaseConnectionParametersGroupLayout);
			databaseConnectionParametersGroup
					.setLayoutData(databaseConnectionParametersGroupLData);
			databaseConnectionParametersGroup
					.setText(Messages.DBAliasConnectionPanel_DatabaseConnectionParametersGroup);
			GridData userIdLabelLData = new GridData();
			// The label spans two rows so the info label created after the user ID field falls
			// into the second column beneath it; with a span of one, the info label would move
			// into the first column and shift every later pair out of line.
			userIdLabelLData.verticalSpan = 2;
			userIdLabelLData.verticalAlignment = GridData.BEGINNING;
			userIdLabel = new Label(databaseConnectionParametersGroup, SWT.NONE);
			userIdLabel.setLayoutData(userIdLabelLData);
			userIdLabel.setText(Messages.DBAliasConnectionPanel_UserIdLabel);
			GridData userIdTextLData = new GridData();
			userIdTextLData.horizontalAlignment = GridData.FILL;
			userIdTextLData.grabExcessHorizontalSpace = true;
			userIdText = new Text(databaseConnectionParametersGroup, SWT.BORDER);
			userIdText.setLayoutData(userIdTextLData);
			GridData userIdInfoLabelLData = new GridData();
			// Height leaves room for the info text to wrap onto a second line.
			userIdInfoLabelLData.heightHint = 27;
			userIdInfoLabelLData.horizontalAlignment = GridData.FILL;
			userIdInfoLabelLData.grabExcessHorizontalSpace = true;
			userIdInfoLabel = new Label(databaseConnectionParametersGroup,
					SWT.WRAP);
			userIdInfoLabel.setLayoutData(userIdInfoLabelLData);
			GridData passwordLabelLData = new GridData();
			passwordLabel = new Label(databaseConnectionParametersGroup,
					SWT.NONE);
			passwordLabel.setLayoutData(passwordLabelLData);
			passwordLabel
					.setText(Messages.DBAliasConnectionPanel_PasswordLabel);
			GridData passwordTextLData = new GridData();
			passwordTextLData.horizontalAlignment = GridData.FILL;
			passwordTextLData.grabExcessHorizontalSpace = true;
			// PASSWORD style masks the typed characters.
			passwordText = new Text(databaseConnectionParametersGroup,
					SWT.PASSWORD | SWT.BORDER);
			passwordText.setLayoutData(passwordTextLData);
			GridData connectionStringLabelLData = new GridData();
			connectionStringLabel = new Label(databaseConnectionParametersGroup,
					SWT.NONE);
			connectionStringLabel.setLayoutData(connectionStringLabelLData);
			connectionStringLabel
					.setText(Messages.DBAliasConnectionPanel_ConnectionStringLabel);
			GridData connectionStringTextLData = new GridData();
			connectionStringTextLData.horizontalAlignment = GridData.FILL;
			connectionStringTextLData.grabExcessHorizontalSpace = true;
			connectionStringText = new Text(databaseConnectionParametersGroup,
					SWT.BORDER);
			connectionStringText.setLayoutData(connectionStringTextLData);
			GridData databaseNameLabelLData = new GridData();
			databaseNameLabel = new Label(databaseConnectionParametersGroup,
					SWT.NONE);
			databaseNameLabel.setLayoutData(databaseNameLabelLData);
			databaseNameLabel
					.setText(Messages.DBAliasConnectionPanel_DatabaseNameLabel);
			GridData databaseNameTextLData = new GridData();
			databaseNameTextLData.horizontalAlignment = GridData.FILL;
			databaseNameTextLData.grabExcessHorizontalSpace = true;
			databaseNameText = new Text(databaseConnectionParametersGroup,
					SWT.BORDER);
			databaseNameText.setLayoutData(databaseNameTextLData);
			GridData alwaysRequirePasswordButtonLData = new GridData();
			// The checkbox spans both columns because it has no separate label.
			alwaysRequirePasswordButtonLData.horizontalSpan = 2;
			alwaysRequirePasswordButton = new Button(
					databaseConnectionParametersGroup, SWT.CHECK | SWT.LEFT);
			alwaysRequirePasswordButton
					.setLayoutData(alwaysRequirePasswordButtonLData);
			alwaysRequirePasswordButton
					.setText(Messages.DBAliasConnectionPanel_AlwaysRequirePasswordButton);
			GridData serverLabelLData = new GridData();
			serverLabel = new Label(databaseConnectionParametersGroup, SWT.NONE);
			serverLabel.setLayoutData(serverLabelLData);
			serverLabel.setText(Messages.DBAliasConnectionPanel_ServerNameLabel);
			// The field is created before its layout data is built; only creation order decides
			// grid position, so the server row follows the checkbox.
			serverText = new Text(databaseConnectionParametersGroup, SWT.BORDER);
			GridData serverTextLData = new GridData();
			serverTextLData.horizontalAlignment = GridData.FILL;
			serverTextLData.grabExcessHorizontalSpace = true;
			serverText.setLayoutData(serverTextLData);
			GridData accountIDLabelLData = new GridData();
			accountIDLabel = new Label(databaseConnectionParametersGroup,
					SWT.NONE);
			accountIDLabel.setLayoutData(accountIDLabelLData);
			accountIDLabel.setText(Messages.DBAliasConnectionPanel_AccountIDLabel);
			GridData accountIDTextLData = new GridData();
			accountIDTextLData.horizontalAlignment = GridData.FILL;
			accountIDTextLData.grabExcessHorizontalSpace = true;
			accountIDText = new Text(databaseConnectionParametersGroup,
					SWT.BORDER);
			accountIDText.setLayoutData(accountIDTextLData);
			// The explicit size set after pack overrides the packed size and is what showGUI reads
			// to size its shell.
			this.layout();
			this.pack();
			this.setSize(473, 337);
		} catch (Exception e) {
			// Any exception while building widgets is logged through the plugin with its message
			// and cause, and the constructor still returns normally.
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		}
	}

	/**
	 * @return the dbAliasNameLabel
	 */
	public Label getDbAliasNameLabel() {
		// Text is supplied by DBAliasConnectionPage from the wizard context's alias name.
		return dbAliasNameLabel;
	}

	/**
	 * @return the userIdText
	 */
	public Text getUserIdText() {
		return userIdText;
	}

	/**
	 * @return the passwordText
	 */
	public Text getPasswordText() {
		return passwordText;
	}

	/**
	 * @return the connectionStringText
	 */
	public Text getConnectionStringText() {
		return connectionStringText;
	}

	/**
	 * @return the databaseNameText
	 */
	public Text getDatabaseNameText() {
		return databaseNameText;
	}

	/**
	 * @return the alwaysRequirePasswordButton
	 */
	public Button getAlwaysRequirePasswordButton() {
		return alwaysRequirePasswordButton;
	}

	/**
	 * @return the databaseNameLabel
	 */
	public Label getDatabaseNameLabel() {
		return databaseNameLabel;
	}

	/**
	 * @return the userIdInfoLabel
	 */
	public Label getUserIdInfoLabel() {
		// Text is set by DBAliasConnectionPage for each recognised vendor; other vendor IDs make
		// the page throw before this label is updated.
		return userIdInfoLabel;
	}

	/**
	 * @return the connectionStringLabel
	 */
	public Label getConnectionStringLabel() {
		return connectionStringLabel;
	}

	/**
	 * @return the serverLabel
	 */
	public Label getServerLabel() {
		return serverLabel;
	}

	/**
	 * @return the serverText
	 */
	public Text getServerText() {
		return serverText;
	}

	/**
	 * @return the accountIDLabel
	 */
	public Label getAccountIDLabel() {
		return accountIDLabel;
	}

	/**
	 * @return the accountIDText
	 */
	public Text getAccountIDText() {
		return accountIDText;
	}

}
