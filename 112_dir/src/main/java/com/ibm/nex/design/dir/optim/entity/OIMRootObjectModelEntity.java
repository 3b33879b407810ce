package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.OIMRootObject;

import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;

/**
 * A model entity whose model object is one of the root objects of an OIM document.
 *
 * @param <M> the type of the model object
 */
public abstract class OIMRootObjectModelEntity<M> extends AbstractModelEntity<M> {

	public OIMRootObjectModelEntity(M modelEntity, Class persistenceEntityType, DesignDirectoryEntityService entityService) {
		super(modelEntity, persistenceEntityType, entityService);
	}

	public OIMRootObjectModelEntity(M modelEntity, AbstractDirectoryIdContentEntity persistenceEntity, Class persistenceEntityType,
			DesignDirectoryEntityService entityService) {
		super(modelEntity, persistenceEntity, persistenceEntityType, entityService);
	}

	/**
	 * Creates the OIM root object of the model object; the model entities that can act as the
	 * factory override this.
	 */
	public <O extends OIMRootObject> O createOIMRootObject(M modelEntity) throws CoreException {
		// The base version always throws, so calling it on a model entity that does not override
		// it fails at run time.
		throw new IllegalStateException("Derived model entities must override this method");
	}

	/**
	 * Returns the entity the named query finds for the name, or null; the query takes the name as
	 * its only parameter.
	 */
	public static <E extends AbstractDirectoryIdContentEntity> E findDesignDirectoryEntityByName(Class<E> entityClass,
			String queryName, DesignDirectoryEntityService entityService, String name) throws SQLException {
		// The query must belong to entityClass and take the name as its single parameter; for
		// example, EntityPolicy with getByName.
		return entityService.queryEntity(entityClass, queryName, name);
	}

}
