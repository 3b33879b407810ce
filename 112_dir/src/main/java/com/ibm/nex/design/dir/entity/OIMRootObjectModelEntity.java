package com.ibm.nex.design.dir.entity;

import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.oim.OIMRootObject;

import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Abstract Root OIM Entity.  Captures common attributes and methods
 * used by root model entity implementations.
 * 
 */
public abstract class OIMRootObjectModelEntity<M extends SQLObject> extends AbstractModelEntity<M> implements OIMRootObjectFactory<M> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	
	/**
	 * Constructor.
	 */
	public OIMRootObjectModelEntity(M modelEntity, Class persistenceEntityType, PersistenceManager persistenceManager) {
		super(modelEntity, persistenceEntityType, persistenceManager);
	}
	
	
	/**
	 * Constructor.  The <code>super</code> constructor is called with the supplied persistence
	 * entity.
	 */
	public OIMRootObjectModelEntity(M modelEntity, AbstractDesignDirectoryContentEntity persistenceEntity, Class persistenceEntityType, PersistenceManager persistenceManager) {
		super(modelEntity, persistenceEntity, persistenceEntityType, persistenceManager);
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.OIMRootObjectFactory#createOIMRootObject()
	 */
	@Override
	public <O extends OIMRootObject> O createOIMRootObject(M modelEntity) throws CoreException {
		// The base version always throws, so each subclass that can act as a factory must override
		// it.
		throw new IllegalStateException("Derived model entities must override this method");
	}
	
	
	/**
	 * Get an entity annotated with <code>{@link Entity}</code> from the design directory repository by name 
	 * using the supplied named query.
	 * 
	 * @param entityClass
	 * @param queryName
	 * @param persistenceManager
	 * @param name
	 * @return the design directory entity
	 * @throws SQLException
	 */
	public static<E extends AbstractDesignDirectoryContentEntity> E findDesignDirectoryEntityByName(Class<E> entityClass, String queryName, PersistenceManager persistenceManager, String name) throws SQLException {
		// The name is the only query parameter. The named query must therefore take exactly one
		// "?". The cast to E is unchecked.
		return persistenceManager.queryEntity(entityClass, queryName, name); 
	}

}
