/*
 * Maps a DatabaseVendor to a new distributed load request builder for that vendor. Each call
 * returns a fresh instance, and no state is kept between calls.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.DatabaseVendor;

/**
 * A factory to generate a distributed load request builder based on the 
 * database vendor for a table map
 * 
 *
 */
public class DefaultDistributedLoadRequestBuilderFactory {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";
	
	public static DistributedLoadRequestBuilder getDistributedLoadRequestBuilder(DatabaseVendor dbVendor){
		
		// Switching on a null vendor throws a NullPointerException before any case is tried.
		switch(dbVendor){
		case ORACLE:
			return new DistributedOracleLoadRequestBuilder();
		case DB2LUW:
			return new DistributedDb2LuwLoadRequestBuilder();
		case DB2ZOS:
			return new DistributedDb2zOSLoadRequestBuilder();
		case SYBASE:
			return new DistributedSybaseLoadRequestBuilder();
		case INFORMIX:
			return new DistributedInformixLoadRequestBuilder();
		case SQL_SERVER:
			return new DistributedMSSqlServerLoadRequestBuilder();
		case TERADATA:
			return new DistributedTeradataLoadRequestBuilder();
		case NETEZZA:
			return new DistributedNetezzaLoadRequestBuilder();
		case HIVE:
			return new DistributedHadoopHiveLoadRequestBuilder();
		default:
			// Any vendor not listed gives null, so callers must check the result before using it.
			return null;
		}
	}
	
}
