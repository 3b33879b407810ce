/*
 * Stand-in for the mapping model of com.ibm.datatools.metadata.mapping.model (mapping roots
 * between two model resources and the paths they map, on the served EMF mapping model), which
 * no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.emf.ecore.EFactory;

import com.ibm.datatools.metadata.mapping.model.impl.MSLFactoryImpl;

public interface MSLFactory extends EFactory {

	MSLFactory eINSTANCE = MSLFactoryImpl.init();

	MSLMappingRoot createMSLMappingRoot();

	MSLPath createMSLPath();

	MSLResourceSpecification createMSLResourceSpecification();
}
