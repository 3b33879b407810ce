/*
 * Serves as the Eclipse perspective factory for the designer; the workbench calls
 * createInitialLayout, which leaves the given page layout unchanged.
 */
package com.ibm.nex.designer.ui.perspectives;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class OptimDesignerPerspective implements IPerspectiveFactory {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";

	public OptimDesignerPerspective() {
		super();
	}

	public void createInitialLayout(IPageLayout layout) {
	}
}
