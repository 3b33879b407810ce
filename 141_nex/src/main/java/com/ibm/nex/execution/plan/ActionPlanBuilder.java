/*
 * Mutable builder contract for an ActionPlan. Callers supply source and sink sessions and
 * metadata, the source logical Package, artifact manager, operation context, data access plan,
 * data store creator, execution plan and input and output parameters through setters and add
 * calls, then call build to get the plan. Each value also has a getter.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.executor.component.ArtifactManager;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

import java.util.Map;

public interface ActionPlanBuilder {

	/**
	 * Each parameter has a name, a Java class for its type and a value. The three-argument forms
	 * take no description.
	 */
	public void addInputParameter(String name, Class<?> pClass, Object value);

	public void addInputParameter(String name, Class<?> pClass, Object value,
			String description);

	public void addOutputParameter(String name, Class<?> pClass, Object value);

	public void addOutputParameter(String name, Class<?> pClass, Object value,
			String description);

	/**
	 * Failure is reported through the checked PlanBuilderException, so every caller must handle or
	 * declare it.
	 */
	public ActionPlan build() throws PlanBuilderException;

	public void clear();

	public String getActionId();

	public ActionPlanType getActionPlanType();

	public ArtifactManager getArtifactManager();

	public DataAccessPlan getDataAccessPlan();

	public OperationContext getOperationContext();

	/**
	 * Keys are Parameter objects and each one maps to its value.
	 */
	public Map<Parameter, Object> getParameters();

	/**
	 * Written fully qualified because the simple name Package would clash with java.lang.Package,
	 * which every Java file imports automatically.
	 */
	public com.ibm.db.models.logical.Package getSourceDAM();

	public Metadata getSourceMetadata();

	public Session getSourceSession();

	public void setActionId(String actionId);

	public void setActionPlanType(ActionPlanType actionPlanType);

	public void setArtifactManager(ArtifactManager artifactManager);

	public void setDataAccessPlan(DataAccessPlan dataAccessPlan);

	
	public void setOperationContext(OperationContext operationContext);

	public void setSourceDAM(
			com.ibm.db.models.logical.Package sourceDAM);

	public void setSourceMetadata(Metadata sourceMetadata);

	public void setSourceSession(Session sourceSession);

	/**
	 * The sink side has its own Metadata and Session, like the source side, but has no DAM
	 * accessor.
	 */
	public Metadata getSinkMetadata();

	public Session getSinkSession();

	public void setSinkMetadata(Metadata sinkMetadata);
	
	public void setSinkSession(Session sinkSession);
	
	public DataStoreCreator getDataStoreCreator();
	
	public void setDataStoreCreator(DataStoreCreator creator);
	
	public com.ibm.nex.model.svc.ExecutionPlan getExecutionPlan();
	
	public void setExecutionPlan(com.ibm.nex.model.svc.ExecutionPlan executionPlan);

}
