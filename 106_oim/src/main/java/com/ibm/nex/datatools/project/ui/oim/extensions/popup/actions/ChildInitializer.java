/*
 * Contract for presetting a newly created child from its parent's values.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import org.eclipse.emf.ecore.EObject;

public interface ChildInitializer {

	public void initializeChild(EObject parent, EObject child);

}
