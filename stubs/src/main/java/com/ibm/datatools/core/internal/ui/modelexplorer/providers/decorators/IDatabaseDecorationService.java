/*
 * Stand-in for com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.IDatabaseDecorationService
 * (the decoration service of database models in the explorer), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators;

import com.ibm.datatools.project.ui.node.IModel;

public interface IDatabaseDecorationService {

	void refreshDatabaseDecoration(IModel model);
}
