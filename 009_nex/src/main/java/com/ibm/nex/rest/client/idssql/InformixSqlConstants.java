package com.ibm.nex.rest.client.idssql;

/**
 * The constants of the Informix SQL REST service, shared with the resource.
 */
public interface InformixSqlConstants extends com.ibm.nex.rest.resource.idssql.InformixSqlConstants {

}
