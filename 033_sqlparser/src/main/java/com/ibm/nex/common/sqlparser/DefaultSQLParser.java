package com.ibm.nex.common.sqlparser;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;

/**
 * Default SQLParserService; wraps the datatools query parser and converts its results and errors
 * into SQLParseStatus, so callers get a status instead of a checked parser exception.
 */
public class DefaultSQLParser implements SQLParserService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.common.sqlparser.SQLParserService#parse(java.lang.String)
	 */
	@Override
	public SQLParseStatus parse(String inputString) throws CoreException {
		
		try {
			SQLParseResult parseResult = SQLQueryParserManager.getInstance().parse(inputString);
			
			
			// A null result is logged here because the returned status has an empty message and no
			// errors, so the SQL text would otherwise be lost.
			if (parseResult == null ) {
				// There should always be some results. Missing results mean an internal
				// failure, so record it in the log
				SQLParserPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, SQLParserPlugin.PLUGIN_ID,  "Internal error! Null parse results for SQL: " + inputString));
				return new SQLParseStatus(new Status(IStatus.ERROR, SQLParserPlugin.PLUGIN_ID,  "",null));
			} 
			
			// Both a null and an empty error list count as success; only then is the parsed
			// statement returned with an OK status.
			if (parseResult.getErrorList() == null || parseResult.getErrorList().size() == 0) {
				// Happy path. No errors found.
				return new SQLParseStatus(parseResult.getSQLStatement());	
			}
			
			// Unpack the errorInfos into our own class structure 
			SQLParseStatus status = new SQLParseStatus(new Status(IStatus.ERROR, SQLParserPlugin.PLUGIN_ID, "", null));
			// The list is untyped, so each element is checked; elements that are not
			// SQLParseErrorInfo are skipped silently, which can leave an ERROR status with no
			// error entries.
			List<Object> errors = parseResult.getErrorList(); 
			for (Object errorObject : errors ) {
				if (errorObject instanceof SQLParseErrorInfo) {
					SQLParseErrorInfo error = (SQLParseErrorInfo)errorObject;				
					SQLParseError pError = new SQLParseError(error.getLineNumberStart(),
							error.getColumnNumberStart(),
							error.getLineNumberEnd(),
							error.getColumnNumberEnd(),
							error.getErrorSourceText(),
							error.getExpectedText(),
							error.getParserErrorMessage()); 
					// getSqlParseErrors creates the list on first use, so adding to it here is
					// valid even though the status was built without a list.
					status.getSqlParseErrors().add(pError);
				}
			}			
			return status;
		} 	catch (SQLParserException e) {
			// SQL errors were detected. 
			// Record the exception as well as the details of those errors
			SQLParseStatus status = new SQLParseStatus(new Status(IStatus.ERROR, SQLParserPlugin.PLUGIN_ID, e.getMessage(),e));
			// Unlike the result path, every element here is typed SQLParseErrorInfo, so no
			// instanceof filter is applied.
			List<SQLParseErrorInfo> errors = e.getErrorInfoList();			
			for (SQLParseErrorInfo error : errors ) {
				SQLParseError pError = new SQLParseError(error.getLineNumberStart(),
						error.getColumnNumberStart(),
						error.getLineNumberEnd(),
						error.getColumnNumberEnd(),
						error.getErrorSourceText(),
						error.getExpectedText(),
						error.getParserErrorMessage()); 
				status.getSqlParseErrors().add(pError);
			}		
			return status;
		} catch (SQLParserInternalException e) {
			// No way of handling this internal error here, so pass it on.
			throw new CoreException(new Status(IStatus.ERROR, SQLParserPlugin.PLUGIN_ID, e.getMessage(),e));
		} 
	}

}
