/*
 * Stand-in for com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager
 * (the command manager through which model changes run), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.command;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStack;

public class DataToolsUICommandManager {

	public static final DataToolsUICommandManager INSTANCE = new DataToolsUICommandManager();

	private final CommandStack commandStack = new BasicCommandStack();

	private DataToolsUICommandManager() {
	}

	public CommandStack getCommandStack() {
		return commandStack;
	}

	/**
	 * Runs a change to the models; changes run one at a time.
	 */
	public synchronized void runCommand(Runnable runnable) {
		runnable.run();
	}
}
