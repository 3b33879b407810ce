/*
 * Stand-in for the mapping model of com.ibm.datatools.metadata.mapping.model (mapping roots
 * between two model resources and the paths they map, on the served EMF mapping model), which
 * no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.emf.ecore.EObject;

public interface MSLPath extends EObject {

	String getName();

	void setName(String value);

	String getValue();

	void setValue(String value);
}
