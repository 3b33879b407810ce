/*
 * Declares an EMF model object contract exposing an override type and a name.
 */
package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

public interface Overridable extends EObject {

	public OverrideType getOverrideType();
	
	public String getName();
}
