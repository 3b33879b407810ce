/*
 * Checks a default qualifier override by making sure its first dot-separated token names a known
 * data store alias in the directory. The directory connection comes from the current request
 * context, and the data store service comes from the activator's entity service manager under a
 * fixed service id. Update does nothing; only validation does work.
 */
package com.ibm.nex.overrides.delegates;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate;
import com.ibm.nex.core.models.svc.override.ValidationError;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.overrides.Activator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DefaultQualifierOverrideDelegate extends
		AbstractOverrideAttributeDelegate {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	public DefaultQualifierOverrideDelegate() {
	}
	
	/**
	 * Throws error 1078 when the current request has no directory connection; otherwise it gets
	 * the service for that connection.
	 */
	public DataStoreService getDataStoreService() throws ErrorCodeException {
		DatabaseConnection databaseConnection = ManagerRequestContext
				.getInstance().getCurrentDirectoryConnection();
		
		if (databaseConnection == null) {
			throw new ErrorCodeException("IOQCO", 1078, "Connection to the Optim Directory is null");
		}

		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
		return (DataStoreService) entityServiceManager
				.getDirectoryEntityService(databaseConnection,
						"com.ibm.nex.core.entity.directory.datastoreService");
	}

	@Override
	protected void doUpdate(OverrideValue value) {
		
	}

	@Override
	protected List<ValidationError> doValidate(OverrideValue value) {
		List<ValidationError> errors = new ArrayList<ValidationError>();
		
		try {
			DataStoreService datastoreService = getDataStoreService();
			
			String defaultQualifier = value.getValue();
			// For example, "MYALIAS.SCHEMA" gives the alias MYALIAS, which is upper-cased before
			// the lookup; a value made only of dots splits into no tokens and is skipped.
			String [] tokens = defaultQualifier.split("\\.");
			if ( tokens.length > 0 ) {
				String datastoreAlias = tokens[0];
				// A plain alias entry and an alias-and-directory entry both count as a match.
				DataStoreType [] dataStoreType = new DataStoreType[] {
						DataStoreType.DS_ALIAS,
						DataStoreType.DS_ALIAS_AND_DIRECTORY};
				DataStore datastore = datastoreService.getDataStoreByTypeAndName(dataStoreType, datastoreAlias.toUpperCase());
				if ( datastore == null ) {
					// A missing alias is only a warning (1130), and the alias text is its
					// argument.
					errors.add(new ValidationError(getDescriptor().getId(), getDescriptor()
							.getUuid(), "IOQCO", 1130, Severity.WARNING, datastoreAlias));
				}
			}
		} catch (ErrorCodeException e) {
			// Any lookup failure is only printed, so validation then returns an empty list instead
			// of failing.
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return errors;
	}
}
