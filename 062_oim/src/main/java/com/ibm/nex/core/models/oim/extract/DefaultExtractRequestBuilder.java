/*
 * Turns an extract service's policy bindings into a distributed ExtractRequest and, when one is
 * produced, its access definition. doBuild gets the base objects and request, builds the access
 * definition, then looks up bindings by policy id and copies their properties into the request in
 * a fixed order through the populate methods. The email, general options, data-and-object, object
 * list, data privacy and file datastore bindings must each match at least one binding, because the
 * first match is read without a size check. The variable and table encryption bindings are
 * optional. A CoreException during population is logged and recorded as a diagnostic, and the
 * request is still returned and added to the resource.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class is responsible for taking extract request defaults and integrating
 * them with the OIM base using a set of policy bindings.
 * 
 * 
 */
public class DefaultExtractRequestBuilder extends
		AbstractDistributedExtractRequestBuilder<ExtractRequest> {
	
    /** A constant that indicates the module's IP copyright status */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

    /**
     * Operator strings for selection criteria. The list begins with an empty entry and includes
     * symbolic, two-letter and SQL-style keyword forms.
     */
    public static final String[] SELECTION_CRITERIA_OPERATORS = {
            "", "=",
            "<", ">",
            "<=",
            ">=",
            "!=", "!<",
            "!>",
            "<>", "^=",
            "^<",
            "^>",
            "EQ", "LT",
            "GT",
            "LE",
            "GE",
            "NE", "IN",
            "NOT IN",
            "BETWEEN",
            "NOT BETWEEN",
            "LIKE", "NOT LIKE",
            "IS NULL",
            "IS NOT NULL" };

    public DefaultExtractRequestBuilder() {

        super();

    }

    /**
     * Supplies the concrete model object that the base builder fills and that getRequest later
     * returns.
     */
    @Override
    protected ExtractRequest createRequest() {
        return DistributedFactory.eINSTANCE.createExtractRequest();
    }

	@Override
	protected List<OIMObject> doBuild(Resource resource) {
		// The base build runs first, so the request returned by getRequest already exists when the
		// extract-specific options are applied.
		List<OIMObject> objects = super.doBuild(resource);
        ExtractRequest extractRequest = super.getRequest();
        try {
            // When no access definition is produced, every policy step below is skipped. Only the
            // bare request is returned in that case.
            AccessDefinition accessDefinition = super
                    .buildAccessDefinition(extractRequest);
            if (accessDefinition != null) {
                // For a local data access plan, the access definition is still built and used for
                // overrides, but it is left out of the returned objects.
                if (!this.isLocalDataAccessPlan())
                    objects.add(accessDefinition);
                // email notification
                List<PolicyBinding> bindings = PolicyModelHelper
                        .getPolicyBindingByPolicyId(getServicePolicies(),
                                "com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy");
                // Uses the first binding whose policy id matches. Later matches with the same id
                // are ignored.
                populateEmailNotificationSettings(bindings.get(0),
                        extractRequest);

                // General options
                bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
                        getServicePolicies(), "com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy");
                // Runs after the email settings and before the data-and-object options. It also
                // sets the point-and-shoot start table through the override below.
                populateGeneralOptions(bindings.get(0), extractRequest);

                bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
                        getServicePolicies(), "com.ibm.nex.ois.runtime.policy.dataObjectExtractPolicy");
                // Sets the extract source type, which populateExtractGroupOptions later reads to
                // decide whether grouping applies.
                populateDataAndObjectOptions(bindings.get(0), extractRequest);

                // variable substitution values
                extractRequest
                        .setAlwaysPromptForVariableValuesAtRunTime(YesNoChoice.NO);
                // The prompt flag is set to NO before the optional variable policy is read, so NO
                // remains the value when no variable binding exists.
                bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
                        getServicePolicies(), "com.ibm.nex.ois.runtime.policy.variablePolicy");
                // Unlike the other steps, all matching variable bindings are passed, not just the
                // first.
                if (bindings.size() > 0)
                    populateOverrideVariableOptions(bindings, extractRequest);

                // extract object list
                bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
                        getServicePolicies(), "com.ibm.nex.ois.runtime.policy.objectListPolicy");
                populateObjectList(bindings.get(0), extractRequest);

                // run convert after extract options
                bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
                        getServicePolicies(), "com.ibm.nex.ois.runtime.policy.dataPrivacyExtractPolicy");
                populateRunConvertAfterExtractOptions(bindings.get(0),
                        extractRequest);

                // target options - file data store to get the name of the
                // extractFile
                bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
                        getServicePolicies(), "com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy");
                // The file datastore binding supplies the extract file name that
                // populateFileDataStoreOptions writes to the request.
                populateFileDataStoreOptions(bindings.get(0), extractRequest);

                // Table Encryption Settings
                bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
                        getServicePolicies(), "com.ibm.nex.ois.runtime.policy.tableEncryptionSettingsPolicy");
                // Table encryption is optional. With no matching binding, the request keeps its
                // existing encryption settings.
                if (bindings.size() > 0)
                    populateTableEncryptionSettings(bindings.get(0),
                            extractRequest);

                // variable substitution type of override values
                handleVariableOverrides(accessDefinition);
                handlePointAndShootOverride();
            }
        } catch (CoreException e) {
            // The error is both logged and added to the diagnostics. The method does not rethrow,
            // so later steps are skipped but the partial request is still returned.
            OIMModelsPlugin.getDefault().logErrorMessage(e,
                    "Error in building extract request");
            addDiagnostics(e);
        }
        // The request is always last in the list and is added even after an error or a null access
        // definition.
        objects.add(extractRequest);
        if (resource != null)
            resource.getContents().addAll(objects);
        return objects;
	}

	/**
     * Sets the run convert after extract options of the passed request from the
     * data privacy policy binding.
     * 
     * @param dataPrivacyOptionsPolicyBinding
     * @param extractRequest
     * @throws CoreException
     */
    private void populateRunConvertAfterExtractOptions(
            PolicyBinding dataPrivacyOptionsPolicyBinding,
            ExtractRequest extractRequest) throws CoreException {

        // Reads the run-convert and delete-on-failure choices from the data privacy policy and
        // copies them to the request.
        Policy dataPrivacyOptionsPolicy = dataPrivacyOptionsPolicyBinding
                .getPolicy();

        YesNoChoice runConvertAfterExtractValue = (YesNoChoice) PolicyModelHelper
                .getEnumPropertyValue(
                        dataPrivacyOptionsPolicy,
                        "com.ibm.nex.core.models.policy.runConvertAfterRequest");
        extractRequest.setRunConvertAfterExtract(runConvertAfterExtractValue);

        YesNoChoice deleteExtractFileIfConvertFailsValue = (YesNoChoice) PolicyModelHelper
                .getEnumPropertyValue(dataPrivacyOptionsPolicy,
                        "com.ibm.nex.core.models.policy.deleteExtractConvertFail");
        extractRequest
                .setDeleteExtractFileIfConvertFails(deleteExtractFileIfConvertFailsValue);

        // A follow-up convert is attached only when the choice is YES. For NO, neither a local
        // convert request nor a convert name is set.
        if (runConvertAfterExtractValue.equals(YesNoChoice.YES)) {
            List<ConvertRequest> convertRequests = AnnotationHelper
                    .getObjectExtensionsByType(dataPrivacyOptionsPolicyBinding,
                            ConvertRequest.class);

            // An embedded ConvertRequest extension on the binding takes precedence, and only the
            // first one is used. Without one, the convert request is referenced by the name in the
            // DEPENDENT_SERVICE_NAME annotation.
            if (convertRequests != null && !convertRequests.isEmpty()) {
                extractRequest.setLocalConvertRequest(convertRequests.get(0));
            } else {
                String convertRequestName = AnnotationHelper
                        .getAnnotation(
                                dataPrivacyOptionsPolicyBinding,
                                "DEPENDENT_SERVICE_NAME");
                extractRequest.setConvertRequestName(convertRequestName);
            }
        }

    }

    /**
     * Adds point-and-shoot handling on top of the base general options.
     */
    @Override
    public void populateGeneralOptions(PolicyBinding generalOptionsPolicyBinding,
            ExtractRequest request) throws CoreException {
        super.populateGeneralOptions(generalOptionsPolicyBinding, request);

        // Get pointAndShoot related properties
        Policy generalOptionsPolicy = generalOptionsPolicyBinding.getPolicy();

        // The value may be null, and it is passed to the request as read.
        String pointAndShootStartTable = PolicyModelHelper
                .getPropertyValue(
                        generalOptionsPolicy,
                        "com.ibm.nex.core.models.policy.pointAndShootStartTableName");
        request.setPointAndShootStartTable(pointAndShootStartTable);
    }
    
    /**
     * Builds a Group on the access definition from grouping properties, for requests whose source
     * type is not OBJECTS. Any other request type is rejected with IllegalArgumentException.
     */
    public void populateExtractGroupOptions(PolicyBinding policyBinding,
    		AbstractExtractRequest request,
            AccessDefinition accessDefinition) throws CoreException {
        if (!(request instanceof ExtractRequest)) {
            throw new IllegalArgumentException(
                    "request must be an ExtractRequest");
        }
        ExtractRequest extractRequest = (ExtractRequest) request;

        // Grouping is skipped entirely for objects-only extracts. It is also skipped when no group
        // column is set, and then the access definition keeps its current group.
        if (extractRequest.getExtractSourceType() != DataObjectsBothChoice.OBJECTS) {
     	   String groupOnColumn = PolicyModelHelper.getPropertyValue(
     			   policyBinding.getPolicy(),
 					"com.ibm.nex.core.models.policy.groupOnColumn");
 			if (groupOnColumn != null && !groupOnColumn.isEmpty()) {
 				// Both counts default to 0 and stay 0 when the matching "all" flag is true or the
 				// count property is absent.
 				int nubmerOfGroups = 0;
 				int numberofRows = 0;
 				String groupUnique = PolicyModelHelper.getPropertyValue(
 						policyBinding.getPolicy(),
 						"com.ibm.nex.core.models.policy.groupPerUniqueColumn");
 				// Boolean.parseBoolean treats only a case-insensitive "true" as true, so a missing
 				// or other value means the unique group count is read.
 				if (groupUnique == null || groupUnique.isEmpty() || !Boolean.parseBoolean(groupUnique)) {
 					String groupNumberStr = PolicyModelHelper.getPropertyValue(
 							policyBinding.getPolicy(),
 	 						"com.ibm.nex.core.models.policy.uniqueGroups");
 					// A non-numeric count makes Integer.parseInt throw NumberFormatException. That
 					// exception is not caught here.
 					if (groupNumberStr != null && !groupNumberStr.isEmpty())
 						nubmerOfGroups = Integer.parseInt(groupNumberStr);
 				}
 				String allRows = PolicyModelHelper.getPropertyValue(
 						policyBinding.getPolicy(),
 						"com.ibm.nex.core.models.policy.selectAllRows");
 				// Example: selectAllRows "false" and rowsPerGroup "10" gives a row count of 10.
 				// selectAllRows "true" gives 0 whatever rowsPerGroup holds.
 				if (allRows == null || allRows.isEmpty() || !Boolean.parseBoolean(allRows)) {
 					String rowNumberStr = PolicyModelHelper.getPropertyValue(
 							policyBinding.getPolicy(),
 	 						"com.ibm.nex.core.models.policy.rowsPerGroup");
 					if (rowNumberStr != null && !rowNumberStr.isEmpty())
 						numberofRows = Integer.parseInt(rowNumberStr);
 				}
 				// A new Group replaces any group already on the access definition.
 				Group group = OIMFactory.eINSTANCE.createGroup();
 				group.setColumnName(groupOnColumn);
 				group.setRowCount(numberofRows);
 				group.setValueCount(nubmerOfGroups);
 				accessDefinition.setGroup(group);
 			}
     	}
		
	}

    /**
     * Sets the data and object options of the passed request.
     * 
     * @param policyBinding
     *            The data and object policy binding.
     * @param request
     *            The <code>ExtractRequest</code> instance whose contents are to be
     *            set.
     * @throws CoreException
     *             When a problem occurs processing the policy contents.
     */
    public void populateDataAndObjectOptions(PolicyBinding policyBinding,
            ExtractRequest request) throws CoreException {
        // Rejects a binding for any other policy id before any value is copied.
        validatePolicyId(policyBinding,
                "com.ibm.nex.ois.runtime.policy.dataObjectExtractPolicy");

        // The base options are applied first, then the extract source type is set on top of them.
        super.populateDataAndObjectOptions(policyBinding, request);

        Policy policy = policyBinding.getPolicy();
      

        // populate data and object options object with the data from the policy
        DataObjectsBothChoice choice = (DataObjectsBothChoice) PolicyModelHelper
                .getEnumPropertyValue(policy,
                        "com.ibm.nex.core.models.policy.dataAndObjects");
        // The enum value is stored as read, including null when the property is unset.
        request.setExtractSourceType(choice);

    }

    public void populateFileDataStoreOptions(PolicyBinding policyBinding,
            ExtractRequest request) throws CoreException {
        super.populateFileDataStoreOptions(policyBinding, request);
        Policy policy = policyBinding.getPolicy();
        // Overwrites the extract file name with the fully qualified path from the datastore
        // policy, after the base file datastore options are applied.
        request.setExtractFileName(DatastorePolicyBindingFactory.getQualifiedFilePath(policy));
    }

}
