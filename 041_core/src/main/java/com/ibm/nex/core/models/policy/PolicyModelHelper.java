package com.ibm.nex.core.models.policy;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.DateType;
import com.ibm.nex.model.policy.EnumType;
import com.ibm.nex.model.policy.JavaListType;
import com.ibm.nex.model.policy.JavaMapType;
import com.ibm.nex.model.policy.JavaType;
import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.LookupPolicy;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.PropertyType;
import com.ibm.nex.ois.runtime.PolicyType;
import com.ibm.nex.ois.runtime.PolicyTypeKind;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingFactory;

/**
 * This helper class provides a variety of utilities to interact with the OIS
 * policy model.
 */
public class PolicyModelHelper implements PolicyModelHelperConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Software 2008, 2009";

	/**
	 * A Policy Property Not Found Exception
	 */
	public static class PolicyPropertyNotFoundException extends CoreException {

		public static final String COPYRIGHT = "\ufffd Copyright Northwind Software 2011";

		private static final long serialVersionUID = 180834002175188593L;

		public PolicyPropertyNotFoundException(IStatus status) {
			super(status);
		}
	}

	/**
	 * Gets the input property with the given id from the policy.
	 * 
	 * @param policy the policy
	 * @param propertyId the property id that identifies the input property
	 * @return the property
	 */
	public static PolicyProperty getInputProperty(Policy policy,
			String propertyId) {

		PolicyProperty property = null;
		List<PolicyProperty> properties = policy.getInputProperties();

		// Properties are compared by ID with the first match returned; property IDs are expected
		// not to be null.
		for (PolicyProperty prop : properties) {
			if (prop.getId().equals(propertyId)) {
				property = prop;
				break;
			}
		}

		return property;
	}

	/**
	 * Gets the output property with the given id from the policy.
	 * 
	 * @param policy the policy
	 * @param propertyId the property id that identifies the output property
	 * @return the property
	 */
	public static PolicyProperty getOutputProperty(Policy policy,
			String propertyId) {

		PolicyProperty property = null;
		List<PolicyProperty> properties = policy.getOutputProperties();

		for (PolicyProperty prop : properties) {
			if (prop.getId().equals(propertyId)) {
				property = prop;
				break;
			}
		}

		return property;
	}

	/**
	 * Gets the property with the given id from the policy.
	 * 
	 * @param policy the policy
	 * @param propertyId the property id that identifies the property
	 * @return the property either input or output property
	 */
	public static PolicyProperty getProperty(Policy policy, String propertyId) {

		// Input properties are searched first, so an ID present in both lists resolves to the
		// input property.
		PolicyProperty property = getInputProperty(policy, propertyId);

		if (property == null) {
			property = getOutputProperty(policy, propertyId);
		}

		return property;
	}

	/**
	 * Creates a new Policy object.
	 * 
	 * @param policyExtensionId
	 *            the policy extension id
	 * @return the created policy
	 * @throws CoreException
	 */
	public static Policy createPolicy(String policyExtensionId)
			throws CoreException {

		Policy policy = PolicyFactory.eINSTANCE.createPolicy();

		// Get the runtime info
		CorePolicyPlugin.getDefault();
		RuntimeInfo info = RuntimePlugin.getDefault().getRuntimeInfo();

		// Get policy descriptor
		com.ibm.nex.ois.runtime.Policy policyDescriptor = info.getPolicyById(policyExtensionId);

		// An unknown policy ID fails before any state is set on the new policy.
		if (policyDescriptor == null) {
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy",
					"Error loading policy descriptor "
							+ policyExtensionId));
		}

		policy.setId(policyExtensionId);
		policy.setName(policyDescriptor.getLabel());
		policy.setLabel(policyDescriptor.getLabel());
		policy.setDescription(policyDescriptor.getDescription());
		policy.setType(policyDescriptor.getPolicyType().getId());

		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();

		// Without parsed policy info the property lists cannot be filled, so creation fails rather
		// than returning a policy with no properties.
		if (policyInfo == null) {
			String msg = MessageFormat.format(
					"Error parsing policy info. Unable to process policy ID {0}!!",
					new Object[] { policyExtensionId });

			IStatus status = new Status(IStatus.WARNING,
					"com.ibm.nex.core.models.policy", msg);
			throw new CoreException(status);
		}

		policy.getInputProperties().addAll(
				policyInfo.getPolicyInputProperties(policyDescriptor));
		policy.getOutputProperties().addAll(
				policyInfo.getPolicyOutputProperties(policyDescriptor));

		return policy;
	}
	
	/**
	 * Creates a new LookupPolicy object
	 * 
	 * @param policyExtensionId id that correlates to a policy.
	 * @return a new LookupPolicy
	 */
	public static LookupPolicy createLookupPolicy(String policyExtensionId) {		
		LookupPolicy policy = PolicyFactory.eINSTANCE.createLookupPolicy();	
		
		return policy;
	}

	/**
	 * Gets all policy properties of the specified type for the given policy.
	 * Gets either all input properties or all output properties.
	 * 
	 * @param policyExtensionId
	 *            the policy extension id (class name of the policy)
	 * @param outputPropertiesOnly
	 *            specifies whether to return only output properties
	 * @return the property descriptors
	 */
	private static List<PolicyProperty> getPolicyProperties(String policyExtensionId, boolean outputPropertiesOnly)
			throws CoreException {

		List<PolicyProperty> properties = new ArrayList<PolicyProperty>();

		IExtensionPoint extensionPoint = getPropertyExtensionPoint();
		if (extensionPoint == null) {
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy",
					"Unable to get 'PolicyProperty' extension point!!"));
			
		}

		IExtension[] extensions = extensionPoint.getExtensions();

		for (IExtension extension : extensions) {
			
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();

			for (IConfigurationElement configurationElement : configurationElements) {

				if (configurationElement.getName()
						.equals("policyProperty")) {
					
					String propertyId = configurationElement.getAttribute("id");
					String propertyLabel = configurationElement.getAttribute("label");
					String propertyDescription = configurationElement
							.getAttribute("description");
					IConfigurationElement[] policyRefs = configurationElement
							.getChildren("policyRef");

					// A property without a policyRef is logged and skipped so one malformed
					// contribution does not stop collection of the rest.
					if (policyRefs.length == 0) {
						String msg = MessageFormat
								.format("Missing 'policyRef' element for {0}. Ignoring the property!!",
										new Object[] { propertyId });
						CorePolicyPlugin
								.getDefault()
								.getLog()
								.log(new Status(IStatus.WARNING,
										"com.ibm.nex.core.models.policy", msg));
						continue;
					}
					
					// Only the first policyRef is consulted; further references on the same
					// property are ignored.
					String policyId = policyRefs[0].getAttribute("ref");

					if (policyId.equals(policyExtensionId)) {

						// getInputOrOutputElement returns null when neither child exists, and the
						// following getName call depends on one of them being present.
						IConfigurationElement inputOrOutputElement = getInputOrOutputElement(configurationElement);

						// Ignore input properties if we want to collect only
						// output properties. Ignore output properties if we
						// want to collect only input properties
						if (!(inputOrOutputElement.getName().equals(
								"inputProperty") ? outputPropertiesOnly
								: !outputPropertiesOnly)) {

							PolicyProperty policyProperty = PolicyFactory.eINSTANCE
									.createPolicyProperty();

							policyProperty.setId(propertyId);
							policyProperty.setName(propertyLabel);
							policyProperty.setDescription(propertyDescription);

							// Get the java type
							IConfigurationElement javaTypeElement = getRequiredChildElement(
									configurationElement, "javaType");
							

							IConfigurationElement javaType = getFirstChildElement(javaTypeElement);

							if (javaType == null) {
								String msg = MessageFormat
										.format("Missing required 'javaType' element for {0}!!",
												new Object[] { propertyId });
								IStatus status = new Status(IStatus.WARNING,
										"com.ibm.nex.core.models.policy", msg);
								throw new CoreException(status);
							}
							policyProperty
									.setJavaType(getJavaType(javaType));

							// Get the property type
							IConfigurationElement propertyTypeElement = getRequiredChildElement(
									configurationElement,
									"propertyType");
							
							IConfigurationElement propertyType = getFirstChildElement(propertyTypeElement);

							if (propertyType == null) {
								String msg = MessageFormat.format(
										"Missing 'propertyType' element for {0}!!",
										new Object[] { propertyId });
								IStatus status = new Status(IStatus.WARNING,
										"com.ibm.nex.core.models.policy", msg);
								throw new CoreException(status);
							}

							// Property type names other than "literal" and "recordProperty" leave
							// the property type at its model default.
							String propertyTypeName = propertyType.getName();

							if (propertyTypeName
									.equals("literal")) {
								policyProperty
										.setPropertyType(PropertyType.LITERAL);
							} else if (propertyTypeName
									.equals("recordProperty")) {
								policyProperty
										.setPropertyType(PropertyType.RECORD);
							}
							
							properties.add(policyProperty);
						}
					}
				}
			}
		}

		return properties;

	}

	/**
	 * Gets either the input property or output property element from the
	 * specified parent configuration element.
	 * 
	 * @param configurationElement the parent configuration element
	 * @return the input or output property element.
	 * @throws CoreException
	 */
	public static IConfigurationElement getInputOrOutputElement(
			IConfigurationElement configurationElement) throws CoreException {

		IConfigurationElement ele = getOptionalChildElement(
				configurationElement, "inputProperty");

		if (ele == null) {
			ele = getOptionalChildElement(configurationElement,
					"outputProperty");
		}

		return ele;
	}

	/**
	 * Retrieves the object class name from a configuration element.
	 * 
	 * @param javaType a configuration element that checks a specified Java type
	 * @return the name of the object class
	 * @throws CoreException
	 */
	public static String getObjectClassName(IConfigurationElement javaType)
			throws CoreException {

		String javaTypeName = javaType.getName();
		BaseJavaType type = createJavaTypeFromName(javaTypeName);
		String className = null;

		// For a list, the class name comes from an objectType first child; any other element type
		// leaves the result null.
		if (type instanceof JavaListType) {

			// javaType = <listType><objectType objectClass = "java.lang.Boolean"/></listType>
			String javaTypeElementName = "collectionJavaType";
			IConfigurationElement javaTypeElement = getFirstChildElement(javaType);

			if (javaTypeElement != null) {
				javaTypeElementName = javaTypeElement.getName();
				if (javaTypeElementName.equals("objectType")) {
					className = javaTypeElement.getAttribute("objectClass");
				}
			}

		} else if (javaType.getName().equals("objectType")) {

			// javaType = <objectType objectClass = "java.lang.Boolean"/>
			className = javaType.getAttribute("objectClass");
		}

		return className;
	}

	/**
	 * Gets the Java type of the property from the java type extension element.
	 * 
	 * @param javaType the Java type extension element.
	 * @return the Java type
	 * @throws CoreException
	 */
	public static BaseJavaType getJavaType(IConfigurationElement javaType)
			throws CoreException {

		String javaTypeName = javaType.getName();
		BaseJavaType type = createJavaTypeFromName(javaTypeName);

		if (type instanceof DateType) {
			String dateFormat = javaType.getAttribute("dateFormat");

			// An absent or empty dateFormat falls back to the ISO-style pattern "yyyy-MM-dd".
			if (dateFormat == null || dateFormat.isEmpty()) {
				dateFormat = "yyyy-MM-dd";
			}

			((DateType) type).setDateFormat(dateFormat);

		} else if (type instanceof EnumType) {
			String enumClassName = javaType.getAttribute("enumClass");

			// An enum type must name its class; without it the descriptor cannot later be turned
			// into enumerators, so this is raised as an error.
			if (enumClassName == null || enumClassName.isEmpty()) {
				String msg = MessageFormat
						.format("Missing required 'enumClassName' element for {0}.",
								new Object[] { javaType.getName() });
				IStatus status = new Status(IStatus.WARNING,
						"com.ibm.nex.core.models.policy", msg);
				throw new CoreException(status);
			}
			
			((EnumType) type).setEnumClassName(enumClassName);
			
		} else if (type instanceof JavaListType) {
			String javaTypeElementName = "collectionJavaType";
			IConfigurationElement javaTypeElement = getFirstChildElement(javaType);
			
			if (javaTypeElement != null) {
				javaTypeElementName = javaTypeElement.getName();

				// An empty child name is treated like a missing one and falls back to
				// collectionJavaType.
				if (javaTypeElementName == null
						|| javaTypeElementName.isEmpty()) {
					javaTypeElementName = "collectionJavaType";
				}
			} else {
				String msg = MessageFormat
						.format(
								"Missing required 'listType' element for {0}. Using the default 'collectionJavaType'",
								new Object[] { javaType.getName() });

				CorePolicyPlugin.getDefault().logMessage(msg);
			}

			if (javaTypeElementName.equals("objectType")) {
				type.setValueType(JavaType.OBJECT);
			} else if (javaTypeElementName
					.equals("collectionJavaType")) {
				// For collectionJavaType the element type comes from its first child, defaulting
				// to stringType when there is none, so an empty listType becomes a list of
				// strings.
				IConfigurationElement valueJavaType = (javaTypeElement != null) ? getFirstChildElement(javaTypeElement)
						: null;
				String listJavaTypeName = (valueJavaType != null) ? valueJavaType
						.getName() : "stringType";
				setValueTypeFromName(type, listJavaTypeName);
			}
		} else if (type instanceof JavaMapType) {
			((JavaMapType) type)
					.setValueType(JavaType.ESTRING_TO_STRING_MAP_ENTRY);
		}
		
		return type;
	}

	/**
	 * Gets the policy property extension point.
	 * 
	 * @return the extension point
	 */
	public static IExtensionPoint getPropertyExtensionPoint() {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy",
				"PolicyProperty");
	}

	/**
	 * Gets the switched property extension point.
	 * 
	 * @return the extension point
	 */
	public static IExtensionPoint getSwitchedPropertyExtensionPoint() {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy",
				"SwitchedProperty");
	}

	/**
	 * Gets the policy action property extension point.
	 * 
	 * @return the extension point
	 */
	public static IExtensionPoint getPolicyActionExtensionPoint() {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy",
				"PolicyAction");
	}

	/**
	 * Gets the policy DATA_MASK property extension point.
	 * 
	 * @return the extension point
	 */
	public static IExtensionPoint getDataMaskProviderExtensionPoint() {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy",
				"DataMaskProvider");
	}

	/**
	 * Gets the policy binding builder property extension point.
	 * 
	 * @return the extension point
	 */
	public static IExtensionPoint getPolicyBindingBuilderExtensionPoint() {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy",
				"PolicyBindingBuilder");
	}

	/**
	 * Gets the policy domain type extension point.
	 * 
	 * @return the extension point
	 */
	public static IExtensionPoint getPolicyDomainTypeExtensionPoint() {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy",
				"PolicyDomainType");
	}

	/**
	 * Gets the data store provider extension point.
	 * 
	 * @return the extension point
	 */
	public static IExtensionPoint getDataStoreProviderExtensionPoint() {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy",
				"DataStoreProvider");
	}

	/**
	 * Gets the processing model extension point.
	 * 
	 * @return the extension point
	 */
	public static IExtensionPoint getProcessingModelExtensionPoint() {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy",
				"ProcessingModel");
	}

	/**
	 * Gets the statement plan builder extension point.
	 * 
	 * @return the extension point
	 */
	public static IExtensionPoint getStatementPlanBuilderExtensionPoint() {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy",
				"StatementPlanBuilder");
	}

	/**
	 * Gets the policy property dialect extension point.
	 * 
	 * @return the extension point
	 */
	public static IExtensionPoint getDialectExtensionPoint() {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.policy",
				"Dialect");
	}

	/**
	 * Gets a required child configuration element of an configuration element
	 * having the specified name. Throws a core exception if the element was not
	 * found.
	 * 
	 * @param configurationElement the base element
	 * @param childElementName the name of the child element to be found
	 * @return the child element
	 * @throws CoreException
	 */
	public static IConfigurationElement getRequiredChildElement(
			IConfigurationElement configurationElement, String childElementName)
			throws CoreException {
		return getChildElement(configurationElement, childElementName, true);
	}

	/**
	 * Gets an optional child configuration element of an configuration element
	 * having the specified name.
	 * 
	 * @param configurationElement
	 *            the base element
	 * @param childElementName
	 *            the name of the child element to be found
	 * @return the child element or <code>null</code>
	 * @throws CoreException
	 */
	public static IConfigurationElement getOptionalChildElement(
			IConfigurationElement configurationElement, String childElementName)
			throws CoreException {
		return getChildElement(configurationElement, childElementName, false);
	}

	/**
	 * Gets a child configuration element of an configuration element having the
	 * specified name. Throws a core exception if the element was not found and
	 * the element is required.
	 * 
	 * @param configurationElement the base element
	 * @param childElementName the name of the child element to be found
	 * @param required TRUE if element is required, else FALSE
	 * @return the child element
	 * @throws CoreException
	 */
	public static IConfigurationElement getChildElement(
			IConfigurationElement configurationElement, String childElementName,
			boolean required) throws CoreException {

		IConfigurationElement[] childElements = configurationElement
				.getChildren();

		// With no children at all, the message is built and then either thrown or logged; an
		// optional lookup logs a warning only in this case, not when children exist but none
		// matches.
		if (childElements.length == 0) {
			String msg = MessageFormat.format("Missing '{0}' element for {1}!!",
					new Object[] { childElementName,
							configurationElement.getName() });
			IStatus status = new Status(IStatus.WARNING,
					"com.ibm.nex.core.models.policy", msg);

			if (required) {
				throw new CoreException(status);
			} else {
				CorePolicyPlugin.getDefault().getLog().log(status);
				return null;
			}
		}

		for (IConfigurationElement ele : childElements) {
			if (ele.getName().equals(childElementName)) {
				return ele;
			}
		}

		// The parent name makes the message identify where the element was declared; when it
		// cannot be found, the element's own id attribute is used instead.
		String parentName = "";
		Object parentObj = configurationElement.getParent();
		if (parentObj instanceof IExtension) {
			IExtension extension = (IExtension) parentObj;
			parentName = extension.getUniqueIdentifier();
		} else if (parentObj instanceof IConfigurationElement) {
			parentName = ((IConfigurationElement) parentObj).getName();
		}

		String msg = MessageFormat
				.format("Missing {0} element for {1} {2}!!", new Object[] {
						childElementName, configurationElement.getName(),
						parentName });

		if (parentName == null || parentName.isEmpty()) {
			msg = MessageFormat.format("Missing {0} element for {1} {2}!!",
					new Object[] { childElementName,
							configurationElement.getName(),
							configurationElement.getAttribute("id") });
		}

		IStatus status = new Status(IStatus.WARNING,
				"com.ibm.nex.core.models.policy", msg);

		// An optional child that is absent among existing children returns null without logging.
		if (required) {
			throw new CoreException(status);
		}

		return null;
	}

	/**
	 * Returns the first child element of the base configuration element.
	 * 
	 * @param configurationElement
	 *            the base element
	 * @return the first child element or <code>null</code>
	 * @throws CoreException
	 */
	public static IConfigurationElement getFirstChildElement(
			IConfigurationElement configurationElement) throws CoreException {

		IConfigurationElement[] childElements = configurationElement
				.getChildren();

		// An element with no children yields null rather than an exception, so callers decide
		// whether that is an error.
		if (childElements.length == 0) {
			return null;
		}

		return childElements[0];
	}

	/**
	 * Creates a new property binding with the specified property binding type
	 * and path. Sets the value of the binding to the path.
	 * 
	 * @param type
	 *            the property binding type
	 * @param path
	 *            the path
	 * @return the property binding
	 */
	public static BaseJavaTypePropertyBinding createPropertyBinding(
			PropertyBindingType type, String path) {
		return createPropertyBinding(type, path, path);
	}

	/**
	 * Creates a new property binding with the specified property binding type,
	 * path and value.
	 * 
	 * @param type
	 *            the property binding type
	 * @param path
	 *            the path
	 * @param value
	 *            the value
	 * @return the property binding
	 */
	public static BaseJavaTypePropertyBinding createPropertyBinding(
			PropertyBindingType type, String path, String value) {
		return createPropertyBinding(type, path, value, false);
	}

	/**
	 * Creates a new property binding with the specified property binding type
	 * and path. Sets the value of the binding to the path. An optional
	 * argument () to indicate whether to allow an empty value (i.e. "");
	 * 
	 * @param type
	 *            the property binding type
	 * @param path
	 *            the path
	 * @param allowEmptyString
	 *            TRUE allow empty string
	 * @return the property binding
	 */
	public static BaseJavaTypePropertyBinding createPropertyBinding(
			PropertyBindingType type, String path, boolean allowEmptyString) {
		return createPropertyBinding(type, path, path, allowEmptyString);
	}

	/**
	 * Creates a new property binding with the specified property binding type,
	 * path and value. An optional argument () to indicate whether to allow an
	 * empty value (i.e. "");
	 * 
	 * @param type
	 *            the property binding type
	 * @param path
	 *            the path
	 * @param value
	 *            the value
	 * @param allowEmptyString
	 *            TRUE allow empty string
	 * @return the property binding, or <code>null</code> if the value is
	 *         <code>null</code> or an empty string that is not allowed
	 */
	public static BaseJavaTypePropertyBinding createPropertyBinding(
			PropertyBindingType type, String path, String value,
			boolean allowEmptyString) {

		BaseJavaTypePropertyBinding propertyBinding = PolicyFactory.eINSTANCE
				.createBaseJavaTypePropertyBinding();

		propertyBinding.setBindingType(type);
		propertyBinding.setPath(path);
		// The binding is discarded when the value is null, or empty without allowEmptyString, so
		// callers must handle a null return; for example ("", false) gives null while ("", true)
		// gives a binding with an empty value.
		if (value != null) {
			if (allowEmptyString || !value.isEmpty()) {
				propertyBinding.setValue(value);
			} else {
				propertyBinding = null;
			}
		} else {
			propertyBinding = null;
		}

		return propertyBinding;
	}

	/**
	 * Creates a new list property binding with the specified property binding
	 * type and list of paths. Sets the values of the binding to the paths.
	 * 
	 * @param type
	 *            the property binding type
	 * @param paths
	 *            the list path
	 * @return the list property type binding
	 */
	public static ListPropertyBinding createListPropertyBinding(
			PropertyBindingType type, List<String> paths) {
		return createListPropertyBinding(type, paths, paths);
	}

	/**
	 * Creates a new list property binding with the specified property binding
	 * type, a list of paths and a list of values.
	 * 
	 * @param type
	 *            the property binding type
	 * @param paths
	 *            the list of paths
	 * @param values
	 *            the list of values
	 * @return the list property type binding
	 */
	public static ListPropertyBinding createListPropertyBinding(
			PropertyBindingType type, List<String> paths, List<String> values) {

		ListPropertyBinding propertyBinding = PolicyFactory.eINSTANCE
				.createListPropertyBinding();

		propertyBinding.setBindingType(type);
		propertyBinding.getPaths().addAll(paths);
		// A null values list leaves the values empty, but paths must not be null because they are
		// added unconditionally.
		if (values != null) {
			propertyBinding.getValues().addAll(values);
		}

		return propertyBinding;
	}

	/**
	 * Creates a new map property binding with the specified property binding
	 * type and list of entries. Entries with a <code>null</code> value remove
	 * their key from the binding.
	 * 
	 * @param type
	 *            the property binding type
	 * @param valueMap
	 *            the map entries
	 * @return the map property type binding
	 */
	public static MapPropertyBinding createMapPropertyBinding(
			PropertyBindingType type, List<Entry<String, String>> valueMap) {

		MapPropertyBinding propertyBinding = PolicyFactory.eINSTANCE
				.createMapPropertyBinding();

		propertyBinding.setBindingType(type);

		if (valueMap != null) {
			EMap<String, String> propertyValueMap = propertyBinding
					.getValueMap();

			for (Entry<String, String> entry : valueMap) {
				// A null value removes that key instead of storing null; since the map is freshly
				// created, this only undoes an earlier entry in the same list with that key. Later
				// entries with a repeated key overwrite earlier ones.
				if (entry.getValue() == null) {
					propertyValueMap.removeKey(entry.getKey());	
				} else {
					propertyValueMap.put(entry.getKey(), entry.getValue());
				}
			}
		}

		return propertyBinding;
	}

	/**
	 * Creates a new map property binding with the specified property binding
	 * type and map of properties. Sets the values of the binding to the
	 * properties.
	 * 
	 * @param type
	 *            the property binding type
	 * @param valueMap
	 *            the map of values
	 * @return the map property type binding
	 */
	public static MapPropertyBinding createMapPropertyBinding(
			PropertyBindingType type, Map<String, String> valueMap) {

		List<Entry<String, String>> valueMapList = new ArrayList<Entry<String, String>>();
		// Entries are copied in the map's own iteration order, and null values are kept so the
		// list overload can turn them into removals.
		Iterator<String> iterator = valueMap.keySet().iterator();
		
		while (iterator.hasNext()) {
			String key = iterator.next();
			String value = valueMap.get(key);
			valueMapList.add(new AbstractMap.SimpleEntry<>(key, value));
		}

		return createMapPropertyBinding(type, valueMapList);
	}

	/**
	 * Gets all policy bindings of the specified type.
	 * 
	 * @param bindings
	 *            the list of policy bindings
	 * @param policyId
	 *            the policy type id
	 * @return the list of policy bindings
	 */
	public static List<PolicyBinding> getPolicyBindingsByType(
			List<PolicyBinding> bindings, String policyId) {

		List<PolicyBinding> result = new ArrayList<PolicyBinding>();

		for (PolicyBinding binding : bindings) {

			Policy policy = binding.getPolicy();
			if (policy.getId().equals(policyId)) {
				result.add(binding);
			}
		}
		return result;
	}

	/**
	 * Gets the property path of the specified property.
	 * 
	 * @param policy
	 *            the policy
	 * @param propertyId
	 *            the property id
	 * @return the property path or <code>null</code>
	 * @throws CoreException
	 */
	public static String getPropertyPath(Policy policy, String propertyId)
			throws CoreException {

		BaseJavaTypePropertyBinding basePropertyBinding = getBaseJavaTypePropertyBinding(
				policy, propertyId);

		if (basePropertyBinding == null) {
			return null;
		}

		return basePropertyBinding.getPath();
	}

	/**
	 * Gets the property value of the specified property in the policy.
	 * 
	 * @param policy
	 *            the policy
	 * @param propertyId
	 *            the property id
	 * @return the property value or <code>null</code>
	 * @throws CoreException
	 */
	public static String getPropertyValue(Policy policy, String propertyId)
			throws CoreException {

		BaseJavaTypePropertyBinding basePropertyBinding = getBaseJavaTypePropertyBinding(
				policy, propertyId);

		if (basePropertyBinding == null) {
			return null;
		}

		return basePropertyBinding.getValue();
	}

	/**
	 * Gets a enumerated value of the specified property in the policy.
	 * 
	 * @param policy
	 *            the policy
	 * @param propertyId
	 *            the property id
	 * @return the enumerated property value or <code>null</code>
	 * @throws CoreException
	 */
	public static <T extends Enumerator> T getEnumPropertyValue(Policy policy,
			String propertyId) throws CoreException {

		// An unbound property, or a binding with a null value, yields null here before any
		// descriptor lookup, so an unset enum property is not an error.
		String literalValue = getPropertyValue(policy, propertyId);
		if (literalValue == null) {
			return null;
		}
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		PolicyPropertyDescriptor descriptor = policyInfo
				.getPolicyPropertyDescriptor(policy.getId(), propertyId);
		return getEnumerator(descriptor, literalValue);
	}

	/**
	 * Gets a enumerated value for a literal value in the descriptor.
	 * 
	 * @param propertyDescriptor the property descriptor
	 * @param literalValue the literal value for the enumerator
	 * @return the enumerator
	 * @throws CoreException
	 */
	public static <T extends Enumerator> T getEnumerator(
			PolicyPropertyDescriptor propertyDescriptor, String literalValue)
			throws CoreException {
		Class enumClass = getEnumeratorClass(propertyDescriptor);
		return getEnumerator(enumClass, literalValue);
	}

	/**
	 * Gets the enumerator class from the property descriptor.
	 * 
	 * @param propertyDescriptor
	 *            the property descriptor
	 * @return the enumerator class
	 * @throws CoreException
	 */
	public static Class getEnumeratorClass(
			PolicyPropertyDescriptor propertyDescriptor) throws CoreException {
		BaseJavaType javaType = propertyDescriptor.getJavaType();
		// Only properties whose descriptor Java type is an EnumType can yield an enumerator; any
		// other type raises an ERROR status.
		if (!(javaType instanceof EnumType)) {
			String errorMessage = MessageFormat
					.format("PolicyModelHelper.getEnumPropertyValue failed: Property {0} is not an enumerated type.",
							new Object[] { propertyDescriptor.getId() });
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy", errorMessage));
		}
		EnumType enumType = (EnumType) javaType;
		String className = enumType.getEnumClassName();
		Class enumClass = null;
		try {
			// The enum class is resolved with Class.forName from this class's loader, so the enum
			// named in the descriptor must be visible to this bundle.
			enumClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			String errorMessage = MessageFormat
					.format("PolicyModelHelper.getEnumPropertyValue failed: Class name {0} could not be loaded.",
							new Object[] { className });
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy", errorMessage));
		}
		return enumClass;
	}

	/**
	 * Gets an enumerator from the enumerator class
	 * 
	 * @param enumClass
	 *            the enumerator class
	 * @param literalValue
	 *            the literal value
	 * @return the enumerator
	 * @throws CoreException
	 */
	public static <T extends Enumerator> T getEnumerator(Class enumClass,
			String literalValue) throws CoreException {
		Method method = null;
		T enumerator = null;
		try {
			// The enumerator class must declare a public "get(String)" method; any lookup failure,
			// including a missing method, becomes a CoreException naming the class.
			method = enumClass.getMethod("get", String.class);
		} catch (Exception e) {
			String errorMessage = MessageFormat
					.format("PolicyModelHelper.getEnumPropertyValue failed: Unable to access get method for class {0}.",
							new Object[] { enumClass.getName() });
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy", errorMessage));
		}

		try {
			// The receiver argument is ignored for a static method, so passing the class works
			// only because "get" is expected to be static; an instance method here would make
			// invoke fail and surface as the wrapped error below.
			enumerator = (T) method.invoke(enumClass, literalValue);
		} catch (Exception e) {
			String errorMessage = MessageFormat
					.format("PolicyModelHelper.getEnumPropertyValue failed: Unable to invoke get method for class {0}.",
							new Object[] { enumClass.getName() });
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy", errorMessage));
		}
		// A null result from "get" means the literal matched no enumerator, and it is reported as
		// an invalid value rather than returned, so callers never receive null from this method.
		if (enumerator == null) {
			String errorMessage = MessageFormat
					.format("PolicyModelHelper.getEnumPropertyValue failed: The value ''{0}'' is invalid for class {1}.",
							new Object[] { literalValue, enumClass.getName() });
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy", errorMessage));
		}
		return enumerator;
	}

	/**
	 * Gets the property paths of the specified property in the policy.
	 * 
	 * @param policy the policy
	 * @param propertyId the property id
	 * @return the property paths
	 * @throws CoreException
	 */
	public static List<String> getListPropertyPaths(Policy policy,
			String propertyId) throws CoreException {

		PolicyProperty listProperty = getInputProperty(policy, propertyId);
		if (listProperty == null) {
			listProperty = getOutputProperty(policy, propertyId);
			// Since we couldn't find the property in either input or output
			// property
			// list raise an exception
			if (listProperty == null) {
				// A property missing from both input and output lists raises the specific
				// PolicyPropertyNotFoundException so callers can tell it apart from other
				// failures.
				String errorMessage = MessageFormat.format(
						"Property {0} not found!!",
						new Object[] { propertyId });
				throw new PolicyPropertyNotFoundException((IStatus) new Status(
						Status.ERROR, "com.ibm.nex.core.models.policy", errorMessage));
			}
		}

		List<String> paths = new ArrayList<String>();
		PropertyBinding propertyBinding = listProperty.getBinding();
		
		// An unbound list property returns an empty list, not null.
		if (propertyBinding == null) {
			return paths;
		}

		if (!(propertyBinding instanceof ListPropertyBinding)) {
			String errorMessage = MessageFormat
					.format("Unexpected policy property binding type {0}. Expected ListPropertyBinding",
							new Object[] { propertyBinding.getClass()
									.getSimpleName() });
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy", errorMessage));
		}

		ListPropertyBinding listPropertyBinding = (ListPropertyBinding) propertyBinding;
		// The binding's own list is returned, so changes to it change the policy.
		return listPropertyBinding.getPaths();
	}

	/**
	 * Gets the property values of the specified property in the policy.
	 * 
	 * @param policy the policy
	 * @param propertyId the property id
	 * @return the property values
	 * @throws CoreException
	 */
	public static List<String> getListPropertyValues(Policy policy,
			String propertyId) throws CoreException {

		List<String> values = new ArrayList<String>();

		// Only input properties are searched here, so list output properties are reported as not
		// found.
		PolicyProperty listProperty = getInputProperty(policy, propertyId);
		if (listProperty == null) {
			String msg = MessageFormat.format("Property {0} not found!!",
					new Object[] { propertyId });
			IStatus status = new Status(IStatus.ERROR,
					"com.ibm.nex.core.models.policy", msg);
			throw new CoreException(status);
		}

		PropertyBinding propertyBinding = listProperty.getBinding();

		if (propertyBinding == null) {
			return values;
		}

		if (!(propertyBinding instanceof ListPropertyBinding)) {
			String msg = MessageFormat
					.format("Unexpected policy property binding type {0}. Expected ListPropertyBinding",
							new Object[] { propertyBinding.getClass()
									.getSimpleName() });
			IStatus status = new Status(IStatus.ERROR,
					"com.ibm.nex.core.models.policy", msg);
			throw new CoreException(status);
		}

		ListPropertyBinding listPropertyBinding = (ListPropertyBinding) propertyBinding;
		return listPropertyBinding.getValues();
	}

	/**
	 * Gets the map values of the specified input property in the policy.
	 * 
	 * @param policy the policy
	 * @param propertyId the property id
	 * @return the map values, empty if the property is unbound
	 * @throws CoreException
	 */
	public static EMap<String, String> getMapPropertyValues(Policy policy,
			String propertyId) throws CoreException {

		PolicyProperty mapProperty = getInputProperty(policy, propertyId);
		EMap<String, String> values = null;

		if (mapProperty == null) {
			String msg = MessageFormat.format("Property {0} not found!!",
					new Object[] { propertyId });
			IStatus status = new Status(IStatus.ERROR,
					"com.ibm.nex.core.models.policy", msg);
			throw new CoreException(status);
		}

		PropertyBinding propertyBinding = mapProperty.getBinding();

		// An unbound map property yields a new empty map that is not attached to the policy, so
		// writes to it are lost; a bound property returns the live map.
		if (propertyBinding == null) {
			values = new BasicEMap<String, String>();
		} else {

			if (!(propertyBinding instanceof MapPropertyBinding)) {
				String msg = MessageFormat
						.format("Unexpected policy property binding type {0}. Expected MapPropertyBinding",
								new Object[] { propertyBinding.getClass()
										.getSimpleName() });
				IStatus status = new Status(IStatus.ERROR,
						"com.ibm.nex.core.models.policy", msg);
				throw new CoreException(status);
			}

			MapPropertyBinding mapPropertyBinding = (MapPropertyBinding) propertyBinding;

			values = mapPropertyBinding.getValueMap();
		}

		return values;
	}

	/**
	 * Gets the attribute with the same name from the target entity as the given
	 * source attribute.
	 * 
	 * @param targetEntity the entity to get the attribute from
	 * @param sourceAttribute the source attribute used to find the match
	 * @return the target attribute or <code>null</code>
	 */
	public static Attribute getMatchingAttribute(Entity targetEntity,
			Attribute sourceAttribute) {
		List<Attribute> attrs = targetEntity.getAttributes();

		for (Attribute attr : attrs) {
			// Attributes are matched by exact, case-sensitive name.
			if (attr.getName().equals(sourceAttribute.getName())) {
				return attr;
			}
		}
		
		return null;
	}

	/**
	 * Gets the first entity in the target schema with the same name as the
	 * given source entity. 
	 * 
	 * @param target the schema to get the entity from
	 * @param source the source entity
	 * @return the target entity or <code>null</code>
	 */
	public static Entity getMatchingEntity(
			com.ibm.db.models.logical.Package target, Entity source) {

		List<Entity> entities = target.getEntitiesRecursively();

		for (Entity entity : entities) {
			// Returns the first entity with the same name; entities are visited in the order
			// getEntitiesRecursively returns them.
			if (entity.getName().equals(source.getName())
					&& entity.getPackage().getName()
							.equals(source.getPackage().getName())) {
				return entity;
			}

			if (entity.getName().equals(source.getName())) {
				return entity;
			}
		}

		return null;
	}

	/**
	 * Gets all the models referenced in the specified Policy.
	 * 
	 * @param policy the policy to obtain all the models referenced in it.
	 */
	public static List<String> getReferencedModels(Policy policy) {

		List<String> modelPaths = getReferencedPaths(policy);
		List<String> models = new ArrayList<String>(modelPaths.size());

		for (String modelPath : modelPaths) {
			// A model is the first two slash-separated segments of a path, for example
			// "proj/model.dbm/Schema/Table" gives "proj/model.dbm"; paths with fewer than two
			// segments are skipped and duplicates are kept once in first-seen order.
			String[] segments = modelPath.split("/");
			if (segments.length < 2) {
				continue;
			}
			String model = String.format("%s/%s", segments[0], segments[1]);
			if (models.indexOf(model) < 0) {
				models.add(model);
			}
		}

		return models;
	}

	/**
	 * Gets all paths referenced in the specified Policy.
	 * 
	 * @param policy the policy to obtain all paths referenced in it.
	 */
	public static List<String> getReferencedPaths(Policy policy) {

		List<String> modelPaths = new ArrayList<String>();

		List<PolicyProperty> properties = policy.getInputProperties();

		for (PolicyProperty property : properties) {

			if (property.getBinding() == null) {
				continue;
			}

			// Only MODEL_PATH bindings contribute; literal bindings are skipped even when they
			// contain paths.
			if (property.getBinding().getBindingType() == PropertyBindingType.MODEL_PATH) {
				modelPaths.addAll(getPropertyPaths(property.getBinding()));
			}
		}

		properties = policy.getOutputProperties();

		for (PolicyProperty property : properties) {

			if (property.getBinding() == null) {
				continue;
			}

			if (property.getBinding().getBindingType() == PropertyBindingType.MODEL_PATH) {
				modelPaths.addAll(getPropertyPaths(property.getBinding()));
			}
		}

		return modelPaths;
	}

	/**
	 * Returns a {@link List} of data store policies.
	 * 
	 * @param policyBindings a {@link List} of {@link PolicyBinding} objects
	 * @return a {@link List} of data store policies
	 */
	public static List<PolicyBinding> getDataStorePolicies(
			List<PolicyBinding> policyBindings) {
		List<PolicyBinding> dataStorePolicies = new ArrayList<PolicyBinding>();

		if (policyBindings != null) {
			for (PolicyBinding policy : policyBindings) {
				if ("com.ibm.nex.ois.runtime.policy.dataStorePolicy".equals(policy.getPolicy().getId())) {
					dataStorePolicies.add(policy);
				}
			}
		}

		return dataStorePolicies;
	}

	/**
	 * Clears a list property value for the specified property id.
	 * 
	 * @param policy
	 *            the policy
	 * @param propertyId
	 *            the property id
	 */
	public static void clearListPropertyBinding(Policy policy, String propertyId)
			throws CoreException {

		ListPropertyBinding emptyListBinding = createListPropertyBinding(
				PropertyBindingType.LITERAL,
				new ArrayList<String>());

		PolicyProperty property = getProperty(policy, propertyId);
		property.setBinding(emptyListBinding);
	}

	/**
	 * Gets the policy type for the specified policy kind and policy type ID.
	 * 
	 * @param policyKindId
	 * @param policyTypeId
	 * @return the policy type or <code>null</code>
	 */
	public static PolicyType getPolicyType(String policyKindId,
			String policyTypeId) {
		// Get the policy type
		PolicyType updatePolicyType = null;
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		
		// A missing runtime info is logged and yields null instead of an exception.
		if (runtimeInfo == null) {
			CorePolicyPlugin.getDefault().getLog().log(
					new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy",
							"Unable to get 'RuntimeInfo'!!"));
			return updatePolicyType;
		}
		PolicyTypeKind policyTypeKind = runtimeInfo.getPolicyTypeKindById(policyKindId);
		List<PolicyType> policyTypes = policyInfo
				.getPolicyTypesOfKindWithProperties(policyTypeKind);
		for (PolicyType policyType : policyTypes) {
			if (policyType.getId().equals(policyTypeId)) {
				updatePolicyType = policyType;
				break;
			}
		}

		return updatePolicyType;
	}

	/**
	 * Get the policy bindings by policy type ID
	 * 
	 * @param policyBindings
	 *            policy binds
	 * @param policyTypeId
	 *            the policy type ID
	 * @return the policy bindings
	 */
	public static List<PolicyBinding> getPolicyBindindByPolicyTypeId(
			List<PolicyBinding> policyBindings, String policyTypeId) {
		List<PolicyBinding> bindings = new ArrayList<PolicyBinding>();

		// A null list or null type ID returns an empty list rather than failing.
		if (policyBindings == null || policyTypeId == null) {
			return bindings;
		}

		for (PolicyBinding binding : policyBindings) {

			String policyId = binding.getPolicy().getId();
			// Bindings whose policy has no ID are skipped rather than looked up.
			if (policyId == null) {
				continue;
			}

			com.ibm.nex.ois.runtime.Policy policy = RuntimePlugin.getDefault()
					.getRuntimeInfo().getPolicyById(policyId);

			// Bindings whose policy is unknown to the runtime info are skipped rather than
			// reported.
			if (policy != null
					&& policy.getPolicyType().getId().equals(policyTypeId)) {
				bindings.add(binding);
			}
		}

		return bindings;
	}

	/**
	 * Get the policy bindings by policy ID.
	 * 
	 * @param policyBindings the policy binds
	 * @param policyId the policy ID
	 * @return the policy bindings
	 */
	public static List<PolicyBinding> getPolicyBindingByPolicyId(
			List<PolicyBinding> policyBindings, String policyId) {
		List<PolicyBinding> bindings = new ArrayList<PolicyBinding>();

		if (policyBindings == null || policyId == null) {
			return bindings;
		}

		for (PolicyBinding binding : policyBindings) {

			String targetId = binding.getPolicy().getId();
			if (targetId == null) {
				continue;
			}

			if (targetId.equals(policyId)) {
				bindings.add(binding);
			}
		}

		return bindings;
	}
	
	/**
	 * Replaces the policy binding in policyBindings with newPolicyBinding.
	 * 
	 * Replacement is based on policy ID.  This method will fail unless
	 * policyBindings contains exactly one policy binding with the 
	 * same policy id.
	 * 
	 * @param policyBindings list of existing policy bindings
	 * @param newPolicyBinding policy binding to replace in policyBindings
	 */
	public static void replacePolicyBinding(List<PolicyBinding> policyBindings, PolicyBinding newPolicyBinding) {
		
		if(policyBindings == null || newPolicyBinding == null ) {
			throw new IllegalArgumentException(
					"Arguments cannot be null.");
		}

		
		String policyId = newPolicyBinding.getPolicy().getId();
		List<PolicyBinding> foundBindings = getPolicyBindingByPolicyId(policyBindings, policyId);
		
		// Zero matches and several matches are both rejected, so the list is changed only when
		// exactly one binding has the policy ID.
		if(foundBindings.size() != 1) {
			throw new IllegalArgumentException(
					String.format("Argument 'policyBindings' must contain one and only one policy with the ID in 'newPolicyBinding'. The expected ID is %s", policyId));
		}
		
		PolicyBinding foundBinding = foundBindings.get(0);
		// indexOf relies on equals of the bindings; the element found above is the one replaced in
		// place, keeping list order.
		int policyBindingIndex = policyBindings.indexOf(foundBinding);
		policyBindings.set(policyBindingIndex, newPolicyBinding);
		
	}

	/**
	 * Returns the qualified path to the entity.
	 * 
	 * @param entity the child entity in the path
	 * @return the full path leading to the child entity
	 */
	public static String getEntityPath(Entity entity) {
		if (entity == null) {
			return null;
		}

		// the child path
		String path = entity.getName();

		// create the qualified path
		com.ibm.db.models.logical.Package parent = entity.getPackage();
		while (parent != null) {
			
			// the root package is not part of the path
			if (parent.getParent() != null) {
				path = parent.getName() + "/" + path;
			}

			parent = parent.getParent();
		}

		return path;

	}
	
	/**
	 * Returns the qualified path to the package.
	 * 
	 * @param schema the child package in the path
	 * @return the full path leading to the child package
	 */
	public static String getPackagePath(com.ibm.db.models.logical.Package schema) {
		if (schema == null) {
			return null;
		}

		// the child path
		String path = schema.getName();

		// create the qualified path
		com.ibm.db.models.logical.Package parent = schema.getParent();
		while (parent != null) {
			
			// the root package is not part of the path
			if (parent.getParent() != null) {
				path = parent.getName() + "/" + path;
			}

			parent = parent.getParent();
		}

		return path;
	}
	
	/**
	 * Returns a map of Data Mask provider ids mapped to their associated regular expression.
	 * 
	 * @param switchedPolicyId the switched policy id
	 * @return a map of data mask provider ids mapped to their associated regular expression
	 * @throws CoreException 
	 */
	public static Map<String, String> getProviderIdToRegexMap(String switchedPolicyId) throws CoreException {
		Map<String, String> providerIdToRegexMap = new HashMap<String, String>();
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		List<SwitchedPropertyDescriptor> switchedPropertyDescriptors = policyInfo
				.getSwitchedProperties(switchedPolicyId);
		for (SwitchedPropertyDescriptor switchedPropertyDescriptor : switchedPropertyDescriptors) {

			List<DataMaskProviderDescriptor> providerDescriptors = switchedPropertyDescriptor
					.getDataMaskProviders();
			for (DataMaskProviderDescriptor providerDescriptor : providerDescriptors) {
				String regex = providerDescriptor.getRegex();
				// A missing regex is stored as an empty string so map values are never null; a
				// repeated provider ID keeps the last regex seen.
				if (regex == null) {
					regex = "";
				}
				providerIdToRegexMap.put(providerDescriptor.getId(), regex);
			}

		}
		return providerIdToRegexMap;
	}

	/**
	 * Returns a new default PolicyJSON for the given policy ID.
	 * 
	 * @param policyId The policy ID
	 * 
	 * @return a new default PolicyJSON for the given policy ID
	 * @throws CoreException 
	 */
	public static PolicyJSON createDefaultPolicyJSON(String policyId) throws CoreException {

		return new PolicyJSON(policyId);
	}

	/**
	 * Creates a source to target map policy binding that maps each entity of the
	 * source model, and each of its attributes, onto the entity and attribute of
	 * the same name in the target model. Entities and attributes without a match
	 * are not mapped.
	 * 
	 * @param sourceDAMPath the path of the source data access model
	 * @param targetDAMPath the path of the target data access model
	 * @param source the root package of the source model
	 * @param target the root package of the target model
	 * @return the map policy binding, or <code>null</code> if either model is missing
	 * @throws CoreException
	 */
	public static PolicyBinding createAutoMap(String sourceDAMPath, String targetDAMPath,
			com.ibm.db.models.logical.Package source, com.ibm.db.models.logical.Package target) throws CoreException {
		if (source == null || target == null) {
			return null;
		}
		PolicyBinding mapPolicyBinding = createMapPolicyBinding(sourceDAMPath, targetDAMPath, source, target);
		MSLMappingRoot mapRoot = ((MappedPolicy) mapPolicyBinding.getPolicy()).getMap();
		String sourceRes = "_resource1";
		String targetRes = "_resource0";

		List<Entity> sourceEntities = source.getEntitiesRecursively();
		for (Entity entity : sourceEntities) {
			Entity targetEntity = getMatchingEntity(target, entity);
			if (targetEntity == null) {
				continue;
			}
			String sourcePath = String.format("%s/%s", sourceRes, getEntityPath(entity));
			String targetPath = String.format("%s/%s", targetRes, getEntityPath(targetEntity));
			List<Attribute> attrs = entity.getAttributes();
			for (Attribute attr : attrs) {
				Attribute targetAttr = getMatchingAttribute(targetEntity, attr);
				if (targetAttr == null) {
					continue;
				}
				Mapping mapping = MappingFactory.eINSTANCE.createMapping();
				MSLPath sourceMSLPath = MSLFactory.eINSTANCE.createMSLPath();
				sourceMSLPath.setName("_path0");
				sourceMSLPath.setValue(String.format("/%s/%s", sourcePath, attr.getName()));
				mapping.getInputs().add(sourceMSLPath);
				MSLPath targetMSLPath = MSLFactory.eINSTANCE.createMSLPath();
				targetMSLPath.setName("_path0");
				targetMSLPath.setValue(String.format("/%s/%s", targetPath, targetAttr.getName()));
				mapping.getOutputs().add(targetMSLPath);
				mapRoot.getNested().add(mapping);
			}
		}
		return mapPolicyBinding;
	}

	/**
	 * Creates a source to target map policy binding with the map file name, the mapped models
	 * and the two resources of the map, but no mappings yet.
	 */
	private static PolicyBinding createMapPolicyBinding(String sourceDAMPath, String targetDAMPath,
			com.ibm.db.models.logical.Package source, com.ibm.db.models.logical.Package target) throws CoreException {
		PolicyBinding mapPolicyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		MappedPolicy srcToTargetMapPolicy = PolicyFactory.eINSTANCE.createMappedPolicy();
		mapPolicyBinding.setPolicy(srcToTargetMapPolicy);
		mapPolicyBinding.setBindingOrder(1);
		Policy designtimePolicy = createPolicy("com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy");

		PolicyProperty mapFileName = getInputProperty(designtimePolicy, "com.ibm.nex.core.models.policy.mapFileName");
		mapFileName.setBinding(createPropertyBinding(PropertyBindingType.LITERAL, String.format("%s-to-%s", sourceDAMPath, targetDAMPath)));
		srcToTargetMapPolicy.getInputProperties().add(mapFileName);

		PolicyProperty mappedModels = getInputProperty(designtimePolicy, "com.ibm.nex.core.models.policy.mappedModels");
		List<String> modelPaths = new ArrayList<String>(2);
		modelPaths.add(sourceDAMPath);
		modelPaths.add(targetDAMPath);
		mappedModels.setBinding(createListPropertyBinding(PropertyBindingType.MODEL_PATH, modelPaths));
		srcToTargetMapPolicy.getInputProperties().add(mappedModels);

		MSLMappingRoot mapRoot = MSLFactory.eINSTANCE.createMSLMappingRoot();
		srcToTargetMapPolicy.setMap(mapRoot);

		// source values start "/_resource1/" and target values "/_resource0/"
		String sourceRes = "_resource1";
		MSLResourceSpecification sourceResource = MSLFactory.eINSTANCE.createMSLResourceSpecification();
		sourceResource.setName(sourceRes);
		sourceResource.setLocation(sourceDAMPath);
		sourceResource.setRoot(source.getName());
		String targetRes = "_resource0";
		MSLResourceSpecification targetResource = MSLFactory.eINSTANCE.createMSLResourceSpecification();
		targetResource.setName(targetRes);
		targetResource.setLocation(targetDAMPath);
		targetResource.setRoot(target.getName());
		mapRoot.getInputs().add(sourceResource);
		mapRoot.getOutputs().add(targetResource);
		return mapPolicyBinding;
	}

	/**
	 * Creates a source to target map policy binding for the given source entities. Each entity
	 * is looked for, by name, in the target schema that the schema map gives for the path of its
	 * source schema; its attributes are mapped onto the same-named attributes of that entity.
	 * Every entity that is mapped is removed from <code>sourceEntities</code>, so the entities
	 * left in the list are the ones that were not mapped.
	 * 
	 * @param sourceDAMPath the path of the source data access model
	 * @param targetDAMPath the path of the target data access model
	 * @param source the root package of the source model
	 * @param target the root package of the target model
	 * @param schemaMap the target schema of each source schema path
	 * @param sourceEntities the source entities to map; the mapped ones are removed
	 * @param allowPartialMap whether an entity is mapped when the target entity lacks some of its
	 *            attributes; if not, such an entity is not mapped at all
	 * @return the map policy binding, or <code>null</code> if either model is missing
	 * @throws CoreException
	 */
	public static PolicyBinding createAutoMap(String sourceDAMPath, String targetDAMPath,
			com.ibm.db.models.logical.Package source, com.ibm.db.models.logical.Package target,
			Map<String, com.ibm.db.models.logical.Package> schemaMap, List<Entity> sourceEntities,
			boolean allowPartialMap) throws CoreException {
		if (source == null || target == null) {
			return null;
		}
		PolicyBinding mapPolicyBinding = createMapPolicyBinding(sourceDAMPath, targetDAMPath, source, target);
		MSLMappingRoot mapRoot = ((MappedPolicy) mapPolicyBinding.getPolicy()).getMap();
		String sourceRes = "_resource1";
		String targetRes = "_resource0";

		Iterator<Entity> iterator = sourceEntities.iterator();
		while (iterator.hasNext()) {
			Entity entity = iterator.next();
			com.ibm.db.models.logical.Package targetSchema = schemaMap.get(getPackagePath(entity.getPackage()));
			if (targetSchema == null) {
				continue;
			}
			Entity targetEntity = getMatchingEntity(targetSchema, entity);
			if (targetEntity == null) {
				continue;
			}
			List<Attribute> attrs = entity.getAttributes();
			List<Attribute> targetAttrs = new ArrayList<Attribute>();
			for (Attribute attr : attrs) {
				targetAttrs.add(getMatchingAttribute(targetEntity, attr));
			}
			if (!allowPartialMap && targetAttrs.contains(null)) {
				continue;
			}
			String sourcePath = String.format("%s/%s", sourceRes, getEntityPath(entity));
			String targetPath = String.format("%s/%s", targetRes, getEntityPath(targetEntity));
			for (int i = 0; i < attrs.size(); i++) {
				Attribute targetAttr = targetAttrs.get(i);
				if (targetAttr == null) {
					continue;
				}
				Mapping mapping = MappingFactory.eINSTANCE.createMapping();
				MSLPath sourceMSLPath = MSLFactory.eINSTANCE.createMSLPath();
				sourceMSLPath.setName("_path0");
				sourceMSLPath.setValue(String.format("/%s/%s", sourcePath, attrs.get(i).getName()));
				mapping.getInputs().add(sourceMSLPath);
				MSLPath targetMSLPath = MSLFactory.eINSTANCE.createMSLPath();
				targetMSLPath.setName("_path0");
				targetMSLPath.setValue(String.format("/%s/%s", targetPath, targetAttr.getName()));
				mapping.getOutputs().add(targetMSLPath);
				mapRoot.getNested().add(mapping);
			}
			iterator.remove();
		}
		return mapPolicyBinding;
	}

	/**
	 * Returns a new default PolicyBinding for the given policy ID.
	 * 
	 * @param policyId The policy ID
	 * 
	 * @return a new default PolicyBinding for the given policy ID
	 * @throws CoreException 
	 */
	public static PolicyBinding createDefaultPolicyBinding(String policyId) throws CoreException {

		PolicyBinding policyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		Policy policy = PolicyModelHelper.createPolicy(policyId);
		policyBinding.setName(policy.getName());
		policyBinding.setDescription(policy.getDescription());
		policyBinding.setLabel(policy.getLabel());
		policyBinding.setPolicy(policy);

		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		List<PolicyPropertyDescriptor> propertyDescriptors = policyInfo.getPolicyPropertyDescriptors(policyId);

		if (propertyDescriptors != null) {
			for (int i = 0; i < propertyDescriptors.size(); i++) {

				PolicyPropertyDescriptor policyDescriptor = propertyDescriptors.get(i);

				if (policyDescriptor.getDefaultPropertyValue() != null) {
					PolicyProperty property = getProperty(policy, policyDescriptor.getId());
					PropertyBinding propertyBinding = property.getBinding();

					if (propertyBinding instanceof BaseJavaTypePropertyBinding) {
						property.setBinding(createPropertyBinding(PropertyBindingType.LITERAL, policyDescriptor.getDefaultPropertyValue(), true));
					} else if (propertyBinding instanceof ListPropertyBinding) {
						List<String> valuePaths = new ArrayList<String>();
						property.setBinding(createListPropertyBinding(PropertyBindingType.MODEL_PATH, valuePaths));
					} else if (propertyBinding instanceof MapPropertyBinding) {
						List<Entry<String, String>> paths = new ArrayList<Entry<String, String>>();
						property.setBinding(createMapPropertyBinding(
								PropertyBindingType.MODEL_PATH, paths));
					} else {
						property.setBinding(createPropertyBinding(
								PropertyBindingType.LITERAL,
								policyDescriptor.getDefaultPropertyValue(), true));
					}
				} else {
					PolicyProperty property = getProperty(policy, policyDescriptor.getId());
					if (property == null) {
						continue;
					}
					PropertyBinding propertyBinding = property.getBinding();

					if (propertyBinding instanceof BaseJavaTypePropertyBinding) {
						property.setBinding(createPropertyBinding(PropertyBindingType.LITERAL, ""));
					} else if (propertyBinding instanceof ListPropertyBinding) {
						List<String> valuePaths = new ArrayList<String>();
						property.setBinding(createListPropertyBinding(PropertyBindingType.MODEL_PATH, valuePaths));
					} else if (propertyBinding instanceof MapPropertyBinding) {
						List<Entry<String, String>> paths = new ArrayList<Entry<String, String>>();
						property.setBinding(createMapPropertyBinding(
								PropertyBindingType.MODEL_PATH, paths));
					}
				}
			}
		}

		return policyBinding;
	}

	/**
	 * Sets the value of the named property to an enumerated value
	 * 
	 * @param policy the policy
	 * @param propertyId the property id
	 * @param value the enumerator value
	 * @throws CoreException
	 */
	public static <T extends Enumerator> void setPropertyValue(Policy policy,
			String propertyId, T value) throws CoreException {
		String literal = null;
		if (value != null) {
			literal = value.getLiteral();
		}
		// a missing or "NULL" literal falls back to the descriptor's default value
		if ((literal == null) || (literal.equals("NULL"))) {
			PolicyInfo policyInfo = CorePolicyPlugin.getDefault()
					.getPolicyInfo();
			PolicyPropertyDescriptor descriptor = policyInfo
					.getPolicyPropertyDescriptor(policy.getId(), propertyId);
			String defaultPropertyValue = descriptor.getDefaultPropertyValue();
			if (defaultPropertyValue != null) {
				literal = defaultPropertyValue;
			}
		}
		setPropertyValue(policy, propertyId, literal);
	}

	/**
	 * Utility function to set a propose value of an int type
	 * 
	 * @param policy the policy
	 * @param propertyId the property id
	 * @param value the int value
	 * @throws CoreException
	 */
	public static void setPropertyValue(Policy policy, String propertyId,
			int value) throws CoreException {
		String integerValue = new Integer(value).toString();
		setPropertyValue(policy, propertyId, integerValue);
	}

	/**
	 * Utility function to set a propose value of an long type
	 * 
	 * @param policy the policy
	 * @param propertyId the property id
	 * @param value the long value
	 * @throws CoreException
	 */
	public static void setPropertyValue(Policy policy, String propertyId,
			long value) throws CoreException {
		String integerValue = new Long(value).toString();
		setPropertyValue(policy, propertyId, integerValue);
	}

	/**
	 * Utility function to set a propose value of a char type
	 * 
	 * @param policy the policy
	 * @param propertyId the property id
	 * @param value the char value
	 * @throws CoreException
	 */
	public static void setPropertyValue(Policy policy, String propertyId,
			char value) throws CoreException {
		String characterValue = new Character(value).toString();
		// The NUL character maps to an empty string rather than a one-character string containing
		// NUL.
		if (value == '\0') {
			characterValue = "";
		}
		setPropertyValue(policy, propertyId, characterValue);
	}
	

	/**
	 * Utility function to set a propose value of a boolean type
	 * 
	 * @param policy the policy
	 * @param propertyId the property id
	 * @param value the boolean value
	 * @throws CoreException
	 */
	public static void setPropertyValue(Policy policy, String propertyId,
			boolean value) throws CoreException {
		String booleanValue = new Boolean(value).toString();
		setPropertyValue(policy, propertyId, booleanValue);
	}

	/**
	 * Sets the literal value of the named property.
	 * 
	 * @param policy
	 *            the policy
	 * @param propertyId
	 *            the property id
	 * @param value
	 *            the literal value
	 * @throws CoreException
	 */
	public static void setPropertyValue(Policy policy, String propertyId,
			String value) throws CoreException {
		setPropertyValue(policy, propertyId, PropertyBindingType.LITERAL,
				value);
	}

	/**
	 * Sets the value of the named property and property binding.
	 * 
	 * @param policy
	 *            the policy
	 * @param propertyId
	 *            the property id
	 * @param value
	 *            the literal value
	 * @throws CoreException
	 */
	public static void setPropertyValue(Policy policy, String propertyId,
			PropertyBindingType propertyBindingType, String value)
			throws CoreException {
		PolicyProperty property = getProperty(policy, propertyId);

		if (property == null) {
			String errorMessage = MessageFormat.format("Property {0} not found.", new Object[] {
					propertyId });
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy", errorMessage));
		}

		// Always leave as literal
		property.setBinding(createPropertyBinding(PropertyBindingType.LITERAL, value));
	}

	/**
	 * Sets the value of the named property to a list value.
	 * 
	 * @param policy
	 *            the policy
	 * @param propertyId
	 *            the property id
	 * @param value
	 *            the list of values
	 * @throws CoreException
	 */
	public static void setPropertyValue(Policy policy, String propertyId,
			List<String> value) throws CoreException {
		PolicyProperty property = getProperty(policy, propertyId);

		if (property == null) {
			String errorMessage = MessageFormat.format("Property {0} not found.", new Object[] {
					propertyId });
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy", errorMessage));
		}

		// The same list serves as both paths and values, so the two lists of the new binding hold
		// the same strings in the same order.
		property.setBinding(createListPropertyBinding(
				PropertyBindingType.LITERAL, value, value));
	}
	
	/**
	 * Sets the value of the named property to a map value.
	 * 
	 * @param policy
	 *            the policy
	 * @param propertyId
	 *            the property id
	 * @param value
	 *            the map of values
	 * @throws CoreException
	 */
	public static void setPropertyValue(Policy policy, String propertyId,
			Map<String, String> value) throws CoreException {
		PolicyProperty property = getProperty(policy, propertyId);

		if (property == null) {
			String errorMessage = MessageFormat.format("Property {0} not found.", new Object[] {
					propertyId });
			throw new CoreException((IStatus) new Status(Status.ERROR,
					"com.ibm.nex.core.models.policy", errorMessage));
		}

		property.setBinding(createMapPropertyBinding(PropertyBindingType.LITERAL, value));
	}

	/**
	 * Gets the Base Java declaration of the specified property in the policy. If not defined in the policy then return <code>null</code>.
	 * 
	 * @param policy
	 *            the policy
	 * @param propertyId
	 *            the property id
	 * @return the Base Java or <code>null</code>
	 * @throws CoreException
	 */
	private static BaseJavaTypePropertyBinding getBaseJavaTypePropertyBinding(
			Policy policy, String propertyId) throws CoreException {

		PolicyProperty property = getProperty(policy, propertyId);

		if (property == null) {
			String msg = MessageFormat.format("Property {0} not found!!",
					new Object[] { propertyId });
			IStatus status = new Status(IStatus.ERROR,
					"com.ibm.nex.core.models.policy", msg);
			throw new CoreException(status);
		}

		PropertyBinding propertyBinding = property.getBinding();
		
		// An unbound property gives null, while an unknown property or a binding of another kind
		// raises an error.
		if (propertyBinding == null) {
			return null;
		}

		if (!(propertyBinding instanceof BaseJavaTypePropertyBinding)) {
			String msg = MessageFormat
					.format("Unexpected policy property binding type {0}. Expected BaseJavaTypePropertyBinding",
							new Object[] { propertyBinding.getClass()
									.getSimpleName() });
			IStatus status = new Status(IStatus.ERROR,
					"com.ibm.nex.core.models.policy", msg);
			throw new CoreException(status);
		}

		return (BaseJavaTypePropertyBinding) propertyBinding;
	}

	/**
	 * Creates a new BaseJavaType from the configuration element.
	 * 
	 * Set the value type of the BaseJavaType based on the element name.
	 * 
	 * @param javaTypeName The configurationElement name.
	 * 
	 * @return a new BaseJavaType from the configuration element.
	 */
	private static BaseJavaType createJavaTypeFromName(String javaTypeName) {
		BaseJavaType type = null;

		if (javaTypeName.equals("listType")) {
			type = PolicyFactory.eINSTANCE.createJavaListType();
		} else if (javaTypeName.equals("stringToStringMapType")) {
			type = PolicyFactory.eINSTANCE.createJavaMapType();
		} else if (javaTypeName.equals("nonSerializableMapType")) {
			type = PolicyFactory.eINSTANCE.createJavaMapType();
		} else if(javaTypeName.equals("dateType")) {
			type = PolicyFactory.eINSTANCE.createDateType();
		} else if(javaTypeName.equals("enumType")) {
			type = PolicyFactory.eINSTANCE.createEnumType();
		} else {
			type = PolicyFactory.eINSTANCE.createBaseJavaType();
		} 

		// Names that only select a container (listType and the map types) match no case here, so
		// their value type is set by the caller.
		setValueTypeFromName(type, javaTypeName);

		return type;
	}

	/**
	 * Sets the BaseJavaType valueType based on the configurationElement name.
	 * 
	 * @param javaType The BaseJavaType
	 * @param javaTypeName The configuration element name.
	 */
	private static void setValueTypeFromName(BaseJavaType javaType,
			String javaTypeName) {

		// Unrecognised names leave the value type at its model default.
		if (javaTypeName.equals("stringType")) {
			javaType.setValueType(JavaType.STRING);
		} else if (javaTypeName.equals("booleanType")) {
			javaType.setValueType(JavaType.BOOLEAN);
		} else if (javaTypeName.equals("integerType")) {
			javaType.setValueType(JavaType.INTEGER);
		} else if (javaTypeName.equals("doubleType")) {
			javaType.setValueType(JavaType.DOUBLE);
		} else if (javaTypeName.equals("longType")) {
			javaType.setValueType(JavaType.LONG);
		} else if (javaTypeName.equals("dateType")) {
			javaType.setValueType(JavaType.DATE);
		}  else if (javaTypeName.equals("enumType")) {
			javaType.setValueType(JavaType.ENUM);
		}  else if (javaTypeName.equals("objectType")) {
			javaType.setValueType(JavaType.OBJECT);
		} 
	}

	/**
	 * Returns a list of paths for the given property binding.
	 * 
	 * @param binding The property binding.
	 * @return a list of paths for the given property binding.
	 */
	private static List<String> getPropertyPaths(PropertyBinding binding) {

		List<String> modelPaths = new ArrayList<String>();

		if (binding == null) {
			return modelPaths;
		}

		if (binding instanceof BaseJavaTypePropertyBinding) {
			modelPaths.add(((BaseJavaTypePropertyBinding) binding).getPath());
		} else if (binding instanceof ListPropertyBinding) {
			modelPaths.addAll(((ListPropertyBinding) binding).getPaths());
		} else if (binding instanceof MapPropertyBinding) {
			// For a map binding the keys are the paths, not the values.
			modelPaths.addAll(((MapPropertyBinding) binding).getValueMap()
					.keySet());
		}

		return modelPaths;
	}

	/**
	 * Returns the PolicyTypeKind for the given PolicyBinding.
	 * 
	 * @param policyBinding a PolicyBinding
	 *  
	 * @return the PolicyTypeKind for the PolicyBinding
	 */
	public static PolicyTypeKind getPolicyTypeKind(PolicyBinding policyBinding) {
		return getPolicyTypeKind(policyBinding.getPolicy());
	}
	
	/**
	 * Returns the PolicyTypeKind for the given Policy.
	 * 
	 * @param policy a Policy
	 *  
	 * @return the PolicyTypeKind for the Policy
	 */
	public static PolicyTypeKind getPolicyTypeKind(Policy policy) {
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		PolicyType policyType = policyInfo.getPolicyTypeById(policy.getType());
		// Assumes the policy type is registered; an unknown type has no kind to return.
		return policyType.getPolicyTypeKind();
	}

	/**
	 * Return the policy type id from a policy extension id.
	 * 
	 * @param policyId the policy extension id
	 * @return the policy type id
	 */
	public static String getPolicyTypeFromPolicyId(String policyId) {
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		com.ibm.nex.ois.runtime.Policy policy = policyInfo.getPolicyById(policyId);
		
		// Returns null when the policy or its type is unknown rather than raising an error.
		if (policy == null) {
			return null;
		}
		
		PolicyType policyType = policy.getPolicyType();
		
		if (policyType == null) {
			return null;
		}
		
		return policyType.getId();
	}
	
	/**
	 * Returns a copy of the specified policy binding.
	 * 
	 * @param policyBinding a policy binding
	 * @return the copy, or <code>null</code> if the binding or its policy ID is <code>null</code>
	 * @throws CoreException
	 */
	public static PolicyBinding copyPolicyBinding(PolicyBinding policyBinding) throws CoreException {

		if (policyBinding == null) {
			return null;
		}

		String policyId = policyBinding.getPolicy().getId();
		
		if (policyId == null) {
			return null;
		}

		PolicyBinding newBinding = createDefaultPolicyBinding(policyId);
		Policy newPolicy = newBinding.getPolicy();
		Policy oldPolicy = policyBinding.getPolicy();
		
		// Object extensions are copied before the properties so the new binding carries the same
		// extensions as the old one.
		copyObjectExtensions(policyBinding, newBinding);

		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		List<PolicyPropertyDescriptor> propertyDescriptors = policyInfo.getPolicyPropertyDescriptors(policyId);

		if (propertyDescriptors != null) {
			for (int i = 0; i < propertyDescriptors.size(); i++) {

				PolicyPropertyDescriptor policyDescriptor = propertyDescriptors.get(i);
				String propertyId = policyDescriptor.getId();
				PolicyProperty oldProperty = getProperty(oldPolicy, propertyId);
				PolicyProperty newProperty = getProperty(newPolicy, propertyId);

				// Properties present in the descriptors but absent from the old policy keep the
				// defaults set by createDefaultPolicyBinding.
				if (oldProperty == null) {
					continue;
				}

				copyObjectExtensions(oldProperty, newProperty);
				copyObjectAnnotations(oldProperty, newProperty);
		
				PropertyBinding propertyBinding = oldProperty.getBinding();
	
				// Each binding kind is copied through the matching setter: single values and lists
				// are stored as LITERAL, maps are rebuilt as MODEL_PATH.
				if (propertyBinding instanceof BaseJavaTypePropertyBinding) {
					String value = getPropertyValue(oldPolicy, propertyId);
					setPropertyValue(newPolicy, propertyId, value);
				} else if (propertyBinding instanceof ListPropertyBinding) {
					List<String> valuePaths = getListPropertyPaths(oldPolicy, propertyId);
					
					if (valuePaths != null) {
						setPropertyValue(newPolicy, propertyId, valuePaths);
					}
				} else if (propertyBinding instanceof MapPropertyBinding) {
					EMap<String, String> mapValues = ((MapPropertyBinding) propertyBinding).getValueMap();
					
					if (mapValues != null) {
						List<Entry<String, String>> paths = new ArrayList<Entry<String, String>>();
						paths.addAll(mapValues);
						newProperty.setBinding(createMapPropertyBinding(
								PropertyBindingType.MODEL_PATH, paths));
					}
				}
			}
		}
		
		return newBinding;
	}
	
	/**
	 * Copies all the ObjectExtensions from one SQLObject to another.
	 * 
	 * @param oldObject a SQLObject that may contain object extensions
	 * @param newObject the SQLObject to add the extensions from oldObject to
	 */
	public static void copyObjectExtensions(SQLObject oldObject, SQLObject newObject) {
		
		List<ObjectExtension> extensions = oldObject.getExtensions();
		// Existing extensions on the target are cleared first, so the target ends with exactly
		// deep copies of the source's non-null extensions.
		newObject.getExtensions().clear();
		for(ObjectExtension objectExtension : extensions) {
			if(objectExtension != null) {
				newObject.getExtensions().add(EcoreUtil.copy(objectExtension));
			}
		}
	}
	
	/**
	 * Copies EAnnotations from one SQLObject to another.
	 * 
	 * @param oldObject a SQLObject that may contain annotations
	 * @param newObject the SQLObject to add the annotations from oldObject to
	 */
	private static void copyObjectAnnotations(SQLObject oldObject,
			SQLObject newObject) {
		List<EAnnotation> oldAnnotations = oldObject.getEAnnotations();
		// Existing annotations on the target are replaced, not merged; each non-null source
		// annotation is deep-copied so the two objects share no annotation.
		newObject.getEAnnotations().clear();

		for (EAnnotation oldAnnotation : oldAnnotations) {
			if (oldAnnotation != null) {
				newObject.getEAnnotations().add(
						EcoreUtil.copy(oldAnnotation));
			}
		}
	}

	/**
	 * Returns true if the given property exists in the provided policy.
	 * 
	 * @param policy The Policy to find the property in.
	 * @param propertyId the property id
	 * 
	 * @return true if the given property exists in the provided policy, otherwise false.
	 */
	public static boolean doesPropertyExist(Policy policy, String propertyId) {
		if (PolicyModelHelper.getProperty(policy, propertyId) != null) {
			return true;
		}
		
		return false;
	}
}
