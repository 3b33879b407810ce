/*
 * Wraps one action as a contribution item that always reports itself as dynamic, so its JFace
 * contribution manager refills it on update.
 */
package com.ibm.nex.core.ui;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;

public class ExtendedActionContributionItem extends ActionContributionItem {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; 

	public ExtendedActionContributionItem(IAction action) {
		super ( action );
	}
	
	@Override
	public boolean isDynamic () {
		return true;
	}
}
