/*
 * Handles a command by calling WizardCreationHelper.launchPr0cmndUI for the NEW_ACD launch type
 * and naming the AccessControlDomainNode class. The event is ignored and execute returns null.
 */
package com.ibm.nex.design.dir.ui.handlers;

import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomainNode;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndUILaunchType;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewAccessControlDomainHandler
		extends AbstractHandler {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$

	@Override
	public Object execute(ExecutionEvent event)
			throws ExecutionException {
		// The fourth argument is the node class's fully qualified name as a string, not a node
		// instance. It is passed alongside the NEW_ACD type string and true.
		WizardCreationHelper.launchPr0cmndUI(null, Pr0cmndUILaunchType.NEW_ACD.toString(), true, AccessControlDomainNode.class.getName());
		return null;
	}

}
