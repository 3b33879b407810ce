/*
 * Turns a relational Statement into a DefaultQuery built from its raw statement text. Any other
 * object, null included, yields null rather than an exception.
 */
package com.ibm.nex.datastore.rdbms;

import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.datastore.component.DefaultQuery;
import com.ibm.nex.datastore.component.Query;
import com.ibm.nex.datastore.component.QueryFactory;

public class RelationalQueryFactory implements QueryFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	
	/* (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.QueryFactory#getQuery(java.lang.Object)
	 */
	@Override
	public Query getQuery(Object statement) {
		
		if (statement instanceof Statement) {
			Statement castedStatement = (Statement) statement;
			return new DefaultQuery(castedStatement.getRawStatement());
		}

		return null;
	}

}
