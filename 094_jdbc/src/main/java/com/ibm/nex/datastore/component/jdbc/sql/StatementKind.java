package com.ibm.nex.datastore.component.jdbc.sql;

/**
 * The <code>StatementKind</code> enumeration lists the statements supported
 * in the statement cache: <code>SELECT</code>, <code>INSERT</code>, <code>UPDATE</code>,
 * and <code>DELETE</code>.
 *
 */
public enum StatementKind {

	/**
	 * Each constant is a separate namespace in the statement caches.
	 */
	SELECT,

	INSERT,

	UPDATE,

	DELETE

}
