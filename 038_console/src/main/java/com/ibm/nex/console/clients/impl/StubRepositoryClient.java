/*
 * Serves fixed in-memory repository content in place of an HTTP repository: most lookups return
 * null, the add, remove and update operations do nothing, and getContentVersions reports one
 * version. Only getContent(name, version, stream) produces data. Names ending in "Group" get a
 * serialized three-member service group. Other names get a temporary jar whose manifest points at
 * one service request entry. That request is loaded from a bundled .req resource for two known
 * service names, or else built by createServiceRequest and given override groups by decorate, and
 * every result reaches the caller's stream through copy.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.core.models.svc.override.OverrideService;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.serviceGroup.ServiceGroup;
import com.ibm.nex.model.serviceGroup.ServiceGroupFactory;
import com.ibm.nex.model.serviceGroup.ServiceIdentifier;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.rest.client.rr.Content;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class StubRepositoryClient implements HttpRepositoryClient {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

	@Override
	public void addContent(String name, String description, String contentType,
			String charsetName, com.ibm.nex.core.util.Version version,
			java.io.InputStream inputStream)
			throws com.ibm.nex.core.rest.client.HttpClientException, java.io.IOException {
	}

	@Override
	public Content getContent(String id, OutputStream outputStream)
			throws HttpClientException, IOException {
		// Lookup by id is not backed by any data, so callers get null and nothing is written.
		return null;
	}

	/**
	 * Writes a stub service group model, or a jar holding a stub service request, to the given stream.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public Content getContent(String name, String version, OutputStream outputStream) {
		// A null stream skips all model building, but a Content descriptor is still returned at
		// the end.
		if (outputStream != null) {
	    	try {

	    		// The manifest, with its Manifest-Version header, is used only by the jar branch;
	    		// the group branch ignores it.
	    		Manifest manifest = new Manifest();
				Attributes attributes = manifest.getMainAttributes();
				attributes.putValue(Attributes.Name.MANIFEST_VERSION.toString(), "1.0");
				// The suffix alone decides the format: "NightlyGroup" yields raw model bytes,
				// while "ZosService" yields a jar.
				if (name.endsWith("Group")) {
					ServiceGroup serviceGroup = createServiceGroup(name, version);
					
					// The group model is serialized fully into memory and streamed from a byte
					// array, so this branch needs no temporary file.
					ByteArrayInputStream inputStream = new ByteArrayInputStream(EcoreUtils.saveModel(serviceGroup));
		    		
		    		copy(inputStream, outputStream);
				} else {
					
					URL url = null;
					ServiceRequest serviceRequest = null;
					
					// Two names load a prepared request from a bundled .req resource through a
					// platform plugin URL, and the loaded model's name is then overwritten with
					// the requested one.
					if(name.equals("ExecutiveService")){
						url = new URL(String.format("platform:/plugin/com.ibm.nex.console.server/src/com/ibm/nex/console/clients/impl/ExecutorService.req"));
						 // The resource text is turned back into UTF-8 bytes for the model loader.
						 serviceRequest = EcoreUtils.loadModel(getServiceRequest(url).getBytes("UTF-8"), ServiceRequest.class);
						 serviceRequest.setName(name);
					}else if(name.equals("ZosService")){
						url = new URL(String.format("platform:/plugin/com.ibm.nex.console.server/src/com/ibm/nex/console/clients/impl/ZosService.req"));
						serviceRequest = EcoreUtils.loadModel(getServiceRequest(url).getBytes("UTF-8"), ServiceRequest.class);
						serviceRequest.setName(name);
					}//else if
					else{
						// Any other name gets a generated distributed extract request carrying
						// override groups.
						serviceRequest = createServiceRequest();
					}//else
					
					attributes.putValue("Service-Name", name);
					attributes.putValue("Service-Version", version);
					// This path must equal the JarEntry name below so that a reader of the
					// manifest can find the request inside the jar.
					attributes.putValue("Service-Request", "SERVICE/request.xmi");

					// The jar is written to a temporary file first, then read back and copied into
					// the caller's stream.
					File file = File.createTempFile("svc", ".jar");
		    		JarOutputStream jarOutputStream = new JarOutputStream(new FileOutputStream(file), manifest);
					JarEntry jarEntry = new JarEntry("SERVICE/request.xmi");
					jarOutputStream.putNextEntry(jarEntry);
					// The request is saved straight into the open entry. closeEntry and close must
					// run before the file is read back, or the copied jar would be incomplete.
					EcoreUtils.saveModel(serviceRequest, jarOutputStream);
					jarOutputStream.closeEntry();
					jarOutputStream.close();
		    		FileInputStream inputStream = new FileInputStream(file);
		    		copy(inputStream, outputStream);		
				}//else		
			}//try
			catch (MalformedURLException e) {
				// URL and I/O errors are printed and swallowed, so the caller still receives the
				// Content below even when nothing, or only part, was written.
				e.printStackTrace();
			}			
	    	catch (IOException e) {
				e.printStackTrace();
			}
		}//if
		// The descriptor is constant, with id "1", a fixed description and empty content type and
		// charset; only name and version echo the request.
		return new Content("1", name, "Test Description", "", "", version.toString());
	}//public Content getContent
	
	/**
	 * Builds a group holding three service identifiers with sequences 0, 1 and 2, each at version
	 * 1.0.0, under a constant id and with stopOnFailure set true.
	 */
	private ServiceGroup createServiceGroup(String name, String version) {
		ServiceGroup serviceGroup = ServiceGroupFactory.eINSTANCE.createServiceGroup();
		serviceGroup.setId("2389");
		serviceGroup.setName(name);
		serviceGroup.setVersion(version);
		serviceGroup.setStopOnFailure(true);
		serviceGroup.setType("");
		
		ServiceIdentifier serviceIdentifier = ServiceGroupFactory.eINSTANCE.createServiceIdentifier();
		serviceIdentifier.setName("ExecutiveService");
		serviceIdentifier.setVersion("1.0.0");
		serviceIdentifier.setSequence(0);
		serviceGroup.getServiceDetails().add(serviceIdentifier);

		serviceIdentifier = ServiceGroupFactory.eINSTANCE.createServiceIdentifier();
		serviceIdentifier.setName("DistributedService");
		serviceIdentifier.setVersion("1.0.0");
		serviceIdentifier.setSequence(1);
		serviceGroup.getServiceDetails().add(serviceIdentifier);

		serviceIdentifier = ServiceGroupFactory.eINSTANCE.createServiceIdentifier();
		serviceIdentifier.setName("ZosService");
		serviceIdentifier.setVersion("1.0.0");
		serviceIdentifier.setSequence(2);
		serviceGroup.getServiceDetails().add(serviceIdentifier);

		return serviceGroup;
	}

	/**
	 * Wraps a new extract request in a distributed service request, then lets decorate attach
	 * override groups. A CoreException from decorate is printed, and the request is returned with
	 * whatever groups were added before the failure.
	 */
	private ServiceRequest createServiceRequest() {
		DistributedServiceRequest serviceRequest = SvcFactory.eINSTANCE.createDistributedServiceRequest();
		serviceRequest.setType("com.ibm.nex.ois.runtime.productplatform.distributed");

		ExtractRequest extractRequest = DistributedFactory.eINSTANCE.createExtractRequest();
		serviceRequest.setRequest(extractRequest);
		
		try {
			decorate(serviceRequest);
		}catch (CoreException e) {
			e.printStackTrace();
		}
		return serviceRequest;
	}

	/**
	 * Adds the common and selection criteria override groups to a distributed service request.
	 */
	private void decorate(ServiceRequest serviceRequest) throws CoreException {
		// A request that is not distributed gets no override groups at all.
		if (serviceRequest instanceof DistributedServiceRequest == false) {
			return;
		}
		OverrideService overrideService = ServicePlugin.getDefault().getOverrideService();
		
		OverrideGroupDescriptor commonGroupDescriptor = overrideService.createGroupDescriptor("com.ibm.nex.ois.pr0cmnd.ui.CommonGroup");
		DistributedServiceRequest request = (DistributedServiceRequest) serviceRequest;
		AbstractDistributedRequest distributedRequest = request.getRequest();
		// For restore requests, the first attribute descriptor with the server id is removed from
		// the common group before it is attached; other request types keep the full group.
		if (distributedRequest instanceof RestoreRequest) {
			List<OverrideDescriptor> descriptors = commonGroupDescriptor.getOverrideDescriptors();
			OverrideDescriptor serverDescriptor = null;
			for (OverrideDescriptor descriptor : descriptors) {
				if (descriptor instanceof OverrideAttributeDescriptor == false) {
					continue;
				}
				if (descriptor.getId().equals("com.ibm.nex.ois.pr0cmnd.ui.Server")) {
					serverDescriptor = descriptor;
					break;
				}
			}// for
			if (serverDescriptor != null) {
				descriptors.remove(serverDescriptor);
			}
		}// if
		serviceRequest.getOverrideGroups().add(commonGroupDescriptor);
		
		// The request is read again after the common group is added. Only extract-type requests
		// that have a local access definition go on to the selection criteria section.
		DistributedServiceRequest distributedServiceRequest = (DistributedServiceRequest)serviceRequest;
		distributedRequest = distributedServiceRequest.getRequest();
		if (distributedRequest instanceof AbstractExtractRequest == false) {
			return;
		}
		AbstractExtractRequest abstractExtractRequest = (AbstractExtractRequest) distributedRequest;
		AccessDefinition accessDefinition = abstractExtractRequest.getLocalAccessDefinition();
		if (accessDefinition == null) {
			return;
		}
		
		// selection criteria group

		OverrideGroupDescriptor selectionCriteriaGroupDescriptor = overrideService
				.createGroupDescriptor("com.ibm.nex.ois.selectionCriteriaGroup");
		// Unlike the common group, a missing selection criteria group is an error: a CoreException
		// whose status uses the message as both plugin id and text, with code 1.
		if (selectionCriteriaGroupDescriptor == null) {
			String message = MessageFormat.format("Missing required override group {0}",
					new Object[] { "com.ibm.nex.ois.selectionCriteriaGroup" });
			throw new CoreException(new Status(IStatus.ERROR, message, 1,
					message, null));
		}
		serviceRequest.getOverrideGroups().add(selectionCriteriaGroupDescriptor);
		
		// table groups
		List<Table> tables = accessDefinition.getTables();
		// tableIndex counts tables in access-definition order and fills the path patterns of that
		// table's descriptors.
		int tableIndex = 0;
		for (Table table : tables) {
			OverrideGroupDescriptor tableGroup = overrideService
					.createGroupDescriptor("com.ibm.nex.ois.tableGroup");
			// Each table gets its own group nested under the selection criteria group, and the
			// group is named and labelled after the table.
			selectionCriteriaGroupDescriptor.getOverrideDescriptors().add(tableGroup);
			tableGroup.setName(table.getName());
			tableGroup.setLabel(table.getName());
			
			OverrideAttributeDescriptor predicateOperator = overrideService.findDescriptorById(tableGroup, "com.ibm.nex.ois.predicateOperator", OverrideAttributeDescriptor.class);
			// The descriptor path is used as a format pattern filled with the table's index, so
			// the first table's predicate operator is formatted with 0 and the second table's with
			// 1.
			String path = String.format(predicateOperator.getPath(), tableIndex);
			predicateOperator.setPath(path);
			OverrideAttributeDescriptor whereClause = overrideService.findDescriptorById(tableGroup, "com.ibm.nex.ois.whereClause", OverrideAttributeDescriptor.class);
			path = String.format(whereClause.getPath(), tableIndex);
			whereClause.setPath(path);
			// The column predicate found here serves only as a template: it is copied once per
			// column and removed after the loop.
			OverrideAttributeDescriptor specPredicate = overrideService.findDescriptorById(tableGroup, "com.ibm.nex.ois.columnPredicate", OverrideAttributeDescriptor.class);		
		
			List<Column> columns = table.getColumns();
			int columnIndex = 0;
			for (Column column : columns) {
				// Each copy gets a new random UUID, which keeps column descriptors distinct from
				// the template and from each other.
				OverrideAttributeDescriptor columnPredicate = EcoreUtil.copy(specPredicate);
				columnPredicate.setUuid(UUID.randomUUID().toString());
				columnPredicate.setName(column.getName());
				columnPredicate.setLabel(column.getName());
				tableGroup.getOverrideDescriptors().add(columnPredicate);
				// The copy's path takes both indexes; for the second table's third column the
				// pattern is formatted with 1 and 2.
				path = String.format(columnPredicate.getPath(), tableIndex, columnIndex);
				columnPredicate.setPath(path);
				columnIndex++;
			}
			// Removal has to wait until after the loop because every copy is made from this
			// template. A table with no columns ends up with no column predicate at all.
			tableGroup.getOverrideDescriptors().remove(specPredicate);
			tableIndex++;
		}				
	}//private void decorate

	public Content getContent(String name,
			com.ibm.nex.core.util.Version version, java.io.OutputStream outputStream)
			throws com.ibm.nex.core.rest.client.HttpClientException, java.io.IOException {
		// Lookup by a Version object is not backed by any data and returns null.
		return null;
	}

	@Override
	public List<String> getContentIds(String name)
			throws HttpClientException, IOException {
		return null;
	}

	@Override
	public List<String> getContentNames() throws HttpClientException,
			IOException {
		return null;
	}
	
	public List<URL> getContentUrls(String name)
			throws HttpClientException, IOException {
		return null;
	}

	@Override
	public List<com.ibm.nex.core.util.Version> getContentVersions(String name) throws HttpClientException,
			IOException {
		// Reports exactly one version, 1.1.1, whatever name is asked for.
		List<com.ibm.nex.core.util.Version> versionList = new ArrayList<com.ibm.nex.core.util.Version>();
		versionList.add(new com.ibm.nex.core.util.Version("1.1.1"));
		return versionList;
	}

	public void removeContent(Content content) throws HttpClientException,
			IOException {
	}

	@Override
	public void removeContent(String id) throws HttpClientException,
			IOException {
	}

	public void updateContent(Content content, InputStream inputStream)
			throws HttpClientException, IOException {
	}

	@Override
	public void updateContent(String id, InputStream inputStream)
			throws HttpClientException, IOException {
	}

	/**
	 * Copies in 4096-byte chunks until read returns -1 at end of stream, or a zero-length read;
	 * neither stream is closed here.
	 */
	private void copy(InputStream inputSteam, OutputStream outputStream)
			throws IOException {
		byte[] buffer = new byte[4096];
		int length;
		do {
			length = inputSteam.read(buffer);
			if (length > 0) {
				outputStream.write(buffer, 0, length);
			}
		} while (length > 0);
	}

	public String getUrl() {
		return null;
	}
	
	/**
	 * Reads the resource as text in the platform default charset and appends the system line
	 * separator after each line. On any exception the trace is printed and whatever text was read
	 * so far is returned.
	 */
	private String getServiceRequest(URL url) {
		StringBuffer request = new StringBuffer();
		try {
			BufferedReader input = new BufferedReader(
					new InputStreamReader(url.openStream()));

			String line = "";
			while ((line = input.readLine()) != null) {
				request.append(line);
				request.append(System.getProperty("line.separator"));
			}// while
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request.toString();
	}//private String getServiceRequest
}
