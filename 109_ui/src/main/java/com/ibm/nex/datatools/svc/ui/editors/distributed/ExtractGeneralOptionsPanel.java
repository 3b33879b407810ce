/*
 * Lays out the general extract option controls in a two-column grid. These are a read-only server
 * combo, text fields for data connections and row limit, and two check boxes that span both
 * columns. Each control is tied to a policy property id through findAndAddPropertyDescriptor. The
 * two text fields also get error decorations, created hidden and registered for later display. The
 * constructor builds everything at once with the given toolkit, and the getters expose the
 * controls to the details page.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ExtractGeneralOptionsPanel extends BaseDetailsPagePanel {

	/** Copyright. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Org 2011";

	private Combo serversCombo;
	private Text connections;
	private Text rowLimit;
	private Button statisticalButton;
	private Button fileAttachmentButton;
	private ControlDecoration connectionsErrorDecoration;
	private ControlDecoration rowErrorDecoration;

	/**
	 * Used in the shown code only during construction, to create the labels, text fields and check
	 * boxes.
	 */
	private FormToolkit toolkit;

	/**
	 * Instantiates a new ExtractGeneralOptionsPanel.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the style to apply
	 */
	public ExtractGeneralOptionsPanel(FormToolkit toolkit, Composite parent,
			int style) {
		super(parent, style);
		this.toolkit = toolkit;
		initGUI();
	}

	/**
	 * Inits the gui.
	 */
	private void initGUI() {

		
		try {
			
			// Two columns pair each label with its control; the check boxes take a horizontal span
			// of 2 so they fill a whole row.
			GridLayout layout = new GridLayout(2, false);
			setLayout(layout);

			// SERVER LABEL
			toolkit.createLabel(this,
					Messages.ExtractGeneralOptionsPanel_ServerLabel);
			// READ_ONLY blocks free typing, so the combo can only show values from its item list.
			serversCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
			GridData comboData = new GridData(SWT.FILL, SWT.FILL, false, false);
			comboData.widthHint = 400;
			serversCombo.setLayoutData(comboData);
			findAndAddPropertyDescriptor(serversCombo,
					"com.ibm.nex.core.models.policy.server"); //$NON-NLS-1$

			// DATA CONNECTIONS
			toolkit.createLabel(this,
					Messages.ExtractGeneralOptionsPanel_DatabaseLabel);
			connections = toolkit
					.createText(this, "", SWT.BORDER); //$NON-NLS-1$
			GridData connectionsData = new GridData(SWT.FILL, SWT.FILL, false,
					false);
			connectionsData.widthHint = 400;
			connections.setLayoutData(connectionsData);
			// The decoration starts hidden and is registered against its text field, so error
			// handling can find and show it for that widget.
			connectionsErrorDecoration = createErrorDecoration(connections,
					this);
			connectionsErrorDecoration.hide();
			addWidgetToErrorDecoratonMap(connections,
					connectionsErrorDecoration);
			findAndAddPropertyDescriptor(connections,
					"com.ibm.nex.core.models.policy.dbConnections"); //$NON-NLS-1$

			// ROW LIMIT
			toolkit.createLabel(this,
					Messages.ExtractGeneralOptionsPanel_RowLimit);
			rowLimit = toolkit.createText(this, "", SWT.BORDER); //$NON-NLS-1$
			// Caps the row limit entry at 12 typed characters.
			rowLimit.setTextLimit(12);
			GridData rowLimitData = new GridData(SWT.FILL, SWT.FILL, false,
					false);
			rowLimit.setLayoutData(rowLimitData);
			rowErrorDecoration = createErrorDecoration(rowLimit, this);
			rowErrorDecoration.hide();
			addWidgetToErrorDecoratonMap(rowLimit, rowErrorDecoration);
			findAndAddPropertyDescriptor(rowLimit,
					"com.ibm.nex.core.models.policy.rowLimit"); //$NON-NLS-1$

			// STATISTICS
			statisticalButton = toolkit.createButton(this,
					Messages.ExtractGeneralOptionsPanel_statisticsButton,
					SWT.CHECK);
			statisticalButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
					false, false, 2, 1));
			findAndAddPropertyDescriptor(statisticalButton,
					"com.ibm.nex.core.models.policy.generateStatistics"); //$NON-NLS-1$

			// FILE ATTACHEMENTS
			fileAttachmentButton = toolkit
					.createButton(this,
							Messages.ExtractGeneralOptionsPanel_fileAttachementButton,
							SWT.CHECK);
			fileAttachmentButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
					false, false, 2, 1));
			findAndAddPropertyDescriptor(fileAttachmentButton,
					"com.ibm.nex.core.models.policy.processFile"); //$NON-NLS-1$

			this.layout();

		} catch (IllegalArgumentException e) {
		}
	}

	/**
	 * @return the serversCombo
	 */
	public Combo getServersCombo() {
		return serversCombo;
	}

	/**
	 * @return the connections
	 */
	public Text getConnections() {
		return connections;
	}

	/**
	 * @return the statisticalButton
	 */
	public Button getStatisticalButton() {
		return statisticalButton;
	}

	/**
	 * @return the fileAttachmentButton
	 */
	public Button getFileAttachmentButton() {
		return fileAttachmentButton;
	}
}
