package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The Class OCMSelectionPanel.
 * <P>
 * This panel contains the Optim Connection Manager table, consisting of
 * host/port, userName/password entries...
 */
public class OCMSelectionPanel extends GenericButtonFilterTablePanel {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$

	/** The user name text. */
	private Text userNameText;

	/** The new user text. */
	private Text newUserText;

	/** The password text. */
	private Text passwordText;

	/** The new password text. */
	private Text newPasswordText;

	/** The host text. */
	private Text hostText;

	/** The https port text. */
	private Text httpsPortText;

	/** The connection panel. */
	private OCMConnectionPanel connectionPanel;

	/** The column data array. */
	private static TableColumnData[] columnDataArray = new TableColumnData[2];

	/** The url value label. */
	private Label urlValueLabel;

	static {
		// Two columns, host then port; the array is static and shared by every panel.
		columnDataArray[0] = new TableColumnData(
				Messages.ServerPreferencePage_HostColumn, 50);
		columnDataArray[1] = new TableColumnData(
				Messages.ServerPreferencePage_PortColumn, 50);
	}

	/**
	 * Instantiates a new oCM selection panel.
	 *
	 * @param toolkit
	 *            the toolkit
	 * @param parent
	 *            the parent
	 * @param buttonNames
	 *            the button names
	 * @param topButtonsParamList
	 *            the top buttons param list
	 * @param multiSelection
	 *            the multi selection
	 * @param panelStyle
	 *            the panel style
	 * @param drawTotalLabel
	 *            the draw total label
	 * @param isEditable
	 *            whether the table is editable
	 */
	public OCMSelectionPanel(FormToolkit toolkit, Composite parent, String[] buttonNames,
			List<ButtonParams> topButtonsParamList, boolean multiSelection, int panelStyle,
			boolean drawTotalLabel, boolean isEditable) {
		super(toolkit, parent, buttonNames, topButtonsParamList, multiSelection, panelStyle, drawTotalLabel,
				isEditable);
	}

	/**
	 * Creates the table viewer.
	 */
	@Override
	public void createTableViewer(TableColumnData[] columnDataArrayArg, boolean multiSelection, boolean drawTotalLabel, boolean drawCheckBox) {

		if (columnDataArrayArg != null) {
			// The argument array must hold at least two entries when it is not null.
			columnDataArrayArg[0].setColumnIndex(1);
			columnDataArrayArg[1].setColumnIndex(2);
		}
		// The viewer is always built from the static host and port columns, whatever array was
		// passed, and without check boxes.
		super.createTableViewer(columnDataArray, multiSelection, drawTotalLabel, false);
		// The cast requires the table's parent to use a GridData; grabbing vertical space lets the
		// table fill the page.
		GridData gridData = (GridData) getTableViewer().getControl().getParent().getLayoutData();
		gridData.grabExcessVerticalSpace = true;
		
		// Without a total label no group is built, and userNameText, passwordText and
		// urlValueLabel stay null.
		if( this.getTotalLabel() != null ) {
		    Composite parent = getTotalLabel().getParent();
		    Group authenticationGroup = new Group(parent, SWT.NULL);
            // Two columns, so each row holds a label followed by its control.
            GridLayout authenticationGroupLayout = new GridLayout(2, false);
            authenticationGroupLayout.horizontalSpacing = 5;
            authenticationGroupLayout.marginWidth = 10;
            authenticationGroup.setLayout(authenticationGroupLayout);
            authenticationGroup.setText(com.ibm.nex.design.dir.ui.util.Messages.RepositoryConnectionPanel_AuthenticationGroupText);
            GridData authenticationGroupLData = new GridData();
            authenticationGroupLData.horizontalAlignment = GridData.FILL;
            authenticationGroupLData.grabExcessHorizontalSpace = true;
            authenticationGroup.setLayoutData(authenticationGroupLData);
           
            
            Label urlLabel = new Label(authenticationGroup, SWT.NULL);
            urlLabel.setText("URL:");
            urlLabel.setLayoutData( new GridData( SWT.LEFT, SWT.FILL, false, false ));
            
            urlValueLabel = new Label(authenticationGroup, SWT.NULL);
            // The value label grabs spare space so a long URL is not clipped.
            urlValueLabel.setLayoutData( new GridData( SWT.LEFT, SWT.FILL, true, true ));
            
            Label userNameLabel = new Label(authenticationGroup, SWT.NULL);
            userNameLabel.setText(com.ibm.nex.design.dir.ui.util.Messages.RepositoryConnectionPanel_UserNameLabelText);
            GridData userNameLabelLData = new GridData();
            userNameLabelLData.horizontalAlignment = SWT.LEFT;
            userNameLabel.setLayoutData(userNameLabelLData);
            userNameText = new Text(authenticationGroup, SWT.BORDER );
            GridData userNameTextLData = new GridData(SWT.FILL, SWT.FILL, true, false);
            userNameTextLData.widthHint = 120;
            userNameText.setLayoutData(userNameTextLData);
            Label passwordLabel = new Label(authenticationGroup, SWT.NULL);
            passwordLabel.setText(com.ibm.nex.design.dir.ui.util.Messages.RepositoryConnectionPanel_PasswordLabelText);
            GridData passwordLabelLData = new GridData();
            passwordLabelLData.horizontalAlignment = SWT.LEFT;
            passwordLabel.setLayoutData(passwordLabelLData);
            // SWT.PASSWORD masks the typed characters.
            passwordText = new Text(authenticationGroup, SWT.BORDER | SWT.PASSWORD );
            GridData passwordTextLData = new GridData(SWT.LEFT, SWT.FILL, false, false);
            passwordTextLData.widthHint = 120;
            passwordText.setLayoutData(passwordTextLData);
		}
	}

