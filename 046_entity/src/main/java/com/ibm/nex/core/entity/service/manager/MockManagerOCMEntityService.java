/*
 * Mock entity service for tests: it registers the directory configuration, content, transaction
 * and audit entity classes with the inherited AbstractEntityService, and answers dynamic queries
 * without touching a database.
 */
package com.ibm.nex.core.entity.service.manager;

import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.DirectoryProperty;
import com.ibm.nex.core.entity.config.JDBCDriver;
import com.ibm.nex.core.entity.directory.internal.ConfigurationContentEntity;
import com.ibm.nex.core.entity.directory.internal.DefinitionContentEntity;
import com.ibm.nex.core.entity.directory.internal.TransactionContentEntity;
import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.core.entity.transaction.OptimAuditRecords;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

public class MockManagerOCMEntityService extends AbstractEntityService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	@Override
	public <T extends AttributeProvider> ResultSet executeQuery(Class<T> type,
			String dynamicSQL, LinkedHashMap<String, Object> parameterValueMap,
			Map<String, String> parameterColumnMap) throws SQLException {
		// Returns null for every type, SQL string and parameter map, so callers must cope with a
		// missing result set rather than an empty one.
		return null;
	}

	@Override
	protected void registerEntities() throws SQLException {
		// Each of these seven entity classes goes to the inherited registerEntity, one call per
		// class, in this order.
		super.registerEntity(DirectoryProperty.class);
		super.registerEntity(DataStore.class);
		super.registerEntity(JDBCDriver.class);
		super.registerEntity(ConfigurationContentEntity.class);
		super.registerEntity(TransactionContentEntity.class);
		super.registerEntity(DefinitionContentEntity.class);
		super.registerEntity(OptimAuditRecords.class);
	}

}
