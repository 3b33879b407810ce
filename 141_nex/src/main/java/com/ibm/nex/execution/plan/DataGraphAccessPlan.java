package com.ibm.nex.execution.plan;

import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.datastore.component.DataGraph;
import com.ibm.nex.datastore.component.Metadata;

/**
 * Relational plan over a graph of related entities, able to give the statement that obtains one
 * entity's keys.
 */
public interface DataGraphAccessPlan extends RelationalDataAccessPlan {

	/**
	 * 
	 * @return the data graph of related entities and their references
	 */
	public DataGraph<Metadata, String> getMetadataGraph();
	
	/**
	 * 
	 * @param baseEntityName the name of the entity for which we wish to retrieve the key-identifying Statement
	 */
	public Statement getKeyObtainingStatement(String baseEntityName);

}
