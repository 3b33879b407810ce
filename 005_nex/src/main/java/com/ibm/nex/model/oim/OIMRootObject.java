package com.ibm.nex.model.oim;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object OIMRootObject of the oim model.
 */
public interface OIMRootObject extends EObject {


}
