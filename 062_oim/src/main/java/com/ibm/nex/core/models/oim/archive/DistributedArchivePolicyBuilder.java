/*
 * Turns an archive request into a list of policy bindings, one per option group, and can attach
 * them to an EMF resource. doBuild reads the trigger object from the inherited builder state and
 * calls a fixed sequence of binding creators. Some creators are inherited and some are defined
 * here, and three delete-option creators come from a delete builder made over the request's nested
 * delete request. Every non-null result is kept in call order. The creators defined here make a
 * named policy through PolicyModelHelper, copy request fields into its properties, and record
 * CoreExceptions as error diagnostics on the builder context instead of throwing. validate rejects
 * a builder whose alias-to-schema map is unset.
 */
package com.ibm.nex.core.models.oim.archive;

import com.ibm.nex.core.models.oim.AbstractDistributedExtractPolicyBuilder;
import com.ibm.nex.core.models.oim.delete.DistributedDeletePolicyBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.TableEncryptionSettings;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * A distributed archive policy builder.
 * 
 */
public class DistributedArchivePolicyBuilder extends
		AbstractDistributedExtractPolicyBuilder<ArchiveRequest> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Constructs an instance of a new policy builder that will generate policies for
	 * the specified archive request.
	 * 
	 * @param archiveRequest the archive request
	 */
	public DistributedArchivePolicyBuilder(ArchiveRequest archiveRequest) {
		super(ArchiveRequest.class, archiveRequest);
	}

	/**
	 * The order of creator calls fixes the order of the returned list and of the resource
	 * contents. Each creator may return null, and a null result is dropped, so the list can be
	 * shorter than the number of calls.
	 */
	protected List<PolicyBinding> doBuild(Resource outputResource) {
		OIMObject triggerModelObject = getTriggerOIMObject();

		List<PolicyBinding> policyBindingsList = new ArrayList<PolicyBinding>();

		// Only an ArchiveRequest trigger produces bindings. Any other trigger leaves the list
		// empty, so an empty list is returned and nothing is added to the resource.
		if (triggerModelObject instanceof ArchiveRequest) {
			ArchiveRequest archiveRequest = (ArchiveRequest) triggerModelObject;
			
			PolicyBinding emailBinding = this.getEmailNotifySettingsPolicyBinding(archiveRequest);
			if (emailBinding != null) {
				policyBindingsList.add(emailBinding);
			}
			
			PolicyBinding objectsBinding = this
							.createObjectsPolicyBinding(archiveRequest);
			if (objectsBinding != null) {
				policyBindingsList.add(objectsBinding);
			}		

			PolicyBinding extractGOBinding = this
					.createArchiveGeneralOptionsPolicyBinding(archiveRequest);
			if (extractGOBinding != null) {
				policyBindingsList.add(extractGOBinding);
			}
			
			PolicyBinding objectListBinding = this
					.getObjectListPolicyBinding(archiveRequest);
			if (objectListBinding != null) {
				policyBindingsList.add(objectListBinding);
			}
			
			// The delete builder is constructed over the nested delete request, and that same
			// delete request is passed again to each of its three creator calls. The delete
			// process, delete-by-row-id and access strategy bindings therefore follow the delete
			// builder's rules rather than this class's.
			DistributedDeletePolicyBuilder deletePolicyBuilder = new DistributedDeletePolicyBuilder(archiveRequest.getDeleteRequest());		
			
			PolicyBinding dpBinding = deletePolicyBuilder.createDeleteProcessOptionsPolicyBinding(
					archiveRequest.getDeleteRequest());
			if (dpBinding != null) {
				policyBindingsList.add(dpBinding);
			}
			
			PolicyBinding dbroBinding = deletePolicyBuilder.createDeleteByRowIdOptionsPolicyBinding(
					archiveRequest.getDeleteRequest());
			if (dbroBinding != null) {
				policyBindingsList.add(dbroBinding);
			}
			
			PolicyBinding asBinding = deletePolicyBuilder.createAccessStrategyPolicyBinding
							(archiveRequest.getDeleteRequest());
			if (asBinding != null) {
				policyBindingsList.add(asBinding);
			}			

			PolicyBinding collectionsBinding = this
							.createCollectionsPolicyBinding(archiveRequest);
			if (collectionsBinding != null) {
				policyBindingsList.add(collectionsBinding);
			}	
			
			PolicyBinding povaBinding = this.createOverridePointAndShootPolicyBinding(archiveRequest);
			if (povaBinding != null) {
				policyBindingsList.add(povaBinding);
			}
			
			// Override variables can yield several bindings, and each is appended on its own. The
			// returned list is dereferenced without a null check, so the creator must return a
			// list, possibly an empty one.
			List<OverrideBinding> ovList = this.createOverrideVariablePolicy(archiveRequest);
			if (ovList.size() != 0) {
				for (OverrideBinding overrideBinding : ovList) {
				policyBindingsList.add(overrideBinding);
				}
			}
			
			PolicyBinding fsDataStorePolicyBinding = this
					.createFileDataStorePolicyBinding(archiveRequest);
			if (fsDataStorePolicyBinding != null) {
				policyBindingsList.add(fsDataStorePolicyBinding);
			}
			
			PolicyBinding encryptionPolicyBinding = this
					.createEncryptionPolicyBinding(archiveRequest);
			if (encryptionPolicyBinding != null) {
				policyBindingsList.add(encryptionPolicyBinding);
			}
			

		} else {
			boolean retrieveRequest = (triggerModelObject instanceof ArchiveRequest);
		}
		
		// A null output resource is allowed; the bindings are then only returned. When a resource
		// is given, adding them to its EMF contents list makes that resource their container.
		if (outputResource != null) {
			outputResource.getContents().addAll(policyBindingsList);
		}

		return policyBindingsList;
	}

	/**
	 * Creates the objects policy binding
	 * @param archiveRequest the archive request
	 * @return policy binding for objects
	 */
	public PolicyBinding createObjectsPolicyBinding(ArchiveRequest archiveRequest) {
		// If policy creation fails, the error is recorded on the context and policy stays null.
		// That null is still passed to createDataAndObjectsPolicyBinding, which builds the binding
		// from the request.
		Policy policy = null;
		
		try {
			policy = PolicyModelHelper
					.createPolicy("com.ibm.nex.ois.runtime.policy.objectArchivePolicy");
		} catch (CoreException e) {
			this.getContext().addDiagnostics(
					CorePolicyPlugin.createErrorStatus(e.getMessage()));
		}
		
		PolicyBinding objectsPolicyBinding = this.createDataAndObjectsPolicyBinding
						(archiveRequest,policy);
		
		return objectsPolicyBinding;
	}
	
	
	/**
	 * Creates the general options policy binding
	 * @param archiveRequest the archive request
	 * @return policy binding for general options
	 */
	public PolicyBinding createArchiveGeneralOptionsPolicyBinding(
			ArchiveRequest archiveRequest) {
		
		// The binding is created outside the try block, so it is returned even when policy
		// creation or a property assignment throws. In that case it may lack its policy or the
		// later properties, and the failure shows up only as a diagnostic.
		PolicyBinding generalOptionsPolicyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		
		try {
			Policy generalOptionsPolicy = PolicyModelHelper
					.createPolicy("com.ibm.nex.ois.runtime.policy.generalOptionsArchivePolicy");
			generalOptionsPolicyBinding.setPolicy(generalOptionsPolicy);
			
			// The inherited general options are filled in first, and the archive-specific
			// properties below are then set on the same policy object.
			super.populateGeneralOptionsPolicyBinding(generalOptionsPolicyBinding, archiveRequest);

			// Set without a null check, unlike the optional string properties below.
			PolicyModelHelper
					.setPropertyValue( generalOptionsPolicy ,
							"com.ibm.nex.core.models.policy.reviewArchiveDeleteList",
							archiveRequest.getReviewDeleteList());			
						
			// Each optional string is set only when the request has it, so an absent value leaves
			// the created policy's own value for that property untouched.
			String aifn = archiveRequest.getArchiveIndexFileName();
			if (aifn != null) {
				PolicyModelHelper
						.setPropertyValue(generalOptionsPolicy,
								"com.ibm.nex.core.models.policy.archiveIndexFileNameProperty",
								aifn);
			}
			
			// An unset or NULL-literal choice is normalized to NO, so the compress-index property
			// always receives an explicit yes or no. For example, a request with no compress
			// setting stores NO.
			YesNoChoice compressAFIndex = archiveRequest.getCompressIndexFile();
			if (compressAFIndex == null ||
					compressAFIndex == YesNoChoice.NULL) {
				compressAFIndex = YesNoChoice.NO;
			}
			PolicyModelHelper
					.setPropertyValue(generalOptionsPolicy,
							"com.ibm.nex.core.models.policy.compressArchiveIndexFileProperty",
							compressAFIndex);
			
			PolicyModelHelper.setPropertyValue(generalOptionsPolicy,
			        "com.ibm.nex.core.models.policy.deferDeleteAfterArchiveProperty",
			        archiveRequest.getDeferDeleteAfterArchive());

			String spn = archiveRequest.getStorageProfileName();
			if (spn != null) {
				PolicyModelHelper
						.setPropertyValue(generalOptionsPolicy,
								"com.ibm.nex.core.models.policy.storageProfileNameProperty",
								spn);
			}
			String gn = archiveRequest.getGroupName();
			if (gn != null) {
				PolicyModelHelper.setPropertyValue(generalOptionsPolicy,
						"com.ibm.nex.core.models.policy.groupNameProperty", gn);
			}
			String fadFileName = archiveRequest
					.getFileAccessDefinitionName();
			if (fadFileName != null) {
				PolicyModelHelper
						.setPropertyValue(generalOptionsPolicy,
								"com.ibm.nex.core.models.policy.fadNameProperty",
								fadFileName);
			}
			
			PolicyModelHelper.setPropertyValue(generalOptionsPolicy,
					"com.ibm.nex.core.models.policy.createReportProperty",
					archiveRequest.getCreateReport());
			
			String reportRequestName = archiveRequest.getReportRequestName();
			if (reportRequestName != null) {
				PolicyModelHelper
						.setPropertyValue(generalOptionsPolicy,
								"com.ibm.nex.core.models.policy.reportRequestNameProperty",
								reportRequestName);
			}
			
			String localReportString = archiveRequest.getLocalReportRequestString();
			if (localReportString != null) {
				PolicyModelHelper
						.setPropertyValue(generalOptionsPolicy,
								"com.ibm.nex.core.models.policy.localReportStringProperty",
								localReportString);
			}
		} catch (Exception ex) {
			this.getContext().addDiagnostics(
					CorePolicyPlugin.createErrorStatus(ex.getMessage()));

		}

		return generalOptionsPolicyBinding;
	}
	
	/**
	 * Copies the request's collection names into a literal list binding on the collection-names
	 * input property. The binding takes the policy's name and description first, and the policy is
	 * attached last. If any step throws, the binding is returned without a policy and the error
	 * goes to the diagnostics.
	 */
	public PolicyBinding createCollectionsPolicyBinding(ArchiveRequest archiveRequest) {
		PolicyBinding collectionsPolicyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		
		try {
			Policy collectionPolicy = PolicyModelHelper
					.createPolicy("com.ibm.nex.ois.runtime.policy.archiveCollectionsPolicy");
			
			collectionsPolicyBinding.setName(collectionPolicy.getName());
			collectionsPolicyBinding.setDescription(collectionPolicy.getDescription());	
			
			
			// Names are copied one by one into a new list, keeping their order and any duplicates.
			// An empty collection list produces an empty literal list binding.
			List<String> collectionList = new ArrayList<String>();
			EList<String> setCollectionNameList = archiveRequest.getCollectionNames();
			for(String collections : setCollectionNameList) {
				collectionList.add(collections);
			}
			
			PolicyProperty collectionNamesProperty = PolicyModelHelper
					.getInputProperty(collectionPolicy,
							"com.ibm.nex.core.models.policy.collectionNamesProperty");
			
			collectionNamesProperty.setBinding(PolicyModelHelper
					.createListPropertyBinding(PropertyBindingType.LITERAL,
							collectionList));
			
			collectionsPolicyBinding.setPolicy(collectionPolicy);
			
			
		} catch (Exception ex) {
			this.getContext().addDiagnostics(
					CorePolicyPlugin.createErrorStatus(ex.getMessage()));

		}

		
		return collectionsPolicyBinding;
		
	}
	
	
	@Override
	protected void validate() {
		// Building needs the data-source alias to schema map, so this check fails fast with
		// IllegalStateException when it is null.
		if (getDsAliasToSchemaMap() == null) {
			throw new IllegalStateException(
					"The DSAlias to schema map has not been set"); //$NON-NLS-1$
		}		
	}
	
	@Override
	public PolicyBinding createEncryptionPolicyBinding(ArchiveRequest extractRequest) {
	
		// Starts from the inherited encryption binding and adds the archive-file and index-file
		// encryption flags only when both the binding's policy and the request's table encryption
		// settings exist. Otherwise the inherited binding is returned unchanged. A CoreException
		// is recorded as a diagnostic and the binding is still returned, possibly with only the
		// archive flag set.
		PolicyBinding policyBinding = super.createEncryptionPolicyBinding(extractRequest);
		if (policyBinding != null) {
			try {
				Policy policy = policyBinding.getPolicy();
				if (policy != null) {
							TableEncryptionSettings tableEncryptionSettings = extractRequest.getTableEncryptionSettings();
							if (tableEncryptionSettings != null) {
								PolicyModelHelper.setPropertyValue(policy, 
										"com.ibm.nex.core.models.policy.archiveEncryption",
										tableEncryptionSettings.getEncryptArchiveFile());
								PolicyModelHelper.setPropertyValue(policy, 
										"com.ibm.nex.core.models.policy.indexEncryption",
										tableEncryptionSettings.getEncryptIndexFile());
							}
				
				}
			} catch(CoreException ex) {
				this.getContext().addDiagnostics(
						CorePolicyPlugin.createErrorStatus(ex.getMessage()));
			}
		}
		return policyBinding;
	}
	
}
