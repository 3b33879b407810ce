package com.ibm.nex.design.dir.model;

import com.ibm.nex.database.common.ConnectionInformation;

import java.sql.Connection;

/**
 * What the statements on the tables of an Optim directory have in common: the directory they read
 * is set with its connection information and its open connection.
 */
public interface TransformCommon {

	/**
	 * Every statement contains this placeholder where the schema of the directory tables goes.
	 */
	public static final String SCHEMA_TOKEN = "{$schema}";

	/**
	 * OIMTransformService treats a null connection as clearing the source and closing its
	 * statements, as its doDestroy does.
	 */
	public void setTransformSource(ConnectionInformation connectionInformation, Connection currentConnection);
}
