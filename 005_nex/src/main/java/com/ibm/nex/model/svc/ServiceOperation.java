/*
 * An operation with a type, a runtime name and group, its data stores, an operation context and an
 * executor request.
 */
package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * The model object ServiceOperation of the svc model.
 */
public interface ServiceOperation extends SQLObject {

	String getType();

	void setType(String value);

	String getRuntimeName();

	void setRuntimeName(String value);

	String getRuntimeGroup();

	void setRuntimeGroup(String value);

	/**
	 * There is no setter; data stores are added on the returned list.
	 */
	EList<DataStore> getDatastores();

	ServiceOperationContext getContext();

	void setContext(ServiceOperationContext value);

	ExecutorServiceRequest getRequest();

	void setRequest(ExecutorServiceRequest value);

}
