package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.design.dir.ui.editors.EntityLabelProvider;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 *  Dialog for choosing a column from a table.
 *
 */
public class SelectColumnDialog extends AbstractTitleAreaDialog implements ISelectionChangedListener {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * the panel being displayed in the dialog area
	 */
	private SelectColumnPanel panel;
	
	/**
	 * the model entity 
	 */
	private Entity entity;
	
	/**
	 * the optim entity name
	 */
	private String optimEntityName;
	
	/**
	 * The text for just above the table.
	 */
	private String headerLabelText;

	/*
	 * The column that has been selected by the user.
	 */
	private Attribute selectedColumn = null;

	/**
	 * Builds a dialog.
	 *
	 * @param parentShell the callers shell
	 * @param dialogName a dialog name
	 * @param title The title
	 * @param message The message
	 * @param headerLabelText the text for just above the table
	 */
	public SelectColumnDialog(Shell parentShell, final String dialogName, final String title, final String  message, final String headerLabelText)
	{
		super(parentShell, dialogName, title, message);		
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);
		// A null header becomes an empty string because SWT labels reject a null string.
		if (headerLabelText == null) {
			this.headerLabelText = ""; //$NON-NLS-1$
		} else {
			this.headerLabelText = headerLabelText;
		}
	}
	
	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public String getOptimEntityName() {
		return optimEntityName;
	}

	public void setOptimEntityName(String optimEntityName) {
		this.optimEntityName = optimEntityName;
	}

	/**
	 * Part of the Selection Listener contract. Called when a selection is made in the table.
	 * 
	 * @param event the selection event.
	 */
	public void selectionChanged(final SelectionChangedEvent event) {
		// Only events from the column table count. Any selection there enables OK, and the first
		// selected element is taken as the column.
		if (event.getSource() == panel.getTableViewer()) {
			// a new column has been selected, enable the OK button
			getOKButton().setEnabled(true);
			Object selectedElement = ((IStructuredSelection) event.getSelection()).getFirstElement();
			selectedColumn = (Attribute)selectedElement;
		}
		
	}	
	
	/**
	 * Returns the column that is currently selected in the table.
	 * 
	 * @return the column that is currently selected.
	 */
	public Attribute getSelectedColumn() {
		// Null until the user selects a row.
		return selectedColumn;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		
		setDialogElements();	
					
		panel = new SelectColumnPanel(dialogArea, SWT.NONE);
		GridData dialogGridData = new GridData(GridData.FILL_BOTH);
		panel.setLayoutData(dialogGridData);
		
		// Help is attached only when a context id is registered for this dialog.
		String contextId = ContextIdHelper.getDefault().getContextId(this);
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(dialogArea, contextId);
		}

				
		// set the header text for above the panel table
		panel.getEntityNameHeaderLabel().setText(headerLabelText);
		// This is the same null guard as for the header text. The field itself is set to empty, so
		// getOptimEntityName returns "" afterwards.
		if (optimEntityName == null) {
			optimEntityName = ""; //$NON-NLS-1$
		}
		panel.getEntityNameLabel().setText(optimEntityName);
		
		TableViewer tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
		
		TableViewerColumn []tableColumns = panel.getColumns();
		for (int i = 0; i < tableColumns.length; i++) {
			tableColumns[i].setLabelProvider(new EntityLabelProvider());
		}
		
		// Without an entity, the table is given an empty list rather than no input.
		if (entity != null) {
			tableViewer.setInput(entity.getAttributes());
		} else {
			tableViewer.setInput(new ArrayList<Attribute>());
		}
		// Add a selection listener upstream in the chain so that we can enable
		// the OK button as soon as the user selects something.
		tableViewer.addSelectionChangedListener(this);
		
		return dialogArea;
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		// The button bar is created after the dialog area, so the OK button exists only from here
		// on. It starts disabled until selectionChanged turns it on.
		Control control = super.createButtonBar(parent);
		
		// disable the
		// OK until a column selection is made
		getOKButton().setEnabled(false);
		
		return control;
	}

}
