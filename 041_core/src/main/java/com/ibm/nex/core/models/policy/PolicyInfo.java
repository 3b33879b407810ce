/*
 * Builds an in-memory index of policy metadata contributed through Eclipse extension points, and
 * answers lookups against it together with a RuntimeInfo that owns the Policy and PolicyType
 * objects. The constructor runs load(), which reads the registry once. It fills per-Policy maps of
 * property, action, mask provider, domain type and binding builder descriptors, plus managers of
 * processing models, data store providers and dialects. Inheritance contributions first add
 * derived policies to the RuntimeInfo so that every later loader can resolve their ids; base
 * properties are then copied onto those derived policies. The public query methods only read these
 * maps, except getSwitchedProperties, which rescans the registry on each call.
 */
package com.ibm.nex.core.models.policy;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyType;
import com.ibm.nex.model.policy.impl.BaseJavaTypeImpl;
import com.ibm.nex.model.policy.impl.JavaListTypeImpl;
import com.ibm.nex.model.policy.impl.JavaMapTypeImpl;
import com.ibm.nex.ois.runtime.DescriptorManager;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.PolicyType;
import com.ibm.nex.ois.runtime.PolicyTypeKind;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class PolicyInfo {

    public final static String COPYRIGHT = "\ufffd Copyright Sample Holdings 2008, 2009";

    /**
     * Per-Policy property descriptor lists, keyed by the Policy instances held by the RuntimeInfo.
     * loadPolicyProperties fills it, processExtensionProperties extends it, and
     * getPolicyPropertyDescriptors returns its lists directly rather than copies.
     */
    private Map<Policy, List<PolicyPropertyDescriptor>> policyToPropertiesMap = new HashMap<Policy, List<PolicyPropertyDescriptor>>();

    /**
     * Maps a property id to its single descriptor object. The first policyProperty element with an
     * id creates the entry, and every later reference to that id reuses it, so one descriptor can
     * sit in the lists of several policies at once.
     */
    private Map<String, PolicyPropertyDescriptor> policyProperties = new HashMap<String, PolicyPropertyDescriptor>();

    /**
     * Maps a base policy id to the ids of the policies declared as inheriting from it.
     * loadPolicyExtensions writes it and processExtensionProperties is its only reader.
     */
    private Map<String, List<String>> policyToExtensionsMap = new HashMap<String, List<String>>();

    /**
     * Per-Policy action descriptors. Unlike properties, each policyRef gets its own descriptor
     * instance, even when several refs come from one policyAction element.
     */
    private Map<Policy, List<PolicyActionDescriptor>> policyActions = new HashMap<Policy, List<PolicyActionDescriptor>>();

    /**
     * Per-Policy binding builder descriptors read from oimType elements; each one carries the
     * trigger type attribute of its element.
     */
    private Map<Policy, List<PolicyBindingBuilderDescriptor>> policyBindingBuilders = new HashMap<Policy, List<PolicyBindingBuilderDescriptor>>();

    /**
     * Per-Policy data mask provider descriptors. The switched property reference is read from the
     * policyRef child rather than the provider element, so one provider can name a different
     * switched property for each policy.
     */
    private Map<Policy, List<DataMaskProviderDescriptor>> maskProviders = new HashMap<Policy, List<DataMaskProviderDescriptor>>();

    /**
     * Per-Policy domain type descriptors, kept in registry order; getPolicyDomainTypeDescriptor
     * returns the first entry of a list.
     */
    private Map<Policy, List<PolicyDomainTypeDescriptor>> domainTypes = new HashMap<Policy, List<PolicyDomainTypeDescriptor>>();

    /**
     * Holds loaded logical model root packages keyed by provider and model path. Domain types that
     * share a model file therefore load it only once during loadDomainTypes.
     */
    private Map<String, com.ibm.db.models.logical.Package> domainModelCache = new HashMap<String, com.ibm.db.models.logical.Package>();

    /**
     * Filled from the LicenseContributor extension point at load; callers may add more through
     * getLicenseContributors.
     */
    private List<LicenseContributorDescriptor> licenseContributors = new ArrayList<LicenseContributorDescriptor>();

    /**
     * Registries by id. loadProcessingModels fills processingModels before loadDataStoreProviders
     * resolves processingModelRef ids against it.
     */
    private DescriptorManager<ProcessingModelDescriptor> processingModels;
    private DescriptorManager<DataStoreProviderDescriptor> dataStoreProviders;
    private DescriptorManager<DialectDescriptor> dialects;

    /**
     * When non-null, this replaces the RuntimePlugin default as the source of policies, both
     * during loading and for every later query.
     */
    private RuntimeInfo userSuppliedRuntimeInfo;

    /**
     * Uses the RuntimeInfo of the RuntimePlugin default instance. Any CoreException from load()
     * propagates, so a single misconfigured contribution leaves the caller with no PolicyInfo at
     * all.
     */
    public PolicyInfo() throws CoreException {
        // The managers must exist before load(), because the loaders add descriptors to them.
        processingModels = new DescriptorManager<ProcessingModelDescriptor>();
        dataStoreProviders = new DescriptorManager<DataStoreProviderDescriptor>();
        dialects = new DescriptorManager<DialectDescriptor>();
        load();
    }

    public PolicyInfo(RuntimeInfo userSuppliedRuntimeInfo) throws CoreException {
        // Assigned before load() so that inherited policies are added to this RuntimeInfo and ids
        // are resolved against it, rather than against the plugin default.
        this.userSuppliedRuntimeInfo = userSuppliedRuntimeInfo;
        processingModels = new DescriptorManager<ProcessingModelDescriptor>();
        dataStoreProviders = new DescriptorManager<DataStoreProviderDescriptor>();
        dialects = new DescriptorManager<DialectDescriptor>();
        load();
    }

    /**
     * Returns the list of property descriptors associated with the specified policy id.
     * 
     * @param policyId
     *            The policy id
     * @return The list of PolicyPropertyDescriptor objects that are associated with the policy
     * @throws CoreException
     */
    public List<PolicyPropertyDescriptor> getPolicyPropertyDescriptors(String policyId) throws CoreException {
        // Unlike the Policy overload, both a missing RuntimeInfo and an unknown id raise
        // CoreException instead of giving null. A known policy with no properties still returns
        // null from the map lookup.
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
        }
        Policy policy = runtimeInfo.getPolicyById(policyId);
        if (policy == null) {
            // MessageFormat puts the requested id in place of {0}, so the error names the id that
            // failed.
            String msg = MessageFormat.format("Unable to get Policy for {0}!!", new Object[] { policyId }); //$NON-NLS-1$
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", msg));
        }
        return getPolicyPropertyDescriptors(policy);
    }

    /**
     * Returns the list of action descriptors associated with the specified policy id.
     * 
     * @param policyId
     *            The policy id
     * @return The list of PolicyActionDescriptor objects that are associated with the policy
     * @throws CoreException
     */
    public List<PolicyActionDescriptor> getPolicyActionDescriptors(String policyId) throws CoreException {
        // Uses the same checks as getPolicyPropertyDescriptors(String); a known policy with no
        // registered actions gives null rather than an empty list.
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
        }
        Policy policy = runtimeInfo.getPolicyById(policyId);
        if (policy == null) {
            String msg = MessageFormat.format("Unable to get Policy for {0}!!", new Object[] { policyId }); //$NON-NLS-1$
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", msg));
        }
        return getPolicyActionDescriptors(policy);
    }

    /**
     * Returns the list of PolicyTypes for this PolicyTypeKind that have at least 1 Policy with non-empty property set.
     * 
     * @param policyTypeKind
     *            The PolicyTypeKind to check for PolicyTypes.
     * @return The list of PolicyTypes of the specified kind that have at least 1 Policy with non-empty property set.
     */
    public List<PolicyType> getPolicyTypesOfKindWithProperties(PolicyTypeKind policyTypeKind) {
        // A missing RuntimeInfo is logged and answered with an empty list instead of an exception.
        List<PolicyType> policyTypes = new ArrayList<PolicyType>();

        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            CorePolicyPlugin.getDefault()
                    .getLog()
                    .log(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
            return policyTypes;
        }

        // The RuntimeInfo decides which types belong to the kind; this method only filters them.
        List<PolicyType> candidateTypes = runtimeInfo.getPolicyTypesOfKind(policyTypeKind);
        for (PolicyType candidate : candidateTypes) {
            // A type counts when at least one of its policies has a non-empty descriptor list.
            // That includes properties copied from a base policy and output-only properties.
            if (getPoliciesWithProperties(candidate).isEmpty()) {
                continue;
            }
            policyTypes.add(candidate);
        }
        return policyTypes;
    }

    /**
     * Returns the list of all Policies for this PolicyType that have non-empty property set.
     * 
     * @param policyType
     *            The PolicyType to check for Policies.
     * @return The list of Policies for the specified type that have non-empty property set.
     */
    public List<Policy> getPoliciesWithProperties(PolicyType policyType) {
        // Only a null type is rejected with an exception. A missing RuntimeInfo logs an error and
        // returns an empty list.
        if (policyType == null) {
            throw new IllegalArgumentException("The argument 'policyType' is null"); //$NON-NLS-1$
        }
        List<Policy> policies = new ArrayList<Policy>();
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            CorePolicyPlugin.getDefault()
                    .getLog()
                    .log(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
            return policies;
        }
        // Derived policies created by loadPolicyExtensions carry their base's PolicyType, so they
        // are returned here alongside the base.
        List<Policy> candidatePolicies = runtimeInfo.getPoliciesOfType(policyType);
        for (Policy policy : candidatePolicies) {
            // The list holds output properties as well as input ones, so a policy with only output
            // properties still qualifies.
            List<PolicyPropertyDescriptor> properties = getPolicyPropertyDescriptors(policy);
            if (properties == null) {
                continue;
            } else if (properties.isEmpty()) {
                continue;
            } else {
                policies.add(policy);
            }
        }
        return policies;
    }

    /**
     * Returns the PolicyType matching the specified PolicyType id from a list of PolicyType objects
     * 
     * @param policyTypes
     *            The List of PolicyType objects to check
     * @param policyTypeId
     *            The PolicyType id to look for
     * @return The PolicyType with the policyTypeId if it exists in the guven list; null otherwise
     */
    public PolicyType getPolicyTypeById(List<PolicyType> policyTypes, String policyTypeId) {
        // Scans linearly and returns the first type whose id equals policyTypeId, or null when
        // none does. The list does not have to come from the RuntimeInfo.
        for (PolicyType policyType : policyTypes) {
            if (policyType.getId().equals(policyTypeId)) {
                return policyType;
            }
        }
        return null;
    }

    /**
     * Returns the PolicyType matching the specified Policy id
     * 
     * @param policyId
     *            The Policy id to look for
     * @return The PolicyType that contains match with the policyId if it exists in the Runtime Info; null otherwise
     */
    public PolicyType getPolicyTypeByPolicyId(String policyId) {
        // A missing RuntimeInfo is logged and gives null, the same answer as an id that matches no
        // policy.
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            CorePolicyPlugin.getDefault()
                    .getLog()
                    .log(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
            return null;
        }
        // Walks every type and then its policies, so the cost grows with the total number of
        // policies. The first type found holding a policy with that id is returned.
        List<PolicyType> types = runtimeInfo.getPolicyTypes();
        for (PolicyType policyType : types) {
            List<Policy> policies = runtimeInfo.getPoliciesOfType(policyType);
            for (Policy policy : policies) {
                if (policy.getId().equals(policyId)) {
                    return policyType;
                }
            }
        }
        return null;
    }

    /**
     * Returns the PolicyPropertyDescriptor matching the specified property for a policy with the specified policy id.
     * 
     * @param policyId
     *            The policy id
     * @param propertyId
     *            The property id
     * @return The PolicyPropertyDescriptor associated with the property-policy id pair; null if none exists
     * @throws CoreException
     */
    public PolicyPropertyDescriptor getPolicyPropertyDescriptor(String policyId, String propertyId) throws CoreException {
        // A missing RuntimeInfo, an unknown policy, a policy without properties or a property id
        // with no match each lead to null here rather than an exception.
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
            return null;
        }
        Policy policy = runtimeInfo.getPolicyById(policyId);
        if (policy == null) {
            return null;
        }
        List<PolicyPropertyDescriptor> properties = getPolicyPropertyDescriptors(policy);
        if (properties == null) {
            return null;
        }
        // Matches by id within this policy's list only. A property attached through
        // PropertyInheritance or copied from a base policy is therefore found under the derived
        // policy as well.
        for (PolicyPropertyDescriptor propertyDescriptor : properties) {
            if (propertyDescriptor.getId().equals(propertyId)) {
                return propertyDescriptor;
            }
        }
        return null;
    }

    /**
     * Returns the PolicyPropertyDescriptor matching the specified property id
     * 
     * @param propertyId
     *            The property id
     * @return The PolicyPropertyDescriptor matching the specified property id
     * @throws CoreException
     */
    public PolicyPropertyDescriptor getPolicyPropertyDescriptor(String propertyId) throws CoreException {
        // Reads the id-keyed map directly, without consulting any policy. It returns the shared
        // descriptor, so a change made to it is seen through every policy that lists it. Ids never
        // declared by a policyProperty element give null.
        return policyProperties.get(propertyId);
    }

    /**
     * Returns a list of PolicyPropertyDescriptor objects for the specified policy
     * 
     * @param policy
     *            The Policy from the model
     * @return list of PolicyPropertyDescriptor objects for the policy
     */
    public List<PolicyPropertyDescriptor> getPolicyPropertyDescriptors(Policy policy) {
        // Returns the stored list itself, not a copy, or null when no property references this
        // policy.
        return policyToPropertiesMap.get(policy);
    }

    /**
     * Like the other per-Policy getters below, this returns the stored list or null, never an
     * empty placeholder list.
     */
    public List<PolicyActionDescriptor> getPolicyActionDescriptors(Policy policy) {
        return policyActions.get(policy);
    }

    public List<PolicyBindingBuilderDescriptor> getPolicyBindingBuilderDescriptors(Policy policy) {
        return policyBindingBuilders.get(policy);
    }

    public List<DataMaskProviderDescriptor> getDataMaskProviderDescriptors(Policy policy) {
        return maskProviders.get(policy);
    }

    /**
     * Picks the first descriptor in registry load order. It returns null when the policy has no
     * domain types or its list is empty.
     */
    public PolicyDomainTypeDescriptor getPolicyDomainTypeDescriptor(Policy policy) {
        List<PolicyDomainTypeDescriptor> types = getPolicyDomainTypeDescriptors(policy);
        if (types != null) {
            if (!types.isEmpty()) {
                return types.get(0);
            }
        }
        return null;
    }

    public List<PolicyDomainTypeDescriptor> getPolicyDomainTypeDescriptors(Policy policy) {
        return domainTypes.get(policy);
    }

    public List<PolicyProperty> getPolicyInputProperties(Policy policy) {
        // Builds a fresh PolicyProperty from each non-output descriptor on every call, so the
        // caller can modify the result without touching the shared descriptors. A policy without
        // properties gives an empty list.
        List<PolicyProperty> properties = new ArrayList<PolicyProperty>();
        List<PolicyPropertyDescriptor> descriptors = policyToPropertiesMap.get(policy);
        if (descriptors == null) {
            return properties;
        }
        for (PolicyPropertyDescriptor descriptor : descriptors) {
            if (descriptor.isOutputProperty()) {
                continue;
            }
            properties.add(descriptor.createPolicyProperty());
        }
        return properties;
    }

    /**
     * Builds the id-to-default-value map for plain scalar inputs only. A descriptor qualifies when
     * it is an input, its java type is a BaseJavaTypeImpl, it names no object class, and its type
     * class is not exactly JavaMapTypeImpl or JavaListTypeImpl. An absent default becomes the
     * empty string: an input with default "5" maps its id to "5", and the same input without a
     * default maps it to "".
     */
    public Map<String, String> getPolicySingleValueProperties(List<PolicyPropertyDescriptor> descriptors) {
        Map<String, String> singleValueProperties = new HashMap<String, String>();
        if (descriptors == null) {
            return singleValueProperties;
        }
        for (PolicyPropertyDescriptor descriptor : descriptors) {
            if (descriptor.isOutputProperty()) {
                continue;
            }
            BaseJavaType javaType = descriptor.getJavaType();
            // instanceof also accepts subclasses, so the map and list implementations get through
            // this test; the exact class comparison below is what excludes them.
            if (javaType instanceof BaseJavaTypeImpl) {
                if (descriptor.getObjectClassName() == null) {
                    // Filter out map and list values as they are processed separately
                    if (!javaType.getClass().equals(JavaMapTypeImpl.class) && !javaType.getClass().equals(JavaListTypeImpl.class)) {
                        String defaultValue;
                        if (descriptor.getDefaultPropertyValue() == null) {
                            defaultValue = "";
                        } else {
                            defaultValue = descriptor.getDefaultPropertyValue();
                        }
                        singleValueProperties.put(descriptor.getId(), defaultValue);
                    }
                }
            }
        }
        return singleValueProperties;
    }

    /**
     * Creates an empty map for each map-typed input property, keyed by property id, for the caller
     * to fill. The getClass().equals test means only exactly JavaMapTypeImpl counts, not a
     * subclass of it. Null descriptors give an empty result.
     */
    public Map<String, Map<String, String>> getPolicyMapValueProperties(List<PolicyPropertyDescriptor> descriptors) {
        Map<String, Map<String, String>> mapValueProperties = new HashMap<String, Map<String, String>>();
        if (descriptors == null) {
            return mapValueProperties;
        }
        for (PolicyPropertyDescriptor descriptor : descriptors) {
            if (descriptor.isOutputProperty()) {
                continue;
            }
            BaseJavaType javaType = descriptor.getJavaType();
            if (javaType.getClass().equals(JavaMapTypeImpl.class)) {
                Map<String, String> map = new HashMap<String, String>();
                mapValueProperties.put(descriptor.getId(), map);
            }
        }
        return mapValueProperties;
    }

    /**
     * Creates an empty list for each list-typed input property, keyed by property id, using the
     * same exact-class test against JavaListTypeImpl. Output properties and null descriptors
     * contribute nothing.
     */
    public Map<String, List<String>> getPolicyListValueProperties(List<PolicyPropertyDescriptor> descriptors) {
        Map<String, List<String>> listValueProperties = new HashMap<String, List<String>>();
        if (descriptors == null) {
            return listValueProperties;
        }
        for (PolicyPropertyDescriptor descriptor : descriptors) {
            if (descriptor.isOutputProperty()) {
                continue;
            }
            BaseJavaType javaType = descriptor.getJavaType();
            if (javaType.getClass().equals(JavaListTypeImpl.class)) {
                if (javaType.getValueType().equals(6)) {
                    continue;
                }
                List<String> list = new ArrayList<String>();
                listValueProperties.put(descriptor.getId(), list);
            }
        }
        return listValueProperties;
    }

    /**
     * Creates an empty list for each input property whose object class is OptimJsonObject or a
     * subtype. Descriptors without an object class name are the ones the other value-property
     * methods handle.
     */
    public Map<String, List<OptimJsonObject>> getPolicyOptimJsonObjectValueProperties(List<PolicyPropertyDescriptor> descriptors) throws CoreException {
        Map<String, List<OptimJsonObject>> optimJsonObjecValueProperties = new HashMap<String, List<OptimJsonObject>>();
        if (descriptors == null) {
            return optimJsonObjecValueProperties;
        }
        for (PolicyPropertyDescriptor descriptor : descriptors) {
            if (descriptor.isOutputProperty()) {
                continue;
            }
            if (descriptor.getObjectClassName() == null) {
                // Filter out maps, lists, and literals as they are processed separately
                continue;
            }
            try {
                // Class.forName with one argument loads through this class's defining class
                // loader, so the named class must be visible from this bundle. Any name that
                // cannot be resolved aborts the whole call with CoreException instead of skipping
                // that property.
                Class<?> objectClass = Class.forName(descriptor.getObjectClassName());
                if (OptimJsonObject.class.isAssignableFrom(objectClass)) {
                    List<OptimJsonObject> list = new ArrayList<OptimJsonObject>();
                    optimJsonObjecValueProperties.put(descriptor.getId(), list);
                }
            }
            catch (ClassNotFoundException e) {
                throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Class " + descriptor.getObjectClassName() + " not found!"));
            }
        }
        return optimJsonObjecValueProperties;
    }

    /**
     * Returns the descriptor objects themselves rather than new PolicyProperty instances. They
     * come in a fresh list that leaves out output properties.
     */
    public List<PolicyPropertyDescriptor> getPolicyInputDescriptors(Policy policy) {
        List<PolicyPropertyDescriptor> properties = new ArrayList<PolicyPropertyDescriptor>();
        List<PolicyPropertyDescriptor> descriptors = policyToPropertiesMap.get(policy);
        if (descriptors == null) {
            return properties;
        }
        for (PolicyPropertyDescriptor descriptor : descriptors) {
            if (descriptor.isOutputProperty()) {
                continue;
            }
            properties.add(descriptor);
        }
        return properties;
    }

    /**
     * Returns a list of output properties for the specified policy
     * 
     * @param policy
     *            The Policy from the model
     * @return list of PolicyProperty objects for the policy
     */
    public List<PolicyProperty> getPolicyOutputProperties(Policy policy) {
        // Mirrors getPolicyInputProperties: only descriptors flagged as output are kept, and each
        // becomes a new PolicyProperty.
        List<PolicyProperty> properties = new ArrayList<PolicyProperty>();
        List<PolicyPropertyDescriptor> descriptors = policyToPropertiesMap.get(policy);
        if (descriptors == null) {
            return properties;
        }
        for (PolicyPropertyDescriptor descriptor : descriptors) {
            if (!descriptor.isOutputProperty()) {
                continue;
            }
            properties.add(descriptor.createPolicyProperty());
        }
        return properties;
    }

    /**
     * Returns the list of data store provider descriptors registered
     * 
     * @return The list of DataStoreProviderDescriptor objects
     */
    public List<DataStoreProviderDescriptor> getDataStoreProviderDescriptors() {
        // The unmodifiable wrapper stops callers from adding or removing providers through the
        // returned list.
        return Collections.unmodifiableList(dataStoreProviders.getDescriptors());
    }

    public List<ProcessingModelDescriptor> getProcessingModelDescriptors() {
        // Like the data store list, this is an unmodifiable view over the manager's descriptors.
        return Collections.unmodifiableList(processingModels.getDescriptors());
    }

    public List<DialectDescriptor> getDialectDescriptors() {
        return Collections.unmodifiableList(dialects.getDescriptors());
    }

    private void load() throws CoreException {
        // Order matters here. loadPolicyExtensions adds inherited policies to the RuntimeInfo so
        // later loaders can resolve their ids, and loadPolicyProperties must finish before
        // processExtensionProperties copies base descriptors. loadProcessingModels must also run
        // before loadDataStoreProviders, which looks processing models up by id. Any CoreException
        // stops loading at that step and fails the constructor.
        loadPolicyExtensions();
        loadPolicyProperties();
        processExtensionProperties();
        loadPolicyActions();
        loadDataMaskProviders();
        loadDialects();
        loadProcessingModels();
        loadDataStoreProviders();
        loadDomainTypes();
        loadPolicyBindingBuilders();
        loadLicenseContributors();
    }

    /**
     * A user-supplied RuntimeInfo always wins. Otherwise the RuntimePlugin default is asked on
     * every call, so nothing is cached here.
     */
    private RuntimeInfo getRuntimeInfo() {
        if (userSuppliedRuntimeInfo != null) {
            return userSuppliedRuntimeInfo;
        }
        return RuntimePlugin.getDefault().getRuntimeInfo();
    }

    /*
     * Ensure that any properties contributed to a base policy are also included in the property to policy map for an
     * inherited policy.
     */
    private void processExtensionProperties() {

        // Each inheriting policy receives the base list's entries appended after its own. Example:
        // base B has [p1, p2] and derived D has [p3], so D becomes [p3, p1, p2]; if B has no
        // properties, D is left untouched. HashMap iteration order is unspecified, so when C
        // inherits from D and D from B, C gets B's properties only if D happened to be processed
        // first.
        Set<String> basePolicies = policyToExtensionsMap.keySet();
        for (String basePolicyId : basePolicies) {
            List<String> extensions = policyToExtensionsMap.get(basePolicyId);
            if (extensions == null) {
                continue;
            }
            if (extensions.isEmpty()) {
                continue;
            }
            // Both ids are resolved through the current RuntimeInfo, where loadPolicyExtensions
            // has already registered the derived policies.
            Policy basePolicy = getPolicyById(basePolicyId);
            if (basePolicy == null) {
                continue;
            }
            for (String extension : extensions) {
                Policy extPolicy = getPolicyById(extension);
                if (extPolicy == null) {
                    continue;
                }
                // The descriptor objects are shared, not cloned, and the extension policy is not
                // added to their getPolicies().
                List<PolicyPropertyDescriptor> baseDescriptors = policyToPropertiesMap.get(basePolicy);
                if (baseDescriptors == null) {
                    continue;
                }
                if (baseDescriptors.isEmpty()) {
                    continue;
                }
                List<PolicyPropertyDescriptor> descriptors = policyToPropertiesMap.get(extPolicy);
                if (descriptors == null) {
                    descriptors = new ArrayList<PolicyPropertyDescriptor>();
                }
                // addAll does not check for entries already present. A property declared both on
                // the base and directly on the extension therefore appears twice in the
                // extension's list.
                descriptors.addAll(baseDescriptors);
                policyToPropertiesMap.put(extPolicy, descriptors);
            }
        }
    }

    private void loadPolicyExtensions() throws CoreException {
        // Each policyInheritance element defines a new Policy with its own id, label and
        // description, but with the PolicyType of the policy named by policyRef, and registers it
        // in the RuntimeInfo. A missing base policy only logs a warning and skips the element.
        // Attributes that the Policy constructor rejects abort loading with CoreException.
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
        }

        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
        // This extension point is mandatory; if it is not registered, the constructor fails.
        IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy", "PolicyInheritance"); //$NON-NLS-1$
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'PolicyInheritance' extension point!!")); //$NON-NLS-1$
        }
        IExtension[] extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (configurationElement.getName().equals("policyInheritance")) { //$NON-NLS-1$

                    String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
                    String label = configurationElement.getAttribute("label"); //$NON-NLS-1$
                    String description = configurationElement.getAttribute("description"); //$NON-NLS-1$
                    String ref = configurationElement.getAttribute("policyRef"); //$NON-NLS-1$
                    // Only policies already in the RuntimeInfo, or ones added by an earlier
                    // element, can act as base. A derived policy named as base before its own
                    // element has been processed is reported as missing.
                    Policy policy = runtimeInfo.getPolicyById(ref);
                    if (policy == null) {
                        String msg = MessageFormat.format(
                                "Unable to locate the base policy {0} to resolve policy inheritance for {1}!!", new Object[] { ref, id }); //$NON-NLS-1$
                        CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                        continue;
                    }
                    // update the control map
                    List<String> extendedPolicies = policyToExtensionsMap.get(ref);
                    // Appends to an existing non-empty list. Otherwise a new one-element list
                    // replaces whatever was stored for that base id.
                    if (extendedPolicies != null && !extendedPolicies.isEmpty()) {
                        extendedPolicies.add(id);
                    }
                    else {
                        extendedPolicies = new ArrayList<String>();
                        extendedPolicies.add(id);
                        policyToExtensionsMap.put(ref, extendedPolicies);
                    }

                    Policy newPolicy = null;
                    try {
                        // The derived policy shares the base's PolicyType, so type-based queries
                        // such as getPoliciesWithProperties see it among the other policies of
                        // that type.
                        newPolicy = new Policy(id, label, description, policy.getPolicyType());
                    }
                    catch (IllegalArgumentException e) {
                        throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.runtime", "Invalid policy attributes")); //$NON-NLS-1$
                    }

                    // add the new policy to the runtime info
                    runtimeInfo.addPolicy(newPolicy);

                }
            }
        }
    }

    private void loadPolicyProperties() throws CoreException {
        // Runs two passes. First, policyProperty elements create or reuse descriptors and attach
        // them to each referenced policy; then propertyInheritance elements attach already-created
        // descriptors to further policies. Missing or unresolved policy references log warnings
        // and are skipped. A missing javaType or an unparsable min or max throws and aborts the
        // whole load.
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
        }

        IExtensionPoint extensionPoint = PolicyModelHelper.getPropertyExtensionPoint();
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'PolicyProperty' extension point!!")); //$NON-NLS-1$
        }
        IExtension[] extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (configurationElement.getName().equals("policyProperty")) { //$NON-NLS-1$

                    String propertyId = configurationElement.getAttribute("id"); //$NON-NLS-1$
                    String propertyLabel = configurationElement.getAttribute("label"); //$NON-NLS-1$
                    String propertyDescription = configurationElement.getAttribute("description"); //$NON-NLS-1$
                    String required = configurationElement.getAttribute("required"); //$NON-NLS-1$
                    String userSupplied = configurationElement.getAttribute("userSupplied"); //$NON-NLS-1$
                    String switched = configurationElement.getAttribute("isSwitched"); //$NON-NLS-1$
                    String max = configurationElement.getAttribute("max"); //$NON-NLS-1$
                    String min = configurationElement.getAttribute("min"); //$NON-NLS-1$
                    String requiredFromUser = configurationElement.getAttribute("requiredFromUser"); //$NON-NLS-1$
                    String isZeroSpecialValue = configurationElement.getAttribute("isZeroSpecialValue"); //$NON-NLS-1$
                    String encrypted = configurationElement.getAttribute("isEncrypted"); //$NON-NLS-1$

                    // One property element may reference several policies, and each policyRef is
                    // handled independently below.
                    IConfigurationElement[] policyRefs = configurationElement.getChildren("policyRef"); //$NON-NLS-1$
                    if (policyRefs.length == 0) {
                        String msg = MessageFormat.format("Missing 'policyRef' element for {0}. Ignoring the property!!", //$NON-NLS-1$
                                new Object[] { propertyId });
                        CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                        continue;
                    }
                    for (IConfigurationElement policyRef : policyRefs) {

                        String policyId = policyRef.getAttribute("ref"); //$NON-NLS-1$
                        if (policyId == null) {
                            String msg = MessageFormat.format("Null 'ref' attribute on policyRef element for {0}. Ignoring the property!!", //$NON-NLS-1$
                                    new Object[] { propertyId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }

                        // Inherited policies resolve here too, because loadPolicyExtensions
                        // already added them to the RuntimeInfo.
                        Policy policy = runtimeInfo.getPolicyById(policyId);
                        if (policy == null) {
                            String msg = MessageFormat.format("Unable to locate policy {0}. Ignoring the property {1}!!", //$NON-NLS-1$
                                    new Object[] { policyId, propertyId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }

                        List<PolicyPropertyDescriptor> descriptors = policyToPropertiesMap.get(policy);
                        if (descriptors == null) {
                            descriptors = new ArrayList<PolicyPropertyDescriptor>();
                        }

                        // A descriptor already created for this id is reused as it is, whether it
                        // came from an earlier policyRef of this element or from another element
                        // with the same id. The attributes of later elements with that id are
                        // therefore ignored.
                        PolicyPropertyDescriptor descriptor = policyProperties.get(propertyId);
                        if (descriptor != null) {
                            descriptor.getPolicies().add(policy);
                            descriptors.add(descriptor);
                            policyToPropertiesMap.put(policy, descriptors);
                            continue;
                        }

                        // Reached only for the first reference to this id; the descriptor is
                        // stored in policyProperties at the end of this branch.
                        descriptor = new PolicyPropertyDescriptor(propertyId, propertyLabel, propertyDescription);
                        descriptor.getPolicies().add(policy);
                        descriptor.setConfigurationElement(configurationElement);

                        IConfigurationElement inputOrOutputElement = PolicyModelHelper
                                .getInputOrOutputElement(configurationElement);
                        if (inputOrOutputElement != null) {
                            // Any inputOrOutput child other than outputProperty, or no such child,
                            // leaves the property as an input.
                            if (inputOrOutputElement.getName().equals("outputProperty")) {
                                descriptor.setOutputProperty(true);
                            }
                        }

                        if (required != null) {
                            // Boolean.parseBoolean returns true only for "true", ignoring case, so
                            // any other text such as "yes" or "1" leaves the flag off.
                            if (Boolean.parseBoolean(required)) {
                                descriptor.setRequired(true);
                            }
                        }

                        if (encrypted != null) {
                            if (Boolean.parseBoolean(encrypted)) {
                                descriptor.setEncrypted(true);
                            }
                        }

                        if (userSupplied != null) {
                            // Checked after required, so userSupplied="false" overrides
                            // required="true": with both set, the descriptor ends up not required.
                            if (!Boolean.parseBoolean(userSupplied)) {
                                descriptor.setRequired(false);
                            }
                        }

                        if (switched != null) {
                            if (Boolean.parseBoolean(switched)) {
                                descriptor.setSwitchedProperty(true);
                            }
                        }

                        // The first child of javaType names the concrete type. Both the value type
                        // that isPropertyLimitValid switches on and the object class name come
                        // from it, so they must be set before the limit checks below.
                        IConfigurationElement javaTypeElement = PolicyModelHelper.getRequiredChildElement(configurationElement,
                                "javaType"); //$NON-NLS-1$
                        IConfigurationElement javaType = PolicyModelHelper.getFirstChildElement(javaTypeElement);
                        if (javaType == null) {
                            String msg = MessageFormat.format("Missing required 'javaType' element for {0}!!", //$NON-NLS-1$
                                    new Object[] { propertyId });
                            IStatus status = new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg);
                            throw new CoreException(status);
                        }

                        descriptor.setJavaType(PolicyModelHelper.getJavaType(javaType));
                        descriptor.setObjectClassName(PolicyModelHelper.getObjectClassName(javaType));

                        // Example: max="100" on an INTEGER property passes, while max="1e3" fails
                        // Integer.parseInt and throws. On any value type other than INTEGER or
                        // LONG, every text is accepted.
                        if (!isPropertyLimitValid(max, descriptor)) {
                            String msg = MessageFormat.format("Invalid max value for {0}", //$NON-NLS-1$
                                    new Object[] { propertyId });
                            IStatus status = new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg);
                            throw new CoreException(status);
                        }
                        descriptor.setMax(max);

                        if (!isPropertyLimitValid(min, descriptor)) {
                            String msg = MessageFormat.format("Invalid min value for {0}", //$NON-NLS-1$
                                    new Object[] { propertyId });
                            IStatus status = new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg);
                            throw new CoreException(status);
                        }
                        descriptor.setMin(min);

                        if (requiredFromUser != null) {
                            if (Boolean.parseBoolean(requiredFromUser)) {
                                descriptor.setRequiredFromUser(true);
                            }
                        }

                        if (isZeroSpecialValue != null) {
                            if (Boolean.parseBoolean(isZeroSpecialValue)) {
                                descriptor.setZeroSpecialValue(true);
                            }
                        }

                        IConfigurationElement propertyTypeElement = PolicyModelHelper.getChildElement(configurationElement,
                                "propertyType", false); //$NON-NLS-1$
                        // Defaults to literal when there is no propertyType element, no child in
                        // it, or a child with an empty name. A name other than literal or
                        // recordProperty leads to no setPropertyType call at all.
                        String propertyTypeName = "literal"; //$NON-NLS-1$
                        if (propertyTypeElement != null) {
                            IConfigurationElement propertyType = PolicyModelHelper.getFirstChildElement(propertyTypeElement);
                            if (propertyType != null) {
                                String typeName = propertyType.getName();
                                if (typeName != null && !typeName.isEmpty()) {
                                    propertyTypeName = typeName;
                                }
                            }
                        }

                        if (propertyTypeName.equals("literal")) {
                            descriptor.setPropertyType(PropertyType.LITERAL);
                        }
                        else if (propertyTypeName.equals("recordProperty")) {
                            descriptor.setPropertyType(PropertyType.RECORD);
                        }

                        IConfigurationElement defaultValueElement = PolicyModelHelper.getOptionalChildElement(configurationElement,
                                "defaultPropertyValue");
                        // A present but empty defaultPropertyValue element becomes the empty
                        // string. An absent element leaves the default unset, which
                        // getPolicySingleValueProperties also turns into the empty string.
                        if (defaultValueElement != null) {
                            String defaultValue = defaultValueElement.getValue();
                            if (defaultValue == null) {
                                defaultValue = "";
                            }
                            descriptor.setDefaultPropertyValue(defaultValue);
                        }

                        // The descriptor is registered in both maps only after every check has
                        // passed, so an exception above leaves neither map holding it.
                        descriptors.add(descriptor);
                        policyToPropertiesMap.put(policy, descriptors);
                        policyProperties.put(propertyId, descriptor);
                    }
                }
            }
        }

        /*
         * And now process the property inheritance extensions
         */
        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
        // The inheritance extension point is optional; when it is absent, the method returns after
        // the first pass without error.
        extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy", "PropertyInheritance");
        if (extensionPoint == null) {
            return;
        }
        extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (!configurationElement.getName().equals("propertyInheritance")) {
                    continue;
                }
                String id = configurationElement.getAttribute("id");
                IConfigurationElement[] policyRefs = configurationElement.getChildren("policyRef");
                if (policyRefs.length < 1) {
                    String msg = MessageFormat.format("Missing 'policyRef' element for {0}. Ignoring the property reference!!", new Object[] { id });
                    CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
                    continue;
                }
                // Only the first policyRef is read here, and below only the first inheritProperty
                // child; any further children are ignored.
                String policyId = policyRefs[0].getAttribute("ref");
                if (policyId == null) {
                    String msg = MessageFormat.format("Missing 'policyRef.ref' attribute for {0}. Ignoring the property reference!!", new Object[] { id });
                    CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
                    continue;
                }
                Policy policy = runtimeInfo.getPolicyById(policyId);
                if (policy == null) {
                    String msg = MessageFormat.format("Unable to locate policy {0}. Ignoring the property reference {1}!!", new Object[] {

                    policyId, id });
                    CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
                    continue;
                }
                // Fetched before the property checks, but only stored back after the property
                // resolves, so a skipped element leaves the map unchanged.
                List<PolicyPropertyDescriptor> descriptors = policyToPropertiesMap.get(policy);
                if (descriptors == null) {
                    descriptors = new ArrayList<PolicyPropertyDescriptor>();
                }
                IConfigurationElement[] propertyRefs = configurationElement.getChildren("inheritProperty");
                if (propertyRefs.length < 1) {
                    String msg = MessageFormat.format("Missing 'propertyRef' element for {0}. Ignoring the property reference!!", new Object[] { id });
                    CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
                    continue;
                }
                String propId = propertyRefs[0].getAttribute("ref");
                if (propId == null) {
                    String msg = MessageFormat.format("Missing 'propertyRef.ref' attribute for {0}. Ignoring the property reference!!", new Object[] { id });
                    CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
                    continue;
                }
                // Resolved through policyProperties, so only ids created in the first pass are
                // found. The target policy then joins the descriptor's policies, and the same
                // shared descriptor is appended to that policy's list.
                PolicyPropertyDescriptor descriptor = getPolicyPropertyDescriptor(propId);
                if (descriptor == null) {
                    String msg = MessageFormat.format("Unable to locate property {0}. Ignoring the property reference {1}!!", new Object[] {

                    propId, id });
                    CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
                    continue;
                }
                descriptor.getPolicies().add(policy);
                descriptors.add(descriptor);
                policyToPropertiesMap.put(policy, descriptors);

            }
        }

    }

    /**
     * Null limits are valid. Only INTEGER and LONG value types are parsed; every other value type
     * accepts any string. Example: "2147483648" fails for INTEGER because it overflows int, but
     * passes for LONG.
     */
    private boolean isPropertyLimitValid(String limitValue, PolicyPropertyDescriptor descriptor) {
        boolean isLimitValid = true;
        if (limitValue != null) {
            switch (descriptor.getJavaType().getValueType()) {
            case INTEGER:
                try {
                    Integer.parseInt(limitValue);
                }
                catch (NumberFormatException e) {
                    isLimitValid = false;
                }
                break;
            case LONG:
                try {
                    Long.parseLong(limitValue);
                }
                catch (NumberFormatException e) {
                    isLimitValid = false;
                }
                break;
            }
        }
        return isLimitValid;
    }

    /**
     * Each policyAction element yields one new descriptor per resolvable policyRef, so the same
     * action id appears as separate objects under different policies. Bad references are logged
     * and skipped rather than thrown.
     */
    private void loadPolicyActions() throws CoreException {
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
        }
        IExtensionPoint extensionPoint = PolicyModelHelper.getPolicyActionExtensionPoint();
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'PolicyAction' extension point!!")); //$NON-NLS-1$
        }
        IExtension[] extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (configurationElement.getName().equals("policyAction")) { //$NON-NLS-1$

                    String actionId = configurationElement.getAttribute("id"); //$NON-NLS-1$
                    String actionLabel = configurationElement.getAttribute("label"); //$NON-NLS-1$
                    String actionDescription = configurationElement.getAttribute("description"); //$NON-NLS-1$

                    IConfigurationElement[] policyRefs = configurationElement.getChildren("policyRef"); //$NON-NLS-1$
                    if (policyRefs.length == 0) {
                        String msg = MessageFormat.format("Missing 'policyRef' element for {0}. Ignoring the action!!", //$NON-NLS-1$
                                new Object[] { actionId });
                        CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                        continue;
                    }
                    for (IConfigurationElement policyRef : policyRefs) {

                        String policyId = policyRef.getAttribute("ref"); //$NON-NLS-1$
                        if (policyId == null) {
                            String msg = MessageFormat.format("Null 'ref' attribute on policyRef element for {0}. Ignoring the action!!", //$NON-NLS-1$
                                    new Object[] { actionId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }

                        Policy policy = runtimeInfo.getPolicyById(policyId);
                        if (policy == null) {
                            String msg = MessageFormat.format("Unable to locate policy {0}. Ignoring the action {1}!!", //$NON-NLS-1$
                                    new Object[] { policyId, actionId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }

                        List<PolicyActionDescriptor> descriptors = policyActions.get(policy);
                        if (descriptors == null) {
                            descriptors = new ArrayList<PolicyActionDescriptor>();
                        }

                        // The descriptor keeps its policy and configuration element, so anything
                        // built from it later can reach the element's attributes.
                        PolicyActionDescriptor descriptor = new PolicyActionDescriptor(actionId, actionLabel, actionDescription, policy);
                        descriptor.setConfigurationElement(configurationElement);

                        descriptors.add(descriptor);
                        policyActions.put(policy, descriptors);
                    }
                }
            }
        }
    }

    /**
     * Mirrors loadPolicyActions for dataMaskProvider elements, creating one descriptor per
     * resolvable policyRef.
     */
    private void loadDataMaskProviders() throws CoreException {
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
        }

        IExtensionPoint extensionPoint = PolicyModelHelper.getDataMaskProviderExtensionPoint();
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'DataMaskProvider' extension point!!")); //$NON-NLS-1$
        }
        IExtension[] extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (configurationElement.getName().equals("dataMaskProvider")) { //$NON-NLS-1$

                    String actionId = configurationElement.getAttribute("id"); //$NON-NLS-1$
                    String actionLabel = configurationElement.getAttribute("label"); //$NON-NLS-1$
                    String actionDescription = configurationElement.getAttribute("description"); //$NON-NLS-1$

                    IConfigurationElement[] policyRefs = configurationElement.getChildren("policyRef"); //$NON-NLS-1$
                    if (policyRefs.length == 0) {
                        String msg = MessageFormat.format("Missing 'policyRef' element for {0}. Ignoring the data mask provider!!", //$NON-NLS-1$
                                new Object[] { actionId });
                        CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                        continue;
                    }
                    for (IConfigurationElement policyRef : policyRefs) {

                        String policyId = policyRef.getAttribute("ref"); //$NON-NLS-1$
                        if (policyId == null) {
                            String msg = MessageFormat.format("Null 'ref' attribute on policyRef element for {0}. Ignoring the data mask provider!!", //$NON-NLS-1$
                                    new Object[] { actionId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }

                        Policy policy = runtimeInfo.getPolicyById(policyId);
                        if (policy == null) {
                            String msg = MessageFormat.format("Unable to locate policy {0}. Ignoring the data mask provider {1}!!", //$NON-NLS-1$
                                    new Object[] { policyId, actionId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }

                        // Read per reference and stored as given, including null when the
                        // attribute is missing.
                        String switchedPropertyRef = policyRef.getAttribute("switchedPropertyRef"); //$NON-NLS-1$

                        List<DataMaskProviderDescriptor> descriptors = maskProviders.get(policy);
                        if (descriptors == null) {
                            descriptors = new ArrayList<DataMaskProviderDescriptor>();
                        }

                        DataMaskProviderDescriptor descriptor = new DataMaskProviderDescriptor(actionId, actionLabel, actionDescription, policy);
                        descriptor.setConfigurationElement(configurationElement);
                        descriptor.setSwitchedPropertyRef(switchedPropertyRef);

                        descriptors.add(descriptor);
                        maskProviders.put(policy, descriptors);
                    }
                }
            }
        }
    }

    /**
     * Each licenseContributor element names its contributor class and, by "ref" children, the
     * policy type kinds, policy types and policies whose use requires its license.
     */
    private void loadLicenseContributors() throws CoreException {
        // Unlike most loaders here, this one needs no RuntimeInfo. The ref values are stored as
        // plain strings and never checked against known kinds, types or policies, and a child
        // without ref adds null.
        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy", "LicenseContributor"); //$NON-NLS-1$
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'LicenseContributor' extension point!!")); //$NON-NLS-1$
        }
        for (IExtension extension : extensionPoint.getExtensions()) {
            for (IConfigurationElement configurationElement : extension.getConfigurationElements()) {
                if (configurationElement.getName().equals("licenseContributor")) { //$NON-NLS-1$
                    // The element is passed to the constructor and also set as the configuration
                    // element.
                    LicenseContributorDescriptor descriptor = new LicenseContributorDescriptor(configurationElement.getAttribute("id"), configurationElement); //$NON-NLS-1$
                    descriptor.setConfigurationElement(configurationElement);
                    for (IConfigurationElement ref : configurationElement.getChildren("policyTypeKind")) { //$NON-NLS-1$
                        descriptor.getPolicyTypeKinds().add(ref.getAttribute("ref")); //$NON-NLS-1$
                    }
                    for (IConfigurationElement ref : configurationElement.getChildren("policyType")) { //$NON-NLS-1$
                        descriptor.getPolicyTypes().add(ref.getAttribute("ref")); //$NON-NLS-1$
                    }
                    for (IConfigurationElement ref : configurationElement.getChildren("policy")) { //$NON-NLS-1$
                        descriptor.getPolicies().add(ref.getAttribute("ref")); //$NON-NLS-1$
                    }
                    licenseContributors.add(descriptor);
                }
            }
        }
    }

    /**
     * Each dataStoreProvider must have a unique id and at least one processingModelRef, and every
     * ref must name a processing model that is already loaded. Any violation throws and ends the
     * load.
     */
    private void loadDataStoreProviders() throws CoreException {
        IExtensionPoint extensionPoint = PolicyModelHelper.getDataStoreProviderExtensionPoint();
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'DataStoreProviders' extension point!!")); //$NON-NLS-1$
        }
        IExtension[] extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (configurationElement.getName().equals("dataStoreProvider")) { //$NON-NLS-1$
                    String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
                    String label = configurationElement.getAttribute("label"); //$NON-NLS-1$
                    String description = configurationElement.getAttribute("description"); //$NON-NLS-1$
                    String supportedUrlScheme = configurationElement.getAttribute("supportedUrlScheme"); //$NON-NLS-1$
                    String type = configurationElement.getAttribute("type"); //$NON-NLS-1$
                    String version = configurationElement.getAttribute("version"); //$NON-NLS-1$

                    DataStoreProviderDescriptor ds;
                    try {
                        ds = new DataStoreProviderDescriptor(id, label, description, supportedUrlScheme, type, version);
                    }
                    catch (IllegalArgumentException e) {
                        throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Invalid datastore provider attributes")); //$NON-NLS-1$
                    }
                    // The duplicate check runs after construction, so invalid attributes are
                    // reported before a duplicate id is.
                    if (dataStoreProviders.hasDescriptor(id)) {
                        throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Duplicate datastore provider '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
                    }

                    IConfigurationElement[] processingModelRefElements = configurationElement.getChildren("processingModelRef");
                    if (processingModelRefElements.length == 0) {
                        // The element itself, not its id, is formatted into the logged message
                        // through its string form.
                        String msg = MessageFormat.format("Missing 'processingModelRef' element for {0}.", new Object[] { configurationElement });
                        CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                        throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Required 'processingModelRef' element missing")); //$NON-NLS-1$
                    }
                    for (IConfigurationElement processingModelRefElement : processingModelRefElements) {
                        String ref = processingModelRefElement.getAttribute("ref");
                        // This lookup depends on loadProcessingModels having run first; load()
                        // keeps that order.
                        ProcessingModelDescriptor pmd = processingModels.getDescriptorById(ref);
                        if (pmd == null) {
                            String msg = MessageFormat.format("Referenced processing model {0} for {1} not found.", new Object[] { ref, processingModelRefElement });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", msg));
                            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Referenced processing model '" + ref + "' not found"));
                        }
                        ds.addProcessingModel(pmd);
                    }
                    dataStoreProviders.addDescriptor(ds);
                }
            }
        }
    }

    /**
     * Duplicate ids throw instead of overwriting, which keeps processing model ids unique in the
     * manager that loadDataStoreProviders queries.
     */
    private void loadProcessingModels() throws CoreException {
        IExtensionPoint extensionPoint = PolicyModelHelper.getProcessingModelExtensionPoint();
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'ProcessingModel' extension point!!")); //$NON-NLS-1$
        }
        IExtension[] extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (configurationElement.getName().equals("processingModel")) { //$NON-NLS-1$
                    String id = configurationElement.getAttribute("id");
                    String label = configurationElement.getAttribute("label");
                    String description = configurationElement.getAttribute("description");

                    ProcessingModelDescriptor pm;
                    try {
                        pm = new ProcessingModelDescriptor(id, label, description);
                    }
                    catch (IllegalArgumentException e) {
                        throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Invalid processing model attributes")); //$NON-NLS-1$
                    }
                    if (processingModels.hasDescriptor(id)) {
                        throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Duplicate processing model '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                    processingModels.addDescriptor(pm);
                }
            }
        }
    }

    /**
     * Builds DialectDescriptors from dialect elements into the dialects manager. Invalid
     * attributes throw CoreException and end the load.
     */
    private void loadDialects() throws CoreException {

        IExtensionPoint extensionPoint = PolicyModelHelper.getDialectExtensionPoint();
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'Dialect' extension point!!")); //$NON-NLS-1$
        }
        IExtension[] extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (configurationElement.getName().equals("dialect")) { //$NON-NLS-1$
                    String id = configurationElement.getAttribute("id");
                    String label = configurationElement.getAttribute("label");
                    String description = configurationElement.getAttribute("description");

                    DialectDescriptor dd;
                    try {
                        dd = new DialectDescriptor(id, label, description);
                    }
                    catch (IllegalArgumentException e) {
                        throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Invalid processing model attributes")); //$NON-NLS-1$
                    }
                    if (processingModels.hasDescriptor(id)) {
                        throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Duplicate processing model '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                    dialects.addDescriptor(dd);
                }
            }
        }

    }

    /**
     * Not backed by load(). Every call rescans the SwitchedProperty extension point and returns
     * fresh SwitchedPropertyDescriptors for references whose ref equals policyId. Each result
     * wraps the first descriptor of that policy whose id equals the reference's propertyRef; a
     * reference with no matching descriptor adds nothing.
     */
    public List<SwitchedPropertyDescriptor> getSwitchedProperties(String policyId) throws CoreException {
        List<SwitchedPropertyDescriptor> switchedProperties = new ArrayList<SwitchedPropertyDescriptor>();

        PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
        if (policyInfo == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'PolicyInfo'!!")); //$NON-NLS-1$
        }
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
        }
        IExtensionPoint extensionPoint = PolicyModelHelper.getSwitchedPropertyExtensionPoint();
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'SwitchedProperty' extension point!!")); //$NON-NLS-1$
        }
        IExtension[] extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (configurationElement.getName().equals("switchedProperty")) { //$NON-NLS-1$

                    String propertyId = configurationElement.getAttribute("id"); //$NON-NLS-1$
                    String propertyLabel = configurationElement.getAttribute("label"); //$NON-NLS-1$
                    String userPrompt = configurationElement.getAttribute("userPrompt"); //$NON-NLS-1$

                    IConfigurationElement[] policyRefs = configurationElement.getChildren("policyRef"); //$NON-NLS-1$
                    if (policyRefs.length == 0) {
                        String msg = MessageFormat.format("Missing 'policyRef' element for {0}. Ignoring the switched property!!", //$NON-NLS-1$
                                new Object[] { propertyId });
                        CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                        continue;
                    }
                    for (IConfigurationElement policyRefElement : policyRefs) {
                        String policyRef = policyRefElement.getAttribute("ref"); //$NON-NLS-1$
                        if (policyRef == null) {
                            String msg = MessageFormat.format("Null 'ref' attribute on policyRef element for {0}. Ignoring the switched property!!", //$NON-NLS-1$
                                    new Object[] { propertyId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }
                        String propertyRef = policyRefElement.getAttribute("propertyRef"); //$NON-NLS-1$
                        if (propertyRef == null) {
                            String msg = MessageFormat
                                    .format("Null 'propertyRef' attribute on policyRef element for {0}. Ignoring the switched property!!", new Object[] { //$NON-NLS-1$
                                            propertyId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }
                        // The null checks and warnings above run for every policyRef, including
                        // those that name other policies, before this filter is applied.
                        if (!policyRef.equals(policyId)) {
                            continue;
                        }
                        Policy policy = runtimeInfo.getPolicyById(policyId);
                        if (policy == null) {
                            String msg = MessageFormat.format("Unable to locate policy {0}. Ignoring the property {1}!!", //$NON-NLS-1$
                                    new Object[] { policyId, propertyId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }

                        List<PolicyPropertyDescriptor> descriptors = policyToPropertiesMap.get(policy);
                        for (PolicyPropertyDescriptor descriptor : descriptors) {
                            if (propertyRef.equals(descriptor.getId())) {
                                // The description argument is always null, and the user prompt
                                // comes from the switchedProperty element rather than from the
                                // matched descriptor.
                                SwitchedPropertyDescriptor switchedProperty = new SwitchedPropertyDescriptor(propertyId, propertyLabel, null, policy,
                                        descriptor);
                                switchedProperty.setUserPrompt(userPrompt);
                                switchedProperties.add(switchedProperty);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return switchedProperties;
    }

    /**
     * Each idaDomainType element yields one descriptor per resolvable policyRef, but only when its
     * logical model root package can be obtained. A domain type whose model is absent or fails to
     * load is dropped for that policy without a log entry.
     */
    private void loadDomainTypes() throws CoreException {
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
        }
        IExtensionPoint extensionPoint = PolicyModelHelper.getPolicyDomainTypeExtensionPoint();
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'PolicyDomainType' extension point!!")); //$NON-NLS-1$
        }
        IExtension[] extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (configurationElement.getName().equals("idaDomainType")) { //$NON-NLS-1$

                    String typeId = configurationElement.getAttribute("id"); //$NON-NLS-1$
                    String typeLabel = configurationElement.getAttribute("label"); //$NON-NLS-1$
                    String typeDescription = configurationElement.getAttribute("description"); //$NON-NLS-1$
                    String domainModelProvider = configurationElement.getAttribute("domainModelProvider"); //$NON-NLS-1$
                    String modelFilePath = configurationElement.getAttribute("modelFilePath"); //$NON-NLS-1$
                    String idaPackage = configurationElement.getAttribute("package"); //$NON-NLS-1$

                    IConfigurationElement[] policyRefs = configurationElement.getChildren("policyRef"); //$NON-NLS-1$
                    if (policyRefs.length == 0) {
                        String msg = MessageFormat.format("Missing 'policyRef' element for {0}. Ignoring the domain type!!", //$NON-NLS-1$
                                new Object[] { typeId });
                        CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                        continue;
                    }
                    for (IConfigurationElement policyRef : policyRefs) {
                        String policyId = policyRef.getAttribute("ref"); //$NON-NLS-1$
                        if (policyId == null) {
                            String msg = MessageFormat.format("Null 'ref' attribute on policyRef element for {0}. Ignoring the domain type!!", //$NON-NLS-1$
                                    new Object[] { typeId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }
                        Policy policy = runtimeInfo.getPolicyById(policyId);
                        if (policy == null) {
                            String msg = MessageFormat.format("Unable to locate policy {0}. Ignoring the domian type {1}!!", //$NON-NLS-1$
                                    new Object[] { policyId, typeId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }

                        List<PolicyDomainTypeDescriptor> descriptors = domainTypes.get(policy);
                        if (descriptors == null) {
                            descriptors = new ArrayList<PolicyDomainTypeDescriptor>();
                        }

                        PolicyDomainTypeDescriptor descriptor = new PolicyDomainTypeDescriptor(typeId, typeLabel, typeDescription, policy);
                        descriptor.setIDAPackageName(idaPackage);
                        descriptor.setConfigurationElement(configurationElement);
                        descriptor.setModelFilePath(modelFilePath);

                        // The %S conversion upper-cases the formatted path, and a null provider or
                        // path is formatted as "null". Example: provider "lp" with path
                        // "models/x.lmx" gives the key "lp_MODELS/X.LMX".
                        String cacheKey = String.format("%s_%S", domainModelProvider, modelFilePath);
                        com.ibm.db.models.logical.Package rootPackage = domainModelCache.get(cacheKey);
                        if (rootPackage == null) {
                            // domain types whose model cannot be loaded are skipped
                            try {
                                // On a cache miss, the descriptor obtains the package itself. Only
                                // a non-null result is cached, so a failed load is tried again for
                                // the next reference to the same model.
                                rootPackage = descriptor.getRootPackage();
                                if (rootPackage == null) {
                                    continue;
                                }
                                domainModelCache.put(cacheKey, rootPackage);
                            }
                            catch (Exception e) {
                                continue;
                            }
                        }
                        else {
                            // On a cache hit, the cached package is handed to the descriptor, so
                            // all descriptors sharing a model share one package object.
                            descriptor.setRootPackage(rootPackage);
                        }

                        descriptors.add(descriptor);
                        // Stored only when a root package exists, so every descriptor in
                        // domainTypes has a loaded model.
                        domainTypes.put(policy, descriptors);
                    }
                }
            }
        }
    }

    /**
     * Reads oimType elements into PolicyBindingBuilderDescriptors, one per resolvable policyRef,
     * and stores each element's triggerType as given, including null.
     */
    private void loadPolicyBindingBuilders() throws CoreException {
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        if (runtimeInfo == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
        }

        IExtensionPoint extensionPoint = PolicyModelHelper.getPolicyBindingBuilderExtensionPoint();
        if (extensionPoint == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'DataMaskProvider' extension point!!")); //$NON-NLS-1$
        }
        IExtension[] extensions = extensionPoint.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configurationElement : configurationElements) {
                if (configurationElement.getName().equals("oimType")) { //$NON-NLS-1$

                    String actionId = configurationElement.getAttribute("id"); //$NON-NLS-1$
                    String actionLabel = configurationElement.getAttribute("label"); //$NON-NLS-1$
                    String actionDescription = configurationElement.getAttribute("description"); //$NON-NLS-1$
                    String triggerType = configurationElement.getAttribute("triggerType"); //$NON-NLS-1$

                    IConfigurationElement[] policyRefs = configurationElement.getChildren("policyRef"); //$NON-NLS-1$
                    if (policyRefs.length == 0) {
                        String msg = MessageFormat.format("Missing 'policyRef' element for {0}. Ignoring the data mask provider!!", //$NON-NLS-1$
                                new Object[] { actionId });
                        CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                        continue;
                    }
                    for (IConfigurationElement policyRef : policyRefs) {
                        String policyId = policyRef.getAttribute("ref"); //$NON-NLS-1$
                        if (policyId == null) {
                            String msg = MessageFormat.format("Null 'ref' attribute on policyRef element for {0}. Ignoring the data mask provider!!", //$NON-NLS-1$
                                    new Object[] { actionId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }
                        Policy policy = runtimeInfo.getPolicyById(policyId);
                        if (policy == null) {
                            String msg = MessageFormat.format("Unable to locate policy {0}. Ignoring the data mask provider {1}!!", //$NON-NLS-1$
                                    new Object[] { policyId, actionId });
                            CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg)); //$NON-NLS-1$
                            continue;
                        }

                        List<PolicyBindingBuilderDescriptor> descriptors = policyBindingBuilders.get(policy);
                        if (descriptors == null) {
                            descriptors = new ArrayList<PolicyBindingBuilderDescriptor>();
                        }

                        PolicyBindingBuilderDescriptor descriptor = new PolicyBindingBuilderDescriptor(actionId, actionLabel, actionDescription, policy);
                        descriptor.setConfigurationElement(configurationElement);
                        descriptor.setTriggerType(triggerType);

                        descriptors.add(descriptor);
                        policyBindingBuilders.put(policy, descriptors);
                    }
                }
            }
        }
    }

    /**
     * Resolves the path first as a resource relative to the plugin class, following
     * Class.getResource rules, and then inside the plugin bundle through FileLocator. A null or
     * empty path, or one that neither lookup finds, returns null; read failures surface as
     * IOException.
     */
    public com.ibm.db.models.logical.Package loadLookupModel(String modelFilePath) throws IOException {
        com.ibm.db.models.logical.Package result = null;

        if (modelFilePath == null || modelFilePath.isEmpty()) {
            return null;
        }

        CorePolicyPlugin plugin = CorePolicyPlugin.getDefault();

        URL resource = plugin.getClass().getResource(modelFilePath);
        if (resource == null) {
            resource = FileLocator.find(plugin.getBundle(), new Path(modelFilePath), null);
        }
        if (resource != null) {
            // The cast assumes the model's root object is a logical Package; any other root type
            // fails with ClassCastException.
            result = (com.ibm.db.models.logical.Package) EcoreUtils.loadModel(resource.openStream());
        }

        return result;
    }

    /**
     * Returns the live list, so descriptors that callers add are seen by the findLicenseBy
     * methods.
     */
    public List<LicenseContributorDescriptor> getLicenseContributors() {
        return licenseContributors;
    }

    /**
     * Each matching entry adds the license, so a contributor that lists the same policy id twice
     * appears twice. The isEmpty check only short-circuits contributors that have no policy
     * references.
     */
    public List<LicenseContributorDescriptor> findLicenseByPolicy(String policyId) {
        List<LicenseContributorDescriptor> contribs = new ArrayList<LicenseContributorDescriptor>();
        for (LicenseContributorDescriptor license : licenseContributors) {
            List<String> policies = license.getPolicies();
            if (policies.isEmpty()) {
                continue;
            }
            for (String policy : policies) {
                if (policy.equals(policyId)) {
                    contribs.add(license);
                }
            }
        }
        return contribs;
    }

    /**
     * Same matching as findLicenseByPolicy, applied to the policy type ids each contributor
     * declared.
     */
    public List<LicenseContributorDescriptor> findLicenseByPolicyType(String policyTypeId) {
        List<LicenseContributorDescriptor> contribs = new ArrayList<LicenseContributorDescriptor>();
        for (LicenseContributorDescriptor license : licenseContributors) {
            List<String> policyTypes = license.getPolicyTypes();
            if (policyTypes.isEmpty()) {
                continue;
            }
            for (String policyType : policyTypes) {
                if (policyType.equals(policyTypeId)) {
                    contribs.add(license);
                }
            }
        }
        return contribs;
    }

    /**
     * Same matching again, applied to the policy type kind ids each contributor declared.
     */
    public List<LicenseContributorDescriptor> findLicenseByPolicyTypeKind(String policyTypeKindId) {
        List<LicenseContributorDescriptor> contribs = new ArrayList<LicenseContributorDescriptor>();
        for (LicenseContributorDescriptor license : licenseContributors) {
            List<String> policyKinds = license.getPolicyTypeKinds();
            if (policyKinds.isEmpty()) {
                continue;
            }
            for (String kind : policyKinds) {
                if (kind.equals(policyTypeKindId)) {
                    contribs.add(license);
                }
            }
        }
        return contribs;
    }

    /**
     * Delegates to the current RuntimeInfo, so inherited policies added during load are found as
     * well.
     */
    public Policy getPolicyById(String id) {
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        return runtimeInfo.getPolicyById(id);
    }

    public PolicyType getPolicyTypeById(String id) {
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        return runtimeInfo.getPolicyTypeById(id);
    }

    public List<Policy> getChildPolicies(String parentPolicyId) {
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        return runtimeInfo.getChildPolicies(parentPolicyId);
    }

    public PolicyTypeKind getPolicyTypeKindById(String id) {
        RuntimeInfo runtimeInfo = getRuntimeInfo();
        return runtimeInfo.getPolicyTypeKindById(id);
    }

    /**
     * The return type P is chosen by the caller and the cast is unchecked. A caller that expects a
     * narrower subclass than the entity's actual class gets a ClassCastException at its own
     * assignment, not in this method.
     */
    public <P extends AbstractDirectoryIdContentEntity> P getPersistenceEntity(Policy policy) throws IllegalStateException, IllegalArgumentException,
            CoreException {

        Object entity = policy.getPersistencEntity();
        // Any entity whose class does not extend AbstractDirectoryIdContentEntity is rejected with
        // IllegalArgumentException.
        if (AbstractDirectoryIdContentEntity.class.isAssignableFrom(entity.getClass())) {
            return (P) entity;
        }
        else {
            throw new java.lang.IllegalArgumentException(
                    "The persistence entity declared is not a type that extends from AbstractDirectoryIdContentEntity");
        }

    }

}
