/*
 * Shows the current table name and a single-selection table that lists the given relationships by
 * name, and records which one the user picks. The dialog is the listener of its own table viewer:
 * each selection change stores the first selected relationship and enables OK only when there is
 * one, while the button bar starts with OK disabled. Callers read the choice through
 * getSelectedRelationship; it is null if nothing was ever selected or the selection was cleared.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks which of several relationships joins another table to the current table of a business
 * object. OK is enabled once a relationship is selected.
 */
public class SelectJoinRelationshipDialog extends AbstractTitleAreaDialog implements ISelectionChangedListener {

	private String currentTableName;

	private List<Relationship> relationships;

	private TableViewer tableViewer;

	private Relationship selectedRelationship;

	public SelectJoinRelationshipDialog(Shell parentShell, String currentTableName, List<Relationship> relationships) {
		super(parentShell, Messages.SelectJoinRelationshipDialog_DialogName, Messages.SelectJoinRelationshipDialog_DialogTitle,
				Messages.SelectJoinRelationshipDialog_DialogMessage);
		this.currentTableName = currentTableName;
		this.relationships = relationships;
		// RESIZE is added to the inherited shell style so the dialog can be enlarged; the table
		// takes the extra space because its grid data grabs and fills both directions.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(dialogArea, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		composite.setLayout(new GridLayout(2, false));
		new Label(composite, SWT.NONE).setText(Messages.SelectJoinRelationshipPanel_FromLable);
		new Label(composite, SWT.NONE).setText(currentTableName);

		// SINGLE allows only one selected row, so the first element read in selectionChanged is
		// the whole selection.
		tableViewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		tableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		tableViewer.getTable().setHeaderVisible(true);
		TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.LEFT);
		column.getColumn().setText(Messages.SelectJoinRelationshipPanel_RelationshipColumn);
		column.getColumn().setWidth(300);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// Each element is cast to Relationship, so the input list must hold only
				// relationships or the cast throws ClassCastException.
				return ((Relationship) element).getName();
			}
		});
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setInput(relationships);
		tableViewer.addSelectionChangedListener(this);
		setDialogElements();
		return dialogArea;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// OK stays disabled until selectionChanged sees a relationship, so the dialog cannot be
		// confirmed with no choice made.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// A cleared selection gives null from getFirstElement, which both forgets the earlier
		// choice and disables OK again.
		selectedRelationship = (Relationship) ((IStructuredSelection) event.getSelection()).getFirstElement();
		getButton(IDialogConstants.OK_ID).setEnabled(selectedRelationship != null);
	}

	public Relationship getSelectedRelationship() {
		return selectedRelationship;
	}
}
