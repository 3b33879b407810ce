package com.ibm.nex.datatools.dap.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.runtime.PolicyType;

import java.util.Properties;

import org.osgi.service.event.Event;

/**
 * 
 * This is the event class for Policy changes such as insertion, deletion and update
 * 
 */
public class PolicyBindingEvent extends Event {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	/**
	 * Wildcard topic for subscribers that want every added, removed or modified binding event.
	 */
	public static final String TOPIC_BINDING_ALL = "com/ibm/nex/policy/policyBinding/*";
	public static final String TOPIC_BINDING_ADDED = "com/ibm/nex/policy/policyBinding/Added"; //$NON-NLS-1$
	public static final String TOPIC_BINDING_REMOVED = "com/ibm/nex/policy/policyBinding/Removed"; //$NON-NLS-1$
	public static final String TOPIC_BINDING_MODIFIED = "com/ibm/nex/policy/policyBinding/Modified"; //$NON-NLS-1$
	
	public static final String PROPERTY_DATA_ACCESS_PLAN = "DataAccessPlanName"; //$NON-NLS-1$
	public static final String PROPERTY_BINDING_NAME = "PolicyBindingName"; //$NON-NLS-1$
	public static final String PROPERTY_POLICY_ID = "PolicyId"; //$NON-NLS-1$
	public static final String PROPERTY_POLICY_TYPE = "PolicyType"; //$NON-NLS-1$
	public static final String PROPERTY_POLICY_KIND = "PolicyKind"; //$NON-NLS-1$
	public static final String PROPERTY_MODIFIED = "ModifiedPropertyId"; //$NON-NLS-1$
	public static final String PRODUCT_PLATFORM = "ProductPlatformId"; //$NON-NLS-1$
	
	
	/**
	 * Constructor takes the event topic and a dictionary of the event properties
	 * 
	 * @param topic
	 * @param properties
	 */
	public PolicyBindingEvent(String topic, Properties properties) {
		super(topic, (java.util.Dictionary) properties);
	}
	
	/**
	 * Gets the policy binding name.
	 * 
	 * @return
	 */
	public String getPolicyBindingName() {
		// Each getter returns null when its property was not set; the getters use the same keys
		// the factory methods write.
		return (String)getProperty(PROPERTY_BINDING_NAME);
	}
	
	/**
	 * Gets the policy ID
	 * 
	 * @return policy ID
	 */
	public String getPolicyId() {
		return (String)getProperty(PROPERTY_POLICY_ID);
	}
	
	/** 
	 * Gets the policy type
	 * 
	 * @return The policy type
	 */
	public String getPolicyType() {
		return (String)getProperty(PROPERTY_POLICY_TYPE);
	}
	
	/**
	 * Get the policy kind.
	 * 
	 * @return The policy kind.
	 */
	public String getPolicyKind() {
		return (String)getProperty(PROPERTY_POLICY_KIND);
	}
	
	/**
	 * Get the data access plan.
	 * 
	 * @return The data access plan
	 */
	public String getDataAccessPlan() {
		return (String)getProperty(PROPERTY_DATA_ACCESS_PLAN);
	}
	
	/**
	 * Get the product platform.
	 * 
	 * @return The product platform.
	 */
	public String getProductPlatform() {
		return (String)getProperty(PRODUCT_PLATFORM);
	}
	
	/**
	 * Creates the Added event
	 * 
	 * @param dataAccessPlan The data access plan.
	 * @param bindingName The policy binding name.
	 * @param productPlatform The product platform.
	 * @return
	 */
	public static PolicyBindingEvent createAddEvent(DataAccessPlan dataAccessPlan, String bindingName, String productPlatform) {
		Properties properties = getCommonProperties(dataAccessPlan, bindingName, productPlatform);
		return new PolicyBindingEvent(TOPIC_BINDING_ADDED, properties);
	}
	
