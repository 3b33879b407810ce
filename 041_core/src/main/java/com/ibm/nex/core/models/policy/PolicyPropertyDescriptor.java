package com.ibm.nex.core.models.policy;

import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyType;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Descriptor for one policy property. Transient fields are left out of Gson output and are reset
 * to defaults after a parse.
 */
public class PolicyPropertyDescriptor extends AbstractNonOISDescriptor {

	public static final String COPYRIGHT = "" +
			"\ufffd Copyright IBM Corp. 2008, 2009";
	
	/** transient - not marshalled */
	private transient List<Policy> policies = new ArrayList<Policy>();

	/**
	 * Flags not set in a constructor start false, except userSupplied, which starts true.
	 */
	private boolean required = false;

	private boolean encrypted = false;
	
	/** Required from the user? */
	private boolean requiredFromUser = false;

	/** Special zero value? */
	private boolean isZeroSpecialValue = false;
	
	/** User supplied? */
	private boolean userSupplied = true; 
	
	/** Is this property part of a switch? */
	private transient boolean switchedProperty = false;
	
	/** literal by default */
	private PropertyType propertyType = PropertyType.LITERAL;

	/** java type of the value */
	private BaseJavaType javaType;

	/** Is this an output only property? */
	private transient boolean isOutputProperty = false;
	
	public String getDefaultPropertyValue() {
		return defaultPropertyValue;
	}

	public void setDefaultPropertyValue(String defaultPropertyValue) {
		this.defaultPropertyValue = defaultPropertyValue;
	}

	/** Default property value, if there is one */
	private String defaultPropertyValue;
	
	
	/** The max-value if there is one */
	private String max;
	
	/** The min-value if there is one */
	private String min;
	
	/** the object class name. */
	private String objectClassName;
	
	private transient boolean isPersistent = false;
	private transient String javaSetMethodName;
	private transient String javaGetMethodName;
	private transient IConfigurationElement configurationElement;
	
	

	public PolicyPropertyDescriptor( String id, String label, String description )
	{
		super( id, label, description );
	}

	/**
	 * Create a property descriptor using the policy property as the
	 * initialization.
	 */
	public PolicyPropertyDescriptor(PolicyProperty policyProperty) {
		
		// Sets only id, label, description, java type, property type, required and uri; every
		// other flag keeps its field default.
		this.id = policyProperty.getId();
		this.label = policyProperty.getName();
		this.description = policyProperty.getDescription();
		setJavaType(policyProperty.getJavaType());
		setPropertyType(policyProperty.getPropertyType());
		setRequired(policyProperty.isRequired());
		// The uri is derived from the id alone.
		this.uri = createURI(this.id);
	}


	/**
	 * Copy constructor. Creates a deep copy of the policy property and
	 * copies the remaining descriptor settings.
	 */
	public PolicyPropertyDescriptor(PolicyPropertyDescriptor originalDescriptor) {
		
		// create the deep copied policy property
		this(originalDescriptor.createPolicyProperty());

		// move in other stuff that isn't part of the policy property
		this.policies = originalDescriptor.policies;
		this.requiredFromUser = originalDescriptor.requiredFromUser;
		this.isZeroSpecialValue = originalDescriptor.isZeroSpecialValue;
		this.userSupplied = originalDescriptor.userSupplied;
		this.switchedProperty = originalDescriptor.switchedProperty;
		this.isOutputProperty = originalDescriptor.isOutputProperty;
		this.defaultPropertyValue = originalDescriptor.defaultPropertyValue;
		this.max = originalDescriptor.max;
		this.min = originalDescriptor.min;
		// objectClassName, isPersistent, the get and set method names and the configuration
		// element are not copied and stay at their defaults.
		this.encrypted = originalDescriptor.encrypted;
	}


	/**
	 * 
	 * Creates a policy property from this descriptor, with a copy of the
	 * java type.
	 * 
	 * @return
	 */
	public PolicyProperty createPolicyProperty() {
		
		PolicyProperty policyProperty = PolicyFactory.eINSTANCE.createPolicyProperty();
		policyProperty.setId(this.getId());
		policyProperty.setName(this.getLabel());
		// The label is written to both the name and the label of the property.
		policyProperty.setLabel(this.getLabel());
		policyProperty.setDescription(this.getDescription());
		
		BaseJavaType javaType = this.getJavaType();
		
		if (javaType != null) {
			// Deep copy, so the returned property does not share the EMF type object with this
			// descriptor.
			javaType = EcoreUtil.copy(javaType);
		}
		
		policyProperty.setJavaType(javaType);
		policyProperty.setPropertyType(this.getPropertyType());
		policyProperty.setRequired( this.isRequired());

		return policyProperty;
	}

	
	/**
	 * This creates the policy JSON prop. which includes more info than the
	 * normal policy property. 
	 * 
	 * @return
	 */
	public PolicyPropertyJson createPolicyPropertyJson() {
		
		PolicyPropertyJson policyProperty = new PolicyPropertyJson();
		policyProperty.setId(this.getId());
		policyProperty.setName(this.getLabel());
		policyProperty.setLabel(this.getLabel());
		policyProperty.setDescription(this.getDescription());
		
		BaseJavaType javaType = this.getJavaType();
		
		if (javaType != null) {
			javaType = EcoreUtil.copy(javaType);
		}
		
		policyProperty.setJavaType(javaType);
		policyProperty.setPropertyType(this.getPropertyType());
		policyProperty.setRequired(this.isRequired());
		// Carries the encrypted flag, which createPolicyProperty leaves out.
		policyProperty.setEncrypted(this.isEncrypted());

		return policyProperty;
	}
	
	
	
