package com.ibm.nex.core.osgi;

import com.ibm.nex.core.Activator;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.osgi.types.BooleanTypeConverter;
import com.ibm.nex.core.osgi.types.ByteTypeConverter;
import com.ibm.nex.core.osgi.types.DoubleTypeConverter;
import com.ibm.nex.core.osgi.types.FileTypeConverter;
import com.ibm.nex.core.osgi.types.FloatTypeConverter;
import com.ibm.nex.core.osgi.types.IntegerTypeConverter;
import com.ibm.nex.core.osgi.types.LongTypeConverter;
import com.ibm.nex.core.osgi.types.ShortTypeConverter;
import com.ibm.nex.core.osgi.types.StringTypeConverter;
import com.ibm.nex.core.osgi.types.TypeConverter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Filter;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The Eclipse based implementation of the service factory.
 */
public class DefaultServiceFactory extends AbstractLifecycle implements ServiceFactory {

	public static final String COPYRIGHT = "© Copyright Example Vendor 2011";
	
	/**
	 * Keyed by service type name, then by scope; each set is ordered by the descriptors' natural
	 * ordering, which lookups treat as priority order.
	 */
	private Map<String, Map<Scope, SortedSet<ServiceDescriptor>>> serviceDesriptors = 
			new HashMap<String, Map<Scope, SortedSet<ServiceDescriptor>>>();
	private BundleContext context;
	private Scope scope;
	private Map<Class<?>, TypeConverter<?>> typeConverters = new HashMap<Class<?>, TypeConverter<?>>();
	private List<ServiceInstance> serviceInstances = new ArrayList<ServiceInstance>();

	/**
	 * Returns the {@link BundleContext bundle context} that was used to intiailize this object.
	 * 
	 * @return The {@link BundleContext bundle context} that was used to intiailize this object.
	 */
	public BundleContext getContext() {
		return context;
	}

	public void setContext(BundleContext context) {
		this.context = context;
	}

	/**
	 * Returns the scope for this service factory.
	 * 
	 * @return The scope for this service factory.
	 */
	@Override
	public Scope getScope() {
		// Callers must initialize the factory first; the scope is fixed during init.
		ensureIsInitialized();
		
		return scope;
	}
	
	@Override
	public <T> T createService(Class<T> type) throws CoreException {
		ensureIsInitialized();
		
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}

