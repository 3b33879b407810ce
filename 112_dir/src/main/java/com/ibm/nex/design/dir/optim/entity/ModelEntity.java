/*
 * Declares the contract that pairs a model object of type M with the design directory entity that
 * persists it. It provides accessors for both, a factory for a new directory entity, and insert,
 * updateInsert and delete operations. Each of those operations has a variant for the model
 * content, and each declares SQLException, IOException and CoreException.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;

/**
 * A model object together with the design directory entity that stores it.
 *
 * @param <M> the type of the model object
 */
public interface ModelEntity<M> {

	/**
	 * An interface constant, implicitly public static final, whose value equals its own name.
	 */
	String PERSISTENCE_ID = "PERSISTENCE_ID";

	Class getDesignDirectoryEntityType();

	M getModelEntity();

	<E extends AbstractDirectoryIdContentEntity> E getDesignDirectoryEntity();

	<E extends AbstractDirectoryIdContentEntity> E createNewDesignDirectoryEntity() throws CoreException;

	void insert() throws SQLException, IOException, CoreException;

	void insertModelContent() throws SQLException, IOException, CoreException;

	boolean updateInsert() throws SQLException, IOException, CoreException;

	boolean updateInsertModelContent() throws SQLException, IOException, CoreException;

	boolean delete() throws SQLException, IOException, CoreException;

	boolean deleteModelContent() throws SQLException, IOException, CoreException;

}
