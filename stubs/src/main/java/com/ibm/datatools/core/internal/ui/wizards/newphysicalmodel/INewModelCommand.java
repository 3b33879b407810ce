/*
 * Stand-in for com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.INewModelCommand
 * (a command contributed to run on a newly created model), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.navigator.CommonViewer;

public interface INewModelCommand {

	void execute(CommonViewer viewer, SQLObject root);
}
