/*
 * Makes the navigator's profile actions use the MDS-aware delete action by overriding the factory
 * method that creates it.
 */
package com.ibm.nex.mds.oda.ui.connectivity.profile;

import com.ibm.nex.mds.oda.ui.action.MdsOdaProfileDeleteAction;

import org.eclipse.datatools.connectivity.ui.actions.DeleteAction;
import org.eclipse.datatools.connectivity.ui.navigator.actions.ProfileActionsActionProvider;

public class MdsProfileActionsActionProvider extends
		ProfileActionsActionProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	protected DeleteAction createDeleteAction() {
		return new MdsOdaProfileDeleteAction();
	}
}
