package com.melvatra.jdbc;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * The driver's DatabaseMetaData; the work is done in NvDatabaseMetaDataBase.
 */
public class NvDatabaseMetaData extends NvDatabaseMetaDataBase implements DatabaseMetaData {

    NvDatabaseMetaData(NvConnectionBase conn) throws SQLException {
        super(conn);
    }
}
