package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The Class ColumnMapTableSelectionPanel extends the TableSelectionPanel.
 * 
 * 
 */
public class ColumnMapTableSelectionPanel extends TableSelectionPanel {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Instantiates a new column map table selection panel.
	 * 
	 * @param parent the parent
	 * @param style the style
	 * @param multiSelection the multi selection
	 */
	public ColumnMapTableSelectionPanel(Composite parent, int style,
			boolean multiSelection) {
		super(parent, style, multiSelection);
	}

	/**
	 * Creates the results container.
	 * 
	 * @param mainContainer the main container
	 * 
	 * @return the composite
	 */
	@Override
	protected Composite createResultContainer(Composite mainContainer) {
		// Create the results container
		Group resultGroup = new Group(mainContainer, SWT.NONE);
		resultGroup.setText(Messages.ColumnMapTableSelectionPanel_groupResults);
		// The group grows in both directions so the results take the free space in the panel.
		resultGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		resultGroup.setLayout(new GridLayout(1, false));
		
		return resultGroup;
	}

	/**
	 * Creates the group with the find button.
	 * 
	 * @return the composite
	 */
	@Override
	public Composite createFilterComposite() {
		// The find button exists only after the parent has built the filter composite, so its text
		// is set afterwards.
		Composite findGroup = super.createFilterComposite();
		getFindButton().setText(Messages.ColumnMapTableSelectionPanel_labelSearchButton);
		return findGroup;
	}

}
