package com.ibm.nex.core.models.policy;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.BooleanProperty;
import com.ibm.nex.core.properties.DateProperty;
import com.ibm.nex.core.properties.DoubleProperty;
import com.ibm.nex.core.properties.IntegerProperty;
import com.ibm.nex.core.properties.LongProperty;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.StringListProperty;
import com.ibm.nex.core.properties.StringProperty;
import com.ibm.nex.core.properties.StringToStringMapProperty;
import com.ibm.nex.model.policy.DateType;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.PolicyType;
import com.ibm.nex.ois.runtime.PolicyTypeKind;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This is the JSON Object for a single choice policy
 * 
 * 
 */
public class PolicyJSON extends PolicyJSONBase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	/**
	 * Keyed by descriptor id; filled once in the constructor. Transient, so Gson neither writes it
	 * nor restores it, and an instance created by Gson leaves it empty.
	 */
	private transient Map<String, PolicyPropertyDescriptor> propertyIdDescriptorsMap = new HashMap<String, PolicyPropertyDescriptor>();

	private transient PolicyType policyType;
	private transient PolicyTypeKind policyTypeKind;
	private transient List<String> childPolicyIds;
	private transient boolean isAggregated;
	/**
	 * Not transient, so child policies set through setChildren are written into both JSON outputs,
	 * nested recursively.
	 */
	private List<PolicyJSON> children = new ArrayList<PolicyJSON>();

	/**
	 * Built once in the static block and shared by every instance; both Gson instances carry the
	 * same settings because createGsonBuilder ignores its flag.
	 */
	private static Gson metadataGson = null;
	private static Gson persistenceGson = null;

	static {
		// Created once and shared to save some reflection

		/**
		 * Gson used for metadata output
		 */
		metadataGson = createGsonBuilder(true);

		/**
		 * Gson used for persistence output
		 */
		persistenceGson = createGsonBuilder(false);
	}

	/**
	 * Create a policy JSON object from a policy ID
	 * 
	 * @param policyId   Policy ID as known to the policy info
	 * 
	 */
	public PolicyJSON(String policyId) throws CoreException{

		// Get the policy by ID, then get the details
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		
		// Bail if there is no policy info, there is a problem with setup etc.
		if (policyInfo == null) {
			// Thrown as a WARNING status, while a missing policy is thrown as an ERROR status.
			final String msg = MessageFormat.format("Error parsing policy info. Unable to process policy ID {0}!!", //$NON-NLS-1$
				new Object[] { policyId });
			Status status = new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg); //$NON-NLS-1$
			throw new CoreException(status);
		}

		// Now get the actual policy, and use the information found in PolicyInfo to create a policy JSON
		Policy policy = policyInfo.getPolicyById(policyId);

		if (policy == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Error loading policy descriptor " + policyId)); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// The fields are set only after both lookups succeed, so a failed constructor never yields
		// a half-filled policy.
		this.id = policyId;
		this.name = policy.getLabel();
		this.description = policy.getDescription();
		this.policyType = policy.getPolicyType();

		// getPolicyType() is called again and not null-checked, so a policy without a type fails
		// here with a NullPointerException.
		this.policyTypeKind = policy.getPolicyType().getPolicyTypeKind();
		this.isAggregated = policy.isAggregated();

		List<PolicyPropertyDescriptor> policyDescriptorProperties = policyInfo.getPolicyInputDescriptors(policy);

		// The four property maps come straight from PolicyInfo and replace the empty maps from the
		// base class; later edits change those returned maps.
		setMapValueProperties(policyInfo.getPolicyMapValueProperties(policyDescriptorProperties));
		setListValueProperties(policyInfo.getPolicyListValueProperties(policyDescriptorProperties));
		setSingleValueProperties(policyInfo.getPolicySingleValueProperties(policyDescriptorProperties));
		setOptimJsonValueProperties(policyInfo.getPolicyOptimJsonObjectValueProperties(policyDescriptorProperties));
		
		// Pull child policy information for easy access
		this.childPolicyIds = policy.getChildPolicyIds();

		// Populate a property id descriptor mapping
		for (PolicyPropertyDescriptor propertyDescriptor : policyDescriptorProperties) {

			// A duplicate descriptor id keeps the last descriptor in the list.
			propertyIdDescriptorsMap.put(propertyDescriptor.getId(), propertyDescriptor);
		}

	}
	
	
	/**
	 * 
	 * Returns the Property with the specified property id.
	 *
	 * @param <T> 		the	Property data type - {@link BooleanProperty StringProperty DateProperty OptimJsonObjectProperty IntegerProperty}    
	 * @param propertyId the	property id
	 * @param className the property data type (e.g. {@link BooleanProperty StringProperty DateProperty OptimJsonObjectProperty IntegerProperty}.class     	
	 * @return The Property with the specified property id
	 * @throws IllegalArgumentException	If the property id does not exists or the property value can not be cast into specified data type
	 */
	public <T extends Property> T getProperty( String propertyId, Class<T> className )
	{
		// Only ids with a descriptor are accepted; an id present in the value maps but lacking a
		// descriptor is rejected here.
		PolicyPropertyDescriptor propertyDescriptor = getPropertyDescriptorById(propertyId);
		
		if ( propertyDescriptor == null ){
			final String msg = MessageFormat.format("This property id ''{0}'' does not exist !!", //$NON-NLS-1$
				new Object[] { propertyId });
			throw new IllegalArgumentException(msg);
		
		}else{
		
			// Read for every target type even when the type is a list, map or object; for those
			// types the value is not used.
			String propertyStringvalue =  getSinglePropertyValue( propertyId );
			
		    // Only the simple class name is matched, case-insensitively. A subclass or any other
		    // class with the same simple name in another package resolves to the built-in type, so
		    // the cast to T can fail at the caller.
		    String classNameStr = className.getName().substring(className.getName().lastIndexOf(".") +1 );   //$NON-NLS-1$

			
			
			if (classNameStr.equalsIgnoreCase("BooleanProperty")){  //$NON-NLS-1$
				
				BooleanProperty booleanProperty = new BooleanProperty(propertyId,propertyStringvalue);
				return (T) booleanProperty;
			}
			else
				if (classNameStr.equalsIgnoreCase("StringProperty")){  //$NON-NLS-1$
					
					StringProperty stringProperty = new StringProperty(propertyId,propertyStringvalue);
					return (T) stringProperty;
				}
			else 
				if (classNameStr.equalsIgnoreCase("IntegerProperty")){  //$NON-NLS-1$
		        
					// A missing single value arrives as null; whether the constructor turns null
					// into a NumberFormatException depends on IntegerProperty.
					try {
						IntegerProperty integerProperty = new IntegerProperty(propertyId,propertyStringvalue);
						return (T) integerProperty;
					} catch (NumberFormatException e) {
		
						final String msg = MessageFormat.format("Can not convert property ''{0}'' to {1} . !!", //$NON-NLS-1$
								new Object[] {propertyId,  classNameStr });
							throw new IllegalArgumentException(msg, e);
					}
				
				}
			else 
				if (classNameStr.equalsIgnoreCase("DateProperty")){  //$NON-NLS-1$
					// Dates need the format carried by a DateType descriptor; any other java type
					// is rejected.
					if ( propertyDescriptor.getJavaType() instanceof DateType){
						try {
							DateType dateType 		= (DateType)propertyDescriptor.getJavaType();
							DateProperty dateProperty = new DateProperty(propertyId,propertyStringvalue,dateType.getDateFormat() );
							return (T) dateProperty;
						
						} catch (ParseException e) {
		
							final String msg = MessageFormat.format("Can not convert property ''{0}'' to {1} !!", //$NON-NLS-1$
									new Object[] {propertyId,  classNameStr });
								throw new IllegalArgumentException(msg, e);
						}
					
					}else {

						final String msg = MessageFormat.format("Can not convert property ''{0}'' to {1} !!", //$NON-NLS-1$
								new Object[] {propertyId,  classNameStr });
							throw new IllegalArgumentException(msg);

						
					}
				 
				}else 
					if (classNameStr.equalsIgnoreCase("OptimJsonObjectProperty")){  //$NON-NLS-1$
				        

						// Unlike the single-value types, a missing value here is reported as an
						// IllegalArgumentException, not passed on as null.
						List<OptimJsonObject> optimJsonObjects = getOptimJsonPropertyValue(propertyId);
						
						if ( optimJsonObjects != null){
							OptimJsonObjectProperty optimJsonObjectProperty = new OptimJsonObjectProperty(propertyId,optimJsonObjects);
							return (T) optimJsonObjectProperty;
						}else{

							final String msg = MessageFormat.format("Can not convert property ''{0}'' to {1} !!", //$NON-NLS-1$
									new Object[] {propertyId,  classNameStr });
								throw new IllegalArgumentException(msg);

							
						}
					 
					}
			else 
				if (classNameStr.equalsIgnoreCase("LongProperty")){  //$NON-NLS-1$
			        
					try {
						LongProperty longProperty = new LongProperty(propertyId,propertyStringvalue);
						return (T) longProperty;
					
					} catch (NumberFormatException e) {

						
						final String msg = MessageFormat.format("Can not convert property ''{0}'' to {1} !!", //$NON-NLS-1$
								new Object[] {propertyId,  classNameStr });
							throw new IllegalArgumentException(msg, e);
					}
				
				}
				else 
					if (classNameStr.equalsIgnoreCase("DoubleProperty")){  //$NON-NLS-1$
				        
						try {
							DoubleProperty doubleProperty = new DoubleProperty(propertyId,propertyStringvalue);
							return (T) doubleProperty;
						
						} catch (NumberFormatException e) {

							
							final String msg = MessageFormat.format("Can not convert property ''{0}'' to {1} !!", //$NON-NLS-1$
									new Object[] {propertyId,  classNameStr });
								throw new IllegalArgumentException(msg, e);
						}
					
					}

			 
			else 
				if (classNameStr.equalsIgnoreCase("StringListProperty")){  //$NON-NLS-1$
			        

					List<String> stringObjects = getListPropertyValue( propertyId);
					
					if ( stringObjects != null){
						StringListProperty stringListProperty = new StringListProperty(propertyId,stringObjects);
						return (T) stringListProperty;
					}else{

						final String msg = MessageFormat.format("Can not convert property ''{0}'' to {1} !!", //$NON-NLS-1$
								new Object[] {propertyId,  classNameStr });
							throw new IllegalArgumentException(msg);

						
					}
				 
				}
			else 
				if (classNameStr.equalsIgnoreCase("StringToStringMapProperty")){  //$NON-NLS-1$
			        

					Map<String,String> stringMap = getMapPropertyValue( propertyId);
					
					if ( stringMap != null){
						StringToStringMapProperty stringToStringMapProperty = new StringToStringMapProperty(propertyId,stringMap);
						return (T) stringToStringMapProperty;
					}else{

						final String msg = MessageFormat.format("Can not convert property ''{0}'' to {1} !!", //$NON-NLS-1$
								new Object[] {propertyId,  classNameStr });
							throw new IllegalArgumentException(msg);

						
					}
				 
				}
			else{
				// Property types outside the known set are rejected, not built by reflection.
				final String msg = MessageFormat.format("Can not convert property ''{0}'' to {1} !!", //$NON-NLS-1$
						new Object[] {propertyId,  classNameStr });
					throw new IllegalArgumentException(msg);
			}
			
		}
	}
	/**
	 * Get all the property descriptors, map keyed by prop id.
	 * 
	 * 
	 * @return Descriptors
	 */
	public Map<String, PolicyPropertyDescriptor> getPropertyDescriptorMapById() {
		// Returns the live map, so changes made by the caller affect this policy.
		return this.propertyIdDescriptorsMap;
	}

	/**
	 * Get the property descriptor by the property id. Null if not found.
	 * 
	 * @param propertyId
	 * @return Descriptors
	 */
	public PolicyPropertyDescriptor getPropertyDescriptorById(String propertyId) {
		return this.propertyIdDescriptorsMap.get(propertyId);
	}

	/**
	 * Get the policy type.
	 * 
	 * @return policy type
	 */
	public PolicyType getPolicyType() {
		return this.policyType;
	}

	/**
	 * Get the policy type kind.
	 * 
	 * @return policy type kind
	 */
	public PolicyTypeKind getPolicyTypeKind() {
		return this.policyTypeKind;
	}

	/**
	 * Get the child policy ids
	 * 
	 * @return policy child IDs
	 */
	public List<String> getChildPolicyIds() {
		return this.childPolicyIds;
	}


	/**
	 * Is this an aggregated policy?
	 * 
	 * @return
	 */
	public boolean isAggregated() {
		return this.isAggregated;
	}

	
	/**
	 * Convert this polciy to a persistence JSON object.
	 * 
	 * @return String representation
	 */
	public String policyToPersistenceJSONString(){
		// Transient fields (description, type, kind, child ids, descriptors) are left out; id,
		// name, the four value maps and children are written, with nulls written explicitly.
		return persistenceGson.toJson(this);
	}

	
	
	/**
	 * Convert this polciy to a metadata JSON object.
	 * 
	 * @return String representation
	 */
	public String policyToMetadataJSONString(){
		return metadataGson.toJson(this);
	}

	
	
	/**
	 * Read the property values from a JSON object string into this policy. This does NOT
	 * validate any of the properties.
	 * 
	 * @param jsonString
	 * @return this policy
	 */
	public PolicyJSON jsonStringToPersistenceJSON(String jsonString) {

		// Only the four value maps are taken from the parsed object. Its id, name and children are
		// dropped, and this instance keeps its own. A missing map in the JSON arrives as null and
		// replaces the map here, which makes the later get and set calls throw.
		PolicyJSON policyRetrieved = persistenceGson.fromJson(jsonString, PolicyJSON.class);

		populatePolicyProperties( policyRetrieved );
		return this;
	}
	
	
	/**
	 * Same as jsonStringToPersistenceJSON; the two Gson instances are configured the same way.
	 */
	public PolicyJSON jsonStringToMetadataJSON(String jsonString) {

		PolicyJSON policyRetrieved = metadataGson.fromJson(jsonString, PolicyJSON.class);

		populatePolicyProperties( policyRetrieved );
		return this;
	}
	
	/**
	 * Return the child policies of this policy, may be empty if there are none
	 * 
	 * @return List of policies
	 * @throws CoreException 
	 */
	public List<PolicyJSON> getChildJsonPolicies() throws CoreException {
		// Each child is rebuilt from PolicyInfo, so a child id that does not resolve aborts the
		// whole call with a CoreException.
		List<String> childPolicyIds = getChildPolicyIds();
		
		List<PolicyJSON> policyJsonChildren = new ArrayList<PolicyJSON>();
		
		// No children? Return
		if (childPolicyIds != null) {

			for (String childPolicyId : childPolicyIds) {
				policyJsonChildren.add(new PolicyJSON(childPolicyId));
				
			}
			return policyJsonChildren;
		}
		else
			return policyJsonChildren;
		
	}
	
	
	/**
	 * Set the child policies of this policy
	 * 
	 * @param children List of policies
	 * @throws CoreException 
	 */
	public void setChildren(List<PolicyJSON> children) throws CoreException {
		// Stores the caller's list as-is; passing null makes serialization write "children": null.
		this.children = children;
	}
	
	/**
	 * Return the child policies of this policy, may be empty if there are none
	 * 
	 * @return List of policies
	 * @throws CoreException 
	 */
	public List<PolicyJSON> getChildren() throws CoreException {
		return children;
	}
	
	
	/**
	 * Copies the property maps of the given policy into this policy.
	 * 
	 * @param policyJSON
	 */
	private void populatePolicyProperties(PolicyJSON policyJSON ){
		
		// Assigns the parsed maps by reference; they become this policy's maps.
		setSingleValueProperties(policyJSON.getSingleValueProperties());
		
		setMapValueProperties(policyJSON.getMapValueProperties());
		
		setListValueProperties(policyJSON.getListValueProperties());
		
		setOptimJsonValueProperties(policyJSON.getOptimJsonValueProperties());
		
	}

	
	
	/**
	 * Creates a default policy binding for this policy and sets the
	 * single, list and map property values on it.
	 * 
	 */
	public PolicyBinding createPolicyBinding() throws CoreException {
		
		// Get the new policy object
		PolicyBinding newBinding = PolicyModelHelper.createDefaultPolicyBinding(this.id);
		// The optimJson properties are not copied to the binding; only the single, list and map
		// values are set.
		com.ibm.nex.model.policy.Policy newPolicy = newBinding.getPolicy();
				
		// Iterate over each of the single properties, set the values
		for (Map.Entry<String, String> entry : this.singleValueProperties.entrySet()) {
		    String propertyId = entry.getKey();
		    String value = entry.getValue();
		    PolicyModelHelper.setPropertyValue(newPolicy, propertyId, value);		    
		}
		
		// Iterate over each of the list properties, set the values
		for (Map.Entry<String, List<String>> entry : this.listValueProperties.entrySet()) {
		    String propertyId = entry.getKey();
		    List<String> value = entry.getValue();
			PolicyModelHelper.setPropertyValue(newPolicy, propertyId, value);
		}
		
		// Iterate over each of the Map properties, set the values
		for (Map.Entry<String, Map<String,String>> entry : this.mapValueProperties.entrySet()) {
		    String propertyId = entry.getKey();
		    Map<String,String> value = entry.getValue();
			PolicyModelHelper.setPropertyValue(newPolicy, propertyId, value);
			
		}
		
		return newBinding;
		
	}
	


	/**
	 * 
	 * Create a ready to use Gson that serializes nulls, does not escape HTML,
	 * pretty prints and handles OptimJsonObject values.
	 * 
	 * @param forMetadata currently not used
	 * @return Gson instance
	 */
	private static Gson createGsonBuilder( boolean forMetadata ){
		
		// serializeNulls keeps properties that have a null value in the output as explicit null
		// entries, so they are not dropped.
		GsonBuilder builder = new GsonBuilder().serializeNulls();
		
		/**
		 * Without this, characters like "=" and "&" are escaped. The output is
		 * not injected into HTML, so it is Ok to turn this off.
		 */
		builder.disableHtmlEscaping();		
		builder.setPrettyPrinting();
		
		try {
			// OptimJsonObject is handled by a type adapter; a failure during registration becomes
			// an unchecked exception during class initialization, and the class is then unusable.
			builder.registerTypeAdapter(OptimJsonObject.class, new JsonInterfaceAdapter<OptimJsonObject>());
		} catch (Exception e) {
			throw new IllegalStateException("Unable to register adapters for JSON serialization"); //$NON-NLS-1$
		}
		
		return builder.create();
	}

	
	/**
	 * Returns the gson used for metadata output.
	 */
	public Gson getMetadataGson(){
		// Shared static instance; callers must not assume it is theirs alone.
		return metadataGson;
	}
	
	
	/**
	 * Returns the gson used for persistence output.
	 */
	public Gson getPersistenceGson(){
		return persistenceGson;
	}
}