	/**
	 * Replace panel.
	 *
	 * @param panelId the panel id
	 * @param enabled the enabled
	 */
	@Override
	public void replacePanel(String panelId, boolean enabled) {
		super.replacePanel(panelId, enabled);
		// The id is matched ignoring case; other ids leave the entry fields as they are, and this
		// branch needs createReplacementStackPanel to have run first.
		if (panelId.equalsIgnoreCase("nameAndDesc")) {
			hostText.setEnabled( enabled );
			httpsPortText.setEnabled( enabled );
			newUserText.setEnabled( enabled );
			newPasswordText.setEnabled( enabled );
		}
	}

	/**
	 * Create replacement panel for the host, port, user name and password of an entered OCM connection.
	 *
	 * @param parent the parent component
	 * @return the composite
	 */
	protected Composite createReplacementStackPanel(Composite parent) {
		// The four entry fields belong to the connection panel; their getters return null until
		// this runs.
		connectionPanel = new OCMConnectionPanel(parent, SWT.NONE, false);

		hostText = connectionPanel.getHostText();
		httpsPortText = connectionPanel.getHttpsPortText();
		newUserText = connectionPanel.getUserNameText();
		newPasswordText = connectionPanel.getPasswordText();

		return connectionPanel;
	}

	/**
	 * Gets the user name text.
	 *
	 * @return the user name text
	 */
	public Text getUserNameText() {
		return userNameText;
	}

	/**
	 * Gets the new user text.
	 *
	 * @return the new user text
	 */
	public Text getNewUserText() {
		return newUserText;
	}

	/**
	 * Gets the password text.
	 *
	 * @return the password text
	 */
	public Text getPasswordText() {
		return passwordText;
	}

	/**
	 * Gets the new password text.
	 *
	 * @return the new password text
	 */
	public Text getNewPasswordText() {
		return newPasswordText;
	}

	/**
	 * Gets the host text.
	 *
	 * @return the host text
	 */
	public Text getHostText() {
		return hostText;
	}

	/**
	 * Gets the https port text.
	 *
	 * @return the https port text
	 */
	public Text getHttpsPortText() {
		return httpsPortText;
	}
	
	/**
	 * Gets the column data array.
	 *
	 * @return the column data array
	 */
	public static TableColumnData[] getColumnDataArray() {
		return columnDataArray;
	}
	

	/**
	 * Sets the password text.
	 *
	 * @param passwordText the passwordText to set
	 */
	@SuppressWarnings("javadoc")
	public void setPasswordText( Text passwordText ) {
		// Only the reference is replaced; the widget already placed in the group is unchanged.
		this.passwordText=passwordText;
	}


	/**
	 * Sets the column data array.
	 *
	 * @param columnDataArray the columnDataArray to set
	 */
	public static void setColumnDataArray(TableColumnData[] columnDataArray) {
		// Static, so the change applies to every panel whose table is built afterwards.
		OCMSelectionPanel.columnDataArray = columnDataArray;
	}


	/**
	 * Gets the url value label.
	 *
	 * @return the url value label
	 */
	public Label getUrlValueLabel() {
		return urlValueLabel;
	}

}
