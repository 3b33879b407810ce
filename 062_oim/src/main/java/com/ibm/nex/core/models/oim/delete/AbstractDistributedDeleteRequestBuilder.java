/*
 * Fills a DeleteRequest from policy bindings, with one method per policy: general options, delete
 * process options, delete-by-row-id options and access strategies. Each populate method first
 * checks the binding's policy id, then reads named properties through PolicyModelHelper and copies
 * them onto the request. Process options read the request's source-file-archive flag, so general
 * options must be populated first. The control file name falls back to a name built from the
 * request itself, and createRequest supplies the empty request that gets filled.
 */
package com.ibm.nex.core.models.oim.delete;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.AbstractDistributedRequestBuilder;
import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.oim.distributed.DeleteByRowIdInvalidThresholdAction;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class AbstractDistributedDeleteRequestBuilder extends
		AbstractDistributedRequestBuilder<DeleteRequest> {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	/**
	 * Checks the policy id first, then runs the inherited general and server population, and only
	 * after that sets the source file name and the archive flag.
	 */
	@Override
	public void populateGeneralOptions(PolicyBinding generalOptionsPolicyBinding,
			DeleteRequest request) throws CoreException {

		// validate the policy id
		validatePolicyId(generalOptionsPolicyBinding,
				"com.ibm.nex.ois.runtime.policy.generalOptionsDeletePolicy");

		// obtain the policy from the binding
		Policy generalOptionsPolicy = generalOptionsPolicyBinding.getPolicy();
		
		// populate the super's general options
		super.populateGeneralOptions(generalOptionsPolicyBinding, request);
		super.populateServer(generalOptionsPolicy, request);

		String sourceFileName = PolicyModelHelper.getPropertyValue(
				generalOptionsPolicy,
				"com.ibm.nex.core.models.policy.sourceFileName");

		// The policy's source file name is stored as the request's extract file name.
		request.setExtractFileName(sourceFileName);

		YesNoChoice yesNoChoiceValue = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(generalOptionsPolicy,
						"com.ibm.nex.core.models.policy.isSourceFileArchive");

		request.setIsSourceFileArchive(yesNoChoiceValue);
		
	}

	public void populateDeleteProcessOptions(PolicyBinding policyBinding,
			DeleteRequest request) throws CoreException {

		// validate the policy id
		validatePolicyId(policyBinding,
				"com.ibm.nex.ois.runtime.policy.deleteProcessOptionsPolicy");

		// obtain the policy from the binding
		Policy policy = policyBinding.getPolicy();

		String commitFrequency = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.commitFrequency");
		request.setCommitFrequency(OIMObjectBuilderUtility
				.getIntegerValue(commitFrequency));

		String discardRowLimit = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.discardRowLimit");
		request.setDiscardRowLimit(OIMObjectBuilderUtility
				.getIntegerValue(discardRowLimit));

		String dbCountValue = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.dbConnections");
		// A missing dbConnections value defaults to one connection. A present but non-numeric
		// value makes Integer.parseInt throw NumberFormatException, and the options after this
		// point are then left unset.
		if (dbCountValue != null) {
			request.setDatabaseConnectionCount(Integer.parseInt(dbCountValue));
		} else {
			request.setDatabaseConnectionCount(1);
		}

		// Control file options are read from the same process options policy.
		populateControlFileOptions(policy, request);

		YesNoChoice yesNoChoiceValue = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.policyProperty.lockTables");

		request.setLockTables(yesNoChoiceValue);

		yesNoChoiceValue = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.compareRowContents");

		request.setCompareRowContents(yesNoChoiceValue);
		
		yesNoChoiceValue = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.reviewArchiveDeleteList");

		request.setReviewArchiveDeleteList(yesNoChoiceValue);
		
		yesNoChoiceValue = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.generateStatistics");

		request.setGenerateStatisticalReport(yesNoChoiceValue);
		
		yesNoChoiceValue = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.includeLOBRowComparison");

		request.setIncludeLOBColumnsInRowComparison(yesNoChoiceValue);
		
		// When general options marked the source file as an archive, table structure verification
		// is forced to YES and verifyTableStructureDB is not read. This relies on
		// populateGeneralOptions having already run on this request.
		if(request.getIsSourceFileArchive() == YesNoChoice.YES){
			yesNoChoiceValue = YesNoChoice.YES;
		}else{
			yesNoChoiceValue = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
					policy,
					"com.ibm.nex.core.models.policy.verifyTableStructureDB");
		}
		request.setVerifyTableStructureInDatabase(yesNoChoiceValue);
	}
	
	public void populateDeleteByRowIdOptions(PolicyBinding policyBinding,
			DeleteRequest request) throws CoreException {

		// validate the policy id
		validatePolicyId(policyBinding,
				"com.ibm.nex.ois.runtime.policy.deleteByRowIdPolicy");

		// obtain the policy from the binding
		Policy policy = policyBinding.getPolicy();

		// The row-id switch, page flag, invalid threshold value and threshold action are each
		// copied straight from the policy.
		YesNoChoice yesNoChoiceValue = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,
				"com.ibm.nex.core.models.policy.deleteByRowId");
		request.setEnableDeleteByRowId(yesNoChoiceValue);
				
		yesNoChoiceValue = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,
				"com.ibm.nex.core.models.policy.showDeleteByRowIdPage");
		request.setShowDeleteByRowIdPage(yesNoChoiceValue);

		String threshold = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.deleteByRowIdInvalidThresholdValue");		
		request.setDeleteByRowIdInvalidThresholdValue(OIMObjectBuilderUtility
				.getIntegerValue(threshold));
		
		DeleteByRowIdInvalidThresholdAction action = (DeleteByRowIdInvalidThresholdAction) PolicyModelHelper.getEnumPropertyValue(policy,
				"com.ibm.nex.core.models.policy.deleteByRowIdInvalidThresholdAction");
		request.setDeleteByRowIdInvalidThresholdAction(action);
	}

	public void populateControlFileOptions(Policy policy,
			DeleteRequest request) throws CoreException {
		String controlFileName = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.controlFileName");

		// An empty or missing policy value falls back to the generated name. If that is null too,
		// because no request exists yet, the request's control file name is not set.
		if (controlFileName == null || controlFileName.isEmpty()) {
			controlFileName = getControlFileName();
		}
		
		if(controlFileName != null && !controlFileName.isEmpty()){
			request.setControlFileName(controlFileName);
		}

		YesNoChoice deleteControlFileOnSuccess = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.deleteControlFileIfSuccessful");

		// A null value leaves the request's existing delete-control-file setting as it is, instead
		// of overwriting it with null.
		if (deleteControlFileOnSuccess != null) {
			request.setDeleteControlFileIfSuccessful(deleteControlFileOnSuccess);
		}
	}

	public void populateAccessStrategy(PolicyBinding policyBinding,
			DeleteRequest request) {
		validatePolicyId(policyBinding, "com.ibm.nex.ois.runtime.policy.deleteAccessStrategyPolicy");
		
		PolicyProperty accessStrategyTableNames = PolicyModelHelper
				.getProperty(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.accessStrategyTableName");
		
		// Each AccessStrategy attached as an extension of the table-name property is copied with
		// EcoreUtil.copy before being added. The request therefore holds its own objects, and the
		// policy's extensions are left where they are.
		List<AccessStrategy> accessStrategies = AnnotationHelper.getObjectExtensionsByType(accessStrategyTableNames, AccessStrategy.class);
		for(AccessStrategy accessStrategy : accessStrategies){
			AccessStrategy copyAccessStrategy = EcoreUtil.copy(accessStrategy);
			request.getAccessStrategyList().add(copyAccessStrategy);
		}
	}
		
	/**
	 * Returns null while no request exists. Otherwise it joins the qualified request name and the
	 * RequestUtils label with an underscore and appends .cf, so a name QN and label L give
	 * QN_L.cf.
	 */
	public String getControlFileName() {
		if(getRequest() == null){
			return null;
		}
		return String.format("%s_%s.cf", getQualifiedRequestName(),RequestUtils.getRequestLabel(getRequest())); //$NON-NLS-1$
	}
	
	@Override
	protected DeleteRequest createRequest() {
		return DistributedFactory.eINSTANCE.createDeleteRequest();
	}

}
