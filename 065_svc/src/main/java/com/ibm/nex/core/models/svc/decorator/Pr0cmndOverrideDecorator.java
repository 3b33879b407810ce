/*
 * Attaches override descriptors to a distributed service request, so that user overrides can be
 * tied back to values in the request. decorate checks the request type and moves that type's group
 * descriptors from the request's extensions into its override groups, first repairing the service
 * when none match. For each attribute it binds in a group, it records which UDP annotation key
 * supplies the value and writes that key's position into the descriptor path. For extract and
 * archive requests it also builds a variable group from the request's indexed variables, taking
 * each variable's descriptor off the variable and writing the variable index into its path.
 * Descriptors are copied before they are placed, because an EMF object has a single container.
 */
package com.ibm.nex.core.models.svc.decorator;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.OverrideDecorator;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.core.models.svc.override.OverrideService;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.Variable;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.ServiceRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class adds override and value descriptors to supported distributed
 * requests so that Optim Manager can maintain user defined override values once
 * the service is converted.
 */
public class Pr0cmndOverrideDecorator extends AbstractLoggable implements
		OverrideDecorator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 *  
	 * @see com.ibm.nex.core.models.svc.OverrideDecorator#decorate(com.ibm.nex.model.svc.ServiceRequest)
	 */
	@Override
	public void decorate(ServiceRequest serviceRequest) throws CoreException {
		// Only distributed service requests carry a distributed Request to decorate; any other
		// service request returns unchanged.
		if(!(serviceRequest instanceof DistributedServiceRequest)) {
			return;
		}
		
		// The shared override service creates group descriptors and looks up attribute descriptors
		// by id inside a group.
		OverrideService overrideService = ServicePlugin.getDefault().getOverrideService();
		
		DistributedServiceRequest distributedServiceRequest= (DistributedServiceRequest) serviceRequest;
		
		// The concrete type of this Request decides which group prefix is transferred and which
		// options group attributes are bound.
		Request distributedRequest = distributedServiceRequest.getRequest();
		
		// Options Groups
		
		if (distributedRequest instanceof AbstractExtractRequest) {
			// Archive requests are handled inside the extract branch; every other request reaching
			// the else branch is cast to ExtractRequest. In each branch the transfer must run
			// before the add call, because the add methods look for their group in
			// getOverrideGroups, which only the transfer fills.
			if (distributedRequest instanceof ArchiveRequest) {
				transferGroupDescriptorsByPrefix(serviceRequest, "com.ibm.nex.core.models.svc.archive");
				addArchiveGroups(overrideService, serviceRequest, (ArchiveRequest) distributedRequest);
			} else {
				transferGroupDescriptorsByPrefix(serviceRequest, "com.ibm.nex.core.models.svc.extract");
				addExtractFileGroup(overrideService, serviceRequest,
						(ExtractRequest) distributedRequest);	
			}
			
			// Variable Group
			
			AbstractExtractRequest extractRequest = (AbstractExtractRequest) distributedRequest;
			// The keys are the variable indexes that are later formatted into each descriptor
			// path.
			Map<Integer, Variable> variables = 
					DistributedRequestAnnotationHelper.getVariableIndexMap(extractRequest);
			
			Set<Map.Entry<Integer, Variable>> entries = variables.entrySet();
			// With no variables, no variable group is added and the method ends after the options
			// groups.
			if(entries.size() > 0) {
				// The group is attached to the request before it is filled; descriptors added
				// later still show on the request, because the same group object is shared.
				OverrideGroupDescriptor variableGroup = createVariableGroupDescriptor(overrideService);
				serviceRequest.getOverrideGroups().add(variableGroup);
				for(Map.Entry<Integer, Variable> entry : entries) {
					Variable variable = entry.getValue();
					
					// Each call takes the descriptor off the variable, so a variable gives up its
					// descriptor only once.
					OverrideAttributeDescriptor variableAttrib = getVariableDecorator(variable);
				
					if(variableAttrib == null) {
						warn("The variable ''{0}'' does not contain required override descriptors. Optim manager may not be able to retain override values for this variable. Please regenerate or create this service.",
							new Object[]{variable.getName()});
						// A variable whose default value is null or empty is marked required when
						// its descriptor is rebuilt; for example, a default of "10" gives false
						// and a null default gives true.
						boolean isRequired = variable.getDefaultValue() == null || variable.getDefaultValue().isEmpty();
						// Puts a fresh descriptor extension on the variable, so that the second
						// lookup below has something to take.
						DistributedRequestAnnotationHelper.addVariableAttributeExtension(variable, 
								variable.getName(), variable.getPrompt(), variable.getDescription(),
								isRequired);
						
						// Find the variable again.
						
						variableAttrib = getVariableDecorator(variable);
						if(variableAttrib == null) {
							// If even the rebuilt extension yields no descriptor, decoration stops
							// with an exception rather than leaving a variable without overrides.
							throw new IllegalStateException("The service must be re-created or transformed to get variables");
						}
					}
					
					variableGroup.getOverrideDescriptors().add(variableAttrib);
					
					/*
					 * Initialize the attribute path to contain the index of
					 * the variable.
					 */
					String path = String.format(variableAttrib.getPath(), entry.getKey());
					// The descriptor path is a format pattern, and the variable's index is
					// substituted into it; for example, a %d with key 3 becomes 3. Only the copied
					// descriptor is changed.
					variableAttrib.setPath(path);
					
				}
				
				/*
				 * Done creating the variable group
				 */
				return;
			}
			
		} else if (distributedRequest instanceof ConvertRequest) {
			// Convert, delete, insert and load requests follow the extract pattern of transferring
			// the type's groups and then binding the options group attributes, but they get no
			// variable group.
			transferGroupDescriptorsByPrefix(serviceRequest, "com.ibm.nex.core.models.svc.convert");
			addConvertFileGroup(overrideService, serviceRequest,
					(ConvertRequest) distributedRequest);
		} else if (distributedRequest instanceof DeleteRequest) {
			transferGroupDescriptorsByPrefix(serviceRequest, "com.ibm.nex.core.models.svc.delete");
			addDeleteFileGroup(overrideService, serviceRequest,
					(DeleteRequest) distributedRequest);	
		} else if (distributedRequest instanceof InsertRequest) {
			transferGroupDescriptorsByPrefix(serviceRequest, "com.ibm.nex.core.models.svc.insert");
			addInsertFileGroup(overrideService, serviceRequest,
					(InsertRequest) distributedRequest);
		} else if (distributedRequest instanceof LoadRequest) {
			transferGroupDescriptorsByPrefix(serviceRequest, "com.ibm.nex.core.models.svc.load");
			addLoadFileGroup(overrideService, serviceRequest,
					(LoadRequest) distributedRequest);
		} else if(distributedRequest instanceof RestoreRequest) {
			
		}

	}

	/**
	 * Creates a new override group descriptor for variables. 
	 * @param overrideService The override service. Cannot be null.
	 * @return A new override group descriptor for variables. Will not return null.
	 */
	private OverrideGroupDescriptor createVariableGroupDescriptor(OverrideService overrideService) {
		// The created group is searched for the descriptor with the variable id, and that
		// descriptor is removed, so the group holds only the per-variable descriptors that
		// decorate adds.
		OverrideGroupDescriptor variableGroup = 
				overrideService.createGroupDescriptor("com.ibm.nex.ois.pr0cmnd.variableGroup");
		OverrideAttributeDescriptor specVariable = 
				overrideService.findDescriptorById(variableGroup, 
						"com.ibm.nex.ois.pr0cmnd.variable", OverrideAttributeDescriptor.class);
		variableGroup.getOverrideDescriptors().remove(specVariable);
		return variableGroup;
	}

	/**
	 * This method will remove (the same way AnnotationHelper.getObjectExtensionsByType works) and return the
	 * decorator for the specified variable. This is required because all decorated objects must be copied
	 * or re-parented and in EMF objects can only be parented in one container. 
	 * @param variable The variable to transform. Cannot be null.
	 * @return The override attribute descriptor taken from the variable. Returns null if no decorator is found. 
	 */
	public static OverrideAttributeDescriptor getVariableDecorator(Variable variable) {
		// Descriptors are read from the variable's extensions; only the first is returned, while
		// every one found is removed.
		List<OverrideAttributeDescriptor> extensions = 
			AnnotationHelper.getObjectExtensionsByType(variable, OverrideAttributeDescriptor.class);
		if(extensions != null && !extensions.isEmpty()) {
			OverrideAttributeDescriptor decorator = 
					EcoreUtil.copy(extensions.get(0));
			// After this removal, a second call on the same variable returns null until a new
			// extension is added.
			variable.getExtensions().removeAll(extensions);
			return decorator;
		}
		
		return null;
	}

	/**
	 * Binds the archive options group attributes to the UDP keys AFFILE, AFXFILE, ROWLIMIT and
	 * DEFQUAL; each lookup that finds no descriptor is skipped inside addAttribute.
	 */
	private void addArchiveGroups(OverrideService overrideService,
			ServiceRequest serviceRequest, ArchiveRequest archiveRequest) {
		LinkedHashMap<String, String> requestAnnotations = extractRequestAnnotations(archiveRequest);

		OverrideGroupDescriptor groupDescriptor = findGroupDescriptor(
				serviceRequest,
				"com.ibm.nex.core.models.svc.archiveOptionsGroup");

		OverrideAttributeDescriptor fileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.archiveFileName");
		addAttribute(overrideService, groupDescriptor,
				fileAttributeDescriptor, requestAnnotations, "AFFILE");

		OverrideAttributeDescriptor indexFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.archiveIndexFileName");
		// A zero minimum length is raised to 1 before binding, while a larger minimum already on
		// the descriptor is kept.
		if(indexFileAttributeDescriptor != null && indexFileAttributeDescriptor.getMinLength() == 0) {
			indexFileAttributeDescriptor.setMinLength(1);
		}
		
		addAttribute(overrideService, groupDescriptor,
				indexFileAttributeDescriptor, requestAnnotations, "AFXFILE");

		// The group id is the same as above and the override groups have not changed, so this
		// lookup returns the same group.
		groupDescriptor = findGroupDescriptor(
				serviceRequest,
				"com.ibm.nex.core.models.svc.archiveOptionsGroup");

		OverrideAttributeDescriptor rowLimitAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.rowLimit");
		addAttribute(overrideService, groupDescriptor,
				rowLimitAttributeDescriptor, requestAnnotations, "ROWLIMIT");

		OverrideAttributeDescriptor destinationQualifierAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.sourceDefaultQualifier");
		// The default qualifier gets the same zero-to-one minimum length rule as the index file
		// name.
		if (destinationQualifierAttributeDescriptor != null && destinationQualifierAttributeDescriptor.getMinLength() == 0) {
			destinationQualifierAttributeDescriptor.setMinLength(1);
		}
		addAttribute(overrideService, groupDescriptor,
				destinationQualifierAttributeDescriptor, requestAnnotations,
				"DEFQUAL");
	}

	/**
	 * Binds the extract options group attributes to the XFFILE, ROWLIMIT and DEFQUAL keys.
	 */
	private void addExtractFileGroup(OverrideService overrideService,
			ServiceRequest serviceRequest, ExtractRequest extractRequest) {

		LinkedHashMap<String, String> requestAnnotations = extractRequestAnnotations(extractRequest);

		OverrideGroupDescriptor groupDescriptor = findGroupDescriptor(
				serviceRequest,
				"com.ibm.nex.core.models.svc.extractOptionsGroup");

		OverrideAttributeDescriptor fileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.extractFileName");
		addAttribute(overrideService, groupDescriptor,
				fileAttributeDescriptor, requestAnnotations, "XFFILE");

		OverrideAttributeDescriptor rowLimitAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.rowLimit");
		addAttribute(overrideService, groupDescriptor,
				rowLimitAttributeDescriptor, requestAnnotations, "ROWLIMIT");

		OverrideAttributeDescriptor destinationQualifierAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.sourceDefaultQualifier");
		// A zero minimum length on the default qualifier is raised to 1, and a larger one is kept.
		if (destinationQualifierAttributeDescriptor != null && destinationQualifierAttributeDescriptor.getMinLength() == 0) {
			destinationQualifierAttributeDescriptor.setMinLength(1);
		}
		addAttribute(overrideService, groupDescriptor,
				destinationQualifierAttributeDescriptor, requestAnnotations,
				"DEFQUAL");
	}

	/**
	 * Binds the convert attributes: discard row limit to DISROWLIM, destination qualifier to
	 * DESTQUAL, source and destination files to SRCXFFILE and DSTXFFILE, and control file to
	 * CFFILE.
	 */
	private void addConvertFileGroup(OverrideService overrideService,
			ServiceRequest serviceRequest, ConvertRequest convertRequest) {
		LinkedHashMap<String, String> requestAnnotations = extractRequestAnnotations(convertRequest);

		OverrideGroupDescriptor groupDescriptor = findGroupDescriptor(
				serviceRequest,
				"com.ibm.nex.core.models.svc.convertOptionsGroup");

		OverrideAttributeDescriptor discardRowLimitAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.discardRowLimit");
		addAttribute(overrideService, groupDescriptor,
				discardRowLimitAttributeDescriptor, requestAnnotations,
				"DISROWLIM");

		OverrideAttributeDescriptor destinationQualifierAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.destinationDefaultQualifier");
		// The qualifier and, below, the control file both get a minimum length of at least 1.
		if (destinationQualifierAttributeDescriptor != null && destinationQualifierAttributeDescriptor.getMinLength() == 0) {
			destinationQualifierAttributeDescriptor.setMinLength(1);
		}
		addAttribute(overrideService, groupDescriptor,
				destinationQualifierAttributeDescriptor, requestAnnotations,
				"DESTQUAL");

		OverrideAttributeDescriptor sourceFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.sourceFileName");
		addAttribute(overrideService, groupDescriptor,
				sourceFileAttributeDescriptor, requestAnnotations, "SRCXFFILE");

		OverrideAttributeDescriptor destinationFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.destinationFileName");
		addAttribute(overrideService, groupDescriptor,
				destinationFileAttributeDescriptor, requestAnnotations, "DSTXFFILE");
		
		OverrideAttributeDescriptor controlFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.controlFileName");
		
		if(controlFileAttributeDescriptor != null && controlFileAttributeDescriptor.getMinLength() == 0) {
			controlFileAttributeDescriptor.setMinLength(1);
		}
		addAttribute(overrideService, groupDescriptor,
				controlFileAttributeDescriptor, requestAnnotations, "CFFILE");
	}

	/**
	 * Binds the delete attributes to LOCKTABS, COMMFREQ, DISROWLIM, AFFILE and CFFILE; here the
	 * extract file name descriptor reads the AFFILE key.
	 */
	private void addDeleteFileGroup(OverrideService overrideService,
			ServiceRequest serviceRequest, DeleteRequest deleteRequest) {

		LinkedHashMap<String, String> requestAnnotations = extractRequestAnnotations(deleteRequest);

		OverrideGroupDescriptor groupDescriptor = findGroupDescriptor(
				serviceRequest,
				"com.ibm.nex.core.models.svc.deleteOptionsGroup");

		OverrideAttributeDescriptor lockTablesAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.lockTables");
		addAttribute(overrideService, groupDescriptor,
				lockTablesAttributeDescriptor, requestAnnotations, "LOCKTABS");

		OverrideAttributeDescriptor commitFrequencyAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.commitFrequency");
		addAttribute(overrideService, groupDescriptor,
				commitFrequencyAttributeDescriptor, requestAnnotations,
				"COMMFREQ");

		OverrideAttributeDescriptor discardRowLimitAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.discardRowLimit");
		addAttribute(overrideService, groupDescriptor,
				discardRowLimitAttributeDescriptor, requestAnnotations,
				"DISROWLIM");

		OverrideAttributeDescriptor extractFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.extractFileName");
		addAttribute(overrideService, groupDescriptor,
				extractFileAttributeDescriptor, requestAnnotations, "AFFILE");
		
		OverrideAttributeDescriptor controlFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.controlFileName");
		// A zero minimum length on the control file is raised to 1, and a larger one is kept.
		if(controlFileAttributeDescriptor != null && controlFileAttributeDescriptor.getMinLength() == 0) {
			controlFileAttributeDescriptor.setMinLength(1);
		}
		addAttribute(overrideService, groupDescriptor,
				controlFileAttributeDescriptor, requestAnnotations, "CFFILE");

	}

	/**
	 * Binds the insert attributes to PROCTYPE, LOCKTABS, COMMFREQ, DISROWLIM, DESTQUAL, XFFILE and
	 * CFFILE; the source file descriptor reads the XFFILE key.
	 */
	private void addInsertFileGroup(OverrideService overrideService,
			ServiceRequest serviceRequest, InsertRequest insertRequest) {

		LinkedHashMap<String, String> requestAnnotations = extractRequestAnnotations(insertRequest);

		OverrideGroupDescriptor groupDescriptor = findGroupDescriptor(
				serviceRequest,
				"com.ibm.nex.core.models.svc.insertOptionsGroup");

		OverrideAttributeDescriptor procTypeAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.insertProcessType");
		addAttribute(overrideService, groupDescriptor,
				procTypeAttributeDescriptor, requestAnnotations, "PROCTYPE");

		OverrideAttributeDescriptor lockTablesAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.lockTables");
		addAttribute(overrideService, groupDescriptor,
				lockTablesAttributeDescriptor, requestAnnotations, "LOCKTABS");

		OverrideAttributeDescriptor commitFrequencyAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.commitFrequency");
		addAttribute(overrideService, groupDescriptor,
				commitFrequencyAttributeDescriptor, requestAnnotations,
				"COMMFREQ");

		OverrideAttributeDescriptor discardRowLimitAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.discardRowLimit");
		addAttribute(overrideService, groupDescriptor,
				discardRowLimitAttributeDescriptor, requestAnnotations,
				"DISROWLIM");

		OverrideAttributeDescriptor destinationQualifierAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.destinationDefaultQualifier");
		// The qualifier and, below, the control file both get a minimum length of at least 1.
		if (destinationQualifierAttributeDescriptor != null && destinationQualifierAttributeDescriptor.getMinLength() == 0) {
			destinationQualifierAttributeDescriptor.setMinLength(1);
		}
		addAttribute(overrideService, groupDescriptor,
				destinationQualifierAttributeDescriptor, requestAnnotations,
				"DESTQUAL");

		OverrideAttributeDescriptor sourceFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.sourceFileName");
		addAttribute(overrideService, groupDescriptor,
				sourceFileAttributeDescriptor, requestAnnotations, "XFFILE");

		OverrideAttributeDescriptor controlFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, groupDescriptor,
				"com.ibm.nex.core.models.svc.controlFileName");
		if(controlFileAttributeDescriptor != null && controlFileAttributeDescriptor.getMinLength() == 0) {
			controlFileAttributeDescriptor.setMinLength(1);
		}
		addAttribute(overrideService, groupDescriptor,
				controlFileAttributeDescriptor, requestAnnotations, "CFFILE");
		
	}

	/**
	 * Binds the load attributes to DESTQUAL, XFFILE and CFFILE, applying the minimum length rule
	 * to the qualifier and the control file.
	 */
	private void addLoadFileGroup(OverrideService overrideService,
			ServiceRequest serviceRequest, LoadRequest loadRequest) {

		LinkedHashMap<String, String> requestAnnotations = extractRequestAnnotations(loadRequest);

		OverrideGroupDescriptor loadGroupDescriptor = findGroupDescriptor(
				serviceRequest, "com.ibm.nex.core.models.svc.loadOptionsGroup");

		OverrideAttributeDescriptor destinationQualifierAttributeDescriptor = getAttributeDescriptor(
				overrideService, loadGroupDescriptor,
				"com.ibm.nex.core.models.svc.destinationDefaultQualifier");
		if (destinationQualifierAttributeDescriptor != null && destinationQualifierAttributeDescriptor.getMinLength() == 0) {
			destinationQualifierAttributeDescriptor.setMinLength(1);
		}
		addAttribute(overrideService, loadGroupDescriptor,
				destinationQualifierAttributeDescriptor, requestAnnotations,
				"DESTQUAL");

		OverrideAttributeDescriptor sourceFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, loadGroupDescriptor,
				"com.ibm.nex.core.models.svc.sourceFileName");
		addAttribute(overrideService, loadGroupDescriptor,
				sourceFileAttributeDescriptor, requestAnnotations, "XFFILE");

		OverrideAttributeDescriptor controlFileAttributeDescriptor = getAttributeDescriptor(
				overrideService, loadGroupDescriptor,
				"com.ibm.nex.core.models.svc.controlFileName");
		if (controlFileAttributeDescriptor != null && controlFileAttributeDescriptor.getMinLength() == 0) {
			controlFileAttributeDescriptor.setMinLength(1);
		}
		addAttribute(overrideService, loadGroupDescriptor,
				controlFileAttributeDescriptor, requestAnnotations, "CFFILE");

	}

	private OverrideAttributeDescriptor getAttributeDescriptor(
			final OverrideService overrideService,
			final OverrideGroupDescriptor groupDescriptor,
			final String descriptorId) {

		// May return null when the group lacks the descriptor; addAttribute then does nothing, and
		// the minimum length checks in the callers skip it.
		OverrideAttributeDescriptor attributeDescriptor = overrideService
				.findDescriptorById(groupDescriptor, descriptorId,
						OverrideAttributeDescriptor.class);

		return attributeDescriptor;
	}

	/**
	 * Marks the descriptor with the annotation key it takes its value from and
	 * fills the position of that key among the request annotations into the
	 * descriptor path.
	 */
	private void addAttribute(final OverrideService overrideService,
			final OverrideGroupDescriptor groupDescriptor,
			final OverrideAttributeDescriptor fileAttributeDescriptor,
			final LinkedHashMap<String, String> annotationMap,
			final String fileAnnotationId) {

		// A missing descriptor is skipped, so callers can pass lookup results without checking
		// them first.
		if (fileAttributeDescriptor == null)
			return;

		Set<Map.Entry<String, String>> entries = annotationMap.entrySet();

		// index counts the entries before the matching key, so it is the key's zero-based position
		// in the UDP details; for example, with keys AFFILE, AFXFILE, ROWLIMIT and id ROWLIMIT,
		// index ends at 2.
		int index = 0;
		for (Map.Entry<String, String> entry : entries) {
			if (entry.getKey().equals(fileAnnotationId)) {
				// The annotation records which UDP key supplies this descriptor's value.
				AnnotationHelper.addAnnotation(fileAttributeDescriptor,
						"VALUE_SOURCE_ANNOTATION",
						fileAnnotationId);
				// A %d in the path pattern becomes the index, which is 2 in the example above.
				// Both steps happen only on a match, so when the key is absent the path keeps its
				// pattern and no annotation is added.
				String path = String.format(fileAttributeDescriptor.getPath(), index);
				fileAttributeDescriptor.setPath(path);
				// Map keys are unique, so the first match is the only one.
				break;
			}
			index++;
		}

	}
	
	/**
	 * Because extract and archival service models share paths and common override groups, 
	 * transfer the annotations and descriptors for the service type.
	 * @param serviceRequest The service request taken from an optim file. Cannot be null.
	 * @param groupIdPrefix The group descriptor prefix. Cannot be null.
	 */
	private void transferGroupDescriptorsByPrefix(ServiceRequest serviceRequest, String groupIdPrefix) {
		
		List<OverrideGroupDescriptor> targets = 
				new ArrayList<OverrideGroupDescriptor>();
		
		// The originals stay in the request's extensions here; only copies are collected, because
		// each EMF object can have just one container.
		List<OverrideGroupDescriptor> groups = 
				AnnotationHelper.
				getObjectExtensionsByType(serviceRequest, OverrideGroupDescriptor.class);
		
		for(OverrideGroupDescriptor group : groups) {
			// Prefix matching picks every group of the request type; for example, the archive
			// prefix matches the archive options group id.
			if(group.getId().startsWith(groupIdPrefix)) {
				targets.add(EcoreUtil.copy(group));
			}
		}
		
		// When no group matches the prefix, the service is repaired by adding file decorators and
		// the type-specific group extension, and the repaired groups are then collected for the
		// transfer to the override groups.
		if(targets.isEmpty()) {
			//Warn
			warn("The service ''{0}'' does not contain required override descriptors. Optim manager may not be able to retain override values for this service. Please regenerate or create this service.",
				new Object[]{serviceRequest.getName()});
			// fix it
			DistributedRequestAnnotationHelper.addFileDecorators(serviceRequest);
			// The request's own type decides which group extension is added, and groups is then
			// re-read so that the repaired extensions are both matched and removed below.
			DistributedRequestAnnotationHelper.addServiceSpecificGroupExtension(serviceRequest, serviceRequest.getType());
			groups = AnnotationHelper.
					getObjectExtensionsByType(serviceRequest, OverrideGroupDescriptor.class);
			for(OverrideGroupDescriptor group : groups) {
				if(group.getId().startsWith(groupIdPrefix)) {
					targets.add(EcoreUtil.copy(group));
				}
			}
		}
		
		// The copies go to the override groups, which is where findGroupDescriptor searches.
		serviceRequest.getOverrideGroups().addAll(targets);
		// Every group extension in the last list read is removed, including those whose prefix did
		// not match.
		serviceRequest.getExtensions().removeAll(groups); // re-parent
	}

	/**
	 * Returns the first override group whose id equals groupId exactly, or null when none does;
	 * callers then pass that null on to getAttributeDescriptor.
	 */
	private OverrideGroupDescriptor findGroupDescriptor(
			final ServiceRequest serviceRequest, final String groupId) {

		OverrideGroupDescriptor groupDescriptor = null;

		List<OverrideGroupDescriptor> groups = serviceRequest
				.getOverrideGroups();

		for (OverrideGroupDescriptor group : groups) {
			if (group.getId().equals(groupId)) {
				groupDescriptor = group;
				break;
			}
		}

		return groupDescriptor;
	}

	/**
	 * Reads the key/value details of the request's UDP annotation, in document order.
	 */
	private LinkedHashMap<String, String> extractRequestAnnotations(
			final AbstractDistributedRequest request) {

		// The insertion-ordered map keeps the details in document order, which addAttribute relies
		// on for its index.
		LinkedHashMap<String, String> annotations = new LinkedHashMap<String, String>();

		// Without a UDP annotation the map stays empty, so no descriptor gets a value source or a
		// formatted path.
		EAnnotation udpAnnotation = request.getEAnnotation("UDP");
		if (udpAnnotation != null) {
			ByteArrayOutputStream ostream = new ByteArrayOutputStream();
			try {
				// The copy is what gets serialized, so the request's own annotation is never
				// handed to saveModel.
				EAnnotation copy = EcoreUtil.copy(udpAnnotation);
				EcoreUtils.saveModel(copy, ostream);
				// The annotation is written to bytes and parsed back as DOM, so its details become
				// child elements of the document element.
				Document document = RestHelper.parseDocument(new ByteArrayInputStream(ostream
						.toByteArray()));
				// A null document returns the map while it is still empty.
				if(document == null) {
					return annotations;
				}
				Element eAnnotations = document.getDocumentElement();
				if (eAnnotations != null) {
					NodeList details = eAnnotations.getChildNodes();

					for (int i = 0; i < details.getLength(); i++) {
						Node node = details.item(i);
						if (node instanceof Element) {
							Element detail = (Element) node;
							// Only child elements named details are read; text nodes and other
							// elements are skipped.
							if (detail.getNodeName().equals("details")) {
								String key = detail.getAttribute("key");
								String value = detail.getAttribute("value");
								if(value==null) {
									value = "";
								}
								if (key != null) {
									// A later detail with the same key overwrites the value but
									// keeps the key in its first position, so its index does not
									// change.
									annotations.put(key, value);
								}
							}
						}
					}
				}
			} catch (IOException e) {
				//ignore
			} catch (RestException e) {
				//ignore
			}
		}

		// After an IOException or RestException, the map holds whatever details were added before
		// the failure, possibly none.
		return annotations;
	}
}
