/*
 * Builds a panel holding one titled group with two radio buttons, file datastore alias and access
 * definition, placed side by side. The owning page uses the getters to attach listeners and to
 * read which button is selected.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The panel for choosing either a data store alias or an access definition.
 * 
 */
public class DataSourceTypeSelectionPanel extends BasePanel {

	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Both buttons share the same group parent, so SWT treats them as one radio set: selecting one
	 * clears the other.
	 */
	private Button dataStoreAliasButton;
	private Button accessDefinitonButton;
	
	public DataSourceTypeSelectionPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Initializes the GUI.
	 */
	private void initGUI() {

		GridLayout thisLayout = new GridLayout();
		
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		setLayout(thisLayout);
		
		Group dataSourceTypesGroup = new Group(this, SWT.NONE);
		// Two equal-width columns put the two radio buttons on a single row.
		dataSourceTypesGroup.setLayout(new GridLayout(2, true));
		// The group fills the available width but does not take extra vertical space.
		dataSourceTypesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		dataSourceTypesGroup.setText(Messages.DataSourceTypeSelectorPanel_Group_Label);
		
		// No button starts selected here; the owning page sets the default.
		dataStoreAliasButton = new Button (dataSourceTypesGroup, SWT.RADIO);
		dataStoreAliasButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		dataStoreAliasButton.setText(Messages.DataSourceTypeSelectorPanel_File_Data_Store_Alias_Label);		
		
		accessDefinitonButton = new Button (dataSourceTypesGroup, SWT.RADIO);
		accessDefinitonButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		accessDefinitonButton.setText(Messages.DataSourceTypeSelectorPanel_Access_Defintion_Label);
	}

	/**
	 * @return the dataStoreAliasButton
	 */
	public Button getDataStoreAliasButton() {
		return dataStoreAliasButton;
	}

	/**
	 * @return the accessDefinitonButton
	 */
	public Button getAccessDefinitonButton() {
		return accessDefinitonButton;
	}

}
