package com.ibm.nex.design.dir.entity;

import com.ibm.nex.model.policy.PersistenceContent;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * <p>
 * Representation of a <code>PersistenceContent</code> whose body is an
 * <code>SQLObject</code>.
 * </p>
 * 
 */
public interface SQLObjectContent<S extends SQLObject> extends PersistenceContent {

	/**
	 * <p>
	 * Returns the <code>SQLObject</code> content entry
	 * </p> 
	 * 
	 * @return an <code>SQLObject</code> representing a model type that
	 * extends <code>SQLObject</code>
	 */
	public S getContent();
	
	/**
	 * <p>
	 * Sets the <code>SQLObject</code> content entry
	 * </p>
	 * 
	 * @param content an <code>SQLObject</code> representing a model type 
	 * that extends <code>SQLObject</code>
	 */
	public void setContent(S content);
}
