/*
 * Wraps a parse outcome: either a parsed SQLStatement with an OK status, or an error IStatus with
 * a list of SQLParseError. The IStatus alone decides isOK. The error list is created on first
 * read, so DefaultSQLParser can build an error status and then append errors through
 * getSqlParseErrors.
 */
package com.ibm.nex.common.sqlparser;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;

public class SQLParseStatus {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	
	
	private SQLStatement sqlStatement = null;
	
	private List<SQLParseError> sqlParseErrors;
	
	private IStatus status;

	public SQLParseStatus(org.eclipse.datatools.modelbase.sql.statements.SQLStatement statement) {
		super();
		this.sqlStatement = statement;
		this.status = Status.OK_STATUS;
	}
	
	/**
	 * The error status gets an empty message and no exception; the list is kept as given, so a
	 * null list is replaced by an empty one on the first getSqlParseErrors call.
	 */
	public SQLParseStatus(java.lang.String pluginId, List<SQLParseError> parseError) {
		super();
		this.sqlParseErrors = parseError;
		this.status = new Status(IStatus.ERROR,pluginId,"");
	}
	
	/**
	 *  Creation convenience for hobbled together sql parse messages
	 * Use the default plugin
	 * @param errorList
	 */
	public SQLParseStatus(List< SQLParseError> errorList) {
		this(SQLParserPlugin.PLUGIN_ID, errorList);
	}
	
	/**
	 * Defer to the incoming status object to do the hard work.
	 * Just make a record of it.
	 * 
	 * @param status
	 */
	public SQLParseStatus(IStatus status) {
		super();
		this.status = status;
	}


	public SQLStatement getSQLStatement() {
		return sqlStatement;
	}

	public void setSQLStatement(SQLStatement statement) {
		this.sqlStatement = statement;
	}

	public List<SQLParseError> getSqlParseErrors() {
		if (sqlParseErrors == null ) {
			 sqlParseErrors = new ArrayList<SQLParseError>();
		}
		return sqlParseErrors;
	}

	public void setSqlParseErrors(List<SQLParseError> errorList) {
		this.sqlParseErrors = errorList;
	}

	public IStatus getStatus() {
		return status;
	}

	public void setStatus(IStatus status) {
		this.status = status;
	}
	
	/**
	 * A null status counts as OK, because false is returned only when a status is present and
	 * reports not OK.
	 */
	public boolean isOK() {
		if (status != null && !status.isOK()) {			
			return false;
		}
		return true;
	}

}
