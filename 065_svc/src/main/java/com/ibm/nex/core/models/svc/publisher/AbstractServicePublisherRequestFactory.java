package com.ibm.nex.core.models.svc.publisher;

import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.svc.ServiceRequest;

/**
 * This class provides the common implementation functionality for the
 * ServicePublisherRequestFactory interface
 * 
 *
 */
public abstract class AbstractServicePublisherRequestFactory<T extends ServiceRequest> implements
		ServicePublisherRequestFactory<T> {

	/** A String constant containing the copy-right statement */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2010"; //$NON-NLS-1$

	/**
	 * This method creates the model object for the request
	 * 
	 */
	protected T validateAndCreate() {

		// Validation runs first so that subclasses building the request can rely on a non-empty
		// name and a non-null Request subtype.
		validate();

		T serviceRequest = createRequestInternal();

		return serviceRequest;
	}

	/**
	 * This method creates the RequestService Model
	 * 
	 */
	protected abstract T createRequestInternal();

	/**
	 * This method creates the Platform specific request model object
	 * 
	 */
	protected abstract <I extends Request> I createPlatformRequest();

	/**
	 * This method validates that certain fields have been set
	 * 
	 */
	protected void validate() {

		// An empty name is rejected as well as null, since the name becomes the canonical request
		// name.
		if (requestName == null || requestName.isEmpty())
			throw new IllegalStateException("requestName must be set"); //$NON-NLS-1$

		if (requestType == null)
			throw new IllegalStateException("requestType must be set"); //$NON-NLS-1$

		// This check is repeated here because setRequestType runs only when called, so the field
		// may still be unset or set through a subclass path.
		if (!Request.class.isAssignableFrom(requestType))
			throw new IllegalStateException(
					"requestType must be a class that extends from com.ibm.nex.model.oim.Request"); //$NON-NLS-1$

	}

	/** The name used to provide the canonical naming for the request */
	private String requestName;

	/** The type of the request. */
	private Class requestType;

	/** The id for the product platform that will execute this request */
	private String productPlatform;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public T createServiceRequest() {
		// Each call validates again and builds a new request; nothing is cached between calls.
		return validateAndCreate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getProductPlatform() {
		return productPlatform;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRequestName() {
		return requestName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Class getRequestType() {
		return requestType;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setProductPlatform(String platformId) {
		this.productPlatform = platformId;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setRequestName(String requestName) {
		this.requestName = requestName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setRequestType(Class requestType) {

		// A null requestType throws NullPointerException here, not IllegalArgumentException.
		if (!Request.class.isAssignableFrom(requestType))
			throw new IllegalArgumentException(
					"requestType must be a class that extends from com.ibm.nex.model.oim.Request"); //$NON-NLS-1$

		this.requestType = requestType;

	}

}
