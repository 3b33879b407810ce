/*
 * Builds up one RestoreRequest from policy bindings, with one populate method for each kind of
 * restore policy, for subclasses that create the request and choose which bindings to pass in.
 * Each public populate method first runs validatePolicyId against the policy id it expects. It
 * then reads property values or annotation extensions from the binding's policy and writes them
 * onto the same request, so successive calls add to one object. General options also run the base
 * class's general and server steps. Processor entries are copied before insertion, and each copy's
 * position comes from an order annotation or the entry's list index.
 */
package com.ibm.nex.core.models.oim.restore;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.AbstractDistributedRequestBuilder;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.RestoreProcessSelectionMode;
import com.ibm.nex.model.oim.distributed.RestoreProcessType;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The base class for restore request builders.
 */
public abstract class AbstractDistributedRestoreRequestBuilder extends
		AbstractDistributedRequestBuilder<RestoreRequest> {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010";

	public AbstractDistributedRestoreRequestBuilder() {
		super();
	}

	/**
	 * Runs the base class's general options and server steps, then adds the restore-only
	 * continue-on-errors flag, after checking the policy id and before writing anything.
	 */
	@Override
	public void populateGeneralOptions(
			PolicyBinding generalOptionsPolicyBinding, RestoreRequest request)
			throws CoreException {

		validatePolicyId(generalOptionsPolicyBinding,
				"com.ibm.nex.ois.runtime.policy.generalOptionsRestorePolicy");

		Policy generalOptionsPolicy = generalOptionsPolicyBinding.getPolicy();

		super.populateGeneralOptions(generalOptionsPolicyBinding, request);

		super.populateServer(generalOptionsPolicy, request);

		// The raw enum value is cast and passed on with no default, so whatever
		// getEnumPropertyValue returns, null included, reaches the request.
		YesNoChoice continueProcessingIfErrors = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						generalOptionsPolicy,
						"com.ibm.nex.core.models.policy.continueProcessingIfErrors");

		request.setContinueProcessingIfErrors(continueProcessingIfErrors);
	}

	private String removeFilterExpression(String whereClause,
			String predicateConnector, String filterExpression) {

		if (whereClause != null && predicateConnector != null
				&& filterExpression != null) {
			whereClause = whereClause.trim();
			int index = whereClause.indexOf(filterExpression);
			if (index == 0) {
				whereClause = whereClause.substring(filterExpression.length())
						.trim();
				if (whereClause.startsWith(predicateConnector)) {
					whereClause = whereClause.substring(
							predicateConnector.length()).trim();
				}
			} else if (index > 0) {
				String suffix = whereClause.substring(
						index + filterExpression.length()).trim();
				if (suffix.startsWith(predicateConnector)) {
					whereClause = whereClause.substring(0, index)
							+ suffix.substring(predicateConnector.length());
				} else {
					String prefix = whereClause.substring(0, index).trim();
					if (prefix.endsWith(predicateConnector)) {
						whereClause = prefix.substring(0, prefix.length()
								- predicateConnector.length())
								+ whereClause.substring(index
										+ filterExpression.length());
					}
				}
			}
		}

		return whereClause;
	}

	/**
	 * Always creates a new SelectionCriteria and sets it on the request, even when the policy
	 * holds no tables.
	 */
	public void populateGlobalSelectionCriteriaOptions(
			PolicyBinding policyBinding, RestoreRequest request)
			throws CoreException {

		validatePolicyId(policyBinding,
				"com.ibm.nex.ois.runtime.policy.selectionPolicy");

		// instanceof is false for null, so this check throws IllegalArgumentException for a null
		// request.
		if (!(request instanceof RestoreRequest)) {
			throw new IllegalArgumentException(
					"request must be an RestoreRequest");
		}

		Policy policy = policyBinding.getPolicy();
		SelectionCriteria selectionCriteria = DistributedFactory.eINSTANCE
				.createSelectionCriteria();

		// set the global list criteria
		String entityOperatorLiteral = PolicyModelHelper.getPropertyValue(
				policy, "com.ibm.nex.core.models.policy.entityOperator");
		// When get finds no AndOrChoice for the literal, including a missing property, the
		// operator falls back to AND.
		AndOrChoice entityOperator = AndOrChoice.get(entityOperatorLiteral);
		if (entityOperator == null) {
			entityOperator = AndOrChoice.AND;
		}
		selectionCriteria.setTableOperator(entityOperator);

		PolicyProperty selectionCriteriaTableProperty = PolicyModelHelper
				.getProperty(policy,
						"com.ibm.nex.core.models.policy.selectionCriteriaTablesProperty");
		// Without the tables property, the criteria keep an empty table list and are still set on
		// the request.
		if (selectionCriteriaTableProperty != null) {
			List<SelectionCriteriaTable> tables = AnnotationHelper
					.getObjectExtensionsByType(selectionCriteriaTableProperty,
							SelectionCriteriaTable.class);
			selectionCriteria.getTables().addAll(tables);
		}

		request.setGlobalSelectionCriteria(selectionCriteria);
	}

	/**
	 * Copies the three subset-file yes/no choices onto the request as read, with no defaulting,
	 * unlike the table operator above.
	 */
	public void populateSubsetOptions(PolicyBinding policyBinding,
			RestoreRequest request) throws CoreException {
		validatePolicyId(policyBinding,
				"com.ibm.nex.ois.runtime.policy.restoreSubsetFilesPolicy");

		if (!(request instanceof RestoreRequest)) {
			throw new IllegalArgumentException(
					"request must be an RestoreRequest");
		}

		Policy policy = policyBinding.getPolicy();

		YesNoChoice automaticallyGenerateSubsetFiles = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.automaticallyGenerateSubsetFiles");
		request.setAutomaticallyGenerateSubsetFiles(automaticallyGenerateSubsetFiles);

		YesNoChoice compressSubsetFilesProperty = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.compressSubsetFiles");
		request.setCompressSubsetFiles(compressSubsetFilesProperty);

		YesNoChoice deleteSubsetFilesAfterSuccessfulRun = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.deleteSubsetFilesAfterSuccessfulRun");
		request.setDeleteSubsetFilesAfterSuccessfulRun(deleteSubsetFilesAfterSuccessfulRun);

	}

	/**
	 * Appends the file entries from every binding in list order, so entries build up across
	 * bindings and across repeated calls. Each binding is validated inside the loop, so a failure
	 * on a later binding leaves the entries of earlier bindings already added.
	 */
	public void populateArchiveFileOptions(
			List<PolicyBinding> policyBindings, RestoreRequest request)
			throws CoreException {

		if (!(request instanceof RestoreRequest)) {
			throw new IllegalArgumentException(
					"request must be an RestoreRequest");
		}

		for (PolicyBinding policyBinding : policyBindings) {

			validatePolicyId(policyBinding,
					"com.ibm.nex.ois.runtime.policy.fileEntriesPolicy");

			List<RestoreRequestFileEntry> restoreRequestFileEntries = AnnotationHelper
					.getObjectExtensionsByType(policyBinding,
							RestoreRequestFileEntry.class);

			// A binding with no file entry extensions adds nothing.
			if (restoreRequestFileEntries != null) {
				request.getFileEntries().addAll(restoreRequestFileEntries);
			}

		}

	}
	
	/**
	 * Sets the process type and selection mode only for non-empty property values and otherwise
	 * leaves the request's values as they are, then inserts copies of the qualifying processor
	 * entries.
	 */
	public void populateProcessRequestOptions(
			PolicyBinding policyBinding, RestoreRequest request)
			throws CoreException {

		validatePolicyId(policyBinding,
				"com.ibm.nex.ois.runtime.policy.restoreProcessorsPolicy");
		
		if (!(request instanceof RestoreRequest)) {
			throw new IllegalArgumentException(
					"request must be an RestoreRequest");
		}
		
		Policy policy = policyBinding.getPolicy();
		
		String processTypeProperty = PolicyModelHelper
				.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.processorType");
		if (processTypeProperty != null && processTypeProperty.length() > 0) {
			request.setProcessType(RestoreProcessType
					.getByName(processTypeProperty));
		}

		String processSelectionMode = PolicyModelHelper
				.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.processorSelectionMode");
		if (processSelectionMode != null
				&& processSelectionMode.length() > 0) {
			request.setRequestSelectionMode(RestoreProcessSelectionMode
					.getByName(processSelectionMode));
		}
		
		List<RestoreRequestProcessorEntry> extensions = AnnotationHelper
				.getObjectExtensionsByType(policyBinding, RestoreRequestProcessorEntry.class);
		for(int count=0; count<extensions.size(); count++) {
			RestoreRequestProcessorEntry entry = extensions.get(count);
			// The copy, not the entry held under the policy binding, is what goes into the
			// request.
			RestoreRequestProcessorEntry copiedEntry = EcoreUtil.copy(entry);
			// Entries with neither a local request nor a non-empty request name are skipped, but
			// count still advances, so later unannotated entries keep their original index as
			// their default position.
			if (entry.getLocalRequest() != null || (entry.getRequestName() != null && ! entry.getRequestName().isEmpty())) {

				// Use the order annotation when present, otherwise the list position.
				String order = AnnotationHelper.getAnnotation(entry, "RESTORE_ANNOTATION_KEY_ORDER");
				// A position past the current list size becomes an append, and a non-numeric
				// annotation throws NumberFormatException. Example: after entry 1 is skipped,
				// entry 2 with no annotation is appended to a one-element list.
				int index = order != null && ! order.isEmpty() ? Integer.valueOf(order) : count;
				// Clamping turns a large position into an append. For example, orders 5 then 0
				// give [A] and then [B, A]. A negative order is not clamped and makes add throw
				// IndexOutOfBoundsException.
				index = Math.min(index, request.getProcessorEntries().size());
				request.getProcessorEntries().add(index, copiedEntry);
			}
		}
	}
}
