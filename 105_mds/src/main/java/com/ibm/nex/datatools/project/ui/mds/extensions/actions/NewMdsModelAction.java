/*
 * Serves as the new-model command for an MDS instance root: execute casts the root to MdsInstance,
 * calls makeNewDataDiagram, which passes the viewer and instance on to postProcessing, and then
 * calls expand.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.actions;

import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.INewModelCommand;
import com.ibm.nex.model.mds.MdsInstance;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.navigator.CommonViewer;

public class NewMdsModelAction implements INewModelCommand {
	
	private void postProcessing(CommonViewer viewer, MdsInstance thePackage) {

	}

	private void expand(MdsInstance packge) {

	}

	private void makeNewDataDiagram(CommonViewer viewer, MdsInstance packge) {
		this.postProcessing(viewer, packge);
	}

	public void execute(CommonViewer viewer, SQLObject root) {
		// The cast throws ClassCastException when the root is not an MdsInstance.
		MdsInstance thePackage = (MdsInstance) root;
		this.makeNewDataDiagram(viewer, thePackage);
		this.expand(thePackage);
	}
}
