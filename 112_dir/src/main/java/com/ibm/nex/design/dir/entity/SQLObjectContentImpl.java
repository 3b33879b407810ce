package com.ibm.nex.design.dir.entity;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

/**
 * <p>
 * Implementation of the <code>SQLObjectContent</code> interface based on
 * <code>SQLObjectImpl</code>
 * </p>
 * 
 */
public class SQLObjectContentImpl<S extends SQLObject> extends SQLObjectImpl implements SQLObjectContent<S> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * The field is package-private, so classes in this package can read or change it without using
	 * the accessors.
	 */
	S content;
	
	/**
	 * <p>
	 * Constructs a new instance of <code>SQLObjectContentImpl</code>
	 * using the <code>SQLObject</code> content specified by 
	 * <code>content</code>
	 * </p>
	 * 
	 * @param content an <code>SQLObject</code> representing a model type that
	 * extends <code>SQLObject</code>
	 */
	public SQLObjectContentImpl(S content) {
		// It extends SQLObjectImpl so that the wrapper is itself an SQLObject. The wrapped object
		// is held separately in content and may be null.
		super();
		this.content = content;
	}
	
	/**
	 * <p>
	 * Returns the <code>SQLObject</code> content entry
	 * </p> 
	 * 
	 * @return an <code>SQLObject</code> representing a model type that
	 * extends <code>SQLObject</code>
	 */
	@Override
	public S getContent() {
		return content;
	}

	/**
	 * <p>
	 * Sets the <code>SQLObject</code> content entry
	 * </p>
	 * 
	 * @param content an <code>SQLObject</code> representing a model type 
	 * that extends <code>SQLObject</code>
	 */
	@Override
	public void setContent(S content) {
		// The content is replaced without any check, so null is accepted here as well.
		this.content = content;
	}
}
