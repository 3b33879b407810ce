/*
 * Stand-in for com.ibm.datatools.core.internal.ui.command.IDataToolsCommand
 * (an undoable change to a data model), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.command;

import org.eclipse.core.commands.operations.IUndoableOperation;

public interface IDataToolsCommand extends IUndoableOperation {
}
