/*
 * Wizard page with two radio buttons that records the chosen data source type, DATASTOREALIAS or
 * ACCESSDEFINITION, as the TABLE_MAP_DATASOURCE_TYPE string in the shared property context. Other
 * pages read that value from the context. The page counts as complete as soon as its control is
 * created.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class DataSourceTypeSelectionPage extends AbstractPropertyContextWizardPage implements SelectionListener {
	
	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	private DataSourceTypeSelectionPanel panel;

	public DataSourceTypeSelectionPage(String pageName) {
		super(pageName);
		setTitle(Messages.DataSourceTypeSelectionPage_Title);
		setMessage(Messages.DataSourceTypeSelectionPage_Description);
	}

	@Override
	public void createControl(Composite parent) {
		
		panel = new DataSourceTypeSelectionPanel(parent, SWT.NONE);
		
		panel.getDataStoreAliasButton().addSelectionListener(this);
		// select the first button by default		
		panel.getDataStoreAliasButton().setSelection(true);

		panel.getAccessDefinitonButton().addSelectionListener(this);
		panel.layout();
		setControl(panel);
		
		// SWT sends no selection event when setSelection is called in code, so the default value
		// is written here directly; this is skipped if no context is attached yet.
		if(getContext() != null) {
			((PropertyContext)getContext()).addStringProperty("TABLE_MAP_DATASOURCE_TYPE", "DATASTOREALIAS");
		}	
		
		this.setPageComplete(true);
		
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		
		// Radio buttons fire both for the button being cleared and for the one being set, so the
		// value comes from whichever button is now selected rather than from the event source.
		if (e.getSource() == panel.getDataStoreAliasButton()
				|| e.getSource() == panel.getAccessDefinitonButton()) {
			if (panel.getDataStoreAliasButton().getSelection()) {
				((PropertyContext)getContext()).addStringProperty("TABLE_MAP_DATASOURCE_TYPE", "DATASTOREALIAS");
			} else if (panel.getAccessDefinitonButton().getSelection()) {
				((PropertyContext)getContext()).addStringProperty("TABLE_MAP_DATASOURCE_TYPE", "ACCESSDEFINITION");
			}
		}
	}

}
