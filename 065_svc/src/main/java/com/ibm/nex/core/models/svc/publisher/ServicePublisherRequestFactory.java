package com.ibm.nex.core.models.svc.publisher;

import com.ibm.nex.model.svc.ServiceRequest;

/**
 * This interface provides the creational support for the ServicePublisherRequestFactory service
 * 
 *
 */
public interface ServicePublisherRequestFactory<T extends ServiceRequest> {

	/**
	 * This method sets the name for the ServiceRequest.  This method should be called
	 * before calling createServiceRequest in order for the ServiceRequest to receive the request name.
	 * 
	 * @param requestName
	 */
	public void setRequestName(String requestName);
	
	/**
	 * This method returns the name that has been set for the ServiceRequest.
	 * 
	 * @return String
	 */
	public String getRequestName();
	
	/**
	 * This method sets the class type for the ServiceRequest.  This method should be called
	 * before calling createServiceRequest in order for the ServiceRequest to receive the request type.
	 * 
	 * @param requestType
	 */
	public void setRequestType(Class requestType);
	
	/**
	 * This method returns the class type that has been set for the ServiceRequest.
	 * 
	 * @return Class
	 */
	public Class getRequestType();

	/**
	 * This method sets the product platform id on the ServiceRequest.  This method should be called
	 * before calling createServiceRequest in order for the ServiceRequest to receive the id. This id 
	 * identifies the product platform that will execute the Service Request.
	 * 
	 * @param platformId
	 */
	public void setProductPlatform(String platformId); 
	
	/**
	 * This method returns the product platform id that has been set for the ServiceRequest.
	 * 
	 * @return String
	 */
	public String getProductPlatform(); 

	/**
	 * This method creates one and only one Service Request, based on the fields that have been provided.
	 *  If this method is called more than once, it will continue to generate a new ServiceRequest each time it is called. 
	 * 
	 * @return ServiceRequest
	 */
	public T createServiceRequest();
}
