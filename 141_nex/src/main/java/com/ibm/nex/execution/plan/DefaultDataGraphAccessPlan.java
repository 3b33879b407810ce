/*
 * Extends the relational access plan with per-entity key-obtaining statements and a metadata
 * graph. Statements are held in a map keyed by entity name, so adding a second statement for the
 * same name replaces the first.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.datastore.component.DataGraph;
import com.ibm.nex.datastore.component.Metadata;

import java.util.HashMap;

public class DefaultDataGraphAccessPlan extends  DefaultRelationalDataAccessPlan implements DataGraphAccessPlan {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private HashMap<String, Statement> keyStatements;
	private DataGraph<Metadata, String> metadataGraph;

	public DefaultDataGraphAccessPlan() {
		keyStatements = new HashMap<String, Statement>();
	}
		
	@Override
	public Statement getKeyObtainingStatement(String entityName) {
		// A null name is rejected, and a name with no stored statement gives null.
		if (entityName == null) {
			throw new IllegalArgumentException("entity name is null");			
		} 
		return keyStatements.get(entityName);
	}

	public void addKeyObtainingStatement(String entityName, Statement statement) {
		if (entityName == null) {
			throw new IllegalArgumentException("entity name is null");			
		} else if (statement == null) {
			throw new IllegalArgumentException("statement is null");						
		}
		keyStatements.put(entityName, statement);
	}

	@Override
	public DataGraph<Metadata, String> getMetadataGraph() {
		return metadataGraph;
	}

	public void setMetadataGraph(DataGraph<Metadata, String> metaDataGraph) {
		// The graph is null until it is set, and once set it can't be cleared back to null.
		if (metaDataGraph == null) {
			throw new IllegalArgumentException("metadata graph is null");			
		}
		
		this.metadataGraph = metaDataGraph;
	}

}