	public boolean isRequired() {
		return required;
	}

	public boolean isEncrypted() {
		return encrypted;
	}
	
	/**
	 * Is this property user supplied?
	 * 
	 * @return User supplied status
	 */
	public boolean isUserSupplied(){
		return userSupplied;
	}
	

	/**
	 * Gets a flag whether the property is a literal or program variable.
	 * 
	 * @return the property type (defaults to literal)
	 */
	public PropertyType getPropertyType() {
		return propertyType;
	}

	/**
	 * Sets a flag whether the property is a literal or program variable.
	 * 
	 * @param the property type
	 */
	public void setPropertyType(PropertyType propertyType) {
		this.propertyType = propertyType;
	}

	/**
	 * Gets the base type for the property value
	 * 
	 * @return the java type
	 */
	public BaseJavaType getJavaType() {
		return javaType;
	}
	
	/**
	 * Sets the base type for the property value
	 * 
	 * @param javaType the java type
	 */
	public void setJavaType(BaseJavaType javaType) {
		this.javaType = javaType;
	}

	/**
	 * Is this an output only property?
	 * 
	 * @return True or false
	 */
	public boolean isOutputProperty() {
		return isOutputProperty;
	}

	/**
	 * Set the output property indicator.
	 * 
	 * NOTE: this is NOT MARSHALLED!
	 * 
	 * @param isOutputProperty
	 */
	public void setOutputProperty(boolean isOutputProperty) {	
		
		this.isOutputProperty = isOutputProperty;
		
	}

	/**
	 * Set the encrypted flag.
	 * 
	 * @param encrypted
	 */
	public void setEncrypted(boolean encrypted) {	
		this.encrypted = encrypted;
		
	}

	/**
	 * Set the required flag.
	 * 
	 * @param required
	 */
	public void setRequired(boolean required) {
		
		this.required = required;
		
	}

	
	/**
	 * Set the user supplied flag.
	 * 
	 * @param userSupplied
	 */
	public void setUserSupplied( boolean userSupplied ) {
		
		this.userSupplied = userSupplied;
		
	}

	/**
	 * get the policies..
	 */
	public List<Policy> getPolicies() {
		return policies;
	}

	
	/**
	 * get the max-value... if it exists...
	 * @return The max-value
	 */
	public String getMax() {
		return max;
	}

	/**
	 * @return the requiredFromUser
	 */
	public boolean isRequiredFromUser() {
		return requiredFromUser;
	}

	/**
	 * @param requiredFromUser the requiredFromUser to set
	 */
	public void setRequiredFromUser(boolean requiredFromUser) {
		this.requiredFromUser = requiredFromUser;
	}

	/**
	 * @return the isZeroSpecialValue
	 */
	public boolean isZeroSpecialValue() {
		return isZeroSpecialValue;
	}

	/**
	 * @param isZeroSpecialValue the isZeroSpecialValue to set
	 */
	public void setZeroSpecialValue(boolean isZeroSpecialValue) {
		this.isZeroSpecialValue = isZeroSpecialValue;
	}

	
	/**
	 * Set the max-value property
	 * @param max the max to set
	 */
	public void setMax(String max) {
		this.max = max;
	}


	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		this.min = min;
	}

	/**
	 * returns true if this property descriptor is part of a switch.. FALSE
	 * otherwise.. No exceptions here..
	 * 
	 * @return
	 */
	public boolean isSwitchedProperty() {
		return switchedProperty;
	}

	/**
	 * Sets whether this property descriptor is part of a switch.
	 * 
	 * @param switchedProperty the switched property to set
	 */
	public void setSwitchedProperty(boolean switchedProperty) {
		this.switchedProperty = switchedProperty;
	}
	
	/**
	 * Get the object class name.
	 * 
	 * @return
	 */
	public String getObjectClassName(){
		return objectClassName;
	}
	
	/**
	 * Set the object class name.
	 * 
	 * @param objectClassName
	 */
	public void setObjectClassName( String objectClassName ){
		this.objectClassName = objectClassName;
	}

	/**
	 * @return the isPersistent
	 */
	public boolean isPersistent() {
		return isPersistent;
	}

	/**
	 * @param isPersistent the isPersistent to set
	 */
	public void setPersistent(boolean isPersistent) {
		this.isPersistent = isPersistent;
	}

	public String getJavaSetMethodName() {
		return javaSetMethodName;
	}

	public void setJavaSetMethodName(String javaSetMethodName) {
		this.javaSetMethodName = javaSetMethodName;
	}

	public String getJavaGetMethodName() {
		return javaGetMethodName;
	}

	public void setJavaGetMethodName(String javaGetMethodName) {
		this.javaGetMethodName = javaGetMethodName;
	}

	public IConfigurationElement getConfigurationElement() {
		return configurationElement;
	}

	public void setConfigurationElement(
			IConfigurationElement configurationElement) {
		this.configurationElement = configurationElement;
	}
}
