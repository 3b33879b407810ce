/*
 * Handles a command by asking WizardCreationHelper.launchPr0cmndUI to open the PRODUCT_OPTIONS
 * launch type; the event is ignored and execute returns null.
 */
package com.ibm.nex.design.dir.ui.handlers;

import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndUILaunchType;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class LaunchProductOptionsHandler extends AbstractHandler {

	public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$

	@Override
	public Object execute(ExecutionEvent event)
			throws ExecutionException {
		
		// The call differs from the personal-options handler only in the launch type: null first,
		// the type string, then true.
		WizardCreationHelper.launchPr0cmndUI(null, Pr0cmndUILaunchType.PRODUCT_OPTIONS.toString(), true);
		
		return null;
	}

}
