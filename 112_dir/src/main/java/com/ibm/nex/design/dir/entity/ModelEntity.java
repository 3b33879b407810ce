package com.ibm.nex.design.dir.entity;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The ModelEntity is a meta model type which maps to an OIM type instance, and which represents 
 * both the available persistence operations and the object content state.
 * 
 */
public interface ModelEntity<M extends SQLObject> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";		

	// Persistence Property
	public static final String PERSISTENCE_ID = "PERSISTENCE_ID";

	
	/**
	 * @return a the wrapped persistence entity class
	 */
	public Class getDesignDirectoryEntityType();
	
	
	/**
	 * @return the OIM entity instances the meta entity wraps
	 */
	public M getModelEntity();
	
	
	/**
	 * @return the design directory persistence entity instance the meta entity wraps
	 */
	public <E extends AbstractDesignDirectoryContentEntity> E getDesignDirectoryEntity();

	
	/**
	 * Create a new instance of the persistence entity wrapped by the model entity
	 * 
	 * @return a new persistence entity instance
	 * @throws CoreException
	 */
	public <E extends AbstractDesignDirectoryContentEntity>E createNewDesignDirectoryEntity() throws CoreException;

	
	/**
	 * Persist the wrapped design directory entity and record the generated id
	 * in the OIM entity.  Does not persist entity content.
	 * 
	 * @throws CoreException
	 * @throws SQLException
	 * @throws IOException 
	 */
	public void insert() throws SQLException, IOException, CoreException;

	
	/**
	 * Persist the wrapped design directory entity and content and record the generated ids
	 * in the OIM entity and ref node.
	 */
	public void insertModelContent() throws SQLException, IOException, CoreException;
	
	
	/**
	 * Update or insert into the design directory repository the mapped OIM 
	 * Content and NexRefNode instances represented by the ModelEntity 
	 * instance if the unique name needed to insert has not changed.
	 * 
	 * @return boolean indicates if content length has changed, 
	 * if so need to re-persist ref node after content determines new path
	 * @throws SQLException
	 * @throws CoreException
	 */
	public boolean updateInsert() throws SQLException, IOException, CoreException;
	
	
	/** 
	 * Update or insert into the design directory repository the mapped OIM 
	 * Content and NexRefNode instances represented by the ModelEntity instance.
	 * 
	 * @return boolean
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	public boolean updateInsertModelContent() throws SQLException, IOException, CoreException;
	
	
	/**
	 * Delete the wrapped design directory entity.
	 * 
	 * @throws CoreException
	 * @throws SQLException
	 * @throws IOException 
	 */
	public boolean delete() throws SQLException, IOException, CoreException;

	
	/**
	 * Delete the wrapped design directory entity and its content.
	 */
	public boolean deleteModelContent() throws SQLException, IOException, CoreException;
	
}
