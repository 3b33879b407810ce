/*
 * Adds batch override groups to a z/OS service request. decorate first serializes the request as
 * UTF-8 and checks it with hasMBCS; that check and any non-blank request or output dataset name
 * turn on dataset use in the host information. For multibyte content it also locks the use flags
 * and makes the dataset names required, then adds the common group. For extract requests that have
 * an access definition, it builds a selection-criteria group with one table group per table and
 * one column predicate per column. Each path is filled with table and column positions and
 * rewritten by fixAccessDefinitionPath.
 */
package com.ibm.nex.ois.jcl.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.svc.OverrideDecorator;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.core.models.svc.override.OverrideService;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.oim.zos.AbstractExtractRequest;
import com.ibm.nex.model.oim.zos.AbstractZosRequest;
import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.ZosHostInformation;
import com.ibm.nex.model.svc.ZosServiceRequest;
import com.ibm.nex.ois.common.overrides.SelectionCriteriaOverrideConstants;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class BatchOverrideDecorator implements OverrideDecorator,
		SelectionCriteriaOverrideConstants {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * {@inheritDoc}
	 */
	public void decorate(ServiceRequest serviceRequest) throws CoreException {
		OverrideService overrideService = ServicePlugin.getDefault()
				.getOverrideService();
		OverrideGroupDescriptor commonGroupDescriptor = overrideService
				.createGroupDescriptor("com.ibm.nex.ois.jcl.ui.CommonGroup"); //$NON-NLS-1$

		// The request must be a ZosServiceRequest; any other type fails this cast before any
		// override is built.
		ZosServiceRequest object = (ZosServiceRequest) serviceRequest;
		ZosHostInformation hostInformation = ((ZosServiceRequest) serviceRequest)
				.getHostInformation();
		try {
			String requestDatasetName = hostInformation
					.getRequestDatasetName();
			// With no request dataset name, the host's general dataset name stands in, so either
			// one can switch on request dataset use.
			if (requestDatasetName == null) {
				requestDatasetName = hostInformation.getDatasetName();
			}
			// The whole model is saved to bytes so that every character of the request text can be
			// scanned for multibyte content.
			byte[] bytes = EcoreUtils.saveModel(object);
			String request = new String(bytes, "UTF-8");
			boolean foundMBCSrequest = hasMBCS(request);
			boolean foundRequestDataset = requestDatasetName != null
					&& !requestDatasetName.trim().isEmpty();

			// Example: a request holding a character with code 300 gives foundMBCSrequest true, so
			// the request dataset is used even if no name was set.
			if (foundMBCSrequest || foundRequestDataset) {
				hostInformation.setUseRequestDataset(true);
				if (foundMBCSrequest) {
					OverrideAttributeDescriptor descriptor = overrideService
							.findDescriptorById(commonGroupDescriptor,
									"com.ibm.nex.ois.jcl.ui.UseRequestDataset",
									OverrideAttributeDescriptor.class);

					// Read-only keeps the forced request dataset use from being switched off in
					// the override UI.
					descriptor.setReadOnly(true);

					descriptor = overrideService
							.findDescriptorById(commonGroupDescriptor,
									"com.ibm.nex.ois.jcl.ui.RequestDatasetName",
									OverrideAttributeDescriptor.class);

					// A minimum length of 1 makes a request dataset name mandatory whenever the
					// request has multibyte content.
					descriptor.setMinLength(1);
				}
			}
			
			String outputDatasetName = hostInformation
					.getOutputDatasetName();
			
			boolean foundOutputDataset = outputDatasetName != null
					&& !outputDatasetName.trim().isEmpty();

			// Same rule for the output dataset, except that the output name has no fallback to the
			// general dataset name.
			if (foundMBCSrequest || foundOutputDataset) {
				hostInformation.setUseOutputDataset(true);
				if (foundMBCSrequest) {
					OverrideAttributeDescriptor descriptor = overrideService
							.findDescriptorById(commonGroupDescriptor,
									"com.ibm.nex.ois.jcl.ui.UseOutputDataset",
									OverrideAttributeDescriptor.class);

					descriptor.setReadOnly(true);

					descriptor = overrideService
							.findDescriptorById(commonGroupDescriptor,
									"com.ibm.nex.ois.jcl.ui.OutputDatasetName",
									OverrideAttributeDescriptor.class);

					descriptor.setMinLength(1);
				}
			}
		} catch (IOException e) {
			// A serialization failure stops decoration before the common group is added.
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl.ui",
					"I/O error while serializing request", e));
		}
		// The common group is added only after its descriptors have been adjusted above.
		serviceRequest.getOverrideGroups().add(commonGroupDescriptor);

		AbstractZosRequest zosRequest = object.getRequest();
		// Requests other than extracts carry just the common group.
		if (!(zosRequest instanceof AbstractExtractRequest)) {
			return;
		}

		// The overrides below only applies to extracts
		AbstractExtractRequest extractRequest = (AbstractExtractRequest) zosRequest;
		AccessDefinition accessDefinition = extractRequest
				.getAccessDefinition();

		// Without an access definition there are no tables, so no selection-criteria group is
		// added.
		if (accessDefinition == null) {
			return;
		}

		OverrideGroupDescriptor selectionCriteriaGroupDescriptor = overrideService
				.createGroupDescriptor("com.ibm.nex.ois.selectionCriteriaGroup");

		// A null group means the descriptor is not registered, and the column and table overrides
		// below cannot be built.
		if (selectionCriteriaGroupDescriptor == null) {
			String formattedString = MessageFormat.format(
					"Missing required override group {0}",
					new Object[] { "com.ibm.nex.ois.selectionCriteriaGroup" });
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl.ui",
					formattedString));
		}

		// remove the default qualifier
		OverrideAttributeDescriptor descriptor = overrideService
				.findDescriptorById(selectionCriteriaGroupDescriptor,
						"com.ibm.nex.ois.defaultQualifier", OverrideAttributeDescriptor.class);
		// The default qualifier descriptor is dropped from the group before the group is attached
		// to the request.
		selectionCriteriaGroupDescriptor.getOverrideDescriptors().remove(
				descriptor);

		serviceRequest.getOverrideGroups()
				.add(selectionCriteriaGroupDescriptor);

		// Now, create the table and column overrides
		List<AccessDefinitionTable> tables = accessDefinition.getTables();
		// Zero-based position of the table in the access definition, substituted into the
		// descriptor path templates.
		int tableIndex = 0;
		for (AccessDefinitionTable table : tables) {
			OverrideGroupDescriptor tableGroupDescriptor = overrideService
					.createGroupDescriptor("com.ibm.nex.ois.tableGroup");
			selectionCriteriaGroupDescriptor.getOverrideDescriptors().add(
					tableGroupDescriptor);
			tableGroupDescriptor.setName(table.getName());
			tableGroupDescriptor.setLabel(table.getName());

			// predicate operator
			OverrideAttributeDescriptor operatorDescriptor = overrideService
					.findDescriptorById(tableGroupDescriptor,
							"com.ibm.nex.ois.predicateOperator",
							OverrideAttributeDescriptor.class);
			String path = operatorDescriptor.getPath();
			// The path template takes the table position as its first format argument; for
			// example, the third table gets 2.
			path = String.format(path, tableIndex);
			operatorDescriptor.setPath(fixAccessDefinitionPath(path));

			// where clause
			OverrideAttributeDescriptor whereClauseDescriptor = overrideService
					.findDescriptorById(tableGroupDescriptor,
							"com.ibm.nex.ois.whereClause",
							OverrideAttributeDescriptor.class);
			path = whereClauseDescriptor.getPath();
			path = String.format(path, tableIndex);
			whereClauseDescriptor.setPath(fixAccessDefinitionPath(path));

			// column predicate
			OverrideAttributeDescriptor columnPredicateDescriptor = overrideService
					.findDescriptorById(tableGroupDescriptor,
							"com.ibm.nex.ois.columnPredicate",
							OverrideAttributeDescriptor.class);

			// iterate over the columns within this table
			List<AccessDefinitionColumn> columns = table.getColumns();
			int columnIndex = 0;
			// The template descriptor stays in the group while it is cloned and is removed after
			// this loop, so the group ends up with only the per-column clones.
			for (AccessDefinitionColumn column : columns) {
				OverrideAttributeDescriptor clone = EcoreUtil
						.copy(columnPredicateDescriptor);
				clone.setUuid(UUID.randomUUID().toString());
				clone.setName(column.getName());
				clone.setLabel(column.getName());
				tableGroupDescriptor.getOverrideDescriptors().add(clone);
				path = clone.getPath();
				// Column paths take two arguments, table then column; for example, the second
				// column of the first table gets 0 and 1.
				path = String.format(path, tableIndex, columnIndex);
				clone.setPath(fixAccessDefinitionPath(path));
				columnIndex++;
			}

			// remove the original column override
			tableGroupDescriptor.getOverrideDescriptors().remove(
					columnPredicateDescriptor);
			tableIndex++;
		}

	}

	/**
	 * Points a local access definition path at the request's access definition.
	 */
	private String fixAccessDefinitionPath(String path) {
		// Every occurrence is replaced; the pattern holds no regex metacharacters, so it matches
		// literally.
		return path.replaceAll("/localAccessDefinition", "/accessDefinition");
	}

	/**
	 * Returns true if any character lies outside the single byte range.
	 */
	private boolean hasMBCS(String request) {
		// Compares UTF-16 code units. For example, 'é' (233) counts as single byte and 'Ā' (256)
		// does not. An empty string gives false.
		for (int i = 0; i < request.length(); i++) {
			if (request.charAt(i) > 255) {
				return true;
			}
		}
		return false;
	}
}