	/**
	 * Creates the Removed Event.
	 * 
	 * @param dataAccessPlan The data access plan.
	 * @param policyBinding The removed policy binding.
	 * @param productPlatform The product platform.
	 * @return
	 */
	public static PolicyBindingEvent createRemoveEvent(DataAccessPlan dataAccessPlan, PolicyBinding policyBinding, String productPlatform) {
		// The binding is passed as an object here because, once removed, it can no longer be found
		// by name in the plan.
		Properties properties = getCommonProperties(dataAccessPlan, policyBinding, productPlatform);
		return new PolicyBindingEvent(TOPIC_BINDING_REMOVED, properties);
	}
	
	/**
	 * Creates the Modified Event
	 * 
	 * @param dataAccessPlan The data access plan.
	 * @param policyBinding The policy binding name.
	 * @param productPlatform The product platform.
	 * @return
	 */
	public static PolicyBindingEvent createModifiedEvent(DataAccessPlan dataAccessPlan, String policyBinding, String productPlatform) {
		// A name is looked up in the plan, so the binding must still be present or an
		// IllegalStateException is thrown.
		Properties properties = getCommonProperties(dataAccessPlan, policyBinding, productPlatform);
		return new PolicyBindingEvent(TOPIC_BINDING_MODIFIED, properties);
	}

	/**
	 * Gets the common properties for the policy binding change.
	 * 
	 * @param dataAccessPlan
	 * @param policyBinding
	 * @param productPlatform
	 * @return
	 */
	public static Properties getCommonProperties(DataAccessPlan dataAccessPlan, PolicyBinding policyBinding, String productPlatform) {
		Properties properties = new Properties();		
		properties.setProperty(PROPERTY_DATA_ACCESS_PLAN, dataAccessPlan.getName());
		// Properties.setProperty rejects null values, so a null platform or plan name throws a
		// NullPointerException before the event is built.
		properties.setProperty(PolicyBindingEvent.PRODUCT_PLATFORM, productPlatform);
		populateBindingProperties(properties, policyBinding);
		return properties;
	}

	/**
	 * 
	 * Gets the common properties upon policy binding change.
	 * 
	 * @param dataAccessPlan The data access plan.
	 * @param bindingName The binding name.
	 * @param productPlatform The product platform.
	 * @return
	 */
	public static Properties getCommonProperties(DataAccessPlan dataAccessPlan, String bindingName, String productPlatform) {
		PolicyBinding policyBinding = ServiceModelHelper.getPolicyBindingByName(dataAccessPlan, bindingName);
		
		// The failure is reported as an IllegalStateException that names both the binding and the
		// plan, rather than as a later NullPointerException.
		if (policyBinding == null) {
			String message = MessageFormat.format("Unable to locate policy binding {0} in the data access plan {1}", new Object[]{bindingName, dataAccessPlan.getName()});
			throw new IllegalStateException(message);
		}
		
		return getCommonProperties(dataAccessPlan, policyBinding, productPlatform);
	}
	
	/**
	 * Requires the binding to have a policy whose type id is registered with the core policy info;
	 * otherwise a NullPointerException follows.
	 */
	private static void populateBindingProperties(Properties properties, PolicyBinding policyBinding) {
		properties.setProperty(PolicyBindingEvent.PROPERTY_BINDING_NAME, policyBinding.getName());
		
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		String policyId = policyBinding.getPolicy().getId();
		String policyTypeId = policyBinding.getPolicy().getType();

		PolicyType policyType = policyInfo.getPolicyTypeById(policyTypeId);
		
		
		// The kind is the id of the registered type's kind, not the type id itself, so subscribers
		// can filter on both.
		String policyKind = policyType.getPolicyTypeKind().getId();
		
		properties.setProperty(PolicyBindingEvent.PROPERTY_POLICY_ID, policyId);
		properties.setProperty(PolicyBindingEvent.PROPERTY_POLICY_TYPE, policyTypeId);	
		properties.setProperty(PolicyBindingEvent.PROPERTY_POLICY_KIND, policyKind);
	}
}
