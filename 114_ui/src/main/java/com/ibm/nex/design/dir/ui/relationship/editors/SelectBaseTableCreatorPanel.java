/*
 * Lays out, in one column, read-only text fields for the parent and child table names followed by
 * a labelled combo viewer for choosing a schema. The constructor builds the controls through
 * initGUI, and the dialog that owns the panel fills the fields and the combo through the three
 * getters.
 */
package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SelectBaseTableCreatorPanel extends BasePanel {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$
	
	/**
	 * Filled by the dialog with the table names it was given.
	 */
	private Text parentTableNameText;
	private Text childTableNameText;
	private ComboViewer comboViewer;

	/**
	 * Default constructor.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the widget style
	 */
	public SelectBaseTableCreatorPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Draw the panel.
	 */
	private void initGUI() {
		// One column, so each label sits directly above the control it names.
		GridLayout layout = new GridLayout(1, false);
		setLayout(layout);
		
		Label parentTableNameLabel = new Label(this, SWT.NONE);
		GridData labelGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		parentTableNameLabel.setText(Messages.SelectionColumnDialog_ParentEntityHeaderLabel);
		parentTableNameLabel.setLayoutData(labelGridData);
		
		GridData textGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		parentTableNameText = new Text(this, SWT.BORDER);
		// Not editable: the dialog sets these names and the user only reads them.
		parentTableNameText.setEditable(false);
		parentTableNameText.setLayoutData(textGridData);
		
		Label childTableNameLabel = new Label(this, SWT.NONE);
		childTableNameLabel.setLayoutData(labelGridData);
		childTableNameLabel.setText(Messages.SelectionColumnDialog_ChildEntityHeaderLabel);
		
		childTableNameText = new Text(this, SWT.BORDER);
		childTableNameText.setEditable(false);
		childTableNameText.setLayoutData(textGridData);

		Label creatorLabel = new Label(this, SWT.NONE);
		creatorLabel.setText(Messages.SelectBaseTableCreatorDialog_CreatorLabel);
		creatorLabel.setLayoutData(labelGridData);
		
		// The dialog supplies the content provider, input and selection listener; the panel only
		// creates and places the viewer.
		comboViewer = new ComboViewer(this, SWT.NONE);
		GridData comboViewerGridData = new GridData(SWT.LEFT, SWT.FILL, true, true);
		comboViewer.getCombo().setLayoutData(comboViewerGridData);
		

	}
	
	
	public ComboViewer getComboViewer() {
		return comboViewer;
	}
	
	public Text getParentTableNameText() {
		return parentTableNameText;
	}
	
	public Text getChildTableNameText() {
		return childTableNameText;
	}

}