		return createService0(type, null, null);
	}

	@Override
	public <T> T createService(Class<T> type, Scope scope, Priority priority) throws CoreException {
		ensureIsInitialized();
		
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		
		return createService0(type, scope, priority);
	}

	@Override
	protected void doInit() {
		if (context == null) {
			throw new IllegalStateException("A bundle context has not been set");
		}
		
		initScope();
		initExtensions();
		initTypeConverters();
	}
	
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void doDestroy() {
		typeConverters.clear();
		
		// Instances are removed from the end, so services are destroyed in reverse order of
		// creation and a created dependency goes before the service that asked for it.
		while (!serviceInstances.isEmpty()) {
			ServiceInstance serviceInstance = serviceInstances.remove(serviceInstances.size() - 1);
			ServiceDescriptor serviceDescriptor = serviceInstance.getServiceDescriptor();
			
			// Call the destroy method on the service
			String destroyMethodName = serviceDescriptor.getDestroyMethodName();
			if (destroyMethodName != null) {
				Object service = serviceInstance.getService();
				try {
					invokeDestroyMethodOnService(service, destroyMethodName);
				} catch (CoreException e) {
					// A failing destroy method is logged and does not stop the remaining services
					// from being torn down.
					com.ibm.nex.core.Activator.getDefault().getLog().log(e.getStatus());
				}
			}
			
			// Close the service trackers associated with the service
			List<ServiceTracker> serviceTrackers = serviceInstance.getServiceTrackers();
			if (serviceTrackers != null) {
				for (ServiceTracker serviceTracker : serviceTrackers) {
					serviceTracker.close();
				}
				serviceTrackers.clear();
			}
		}
		// Cleared last so a later init needs a fresh context from setContext.
		scope = null;
		context = null;
	}

	/**
	 * Initializes the scope for this service factory.
	 */
	private void initScope() {
		// If you're invoked during a test, you use the test scope.  Otherwise,
		// use the production scope.
		Throwable throwable = new Throwable();
		// The test scope is chosen only when a junit.framework class is on the calling stack
		// during init; any other caller gets production.
		for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
			if (stackTraceElement.getClassName().startsWith("junit.framework.")) {
				scope = Scope.TEST;
				return;
			}
		}
		scope = Scope.PRODUCTION;
	}

	/**
	 * Initializes the service descriptors map by parsing the service extension point and storing
	 * them in service descriptors map.
	 */
	private void initExtensions() {
		// Create a service descriptor map that maps a service type name to a list of corresponding 
		// sets of descriptors sorted by priority
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(
				"com.ibm.nex.core", "Service");
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			String namespaceIdentifier = extension.getNamespaceIdentifier();
			IConfigurationElement[] serviceElements = extension.getConfigurationElements();
			for (IConfigurationElement serviceElement : serviceElements) {
				String name = serviceElement.getName();
				// Only "service" elements become descriptors; anything else is warned about and
				// skipped.
				if (name.equals("service")) {
					List<AbstractProperty> properties = new ArrayList<AbstractProperty>();
					
					IConfigurationElement[] propertiesElements = serviceElement
							.getChildren("properties");
					for (IConfigurationElement propertiesElement : propertiesElements) {
						IConfigurationElement[] propertyElements = propertiesElement.getChildren();
						for (IConfigurationElement propertyElement : propertyElements) {
							name = propertyElement.getName();
							
							if (name.equals("track")) {
								String trackedPropertyName = propertyElement
										.getAttribute("name");
								String trackedServiceTypeName = propertyElement
										.getAttribute("type");
								String filter = propertyElement
										.getAttribute("filter");
								properties.add(new Track(trackedPropertyName, trackedServiceTypeName,
										filter));
							} else if (name.equals("create")) {
								String createdPropertyName = propertyElement
										.getAttribute("name");
								String createdServiceTypeName = propertyElement
										.getAttribute("type");
								properties.add(new Create(createdPropertyName, createdServiceTypeName));
							} else if (name.equals("property")) {
								String propertyName = propertyElement
										.getAttribute("name");
								String propertyValue = propertyElement
										.getAttribute("value");
								properties.add(new Property(propertyName, propertyValue));
							} else {
								warn("Expected 'track', 'create' or 'property' element but encountered ''{0}''.",
										name);
							}
						}
					}

					// Create a service descriptor using the information from the configuration element
					String type = serviceElement.getAttribute("type");
					// Scope and priority must match enum constant names exactly; a missing or
					// unknown value makes valueOf throw and aborts init.
					Scope scope = Scope.valueOf(serviceElement.getAttribute("scope"));
					Priority priority = Priority.valueOf(serviceElement
							.getAttribute("priority"));
					String className = serviceElement.getAttribute("class");
					String initMethodName = serviceElement.getAttribute("initMethodName");
					String destroyMethodName = serviceElement.getAttribute("destroyMethodName");
					ServiceDescriptor serviceDescriptor = new ServiceDescriptor(
							namespaceIdentifier, type, scope, priority, className, initMethodName, 
							destroyMethodName, properties);

					// Add the descriptor to the descriptors map
					Map<Scope, SortedSet<ServiceDescriptor>> scopeMap = serviceDesriptors.get(type);
					if (scopeMap == null) {
						scopeMap = new HashMap<Scope, SortedSet<ServiceDescriptor>>();
						serviceDesriptors.put(type, scopeMap);
					}

					SortedSet<ServiceDescriptor> descriptors = scopeMap.get(scope);
					if (descriptors == null) {
						descriptors = new TreeSet<ServiceDescriptor>();
						scopeMap.put(scope, descriptors);
					}
					// A TreeSet drops a descriptor that compares equal to one already present, so
					// two registrations with the same ordering key in one scope keep only the
					// first.
					descriptors.add(serviceDescriptor);
				} else {
					warn("Expected 'service' element but encountered ''{0}''.", name);
				}
			}
		}
	}

	/**
	 * Initializes the type converter map that maps classes to their corresponding type converter.
	 */
	private void initTypeConverters() {
		// Each converter is registered for both its wrapper and its primitive type, so setters
		// taking either form are matched.
		List<TypeConverter<?>> typeConverters = new ArrayList<TypeConverter<?>>();
		typeConverters.add(new BooleanTypeConverter());
		typeConverters.add(new ByteTypeConverter());
		typeConverters.add(new DoubleTypeConverter());
		typeConverters.add(new FileTypeConverter());
		typeConverters.add(new FloatTypeConverter());
		typeConverters.add(new IntegerTypeConverter());
		typeConverters.add(new LongTypeConverter());
		typeConverters.add(new ShortTypeConverter());
		typeConverters.add(new StringTypeConverter());
		
		for (TypeConverter<?> typeConverter : typeConverters) {
			Class<?> objectType = typeConverter.getType();
			this.typeConverters.put(objectType, typeConverter);
			Class<?> primitiveType = typeConverter.getPrimitiveType();
			if (primitiveType != null) {
				this.typeConverters.put(primitiveType, typeConverter);
			}
		}
	}

	/**
	 * Returns a service of the specified class with specified scope and priority.  The service has 
	 * been initialized according to its deployment descriptor. 
	 * 
	 * @param clazz The class of the service to be derived.
	 * @param scope The scope of the service to be derived or <code>null</code>.
	 * @param priority The priority of the service to be derived or <code>null</code>.
	 * @return a service of the specified class with specified scope and priority.
	 * @throws CoreException 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private <T> T createService0(Class<T> clazz, Scope scope, Priority priority) 
			throws CoreException {
		// Use scope and priority to look up the service descriptor.  A null scope means the 
		// factory's scope; a null priority means the highest priority registered for that scope.
		Map<Scope, SortedSet<ServiceDescriptor>> scopeMap = serviceDesriptors.get(clazz.getName());
		if (scopeMap == null) {
			return null;
		}
		
		SortedSet<ServiceDescriptor> serviceDescriptorSet;
		
		if (scope == null) {
			// A null scope means the factory's own scope.
			serviceDescriptorSet = scopeMap.get(this.scope);
		} else {
			serviceDescriptorSet = scopeMap.get(scope);
		}
		
		// Fallback to production happens only when no scope was passed and the factory runs in
		// test scope.
		if (serviceDescriptorSet == null && scope == null && this.scope == Scope.TEST) {
			// If no descriptors are found for a test and the scope is not explicitly specified 
			// then a production is returned (if one is found).
			serviceDescriptorSet = scopeMap.get(Scope.PRODUCTION);
		}
		
		if (serviceDescriptorSet == null) {
			return null;
		}
		
		ServiceDescriptor serviceDescriptor = null;
		
		// With an explicit priority, the first descriptor of exactly that priority wins; if none
		// matches, null is returned.
		if (priority != null) {
			for (ServiceDescriptor descriptor : serviceDescriptorSet) {
				if (priority == descriptor.getPriority()) {
					serviceDescriptor = descriptor;
					break;
				}
			}
		} else {
			// The set is sorted by priority so just grab the last one in the set
			serviceDescriptor = serviceDescriptorSet.last();
		}
		
		if (serviceDescriptor == null) {
			return null;
		}

		String namespaceIdentifier = serviceDescriptor.getNamespaceIdentifier();
		Bundle bundle = Platform.getBundle(namespaceIdentifier);
		
		// Ensure the bundle is active
		if (bundle.getState() != Bundle.ACTIVE) {
			try {
				bundle.start();
			} catch (BundleException e) {
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
						"Activation of bundle '" + namespaceIdentifier + "' failed", e));
			}
		}
	
		// Instantiate the object of the specified class and assign its properties
		String className = serviceDescriptor.getClassName();
		Class<?> className2 = loadClass(bundle, className);
		Object instance = instantiateClass(className2);
		// The check runs after instantiation, so a mismatched class has already had its no-arg
		// constructor run.
		if (!clazz.isAssignableFrom(instance.getClass())) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
				"Class '" + className + "' does not implement '" + clazz + "'"));
		}
		T service = clazz.cast(instance);

		// Assign the properties
		List<ServiceTracker> serviceTrackers = null;
		List<AbstractProperty> properties = serviceDescriptor.getProperties();
		for (AbstractProperty abstractProperty : properties) {
			if (abstractProperty instanceof Track) {
				// Register a service tracker that will automatically track the specified service
				Track track = (Track)abstractProperty;
				String trackedServicePropertyName = track.getName();
				String trackedServiceTypeName = track.getTypeName();
				Class<?> trackedServiceType = loadClass(bundle, trackedServiceTypeName);
				String filter = track.getFilter();
				ServiceTracker serviceTracker;
				// With a filter, the filter alone selects the service and the declared type is
				// only checked afterwards against what was found.
				if (filter != null) {
					try {
						Filter filter2 = context.createFilter(filter);
						serviceTracker = new ServiceTracker(context, filter2, null);
					} catch (InvalidSyntaxException e) {
						throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
								"The filter '" + filter + "' is invalid", e));
					}
				} else {
					serviceTracker = new ServiceTracker(context, trackedServiceTypeName, null);
				}
			
				// The list is created lazily, so a service with no tracked properties stores null
				// trackers, which doDestroy tolerates.
				if (serviceTrackers == null) {
					serviceTrackers = new ArrayList<ServiceTracker>();
				}
				serviceTrackers.add(serviceTracker);

				// The tracker is added to the list before the checks below, but the list is only
				// stored when creation finishes, so a failing check leaves the opened tracker
				// unreferenced.
				serviceTracker.open();
				Object trackedService = serviceTracker.getService();
				// getService returns null when nothing matches at this moment; a required
				// dependency that is not yet registered fails creation.
				if (trackedService == null) {
					throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
						"Tracked service '" + trackedServicePropertyName + "' of type '"
							+ trackedServiceTypeName + "' not tracked"));
				}
				if (!trackedServiceType.isAssignableFrom(trackedService.getClass())) {
					throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
						"Tracked service '" + trackedServicePropertyName + "' of type '"
							+ trackedServiceTypeName + "' not compatible with registered service"));
				}

				invokeSetMethodOnService(service, trackedServicePropertyName, trackedServiceType,
					trackedService);

			} else if (abstractProperty instanceof Create) {
				Create create = (Create)abstractProperty;
				String createdServicePropertyName = create.getName();
				String createdServiceTypeName = create.getTypeName();
				Class<?> createdServiceType = loadClass(bundle, createdServiceTypeName);
				// Nested services inherit the scope and priority requested for the outer one, and
				// a null result is passed to the setter unchanged.
				Object createdService = createService0(createdServiceType, scope, priority);
				invokeSetMethodOnService(service, createdServicePropertyName, createdServiceType,
						createdService);

			} else {
				Property property = (Property)abstractProperty;
				String propertyName = property.getName();
				String value = property.getValue();
				setPropertyValueOnService(service, propertyName, value);
			}
		}
		
		// Call the init method on the service
		String initMethodName = serviceDescriptor.getInitMethodName();
		// The init method runs only after all properties are set, and the instance is recorded for
		// destruction only after init succeeds.
		if (initMethodName != null) {
			invokeInitMethodOnService(service, initMethodName);
		}
		
		ServiceInstance serviceInstance = new ServiceInstance(serviceDescriptor, service, 
				serviceTrackers);
		serviceInstances.add(serviceInstance);
		
		return service;
	}

	private Class<?> loadClass(Bundle bundle, String className) throws CoreException {
		try {
			return bundle.loadClass(className);
		} catch (ClassNotFoundException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
				"Bundle '" + bundle.getSymbolicName() + "' failed to load class '"
					+ className + "'", e));
		}
	}

	private Object instantiateClass(Class<?> className) throws CoreException {
		try {
			return className.newInstance();
		} catch (InstantiationException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
				"Class '" + className.getName() + "' failed to instantiate", e));
		} catch (IllegalAccessException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
				"Class '" + className.getName() + "' does not have accessible default, no-arg "
					+ "contructor", e));
		}
	}

	private void setPropertyValueOnService(Object service, String propertyName, String value) 
			throws CoreException {
		// Look up the set method for the property
		String methodName = getSetterMethodNameForProperty(propertyName);
		Class<? extends Object> clazz = service.getClass();
		// Walks up the hierarchy, though getMethods already includes inherited public methods.
		while (clazz != Object.class) {
			for (Method method : clazz.getMethods()) {
				if (method.getName().equals(methodName)
						&& method.getReturnType() == void.class) {
					Class<?>[] argTypes = method.getParameterTypes();
					if (argTypes.length == 1) {
						// We've found a set method of the correct name and parameter count,
						// but does the parameter have a supported type?
						TypeConverter<?> typeConverter = typeConverters.get(argTypes[0]);
						// The first public void one-argument setter with a convertible parameter
						// type wins; others of the same name are ignored.
						if (typeConverter != null) {
							System.out.println("value is " + value);
							System.out.println("converted value is " + typeConverter.convert(value));
							
							// Yes, invoke the method on the service
							invokeMethodOnService(service, method, 
									new Object[] {typeConverter.convert(value)});
							return;
						}
					}
				}
			}
			
			clazz = clazz.getSuperclass();
		}
		
		throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
			"No suitable setter for a supported type not found for property '" + propertyName
				+ "' on '" + service.getClass().getName() + "'"));
	}

	private void invokeInitMethodOnService(Object service, String initMethodName) 
			throws CoreException {
		invokeMethodOnService(service, initMethodName, new Class<?>[0], new Object[0]);
	}

	private void invokeDestroyMethodOnService(Object service, String destroyMethodName) 
			throws CoreException {
		invokeMethodOnService(service, destroyMethodName, new Class<?>[0], new Object[0]);
	}

	private void invokeSetMethodOnService(Object service, String propertyName, Class<?> propertyType, 
			Object value) throws CoreException {
		String setterMethodName = getSetterMethodNameForProperty(propertyName);
		invokeMethodOnService(service, setterMethodName, new Class<?>[] {propertyType}, 
				new Object[] {value});
	}

	private void invokeMethodOnService(Object service, String methodName, Class<?>[] parameterTypes,
			Object[] parameters) throws CoreException {
		try {
			// getMethod needs an exact public signature, so a setter whose parameter is a
			// supertype of the declared property type is not found.
			Method initMethod = service.getClass().getMethod(methodName, parameterTypes);
			invokeMethodOnService(service, initMethod, parameters);
		} catch (SecurityException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
					"Cannot access method '" + methodName + "' on class '" 
					+ service.getClass().getName() + "'", e));
		} catch (NoSuchMethodException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
				"Method '" + methodName + "' not found on class '" + service.getClass().getName() 
				+ "'", e));
		} catch (IllegalArgumentException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
				"Method '" + methodName + "' not applicable for service of class '" 
						+ service.getClass().getName() + "'", e));
		}
	}

	private void invokeMethodOnService(Object service, Method method, Object[] parameters) 
			throws CoreException {
		// Invoke the method on the service
		try {
			method.invoke(service, parameters);
		} catch (IllegalAccessException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
					"Method '" + method.getName() + "' not accessible on class '"
						+ service.getClass().getName() + "'", e));
		} catch (InvocationTargetException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core",
					"Method '" + method.getName() + "' on class '"
							+ service.getClass().getName() + "' failed", e));
		}
	}

	/**
	 * Returns the name of the method that sets the value for the specified property of a service.
	 * 
	 * @param propertyName The name of the property being set.
	 * @return the name of the method that sets the value for the specified property of a service.
	 */
	private String getSetterMethodNameForProperty(String propertyName) {
		// An empty property name throws StringIndexOutOfBoundsException; e.g. "port" becomes
		// "setPort".
		return "set" + Character.toUpperCase(propertyName.charAt(0))
				+ propertyName.substring(1);
	}

}
