package com.ibm.nex.core.models.svc.publisher;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;

/**
 * This class implements the DistributedServicePublisherRequestFactory
 * interface.
 * 
 *
 */
public class DefaultDistributedServicePublisherRequestFactory extends
		AbstractServicePublisherRequestFactory<DistributedServiceRequest>
		implements DistributedServicePublisherRequestFactory {

	/** A String constant containing the copy-right statement */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2010"; //$NON-NLS-1$

	/**
	 * Constructor which stores the product platform id that this factory
	 * supports
	 * 
	 */
	public DefaultDistributedServicePublisherRequestFactory() {
		// The platform id is fixed at construction, so every request from this factory targets the
		// distributed platform unless setProductPlatform is called later.
		setProductPlatform("com.ibm.nex.ois.runtime.productplatform.distributed"); //$NON-NLS-1$
	}

	/**
	 * This method creates the RequestService Model for the Distributed platform
	 * 
	 */
	@Override
	protected DistributedServiceRequest createRequestInternal() {

		DistributedServiceRequest request = SvcFactory.eINSTANCE
				.createDistributedServiceRequest();

		request.setProductPlatform(getProductPlatform());
		request.setName(getRequestName());
		
		// Null or empty values leave the directory unset on the request, not set to an empty
		// string.
		if(this.optimDirectory != null && !this.optimDirectory.isEmpty())
			request.setDirectory(this.optimDirectory);
		
		// Null or empty values leave the server unset on the request.
		if(this.server != null && !this.server.isEmpty())
			request.setServer(this.server);

		// Fixed values for quiet, monitor and overwrite
		request.setQuiet(true);
		// Monitor and overwrite are always false, whatever the caller has configured.
		request.setMonitor(false);
		request.setOverwrite(false);

		// The platform request is built after the service request's own fields, so the type check
		// in createPlatformRequest runs only after validation has passed.
		request.setRequest(createPlatformRequest());

		// The canonical class name is stored as the type, so an anonymous or local class would
		// give a null type.
		request.setType(getRequestType().getCanonicalName());

		return request;
	}

	/**
	 * This method creates the Platform specific request model object
	 * 
	 */
	@Override
	protected AbstractDistributedRequest createPlatformRequest() {

		Class requestType = getRequestType();

		AbstractDistributedRequest request = null;

		// Order matters because isAssignableFrom also matches subclasses; a type extending more
		// than one listed request class takes the first branch that matches.
		if (ArchiveRequest.class.isAssignableFrom(requestType)) {

			request = createDistributedArchiveRequest();

		} else if (ConvertRequest.class.isAssignableFrom(requestType)) {

			request = createDistributedConvertRequest();

		} else if (DeleteRequest.class.isAssignableFrom(requestType)) {

			request = createDistributedDeleteRequest();

		} else if (ExtractRequest.class.isAssignableFrom(requestType)) {

			request = createDistributedExtractRequest();

		} else if (InsertRequest.class.isAssignableFrom(requestType)) {

			request = createDistributedInsertRequest();

		} else if (LoadRequest.class.isAssignableFrom(requestType)) {

			request = createDistributedLoadRequest();

		} else if (RestoreRequest.class.isAssignableFrom(requestType)) {

			request = createDistributedRestoreRequest();

		} else
			throw new IllegalStateException(
					"createPlatformRequest does not support " //$NON-NLS-1$
							+ requestType.getSimpleName());

		// Every branch either assigns a new request or throws, so this check does not change the
		// result of the factory methods shown.
		if (request != null) {

			// Add an annotation indicating that this is a Command Line Request
			AnnotationHelper.addAnnotation(request,
					"ibm.optim.isCommandLineRequest", //$NON-NLS-1$
					"true"); //$NON-NLS-1$

			// Add the request annotations for the distributed platform
			DistributedRequestAnnotationHelper.addRequestAnnotations(request);
		}

		return request;
	}

	/**
	 * This method creates an ArchiveRequest for the Distributed Edition
	 * platform
	 * 
	 * 
	 */
	private ArchiveRequest createDistributedArchiveRequest() {
		// Every platform request copies the service request name, so both carry the same name.
		ArchiveRequest archiveRequest = DistributedFactory.eINSTANCE
				.createArchiveRequest();

		archiveRequest.setName(getRequestName());
		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE
				.createPointAndShootState();
		// An empty point-and-shoot state is attached, so the archive request never carries a null
		// state.
		archiveRequest.setPointAndShootState(pointAndShootState);

		// Single-space placeholder values
		archiveRequest.setAccessDefinitionName(" "); //$NON-NLS-1$
		// A single space, not an empty string, fills each required file or definition name until
		// real values are supplied.
		archiveRequest.setArchiveFileName(" "); //$NON-NLS-1$

		return archiveRequest;
	}

	/**
	 * This method creates an ConvertRequest for the Distributed Edition
	 * platform
	 * 
	 * 
	 */
	private ConvertRequest createDistributedConvertRequest() {
		ConvertRequest convertRequest = DistributedFactory.eINSTANCE
				.createConvertRequest();

		convertRequest.setName(getRequestName());
		// Single-space placeholder values
		convertRequest.setSourceFileName(" "); //$NON-NLS-1$
		convertRequest.setDestinationFileName(" "); //$NON-NLS-1$
		convertRequest.setTableMapName(" "); //$NON-NLS-1$
		convertRequest.setControlFileName(" "); //$NON-NLS-1$

		return convertRequest;
	}

	/**
	 * This method creates an DeleteRequest for the Distributed Edition platform
	 * 
	 * 
	 */
	private DeleteRequest createDistributedDeleteRequest() {
		DeleteRequest deleteRequest = DistributedFactory.eINSTANCE
				.createDeleteRequest();

		deleteRequest.setName(getRequestName());
		// Single-space placeholder values
		deleteRequest.setExtractFileName(" "); //$NON-NLS-1$
		deleteRequest.setControlFileName(" "); //$NON-NLS-1$

		return deleteRequest;
	}

	/**
	 * This method creates an ExtractRequest for the Distributed Edition
	 * platform
	 * 
	 * 
	 */
	private ExtractRequest createDistributedExtractRequest() {
		ExtractRequest extractRequest = DistributedFactory.eINSTANCE
				.createExtractRequest();

		extractRequest.setName(getRequestName());
		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE
				.createPointAndShootState();
		// Extract gets the same empty point-and-shoot state as archive.
		extractRequest.setPointAndShootState(pointAndShootState);
		// Single-space placeholder values
		extractRequest.setAccessDefinitionName(" "); //$NON-NLS-1$
		extractRequest.setExtractFileName(" "); //$NON-NLS-1$

		return extractRequest;
	}

	/**
	 * This method creates an InsertRequest for the Distributed Edition platform
	 * 
	 * 
	 */
	private InsertRequest createDistributedInsertRequest() {
		InsertRequest insertRequest = DistributedFactory.eINSTANCE
				.createInsertRequest();

		insertRequest.setName(getRequestName());
		// Single-space placeholder values
		insertRequest.setSourceFileName(" "); //$NON-NLS-1$
		insertRequest.setTableMapName(" "); //$NON-NLS-1$
		insertRequest.setControlFileName(" "); //$NON-NLS-1$

		return insertRequest;
	}

	/**
	 * This method creates an LoadRequest for the Distributed Edition platform
	 * 
	 * 
	 */
	private LoadRequest createDistributedLoadRequest() {
		LoadRequest loadRequest = DistributedFactory.eINSTANCE
				.createLoadRequest();

		loadRequest.setName(getRequestName());
		// Single-space placeholder values
		loadRequest.setSourceFileName(" "); //$NON-NLS-1$
		loadRequest.setTableMapName(" "); //$NON-NLS-1$
		loadRequest.setControlFileName(" "); //$NON-NLS-1$

		return loadRequest;
	}

	/**
	 * This method creates an RestoreRequest for the Distributed Edition
	 * platform
	 * 
	 * 
	 */
	private RestoreRequest createDistributedRestoreRequest() {
		RestoreRequest restoreRequest = DistributedFactory.eINSTANCE
				.createRestoreRequest();

		restoreRequest.setName(getRequestName());

		// Restore sets only the name; it gets no placeholder values.
		return restoreRequest;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setRequestType(Class requestType) {

		// This narrows the base check, so only distributed request types reach
		// createPlatformRequest; a null argument throws NullPointerException here.
		if (!AbstractDistributedRequest.class.isAssignableFrom(requestType))
			throw new IllegalArgumentException(
					"requestType must be a class that extends from com.ibm.nex.model.oim.distributed.AbstractDistributedRequest"); //$NON-NLS-1$

		// The base check still runs and always passes, since AbstractDistributedRequest is
		// expected to be a Request.
		super.setRequestType(requestType);
	}
	
	/** The optim directory */
	private String optimDirectory;
	
	/** The server name */
	private String server;


	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getOptimDirectory() {
		return this.optimDirectory;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getServer() {
		return this.server;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setOptimDirectory(String optimDirectory) {
		this.optimDirectory = optimDirectory;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setServer(String server) {
		this.server = server;

	}

}
