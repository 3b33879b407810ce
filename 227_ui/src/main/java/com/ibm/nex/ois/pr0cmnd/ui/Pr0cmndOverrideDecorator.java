/*
 * Attaches PR0CMND override groups to a distributed service request. A common group from the
 * override service is added to every distributed request; for restore requests its Server
 * attribute is removed first. Extract requests with a local access definition also get a selection
 * criteria group holding one table group per table. In each table group the descriptor paths are
 * used as String.format patterns and filled with the table's index and, for column predicates, the
 * column's index. One column predicate is made per column by copying a template descriptor, and
 * the template is removed afterwards.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.svc.OverrideDecorator;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.core.models.svc.override.OverrideService;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.ois.common.overrides.SelectionCriteriaOverrideConstants;

import java.util.List;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class decorates the override descriptors with PR0CMND specific groups and attributes.
 */
public class Pr0cmndOverrideDecorator implements
		OverrideDecorator, SelectionCriteriaOverrideConstants {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * @see com.ibm.nex.core.models.svc.OverrideDecorator#decorate(com.ibm.nex.model.svc.ServiceRequest)
	 */
	@Override
	public void decorate(ServiceRequest serviceRequest) throws CoreException {
		// Only distributed requests supported by this decorator
		if (! (serviceRequest instanceof DistributedServiceRequest)) return; 
		
		// The same override service creates the common group here and the selection criteria and
		// table groups below.
		OverrideService overrideService = ServicePlugin.getDefault().getOverrideService();
		OverrideGroupDescriptor commonGroupDescriptor = overrideService.createGroupDescriptor("com.ibm.nex.ois.pr0cmnd.ui.CommonGroup");
		
		AbstractDistributedRequest request = ((DistributedServiceRequest)serviceRequest).getRequest();
		// The matching descriptor is only remembered inside the loop and removed after it, so the
		// list is not changed while it is being iterated; the break means at most one Server
		// attribute is removed.
		if(request instanceof RestoreRequest) {
			List<OverrideDescriptor> descriptors = commonGroupDescriptor.getOverrideDescriptors();
			OverrideDescriptor serverDescriptor = null;
			for(OverrideDescriptor descriptor : descriptors) {
				if(descriptor instanceof OverrideAttributeDescriptor &&
					descriptor.getId().equals("com.ibm.nex.ois.pr0cmnd.ui.Server")) {
					serverDescriptor = descriptor;
					break;
				}
			}
			if(null != serverDescriptor) {
				descriptors.remove(serverDescriptor);
			}
		}
		// The common group is attached before the extract check, so non-extract requests end up
		// with this group alone.
		serviceRequest.getOverrideGroups().add(commonGroupDescriptor);
		
		DistributedServiceRequest distributedServiceRequest = (DistributedServiceRequest) serviceRequest;
		AbstractDistributedRequest currentRequest = distributedServiceRequest.getRequest();
		
		if (! (currentRequest instanceof AbstractExtractRequest)) return;
		
		// Grab the object names from the local access definition
		AbstractExtractRequest extractRequest = (AbstractExtractRequest) currentRequest;
		AccessDefinition accessDefinition = extractRequest.getLocalAccessDefinition();
		
		// With no local access definition, the request keeps only the common group and no
		// selection criteria are offered.
		if (accessDefinition == null) return;
		 
		// Create the selection criteria override group
		OverrideGroupDescriptor selectionCriteriaGroupDescriptor = overrideService.createGroupDescriptor("com.ibm.nex.ois.selectionCriteriaGroup");
		
		// A missing selection criteria group is treated as an error, but the common group added
		// above stays on the request when the CoreException is thrown.
		if (selectionCriteriaGroupDescriptor == null) {
			String message = MessageFormat.format("Missing required override group {0}", new Object[] {"com.ibm.nex.ois.selectionCriteriaGroup"});
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd.ui", message));
		}
		
		
		serviceRequest.getOverrideGroups().add(selectionCriteriaGroupDescriptor);

		List<Table> tables = accessDefinition.getTables();
		// Tables are indexed in access definition order starting at 0, and that index is the first
		// format argument for every path in the table's group.
		int tableIndex = 0;
		
		for (Table table : tables) {
			
			// Create the table group and add it to the selection criteria group.
			OverrideGroupDescriptor tableGroup = overrideService.createGroupDescriptor("com.ibm.nex.ois.tableGroup");
			selectionCriteriaGroupDescriptor.getOverrideDescriptors().add(tableGroup);
			tableGroup.setName(table.getName());
			tableGroup.setLabel(table.getName());
			
			// Change the paths of the predicate operator and where clause attributes within the table group
			OverrideAttributeDescriptor predicateOperator = overrideService.findDescriptorById(tableGroup, "com.ibm.nex.ois.predicateOperator", OverrideAttributeDescriptor.class);
			// The descriptor's path is the pattern; for the third table, tableIndex is 2.
			// String.format ignores extra arguments, so a pattern with no specifier comes back
			// unchanged.
			String path = String.format(predicateOperator.getPath(), tableIndex);
			predicateOperator.setPath(path);
			OverrideAttributeDescriptor whereClause = overrideService.findDescriptorById(tableGroup, "com.ibm.nex.ois.whereClause", OverrideAttributeDescriptor.class);
			path = String.format(whereClause.getPath(), tableIndex);
			whereClause.setPath(path);
			
			// Get a specification predicate override attribute that we will clone for
			// each column
			OverrideAttributeDescriptor specPredicate = overrideService.findDescriptorById(tableGroup, "com.ibm.nex.ois.columnPredicate", OverrideAttributeDescriptor.class);
			List<Column> columns = table.getColumns();
			// Column numbering restarts at 0 for each table.
			int columnIndex = 0;
			
			for (Column column : columns) {
				// Each column gets its own deep copy of the template, with a new random UUID and
				// the column's name. Its path is formatted from the template's still-unformatted
				// pattern, for example (0, 1) for the second column of the first table.
				OverrideAttributeDescriptor columnPredicate = EcoreUtil.copy(specPredicate);
				columnPredicate.setUuid(UUID.randomUUID().toString());
				columnPredicate.setName(column.getName());
				columnPredicate.setLabel(column.getName());
				tableGroup.getOverrideDescriptors().add(columnPredicate);
				path = String.format(columnPredicate.getPath(), tableIndex, columnIndex);
				columnPredicate.setPath(path);
				columnIndex++;
			}
			
			// Remove the specification predicate
			tableGroup.getOverrideDescriptors().remove(specPredicate);
			
			// The index is advanced only after all of a table's columns are done, so every path in
			// one table group shares the same table index.
			tableIndex++;
		}
		
	}

}
