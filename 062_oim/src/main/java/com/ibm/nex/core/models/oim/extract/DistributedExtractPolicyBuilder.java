/*
 * Turns the trigger OIMObject, when it is an ExtractRequest, into a list of policy bindings and
 * optionally stores them in an EMF resource. doBuild calls a fixed sequence of creators, several
 * of them inherited from AbstractDistributedExtractPolicyBuilder, and keeps each non-null result
 * in order. The creators defined here wrap PolicyModelHelper calls and report failures through
 * getContext().addDiagnostics instead of throwing. validate requires the DSAlias-to-schema map to
 * be set, and the encryption creator extends the inherited one with the extract encryption flag.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.oim.AbstractDistributedExtractPolicyBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.TableEncryptionSettings;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * <p>Builds the Distributed Policies for an Extract Request.</p>
 * 
 *
 */
public class DistributedExtractPolicyBuilder extends AbstractDistributedExtractPolicyBuilder<ExtractRequest> {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$     


	/**
	 * <p>Distributed extract policy builder constructor
	 * 
	 * @param request
	 */
	public DistributedExtractPolicyBuilder(ExtractRequest request) {
		super(ExtractRequest.class, request);
	}

	/**
	 * 
	 * <p>Creates any DISTRIBUTED policy bindings found in the Extract Request. 
	 * They are added to a list and returned.</p>
	 * 
	 * @param resource The resource to optionally add the PolicyBindings
	 * @return A list of distributed policy bindings
	 */
	@Override
	protected List<PolicyBinding> doBuild(Resource resource) {
		// Only an ExtractRequest trigger produces bindings. An ArchiveRequest or any other type
		// yields an empty list, which is still offered to the resource.
		OIMObject oimObject = getTriggerOIMObject();
		List<PolicyBinding> policyBindingsList = new ArrayList<PolicyBinding>();

		// Bindings are appended in a fixed order: email notification, data and objects, general
		// options, data privacy, object list, point-and-shoot override, variable overrides, file
		// data store, encryption.
		if ( oimObject instanceof ExtractRequest) {
			ExtractRequest request = (ExtractRequest) oimObject;
			PolicyBinding emailBinding = getEmailNotifySettingsPolicyBinding(request);
			if (emailBinding != null) {
				policyBindingsList.add(emailBinding);
			}

			PolicyBinding dataObjectsBinding = createDataAndObjectsPolicyBinding(request);
			if (dataObjectsBinding != null) {
				policyBindingsList.add(dataObjectsBinding);			
			}

			PolicyBinding extractGeneralBinding = createExtractGeneralOptionsPolicyBinding(request);
			if (extractGeneralBinding != null) {
				policyBindingsList.add(extractGeneralBinding);			
			}

			PolicyBinding extractPrivacyBinding = getExtractDataPrivacyPolicyBinding(request);
			if (extractPrivacyBinding != null) {
				policyBindingsList.add(extractPrivacyBinding);			
			}

			PolicyBinding objectListBinding = getObjectListPolicyBinding(request);
			if (objectListBinding != null) {
				policyBindingsList.add(objectListBinding);			
			}

			// The request's point-and-shoot override choice must be non-null, because equals is
			// called on it and nothing in doBuild catches the resulting exception. Only YES adds
			// the override binding.
			if (request.getOverrideAccessDefinitionPointAndShootList().equals(YesNoChoice.YES)) {
				PolicyBinding overridePointAndShootBinding = createOverridePointAndShootPolicyBinding(request);
				if (overridePointAndShootBinding != null) {
					policyBindingsList.add(overridePointAndShootBinding);			
				}			
			}			

			// The returned list must be non-null. Each OverrideBinding is added as a
			// PolicyBinding, keeping the list's order.
			List<OverrideBinding> variableOverrideBindings = createOverrideVariablePolicy(request);
			if (variableOverrideBindings.size() != 0) {
				for (OverrideBinding overrideBinding : variableOverrideBindings) {
					policyBindingsList.add(overrideBinding);
				}	
			}			
			
			PolicyBinding fileDataStorePolicyBinding = createFileDataStorePolicyBinding(request);
			if (fileDataStorePolicyBinding != null) {
				policyBindingsList.add(fileDataStorePolicyBinding);			
			}			
			PolicyBinding encryptionPolicyBinding = createEncryptionPolicyBinding(request);
			if (encryptionPolicyBinding != null) {
				policyBindingsList.add(encryptionPolicyBinding);			
			}

		} else if ( oimObject instanceof ArchiveRequest) {
		}
				
		// Adding to getContents makes the resource contain every binding, and EMF containment
		// removes each one from any container it had before. A null resource leaves the bindings
		// uncontained and only returns the list.
		if (resource != null) {
			resource.getContents().addAll(policyBindingsList);
		}
		return policyBindingsList;
	}	

	/**
	 * 
	 * <p>Creates (and populates) the policy for data and objects for an Extract Request</p>
	 * 
	 * @param request
	 * @return policy binding representing distributive data object settings
	 */
	public PolicyBinding createDataAndObjectsPolicyBinding(ExtractRequest request) {
		// If createPolicy throws, policy stays null and that null is still passed to the
		// two-argument overload. If only setPropertyValue throws, the policy is passed on without
		// the dataAndObjects property.
		Policy policy = null;
		try {
			policy = PolicyModelHelper
					.createPolicy("com.ibm.nex.ois.runtime.policy.dataObjectExtractPolicy"); //$NON-NLS-1$
			PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.dataAndObjects", request.getExtractSourceType()); //$NON-NLS-1$
		} catch (CoreException e) {
			getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
		}

		PolicyBinding dataAndObjectsPolicyBinding = createDataAndObjectsPolicyBinding(request, policy);
		
		return dataAndObjectsPolicyBinding;		
	}

