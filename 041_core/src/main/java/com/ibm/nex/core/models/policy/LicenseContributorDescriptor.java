package com.ibm.nex.core.models.policy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Implements the license contributor Descriptor which can be used to determine if a license contributor is available for plans or policies.
 * <p>
 * The contributor class is read from the <b>class</b> attribute of the configuration element.
 */
public class LicenseContributorDescriptor extends AbstractNonOISDescriptor {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    private IConfigurationElement configurationElement;

    private static final String CONTRIBUTOR_CLASS_ATTRIBUTE = "class";

    private String contributorClassName = null;

    private List<String> policyTypeKindID = new ArrayList<String>();

    private List<String> policyTypeID = new ArrayList<String>();

    private List<String> policyID = new ArrayList<String>();

    private Map<String, List<String>> propertyValueMap = new HashMap<String, List<String>>();

    public LicenseContributorDescriptor(String id,
            IConfigurationElement configurationElementIn) {
        // The descriptor starts with an empty label and description, and no class name is read
        // until setConfigurationElement runs.
        super(id, "", "");
        // Storing the element here does not run load(), so getContributorClassName stays null
        // until setConfigurationElement is called.
        configurationElement = configurationElementIn;
    }

    public IConfigurationElement getConfigurationElement() {
        return configurationElement;
    }

    public void setConfigurationElement(
            IConfigurationElement configurationElement) {
        this.configurationElement = configurationElement;
        this.load();
    }

    /**
     * Reads only the class name; the policy lists and property map are never filled here and stay
     * as whatever callers put into the returned collections.
     */
    private void load() {
        contributorClassName = configurationElement
                .getAttribute(CONTRIBUTOR_CLASS_ATTRIBUTE);
    }

    /**
     * Creates a new instance from the class attribute on every call; nothing is cached, so each
     * call may yield a distinct object.
     */
    public Object getLicenseContributor() throws CoreException {
        // Unlike getContributorClassName, this works with an element given only to the
        // constructor, since it reads the attribute directly.
        if (configurationElement == null) {
            throw new IllegalStateException(
                    "Set configuration element must be called before getLicenseContributor");
        }
        return configurationElement
                .createExecutableExtension(CONTRIBUTOR_CLASS_ATTRIBUTE);
    }

    /**
     * Returns the class name of this license contributor.
     * 
     * @return the class name of this license contributor
     */
    public String getContributorClassName() {
        return contributorClassName;
    }

    /**
     * The List of policy type kind IDs that this license contributor is assocaited with.
     * 
     * @return the List of policy type kind IDs that this license contributor is assocaited with
     */
    public List<String> getPolicyTypeKinds() {
        // Returns the live list, so callers' additions change this descriptor's associations.
        return policyTypeKindID;
    }

    /**
     * The List of policy type IDs that this license contributor is assocaited with.
     * 
     * @return the List of policy type IDs that this license contributor is assocaited with
     */
    public List<String> getPolicyTypes() {
        return policyTypeID;
    }

    /**
     * The List of policy IDs that this license contributor is assocaited with.
     * 
     * @return the List of policy IDs that this license contributor is assocaited with
     */
    public List<String> getPolicies() {
        return policyID;
    }

    /**
     * The Map of property key and List of string values.
     * 
     * @return the Map of property key and List of string values
     */
    public Map<String, List<String>> getPropertyValueMap() {
        return propertyValueMap;
    }

    /**
     * Returns the property value List for a propertyId which is located in the propertyvalueMap.
     * 
     * @param propertyId the id to search for to obtain it's property value list
     * @return the property value List for a propertyId which is located in the propertyValueMap
     */
    public List<String> getPropertyValueList(String propertyId) {
        // Returns null when the property id has no entry, not an empty list.
        return propertyValueMap.get(propertyId);
    }

}
