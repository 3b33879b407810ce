package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * This class extends the GenericNameAndDescriptionPanel
 * 
 */
public class ColumnMapNameAndDescriptionPanel extends GenericNameAndDescriptionPanel {


	/**
	 * The copyright string.
	 */
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Instantiates a new <code>ColumnMapNameAndDescriptionPanel</code>
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public ColumnMapNameAndDescriptionPanel(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Creates the main container.
	 *
	 * @param parent the parent
	 * @return the composite
	 */
	@Override
	protected Composite createMainContainer(Composite parent) {
		
		// A null parent is returned as it is and no widgets are built.
		if (parent == null) {
			return parent;
		}
		
		//---------------------------------
		//create the top-level widgets
		//---------------------------------
		parent.setLayout(new GridLayout()); 
		
		Group mainGroup = new Group(parent, SWT.NONE);
		mainGroup.setText(Messages.ColumnMapNameAndDescriptionPanel_groupColumnMapProperties);
		// The group fills the width but does not take extra height.
		mainGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		mainGroup.setLayout(new GridLayout(1, false));

		return mainGroup;
	}
	
	
}
