package com.melvatra.log;

import java.sql.DatabaseMetaData;

/**
 * Logging wrapper around a DatabaseMetaData; the forwarding is done in LogDatabaseMetaDataBase.
 */
public class LogDatabaseMetaData extends LogDatabaseMetaDataBase implements DatabaseMetaData {

	public LogDatabaseMetaData(DatabaseMetaData meta, Log log) {
		super(meta, log);
	}
}
