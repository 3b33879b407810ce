package com.ibm.nex.core.models.policy;

import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.PackageContent;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.ois.runtime.Policy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

/**
 * Implements the policy domain type Descriptor which can be used to determine what policy domain type is relevant for a particular policy.
 * <p>
 * The domain model provider class is read from the <b>domainModelProvider</b> attribute of the configuration element. When no provider
 * is configured, {@link DefaultDomainModelProvider} is used.
 */
public class PolicyDomainTypeDescriptor extends AbstractNonOISDescriptor {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    private String modelFilePath;

    private String idaPackageName;

    private Policy policy;

    private com.ibm.db.models.logical.Package rootPackage;

    private IConfigurationElement configurationElement;

    private String domainModelProviderClassName;

    /**
     * Used only when no domainModelProvider attribute is configured.
     */
    private PolicyDomainModelProvider defaultDomainModelProvider = new DefaultDomainModelProvider();

    private static final String POLICY_DOMAIN_MODEL_PROVIDER_CLASS_NAME_ATTRIBUTE = "domainModelProvider";

    public PolicyDomainTypeDescriptor(String id, String label,
            String description, Policy policy) {
        super(id, label, description);
        this.policy = policy;
    }

    public String getModelFilePath() {
        return modelFilePath;
    }

    /**
     * Returns the property associated with the domain package.
     * 
     * @return the property associated with the domain package
     * @deprecated use getDomainPolicyBindingForPolicy or getDomainPolicyBindingsForDomainPackage
     */
    @Deprecated
    public PolicyProperty getDomainTypeBinding() {
        // Throws IllegalStateException when the root package has not been loaded or set, because
        // getDomainTypePackage needs it.
        com.ibm.db.models.logical.Package domainPackage = getDomainTypePackage();
        if (domainPackage != null) {
            List<ObjectExtension> extensions = domainPackage.getExtensions();
            // Returns the first PolicyProperty extension only; any later ones are ignored.
            for (ObjectExtension objectExtension : extensions) {
                if (objectExtension instanceof PolicyProperty) {
                    return (PolicyProperty) objectExtension;
                }
            }
        }
        return null;
    }
    
    /**
     * Returns the PolicyBinding associated with the domain package whose name matches the given policy id.
     * 
     * @param policyId the policy id to match
     * 
     * @return the matching policy binding, or null if none matches
     */
    public PolicyBinding getDomainPolicyBindingForPolicy(String policyId) {
        com.ibm.db.models.logical.Package domainPackage = getDomainTypePackage();
        if (domainPackage != null) {
            List<ObjectExtension> extensions = domainPackage.getExtensions();
            for (ObjectExtension objectExtension : extensions) {
                // Throws NullPointerException for a null policyId, because the comparison is
                // policyId.equals(...).
                if (objectExtension instanceof PolicyBinding && policyId.equals(((PolicyBinding)objectExtension).getName())) {
                    return (PolicyBinding) objectExtension;
                }
            }
        }
        return null;
    }
    
    /**
     * Returns all PolicyBindings associated with the domain package.
     * 
     * @return the policy bindings of the domain package
     */
    public List<PolicyBinding> getDomainPolicyBindingsForDomainPackage() {
        // Always returns a new list, which is empty when no package matches the IDA name.
        com.ibm.db.models.logical.Package domainPackage = getDomainTypePackage();
        List<PolicyBinding> bindingList = new ArrayList<PolicyBinding>();
        if (domainPackage != null) {
            List<ObjectExtension> extensions = domainPackage.getExtensions();
            for (ObjectExtension objectExtension : extensions) {
                if (objectExtension instanceof PolicyBinding) {
                    bindingList.add((PolicyBinding)objectExtension);
                }
            }
            return bindingList;
        }
        return bindingList;
    }

    public void setModelFilePath(String modelFileName) {
        this.modelFilePath = modelFileName;
    }

    /**
     * Gets the IDA package name.
     * 
     * @return the IDA package name.
     */
    public String getIDAPackageName() {
        return idaPackageName;
    }

    /**
     * Sets the IDA package name.
     * 
     * @param idaPackage the package
     */
    public void setIDAPackageName(String idaPackage) {
        this.idaPackageName = idaPackage;
    }

    public Policy getPolicy() {
        return policy;
    }

