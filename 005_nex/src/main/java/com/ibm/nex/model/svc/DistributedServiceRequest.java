/*
 * A service request that adds directory, server and override strings, quiet, monitor and overwrite
 * switches, a wrapped distributed request and a list of relationships.
 */
package com.ibm.nex.model.svc;

import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.Relationship;

import org.eclipse.emf.common.util.EList;

/**
 * The model object DistributedServiceRequest of the svc model.
 */
public interface DistributedServiceRequest extends ServiceRequest {

	String getDirectory();

	void setDirectory(String value);

	String getServer();

	void setServer(String value);

	String getOverrides();

	void setOverrides(String value);

	boolean isQuiet();

	void setQuiet(boolean value);

	boolean isMonitor();

	void setMonitor(boolean value);

	boolean isOverwrite();

	void setOverwrite(boolean value);

	AbstractDistributedRequest getRequest();

	void setRequest(AbstractDistributedRequest value);

	/**
	 * There is no setter; relationships are added or removed on the returned list.
	 */
	EList<Relationship> getRelationships();

}
