package com.ibm.nex.datatools.logical.ui.ext.wizards;

import org.eclipse.datatools.connectivity.ui.actions.ViewPropertyAction;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides the ability to edit connection profiles from the input model tree
 * viewer.
 * 
 * 
 */
public class EditConnectionAction extends ViewPropertyAction {
	/**
	 * The COPYRIGHT String.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * This holds the profile to edit, handed in at construction instead of taken from the viewer
	 * selection.
	 */
	Object connectionProfile;

	/**
	 * Constructor; receives the viewer and the object that is being edited.
	 * 
	 * @param viewer
	 * @param connectionProfile
	 */
	public EditConnectionAction(Viewer viewer, Object connectionProfile) {
		super(viewer);
		this.connectionProfile = connectionProfile;

	}

	/**
	 * This returns the profile given to the constructor, whatever the viewer currently has
	 * selected.
	 */
	public Object getSelectedObject() {
		return connectionProfile;
	}

}