    /**
     * Returns the root package, if the model has not been loaded yet then the model will be loaded and the root package returned.
     * 
     * @return the root package
     */
    public com.ibm.db.models.logical.Package getRootPackage() {

        // The load is tried only while rootPackage is null, so a successful load is cached and a
        // failed one is tried again on the next call.
        if (rootPackage == null) {
            // A missing or empty domainModelProvider attribute selects the default provider.
            if (domainModelProviderClassName == null
                    || domainModelProviderClassName.isEmpty()) {
                try {
                    // A failed read leaves rootPackage null, and a later getDomainTypePackage then
                    // throws IllegalStateException.
                    rootPackage = defaultDomainModelProvider.getRootPackage(getModelFilePath());
                } catch (IOException e) {
                    // root package stays unset
                }
            } else {
                try {
                    // With a configured provider, creation errors (CoreException) and read errors
                    // (IOException) both leave the root package unloaded without reporting.
                    PolicyDomainModelProvider provider = this
                            .getDomainModelProvider();
                    rootPackage = provider.getRootPackage(getModelFilePath());
                } catch (IOException e) {
                    // root package stays unset
                } catch (CoreException e) {
                    // root package stays unset
                }
            }
        }
        return rootPackage;
    }

    /**
     * Sets the root package.
     * 
     * @param rootPackage the root package
     */
    public void setRootPackage(com.ibm.db.models.logical.Package rootPackage) {
        this.rootPackage = rootPackage;
    }

    /**
     * Returns the domain package matching the IDA Package name.
     * 
     * @return the domain package
     */
    public com.ibm.db.models.logical.Package getDomainTypePackage() {
        // Does not load on demand; getRootPackage or setRootPackage must run first.
        if (rootPackage == null) {
            throw new IllegalStateException(
                    "Root package must be set before calling getDomainPackage");
        }
        return getDomainTypePackage(rootPackage);
    }

    /**
     * Gets the atomic domains in the domain type package.
     * 
     * @return the atomic domains
     */
    public List<AtomicDomain> getAtomicDomains() {
        List<AtomicDomain> domains = new ArrayList<AtomicDomain>();
        // Only the direct contents of the matched package are searched, not its child packages.
        com.ibm.db.models.logical.Package domainTypePackage = getDomainTypePackage();
        if (domainTypePackage != null) {
            List<PackageContent> contents = domainTypePackage.getContents();
            for (PackageContent packageContent : contents) {
                if (packageContent instanceof AtomicDomain) {
                    domains.add((AtomicDomain) packageContent);
                }
            }
            return domains;
        }
        return domains;
    }

    private com.ibm.db.models.logical.Package getDomainTypePackage(
            com.ibm.db.models.logical.Package parent) {
        // Depth-first search that returns the first package in tree order whose name equals the
        // IDA name, checking the parent before its children. A null package name throws
        // NullPointerException, and a null IDA name never matches.
        if (parent.getName().equals(getIDAPackageName())) {
            return parent;
        }
        List<com.ibm.db.models.logical.Package> children = parent
                .getChildren();
        for (com.ibm.db.models.logical.Package child : children) {
            // Each child's name is checked before its subtree is searched, so a direct child wins
            // over a deeper match in an earlier sibling's subtree only if it comes first in the
            // loop.
            if (child.getName().equals(getIDAPackageName())) {
                return child;
            } else {
                com.ibm.db.models.logical.Package domainPackage = getDomainTypePackage(child);
                if (domainPackage != null) {
                    return domainPackage;
                }
            }
        }
        // Null means no package in this subtree has the IDA name.
        return null;
    }

    public IConfigurationElement getConfigurationElement() {
        return configurationElement;
    }

    public void setConfigurationElement(
            IConfigurationElement configurationElement) {
        this.configurationElement = configurationElement;
        // Must be called for a configured provider to be used; until then getRootPackage always
        // uses the default provider.
        load();
    }

    private void load() {
        domainModelProviderClassName = configurationElement
                .getAttribute(POLICY_DOMAIN_MODEL_PROVIDER_CLASS_NAME_ATTRIBUTE);
    }

    /**
     * The IllegalStateException message names getAction although this method is
     * getDomainModelProvider.
     */
    public PolicyDomainModelProvider getDomainModelProvider()
            throws CoreException {

        if (configurationElement == null) {
            throw new IllegalStateException(
                    "Set configuration element must be called before getAction");
        }

        // A ClassCastException results when the configured class does not implement
        // PolicyDomainModelProvider.
        return (PolicyDomainModelProvider) configurationElement
                .createExecutableExtension(POLICY_DOMAIN_MODEL_PROVIDER_CLASS_NAME_ATTRIBUTE);
    }

    public String getDomainProviderClassName() {
        return domainModelProviderClassName;
    }
}
