/*
 * Stand-in for com.ibm.datatools.project.ui.services.IModelListenerService
 * (the listener of model open and close events), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.ui.services;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import com.ibm.datatools.project.ui.node.IModel;

public interface IModelListenerService {

	void modelOpenedEvent(IModel model);

	void modelClosedEvent(IModel model, SQLObject[] roots);

	void createOverviewDiagramEvent(SQLObject root, boolean promptUser);
}
