/*
 * Bundles host information, a request and relationships into one ServiceRequest; the relationships
 * have no setter, so callers change the returned list in place.
 */
package com.ibm.nex.model.svc;

import com.ibm.nex.model.oim.zos.AbstractZosRequest;
import com.ibm.nex.model.oim.zos.Relationship;

import org.eclipse.emf.common.util.EList;

/**
 * The model object ZosServiceRequest of the svc model.
 */
public interface ZosServiceRequest extends ServiceRequest {

	ZosHostInformation getHostInformation();

	void setHostInformation(ZosHostInformation value);

	AbstractZosRequest getRequest();

	void setRequest(AbstractZosRequest value);

	EList<Relationship> getRelationships();

}
