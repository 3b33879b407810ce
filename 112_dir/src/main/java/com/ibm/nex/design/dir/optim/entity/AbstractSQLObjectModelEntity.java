package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A model entity whose model object is an SQL model object.
 *
 * @param <M> the type of the model object
 */
public abstract class AbstractSQLObjectModelEntity<M extends SQLObject> extends AbstractModelEntity<M> {

	/**
	 * Takes no directory entity; the other constructor also receives an existing directory entity
	 * beside the model object. The bound limits M to SQLObject subtypes.
	 */
	public AbstractSQLObjectModelEntity(M modelEntity, Class designDirectoryEntityType, DesignDirectoryEntityService entityService) {
		super(modelEntity, designDirectoryEntityType, entityService);
	}

	public AbstractSQLObjectModelEntity(M modelEntity, AbstractDirectoryIdContentEntity designDirectoryEntity,
			Class designDirectoryEntityType, DesignDirectoryEntityService entityService) {
		super(modelEntity, designDirectoryEntity, designDirectoryEntityType, entityService);
	}

}
