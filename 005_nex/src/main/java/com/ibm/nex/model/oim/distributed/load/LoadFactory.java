/*
 * Lists one create method for each instantiable class of the load model; AbstractLoadDBAlias has
 * none.
 */
package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.distributed.load.impl.LoadFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the load model: one create method per concrete class.
 */
public interface LoadFactory extends EFactory {

	/**
	 * Set from LoadFactoryImpl.init() when this field is first read, so callers can write
	 * LoadFactory.eINSTANCE.createHadoopDBAlias() without building a factory themselves.
	 */
	LoadFactory eINSTANCE = LoadFactoryImpl.init();

	DB2CSDBAlias createDB2CSDBAlias();

	DB2MFDBAlias createDB2MFDBAlias();

	HadoopDBAlias createHadoopDBAlias();

	InformixDBAlias createInformixDBAlias();

	NetezzaDBAlias createNetezzaDBAlias();

	OracleDBAlias createOracleDBAlias();

	SQLServerDBAlias createSQLServerDBAlias();

	SybaseDBAlias createSybaseDBAlias();

	SybaseDBAliasPartitionMapping createSybaseDBAliasPartitionMapping();

	TeradataDBAlias createTeradataDBAlias();

	LoadPackage getLoadPackage();

}
