/*
 * Gives the navigator's profile actions this module's NewProfileAction in place of the standard
 * add-profile action. The delete action stays the one the superclass builds.
 */
package com.ibm.nex.datastore.connectivity;

import com.ibm.nex.datastore.connectivity.actions.NewProfileAction;

import org.eclipse.datatools.connectivity.ui.actions.AddProfileViewAction;
import org.eclipse.datatools.connectivity.ui.actions.DeleteAction;
import org.eclipse.datatools.connectivity.ui.navigator.actions.ProfileActionsActionProvider;

public class OptimProfileActionProvider extends ProfileActionsActionProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	protected AddProfileViewAction createAddProfileViewAction() {
		return new NewProfileAction();
	}

	@Override
	protected DeleteAction createDeleteAction() {
		return super.createDeleteAction();
	}
	
	
}
