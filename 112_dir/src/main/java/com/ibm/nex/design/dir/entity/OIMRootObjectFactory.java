package com.ibm.nex.design.dir.entity;

import com.ibm.nex.model.oim.OIMRootObject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Factory interface for creating OIM root objects from entities found as Content nodes in the
 * design directory
 * 
 */
public interface OIMRootObjectFactory<M extends SQLObject> {

	/**
	 * Creates an OIM root model entity from a dd Content node
	 * 
	 * @param modelEntity the entity to use to create the root model entity
	 * @return the created OIM root object
	 * @throws CoreException
	 */
	public <O extends OIMRootObject> O createOIMRootObject(M modelEntity) throws CoreException;
}
