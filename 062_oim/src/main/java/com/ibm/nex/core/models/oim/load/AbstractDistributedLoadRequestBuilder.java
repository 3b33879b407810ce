/*
 * Builds the load-specific parts of a distributed load request from resolved policy bindings.
 * populateLoadGeneralOptions first runs the inherited general-option population and then copies
 * the load settings onto the request: error stops, create-before-execution, processing mode and
 * file attachments. populateDatabaseSpecificOptions picks a vendor-specific builder from the
 * binding's database vendor. That builder turns the binding into a database alias, which is
 * appended to the request's alias list.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.AbstractTableMapBasedRequestBuilder;
import com.ibm.nex.core.models.oim.DatabaseVendor;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.ProcessFileAttachments;
import com.ibm.nex.model.oim.distributed.load.ProcessingMode;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * Responsible for creating a distributed load request from a resolved OIS
 * transient policy.
 * 
 */
public abstract class AbstractDistributedLoadRequestBuilder extends
		AbstractTableMapBasedRequestBuilder<LoadRequest> {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";

	/**
	 * Populate the Distributed Load general options from the general options
	 * policy. The create-before-execution option defaults to YES when unset.
	 * 
	 */
	public void populateLoadGeneralOptions(
			PolicyBinding generalOptionsPolicyBinding, LoadRequest request) throws CoreException {

		// The general-options load policy id is passed to validatePolicyId before any property is
		// read or the request is changed.
		validatePolicyId(
				generalOptionsPolicyBinding,
				"com.ibm.nex.ois.runtime.policy.generalOptionsLoadPolicy");

		Policy generalOptionsPolicy = generalOptionsPolicyBinding.getPolicy();

		// The inherited general options are filled first; the load-specific setters below only add
		// to the request.
		super.populateGeneralOptions(generalOptionsPolicyBinding, request);

		// The cast fails with a ClassCastException if the property holds an enum of another type;
		// a null value passes the cast and is stored unchanged.
		YesNoChoice yesNoChoiceValue = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						generalOptionsPolicy,
						"com.ibm.nex.core.models.policy.stopLoadErrorOptionProperty");

		request.setStopOnErrorInLoader(yesNoChoiceValue);

		yesNoChoiceValue = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						generalOptionsPolicy,
						"com.ibm.nex.core.models.policy.stopLoadConversionErrorOptionProperty");

		request.setStopOnFirstConvertError(yesNoChoiceValue);

		yesNoChoiceValue = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						generalOptionsPolicy,
						"com.ibm.nex.core.models.policy.policyProperty.callCreate");

		// Both a missing value and the NULL literal count as unset here. An unset callCreate
		// becomes YES, while an explicit NO is kept as NO.
		if (yesNoChoiceValue == null || yesNoChoiceValue == YesNoChoice.NULL) {
			yesNoChoiceValue=YesNoChoice.YES;
		} // end if

		request.setAlwaysShowCreateBeforeExecution(yesNoChoiceValue);

		// Unlike callCreate, processing mode and file attachments get no default, so a null value
		// is passed straight to the request.
		ProcessingMode procesingMode = (ProcessingMode) PolicyModelHelper
				.getEnumPropertyValue(generalOptionsPolicy,
						"com.ibm.nex.core.models.policy.loadProcessingModeOptionProperty");

		request.setProcessingMode(procesingMode);

		ProcessFileAttachments processFileAttachmentsValue = (ProcessFileAttachments) PolicyModelHelper
				.getEnumPropertyValue(generalOptionsPolicy,
						"com.ibm.nex.core.models.policy.loadFileAttachmentsProperty");

		request.setProcessFileAttachments(processFileAttachmentsValue);

	} // end populateLoadGeneralOptions()
	
	
	/**
	 * Populate the Target database specific options for target source
	 */
	public void populateDatabaseSpecificOptions(
			PolicyBinding policyBinding,
			LoadRequest request) throws CoreException {

		// The vendor decides which concrete builder the factory returns, so the alias type depends
		// on the binding, not on this class.
		DatabaseVendor dbVendor = DatabaseVendor.getDbVendor(policyBinding); 
		
		DistributedLoadRequestBuilder distributedLoadRequestBuilder=
		DefaultDistributedLoadRequestBuilderFactory.getDistributedLoadRequestBuilder(dbVendor);
		
		AbstractLoadDBAlias dbAlias = distributedLoadRequestBuilder.createDatabaseAliasOptions(policyBinding);
		
		List<AbstractLoadDBAlias> alias = request.getDbAliases();
		
		// Each call adds exactly one alias; nothing here replaces an existing entry or removes
		// duplicates, so calling twice with the same binding adds two aliases.
		alias.add(dbAlias);
		
		} // end populateDatabaseSpecificOptions()	
	
	
} // end AbstractDistributedLoadRequestBuilder
