/*
 * Builds the default policy bindings for an extract request. doBuild takes the base builder's
 * bindings and appends a general options binding and a file datastore binding, also adding each to
 * the resource when one is given. Two pieces of state feed those extra bindings: the
 * point-and-shoot start table and the extract file name, so both setters must be called before
 * building. The file name is required: without it, building the file datastore binding throws, and
 * validate rejects it.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.core.models.policy.AbstractServiceDefaultPolicyBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * This class builds a list of policy bindings for an extract (local or
 * distributed) request.
 * 
 * 
 */
public class DefaultDistributedExtractPolicyBuilder extends
        AbstractServiceDefaultPolicyBuilder {

    /** A constant that indicates the module's IP copyright status */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * Optional start table copied into the general options policy. When null, the policy property
     * is left untouched.
     */
    private String pointAndShootStartTable;

    /**
     * Extract file path as stored by setFileName, normally ending in the default suffix. Both the
     * path and its directory are later split out of this value.
     */
    protected String fileName;

    /**
     * Policy ids returned by getTargetPolicyIDs. The general options policy is not in this list,
     * because doBuild adds that binding itself.
     */
    public static String[] extractPolicyIds = {
            "com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy",
            "com.ibm.nex.ois.runtime.policy.dataObjectExtractPolicy",
            "com.ibm.nex.ois.runtime.policy.objectListPolicy",
            "com.ibm.nex.ois.runtime.policy.dataPrivacyExtractPolicy",
            "com.ibm.nex.ois.runtime.policy.tableEncryptionSettingsPolicy" };

    /**
     * This constructor sets the request model QName.
     */
    public DefaultDistributedExtractPolicyBuilder() {

        // The no-argument form always targets the distributed ExtractRequest model.
        super("com.ibm.nex.model.oim.distributed.ExtractRequest");

    }

    /**
     * Lets a caller or subclass build the same bindings for another service type.
     */
    public DefaultDistributedExtractPolicyBuilder(String serviceType) {

        super(serviceType);

    }

    /**
     * @see com.ibm.nex.core.models.policy.AbstractServiceDefaultPolicyBuilder#doBuild(Resource)
     */
    @Override
    protected List<PolicyBinding> doBuild(Resource resource) {

        // The returned list is extended in place, so the base bindings come first in the result.
        List<PolicyBinding> targetBindings = super.doBuild(resource);

        // The general options binding is built from the current pointAndShootStartTable, so that
        // setter must run before doBuild.
        PolicyBinding generalOptionsBinding = createGeneralOptionsPolicyBinding();

        if (generalOptionsBinding != null) {
            targetBindings.add(generalOptionsBinding);

            // A null resource is allowed: the bindings are still returned, just not attached to
            // any resource.
            if (resource != null) {
                resource.getContents().add(generalOptionsBinding);
            }
        }

        // This call throws IllegalArgumentException when no file name was set. It returns null
        // when the datastore factory fails, and in that case nothing is added.
        PolicyBinding fileDatastore = createTargetFileDataStorePolicyBinding();
        if (fileDatastore != null) {
            targetBindings.add(fileDatastore);
            if (resource != null) {
                resource.getContents().add(fileDatastore);
            }
        }

        return targetBindings;

    }

    public PolicyBinding createGeneralOptionsPolicyBinding() {

        // Starts from the default policy for general extract options. File decorators are added to
        // it before any property is changed.
        PolicyBinding binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy");
        DistributedRequestAnnotationHelper.addFileDecorators(binding);
        // Only a non-null start table overwrites the default property value.
        if (this.pointAndShootStartTable != null) {
            try {
                PolicyModelHelper.setPropertyValue(binding.getPolicy(),
                        "com.ibm.nex.core.models.policy.pointAndShootStartTableName",
                        pointAndShootStartTable);
            } catch (CoreException e) {
              // A failure to set the property is recorded as a diagnostic instead of being thrown.
              // The binding is still returned without the start table.
              getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
            }
        }

        return binding;

    }

    public PolicyBinding createTargetFileDataStorePolicyBinding() {

        return createFileDataStorePolicyBinding(this.fileName);

    }

    /**
     * Splits one full path into a file name and a directory path for the datastore binding. For
     * example, "/data/orders.XF" gives the name part and the directory part through RequestUtils.
     */
    private PolicyBinding createFileDataStorePolicyBinding(String targetDatastoreName) {

        // A null or empty name is rejected before any helper is called.
        if ((targetDatastoreName != null) && (!targetDatastoreName.isEmpty())) {

            PolicyBinding policyBinding;
            try {
                policyBinding = DatastorePolicyBindingFactory
                        .createFileDataStorePolicyBinding(
                                RequestUtils
                                        .getFileNameWithOutPath(targetDatastoreName),
                                RequestUtils
                                        .getFileNameDirectoryPath(targetDatastoreName));
                return policyBinding;
            } catch (CoreException e) {
                // A CoreException from the factory is reported through the context diagnostics.
                // The method then returns null, which doBuild skips.
                getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
                return null;
            }

        } else {
            throw new IllegalArgumentException(
                    "Argument 'targetFileName' cannot be null or empty.");
        }

    }

    public String[] getTargetPolicyIDs() {

        return extractPolicyIds;

    }

    public String getPointAndShootStartTable() {
        return pointAndShootStartTable;
    }

    /**
     * Must be called before doBuild or createGeneralOptionsPolicyBinding to have any effect.
     */
    public void setPointAndShootStartTable(String pointAndShootStartTable) {
        this.pointAndShootStartTable = pointAndShootStartTable;
    }

    public void setFileName(String fileName) {
        // The suffix check ignores case, so "orders.xf" is kept as typed while "orders" becomes
        // "orders.XF". Null and empty values are stored unchanged.
        if (fileName != null && !fileName.isEmpty()
                && (!fileName.toUpperCase().endsWith(getDefaultSuffix()))) {
            fileName += getDefaultSuffix();
        }
        this.fileName = fileName;
    }

    @Override
    protected void validate() {
        super.validate();
        // Runs after the base validation, so base rules are checked first.
        if (fileName == null || fileName.isEmpty()) {
            throw new IllegalStateException("Extract file name is null or empty");
        }
    }
    
    /**
     * Subclasses may override this. setFileName compares it against the upper-cased name, so an
     * upper-case suffix is expected.
     */
    public String getDefaultSuffix() {
        return ".XF";
    }

}
