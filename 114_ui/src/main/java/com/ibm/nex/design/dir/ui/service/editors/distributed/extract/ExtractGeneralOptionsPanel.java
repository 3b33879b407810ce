/*
 * Builds the general options form of the extract service editor and binds each input to a policy
 * property. Construction runs initGUI once. It adds a description label, then a group holding a
 * two-column grid with the database connection combo and the row limit text, then two check boxes.
 * Each control is passed to findAndAddPropertyDescriptor with a policy property id, which links
 * the widget to that property. The getters hand the widgets and the row limit error decoration to
 * the owning editor, which can then fill, read or validate them.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.design.dir.ui.editors.AbstractPolicyPropertyPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ExtractGeneralOptionsPanel extends AbstractPolicyPropertyPanel {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
    
	/**
	 * Read-only drop-down bound to the dbConnections policy property. No items are added to it in
	 * this class.
	 */
	private Combo connections;
	private Text rowLimit;
	private Button statisticalButton;
	private Button fileAttachmentButton;
	
	/**
	 * Error marker on the row limit field. It starts hidden and is exposed through
	 * getRowErrorDecoration so callers can show or hide it.
	 */
	private ControlDecoration rowErrorDecoration;
	
	public ExtractGeneralOptionsPanel(Composite parent, int style,
			FormToolkit toolkit) {
		super(parent, style, toolkit);
		initGUI();
	}

    /**     
	 * Initializes the GUI.
     */
	private void initGUI() {
		// An IllegalArgumentException thrown during construction is ignored. Widgets created
		// before the failure stay assigned, later fields stay null, and the final layout() call is
		// skipped.
		try {
			GridLayout layout = new GridLayout(1, false);
			layout.verticalSpacing = 8;
			setLayout(layout);
			
			toolkit.createLabel(this, Messages.ExtractGeneralOptionsPanel_PanelDescription);
			
			Group servicePropertiesGroup = new Group(this, SWT.NONE);
			servicePropertiesGroup.setText(Messages.ExtractGeneralOptionsPanel_ServicePropertiesGroup);
			servicePropertiesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			servicePropertiesGroup.setBackground(getBackground());
			
			GridLayout servicePropertiesGroupLayout = new GridLayout(1, false);
			servicePropertiesGroupLayout.marginHeight = 8;
			servicePropertiesGroupLayout.marginTop = 0;
			servicePropertiesGroupLayout.horizontalSpacing = 16;
			servicePropertiesGroup.setLayout(servicePropertiesGroupLayout);
			
			Composite textComposite = toolkit.createComposite(servicePropertiesGroup, SWT.NONE);
			textComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			
			GridLayout textCompositeLayout = new GridLayout(2, false);
			textCompositeLayout.marginWidth = 0;
			textCompositeLayout.marginHeight = 0;
			textCompositeLayout.horizontalSpacing = 20;
			textComposite.setLayout(textCompositeLayout);
			
			toolkit.createLabel(textComposite, Messages.ExtractGeneralOptionsPanel_DatabaseLabel);
			
			// SWT.READ_ONLY lets the user pick only an existing item and not type free text.
			connections = new Combo(textComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
			connections.setBackground(getBackground());
			GridData connectionsData = new GridData(SWT.FILL, SWT.FILL, false, false);
			connectionsData.widthHint = 80;
			connectionsData.horizontalIndent = 20;
			connections.setLayoutData(connectionsData);
			
			createInformationDecoration(connections, Messages.ExtractGeneralOptionsPanel_DatabaseConnectionsInfoLabel, Messages.ExtractGeneralOptionsPanel_DatabaseConnectionsInfoTitle);
			// The info decoration is attached first, then the combo is bound to its property id.
			findAndAddPropertyDescriptor(connections, "com.ibm.nex.core.models.policy.dbConnections");

			toolkit.createLabel(textComposite, Messages.ExtractGeneralOptionsPanel_RowLimit);

			rowLimit = toolkit.createText(textComposite, "", SWT.BORDER);
			GridData rowLimitData = new GridData(SWT.FILL, SWT.FILL, false, false);
			rowLimitData.horizontalIndent = 20;
			rowLimitData.widthHint = 80;
			rowLimit.setLayoutData(rowLimitData);
			
			// The map keys an error type to the text shown for it. Only the invalid-value case has
			// a message here.
			Map<String, String> rowLimitErrorMessages = new HashMap<String, String>();
			rowLimitErrorMessages.put("WIDGET_ERROR_TYPE_INVALID_VALUE", Messages.ExtractGeneralOptionsPanel_RowLimitErrorInvalid);
			// The group is passed along with the text field. The returned decoration is kept in a
			// field so validation code can reach it later.
			this.rowErrorDecoration = createErrorDecoration(rowLimit, servicePropertiesGroup, rowLimitErrorMessages);
			rowErrorDecoration.hide();
			findAndAddPropertyDescriptor(rowLimit, "com.ibm.nex.core.models.policy.rowLimit");
			// The info text comes from formatMessageWithRange, which receives the row limit field
			// and true. The field's property descriptor is already attached by this point.
			createInformationDecoration(rowLimit, formatMessageWithRange(Messages.ExtractGeneralOptionsPanel_RowLimitInfoLabel, rowLimit, true), Messages.ExtractGeneralOptionsPanel_RowLimitInfoTitle);
			// Both check boxes go into the group itself, not the two-column grid, so each sits on
			// its own row below the grid.
			this.statisticalButton = toolkit.createButton(servicePropertiesGroup, Messages.ExtractGeneralOptionsPanel_statisticsButton, SWT.CHECK);
			this.statisticalButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
			findAndAddPropertyDescriptor(statisticalButton, "com.ibm.nex.core.models.policy.generateStatistics");			

			this.fileAttachmentButton = toolkit.createButton(servicePropertiesGroup, com.ibm.nex.design.dir.ui.util.Messages.CommonMessage_ServiceEditor_FileAttachmentButton, SWT.CHECK);
			this.fileAttachmentButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
			findAndAddPropertyDescriptor(fileAttachmentButton, "com.ibm.nex.core.models.policy.processFile");
            
			// Recomputes child positions once every widget exists.
			layout();
		} catch (IllegalArgumentException e) {
			// ignored
		}
    }

	/**
	 * Gets the rowErrorDecoration.
	 * 
	 * @return The rowErrorDecoration.
	 */
	public ControlDecoration getRowErrorDecoration() {
		return rowErrorDecoration;
	}

	/**	 
	 * Gets the rowLimit.
	 * 	 
	 * @return The rowLimit.	 
	 */	
	public Text getRowLimit() {
		return rowLimit;
	}

	/**	 
	 * Gets the connections.
	 * 	 
	 * @return The connections.	 
	 */	
	public Combo getConnections() {
		return connections;
	}
	/**
	 * Gets the statistics button.
	 * 
	 * @return The statistics button.
	 */
	public Button getStatisticalButton() {
		return statisticalButton;
	}

	public Button getFileAttachmentButton() {
		return this.fileAttachmentButton;
	}
	
    
}