	/**
	 * 
	 * <p>Creates (and populates) the policy binding for general extract options.
	 * </p>
	 * 
	 * @param request
	 * @return policy binding representing distributive general options
	 */
	public PolicyBinding createExtractGeneralOptionsPolicyBinding(ExtractRequest request) {	
		// The binding is created outside the try, so a binding is always returned. If createPolicy
		// fails it has no policy, and a later failure leaves it with only the properties set so
		// far.
		PolicyBinding generalOptionsPolicyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();

		try {
		Policy generalOptionsPolicy = PolicyModelHelper
			.createPolicy("com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy"); //$NON-NLS-1$
		// The policy is attached before populateGeneralOptionsPolicyBinding runs, so the
		// superclass receives the binding with its policy already set.
		generalOptionsPolicyBinding.setPolicy(generalOptionsPolicy);
		super.populateGeneralOptionsPolicyBinding(generalOptionsPolicyBinding, request);
		
		String pointAndShootStartTable = request.getPointAndShootStartTable();
		// The start table and description are written only when non-null, so absent values leave
		// those properties unset.
		if (pointAndShootStartTable != null) {
			PolicyModelHelper.setPropertyValue(generalOptionsPolicy, "com.ibm.nex.core.models.policy.pointAndShootStartTableName", pointAndShootStartTable); //$NON-NLS-1$
		}
		
		if (request.getDescription() != null) {
			PolicyModelHelper.setPropertyValue(generalOptionsPolicy, "com.ibm.nex.core.models.policy.requestDescription", request.getDescription()); //$NON-NLS-1$
		}
		} catch (Exception ex) {
			getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(ex.getMessage()));			
		}
		
		return generalOptionsPolicyBinding;
	}	

	/**
	 * <p>Creates (and populates) the policy binding for the data privacy approaches for an 
	 * ExtractRequest.</p>
	 * 
	 * @param request
	 * @return a policy binding representing the privacy settings for an Extract Request.
	 */
	protected PolicyBinding getExtractDataPrivacyPolicyBinding(ExtractRequest request) {
		PolicyBinding extractDataPrivacyPolicyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		
		try {
			Policy policy = PolicyModelHelper
					.createPolicy("com.ibm.nex.ois.runtime.policy.dataPrivacyExtractPolicy"); //$NON-NLS-1$
			extractDataPrivacyPolicyBinding.setName(policy.getName());
			extractDataPrivacyPolicyBinding.setDescription(policy.getDescription());
	
			PolicyModelHelper.setPropertyValue(policy, 
					"com.ibm.nex.core.models.policy.runConvertAfterRequest",  //$NON-NLS-1$
					request.getRunConvertAfterExtract());

			PolicyModelHelper.setPropertyValue(policy,
					"com.ibm.nex.core.models.policy.deleteExtractConvertFail", //$NON-NLS-1$
					request.getDeleteExtractFileIfConvertFails());

			// These defaults apply when the request has no local convert request: discard limit 0
			// and include file attachments YES. With a local convert request whose limit is 500
			// and whose choice is NO, 500 and NO are written instead.
			int discardRowLimit = 0;
			YesNoChoice includeFileAttachments = YesNoChoice.YES;

			if (request.getLocalConvertRequest() != null) {
				discardRowLimit = request.getLocalConvertRequest().getDiscardRowLimit();
				includeFileAttachments = request.getLocalConvertRequest().getIncludeFileAttachments();
			}

			PolicyModelHelper.setPropertyValue(policy,
					"com.ibm.nex.core.models.policy.discardRowLimit",  //$NON-NLS-1$
					discardRowLimit);
			PolicyModelHelper.setPropertyValue(policy,
					"com.ibm.nex.core.models.policy.includeFile",  //$NON-NLS-1$
					includeFileAttachments);

			// The policy is attached last, so an exception in any earlier step returns a binding
			// without a policy.
			extractDataPrivacyPolicyBinding.setPolicy(policy);
	
		} catch (Exception ex) {
			getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(ex.getMessage()));
		}

		return extractDataPrivacyPolicyBinding;
	}
	
	/**
	 * <p>Verifies that the DSAlias to schema map has been set.
	 */
	@Override
	protected void validate() {
		// Only a null map is rejected, so an empty map passes this check.
		if (getDsAliasToSchemaMap() == null) {
		   throw new IllegalStateException("The DSAlias to schema map has not been set"); //$NON-NLS-1$
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.oim.AbstractDistributedExtractPolicyBuilder#createEncryptionPolicyBinding
	 */
	@Override
	public PolicyBinding createEncryptionPolicyBinding(ExtractRequest request) {
		// The inherited binding is used as it is. The extractEncryption property is added only
		// when the binding, its policy and the request's TableEncryptionSettings are all non-null.
		PolicyBinding policyBinding = super.createEncryptionPolicyBinding(request);
		
		if (policyBinding != null) {
			try {
			    Policy policy = policyBinding.getPolicy();
	
			    if (policy != null) {
			    	TableEncryptionSettings tableEncryptionSettings = 
					    request.getTableEncryptionSettings();
	
			    	if (tableEncryptionSettings != null) {
					    PolicyModelHelper.setPropertyValue(policy,
					    		"com.ibm.nex.core.models.policy.extractEncryption", //$NON-NLS-1$
					    		tableEncryptionSettings.getEncryptExtractFile());
					}  
			    }	
			} catch (CoreException e) {
			    // A CoreException from setPropertyValue is recorded, and the binding is still
			    // returned without the encryption flag.
			    getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}

		}

		return policyBinding;
	}
		
}
