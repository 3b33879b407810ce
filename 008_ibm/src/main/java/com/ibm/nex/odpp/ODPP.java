package com.ibm.nex.odpp;

import com.ibm.nex.mod.logging.AbstractModLifecycle;
import com.ibm.nex.odpp.converter.Converter;
import com.ibm.nex.odpp.converter.ConverterFactory;
import com.ibm.nex.odpp.internal.Constants;
import com.ibm.nex.odpp.internal.FieldDefinition;
import com.ibm.nex.odpp.internal.FrameworkDefinition;
import com.ibm.nex.odpp.internal.InitializationOperand;
import com.ibm.nex.odpp.internal.ServiceDefinition;
import com.ibm.nex.odpp.util.GrammarHelper;
import com.ibm.nex.odpp.util.ReflectionHelper;
import com.ibm.nex.odpp.util.ValueDescriptor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * ODPP defines and implements the Optim Data Privacy Provider (ODPP) framework.
 * ODPP loads and manages providers and initializes them with parameter values.
 */
public class ODPP extends AbstractModLifecycle implements Constants {

	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private static boolean libraryLoaded = false;
	private Map<String, ProviderDescriptor<?>> providerDescriptors;
	private boolean debug = false;

	protected static String JNILIBNAME = "IOQMODJNI.11.7";  //$NON-NLS-1$
	protected static String THIS_FIELD_SHORTHAND_CHAR = "*";  //$NON-NLS-1$
	protected static String COL_PROVIDER_SERVICE_ID="COL"; //$NON-NLS-1$
	protected static String AFF_PROVIDER_SERVICE_ID="AFF"; //$NON-NLS-1$

	private String licenseFilePath; 
	private int frameworkInitUseCount = 0;
	private List<Provider> providerList;

	/**
	 * Returns the name of the JNI library
	 * 
	 * @return the name of the JNI library
	 */
	public static String getJNILIBNAME() {
		return JNILIBNAME;
	}

	/**
	 * Returns whether the ODPP native libraries have been loaded
	 * 
	 * @return whether the ODPP native libraries have been loaded
	 */
	public static boolean isLibraryLoaded() {
		return libraryLoaded;
	}

	/**
	 * Creates a new {@link Provider} from the information contained in a
	 * {@link ProviderDescriptor}
	 * 
	 * @param providerDescriptor
	 *            the descriptor of the {@link Provider} to create
	 * @return a {@link Provider} instance
	 * @throws IllegalArgumentException
	 *             if the argument <code>providerDescriptor</code> is
	 *             <code>null</code>
	 * @throws ODPPErrorCodeException
	 *             if the {@link Provider} instance cannot be instantiated
	 */
	public static Provider newProvider(ProviderDescriptor<?> providerDescriptor) {

		if (providerDescriptor == null) {
			throw new IllegalArgumentException("The argument 'providerDescriptor' is null"); //$NON-NLS-1$
		}

		Class<?> type = providerDescriptor.getType();

		try {

			// Requires a public no-argument constructor; any failure, including a class that is
			// not a Provider, is reported as error 3751 with the type name.
			Provider provider = (Provider) type.newInstance();
			provider.setProviderName(providerDescriptor.getId());
			return provider;

		} catch (Exception e) {

			throw new ODPPErrorCodeException("IOQDP", 3751, new String[] { //$NON-NLS-1$
							type.getName(), e.getLocalizedMessage() });
		}
	}
	
	/**
	 * Creates a new {@link Provider} from a File containing provider jar
	 * @param file the provider jar
	 * @return  a {@link Provider} instance
	 */
	public static Provider newProvider(File file) {
		
		if (!file.canRead())
			throw new ODPPErrorCodeException("IOQDP", 3815, file.getAbsolutePath()); //$NON-NLS-1$

		
		try {
			// Determine the provider identifier and the provider class name from the jar manifest
			String id = null, providerClassName = null;
			// The jar is opened only to read Provider-Id and Provider-Class from the main manifest
			// attributes, and is closed before class loading. Classes are then loaded through a
			// separate URLClassLoader.
			JarFile jar = new JarFile(file);
			Manifest manifest = jar.getManifest();
			if (manifest == null) {
				// jar does not have a manifest so throw error
				jar.close();
				throw new ODPPErrorCodeException("IOQDP", 3817, file.getAbsolutePath()); //$NON-NLS-1$
			}
            
			Attributes mainAttributes = manifest.getMainAttributes();
            id = mainAttributes.getValue("Provider-Id"); //$NON-NLS-1$
            providerClassName = mainAttributes.getValue("Provider-Class"); //$NON-NLS-1$
			jar.close();

			// Manifest doesn't contain values required to load the provider so throw error
			if (id == null || providerClassName == null) {
				throw new ODPPErrorCodeException("IOQDP", 3818, //$NON-NLS-1$
						file.getAbsolutePath());
				
			}
			
            // load the jar into a classloader
            URI uri = file.toURI();
            URL url = uri.toURL();
            // The parent is ODPP's own class loader, so the provider class resolves the Provider
            // interface to the same Class object and the isAssignableFrom check below can succeed.
            URLClassLoader classLoader = new URLClassLoader(new URL[] { 
            		url }, ODPP.class.getClassLoader());
            
            // Find the provider class in the jar and ensure that it is a provider
            Class<?> providerClass = null;
            try {
            	// The class is initialized here, so its static initializers run even if the type
            	// check then rejects it.
            	providerClass = Class.forName(providerClassName, true, classLoader);
            } catch (ClassNotFoundException e) {
                providerClass = null;
            }
            // A class that is missing and a class that is not a Provider both yield error 3819.
            if (providerClass == null || !Provider.class.isAssignableFrom(providerClass)) {
            	throw new ODPPErrorCodeException(
            			"IOQDP", 3819, //$NON-NLS-1$
						new String[] {file.getAbsolutePath(), providerClassName});
            }

            // create a providerDescriptor and call newProvider
            ProviderDescriptor<?> descriptor = new ProviderDescriptor<Provider>(id, (Class<Provider>) providerClass);
            return ODPP.newProvider(descriptor);

		} catch (IOException e) {
			// the jar could not be read
			throw new ODPPErrorCodeException("IOQDP", 3816, file.getAbsolutePath()); //$NON-NLS-1$
		}
		
	}

	// Constructors

	/**
	 * Constructs an instance of <code>ODPP</code>.
	 */
	public ODPP() {
		providerList = Collections.synchronizedList(new ArrayList<Provider>());
	}
	
	/**
	 * Constructor of <code>ODPP</code> that switches the debug flag.
	 */
	public ODPP(boolean debug) {
		this();
		this.debug = debug;
	}

	/**
	 * Returns the configured path to the license file, or null if not defined.
	 * It will only be defined if obtained from a call to setLicenseFilePath
	 * @return the path to the license file, or null
	 */
	public String getLicenseFilePath() {
		return licenseFilePath;
	}
	
    /**
     * Tells the ODPP framework the location at which the license file can be found.
     * @param licenseFilePath path to the license file
     **/
	public void setLicenseFilePath(String licenseFilePath) {
		this.licenseFilePath = licenseFilePath;
	}

	// Methods

	/**
	 * Registers the type of a {@link Provider} so it can be created.
	 * <p>
	 * 
	 * @param providerDescriptor
	 *            a class which identifies a {@link Provider} that will be
	 *            registered
	 * @throws IllegalArgumentException
	 *             if the argument <code>providerDescriptor</code> is
	 *             <code>null</code>
	 * @throws IllegalStateException
	 *             if a provider of the given id has already been registered,
	 *             or if a {@link NativeProvider} is registered while the
	 *             native layer is not available
	 */
	public void registerProvider(ProviderDescriptor<?> providerDescriptor) {

		ensureIsInitialized();
		
		if (providerDescriptor == null) {
			throw new IllegalArgumentException("The argument 'providerDescriptor' is null"); //$NON-NLS-1$
		}

		String id = providerDescriptor.getId();
		Class<?> type = providerDescriptor.getType();

		// A native provider is rejected before the map is touched, so a failed registration leaves
		// no entry behind.
		if (NativeProvider.class.isAssignableFrom(type) && !libraryLoaded) {
			throw new IllegalStateException("Native providers not supported as JNI layer not available"); //$NON-NLS-1$
		}

		// Checking and inserting under one lock keeps ids unique when registrations run
		// concurrently.
		synchronized (providerDescriptors) {
			if (providerDescriptors.containsKey(id)) {
				throw new IllegalStateException("A provider with id '" + id //$NON-NLS-1$
						+ "' has already been registered"); //$NON-NLS-1$
			}

			providerDescriptors.put(id, providerDescriptor);
		}
	}
		
	/**
	 * Creates a {@link Provider} instance from an ODPP mask definition.
	 * <p>
	 * 
	 * @param maskDefinition a string describing a new {@link Provider} and its
	 *            configuration data. 
	 * @param currentFieldName the name of the column or field to mask 
	 * @return a new {@link NativeProvider}
	 * @throws IllegalArgumentException if the argument
	 *             <code>maskDefinition</code> is <code>null</code>, or if
	 *             <code>currentFieldName</code> is <code>null</code> or empty
	 */
	public Provider createSyntaxBasedProvider(String maskDefinition, String currentFieldName) {

		ensureIsInitialized();
		
		if (maskDefinition == null) {
			throw new IllegalArgumentException("The argument 'maskDefinition' is null"); //$NON-NLS-1$
		}
		
		if (currentFieldName == null || currentFieldName.isEmpty())
			throw new IllegalArgumentException("The argument 'currentFieldName' is null or empty."); //$NON-NLS-1$
		

		Provider provider = null;


		// Parse the mask definition and set up and invoke the provider
		ServiceDefinition serviceDefinition = new ServiceDefinition();
		
		// parse the mask definition using the native method, which populates
		// the ServiceDefinition. A syntax problem is reported by an exception.
		
		try {
			// ODPP exceptions from the native parser pass through unchanged; any other Throwable,
			// including linkage errors when the native layer is absent, becomes error 3751.
			parseODPPSyntaxString(maskDefinition, serviceDefinition);
		} catch (ODPPException e) {
			throw e;
		} catch (Throwable t) {
			throw new ODPPErrorCodeException("IOQDP", 3751, //$NON-NLS-1$
					new String[] { NativeProvider.class.getName(), t.getLocalizedMessage() });
		}

		// The native parse fills the definition in native form; the definition, each operand and
		// each field definition must be converted to Java form before their getters are used
		// below.
		serviceDefinition.toJava();
		List<InitializationOperand> initializationOperands = serviceDefinition
				.getInitializationOperands();
		for (InitializationOperand initializationOperand : initializationOperands) {
			initializationOperand.toJava();
		}

		List<FieldDefinition> fieldDefinitions = serviceDefinition
				.getFieldDefinitions();
		for (FieldDefinition fieldDefinition : fieldDefinitions) {
			fieldDefinition.toJava();
		}

		// Convert the "COL" service id to "AFF".
		String providerIdToUse = serviceDefinition.getServiceId();
		// COL mask definitions are always served by the AFF provider; the definition's own service
		// id is rewritten too so the native side sees the same id.
		if (providerIdToUse.equalsIgnoreCase(COL_PROVIDER_SERVICE_ID))
		{
			providerIdToUse = AFF_PROVIDER_SERVICE_ID;
			serviceDefinition.setServiceId(AFF_PROVIDER_SERVICE_ID);
		}
		
		serviceDefinition.setCopyToDestination(false);

		ProviderDescriptor<?> providerDescriptor;
		synchronized (providerDescriptors) {
			providerDescriptor = providerDescriptors.get(providerIdToUse);
			// Unknown service ids are registered on the fly with DefaultNativeProvider, so later
			// calls with the same id reuse that descriptor instead of failing.
			if (providerDescriptor == null) {
				// if it's not a registered provider, register the service id
				// with DefaultNativeProvider as the implementing class
				providerDescriptor = new ProviderDescriptor<DefaultNativeProvider>(
						providerIdToUse, DefaultNativeProvider.class);
				providerDescriptors.put(providerIdToUse, providerDescriptor);
			}
		}

		// Provider has not yet been added to the provider list.
		provider = ODPP.newProvider(providerDescriptor);
		// A service id registered earlier by registerProvider with a Java class lands here and is
		// rejected, since a mask definition needs a native provider.
		if (!(provider instanceof NativeProvider)) {
			throw new ODPPErrorCodeException("IOQDP", 3751, //$NON-NLS-1$
					new String[] { provider.getClass().getName(), "" });
		}

		NativeProvider nativeProvider = (NativeProvider) provider;
		nativeProvider.setServiceDefinition(serviceDefinition);
		
		// Walk through the ODPP FieldDefinitions in the ServiceDefinition and construct
		// the associated FieldDescriptors, then hand them to the nativeProvider.
        List<FieldDescriptor> fieldDescriptors = new ArrayList<FieldDescriptor>();
        for (FieldDefinition fieldDefinition : fieldDefinitions) {
            FieldDescriptor descriptor = new FieldDescriptor(
                fieldDefinition.getColumnName(),
                fieldDefinition.getDataType(),
                fieldDefinition.getLength(),
                fieldDefinition.getPrecision(),
                fieldDefinition.getScale());
            fieldDescriptors.add(descriptor);
        }
    	// The same list object is given as both the syntax field definitions and the field
    	// descriptors.
    	nativeProvider.setOdppSyntaxFieldDefinitions(fieldDescriptors);
    	nativeProvider.setFieldDescriptors(fieldDescriptors);
		
		// locate the columns-to-mask operand (parameter id 4103)
		int index =0;
		// Only the first operand with parameter id 4103 is removed; if none exists, index equals
		// the list size and nothing is removed.
		for (InitializationOperand ops : initializationOperands){
			int k = ops.getParameterId();
			if (k == 4103){
				break;
			} else {
				index++;
			}
		}
		// remove the colsToMask operand for a single callout provider
		if (index < initializationOperands.size())
			initializationOperands.remove(index);		
		
		// find out if the source (parameter id 4117) has been set
		boolean source_found = false;
		// The current field name is added as parameter 4104 only when no 4117 operand exists, so
		// an explicit source in the mask definition wins.
		for (InitializationOperand ops : initializationOperands) {
			if (ops.getParameterId() == 4117) {
				source_found = true;
				break;
			}
		}
		
		// otherwise tack the current field name (parameter id 4104) on to the end
		if (source_found == false)
			initializationOperands.add(new InitializationOperand(4104, currentFieldName));

		// clean up
		fieldDefinitions.clear();
		
		return provider;
	}
	
	/**
	 * Creates an "operand-style" {@link Provider} instance.
	 * <p>
	 * 
	 * @param grammar a string describing a new {@link Provider} and its
	 *            configuration data. The provider must previously have been
	 *            registered through the {@link #registerProvider(ProviderDescriptor)}
	 *            method
	 * 
	 * @param currentFieldName the name of the column or field to mask         
	 * @return a new instance of a previously registered {@link Provider}
	 * @throws IllegalArgumentException
	 *             if the argument <code>grammar</code> is <code>null</code> or
	 *             has no 'PROVIDER' value, or if <code>currentFieldName</code>
	 *             is <code>null</code> or empty
	 * @throws IllegalStateException
	 *             if a provider of the given id has not been registered with
	 *             {@link #registerProvider(ProviderDescriptor)} before this
	 *             method is called.
	 */
	public Provider createOperandBasedProvider(String grammar, String currentFieldName) {

		ensureIsInitialized();
		
		if (grammar == null) {
			throw new IllegalArgumentException("The argument 'grammar' is null"); //$NON-NLS-1$
		}
		
		if (currentFieldName == null || currentFieldName.isEmpty())
			throw new IllegalArgumentException("The argument 'currentFieldName' is null or empty."); //$NON-NLS-1$
		
		// need to substitute currentFieldName anywhere a single column to mask
		// is required. This will be determined by scanning the FIELDS.

		GrammarHelper gh = new GrammarHelper(grammar);
		Map<String, Object> results = null;
		results = gh.parse();
		
		// A null parse result and a missing PROVIDER key give the same error, since the provider
		// id is the only required entry.
		if (results == null) {
			throw new IllegalArgumentException("The argument 'grammar' does not contain the required 'PROVIDER' value"); //$NON-NLS-1$
		}
		
		Object k;
		
		k = results.get("PROVIDER"); //$NON-NLS-1$
		
		if (k == null)
			throw new IllegalArgumentException("The argument 'grammar' does not contain the required 'PROVIDER' value"); //$NON-NLS-1$
		
		ProviderDescriptor<?> providerDescriptor;
		synchronized (providerDescriptors) {
			providerDescriptor = providerDescriptors.get(k);
			if (providerDescriptor == null) {
				throw new IllegalStateException("A provider with id '" + k //$NON-NLS-1$
						+ "' has not been registered"); //$NON-NLS-1$			
			}		
		}
		
		// do we need to update the field list with this field name?
		this.trace("Getting FIELDS");
		k = results.get("FIELDS");
		if (k != null) {
			@SuppressWarnings("unchecked")
			List<List<Object>> fields = (List<List<Object>>)k;
			for (List<Object> fieldValues : fields) {
				String fieldName = (String)fieldValues.get(0);
				this.trace("Checking field name " + fieldName);
				// Every field whose first value is exactly the shorthand "*" has it replaced in
				// place with currentFieldName; the parsed map is changed before it is used to set
				// the provider's values.
				if (fieldName.equals(THIS_FIELD_SHORTHAND_CHAR) && currentFieldName != null) {
					this.trace("setting fieldValues(0) to "+currentFieldName);
					fieldValues.set(0, currentFieldName);
				}
			}
		}
		
		// The descriptor was looked up above, so this overload does not check registration again.
		return createOperandBasedProvider(providerDescriptor, results);
	}

	/**
	 * Creates a string based provider.
	 * Note that if the parms contain a shorthand char, it will be replaced in the provider string with currentFieldName
	 *  
	 */
	@Deprecated
	public Provider createStringBasedProvider(String parmString, String currentFieldName) {
		
		// need to check the parmString for the shorthand symbol and substitute field name.
		if (currentFieldName != null && parmString.contains(ODPP.THIS_FIELD_SHORTHAND_CHAR))
			parmString = parmString.replace(ODPP.THIS_FIELD_SHORTHAND_CHAR, currentFieldName);
			
		// create the provider and return it
		return new StringBasedNativeProvider(parmString);
	}

	/**
	 * Only the syntax-based path is used; the provider is recorded in providerList so doDestroy
	 * destroys it.
	 */
	public Provider createProvider(String maskString, String currentFieldName) {
		ensureIsInitialized();
		Provider p = null;
		try {
			p = createSyntaxBasedProvider(maskString, currentFieldName);  
		} 
		catch (ODPPException e) {
			throw e;
		}

		synchronized (this) {
			providerList.add(p);
		}
		
		return p;
	}
	
	/**
	 * Creates a new {@link RowSet}.
	 * <p>
	 * 
	 * @param rowCount
	 *            the desired row count of the {@link RowSet}
	 * @param fieldDescriptors
	 *            an array of column configuration data
	 * @return a new, empty {@link RowSet}
	 * @throws IllegalArgumentException
	 *             if the argument <code>rowCount</code> is not greater than 0
	 * @throws IllegalArgumentException
	 *             if the argument <code>fieldDescriptors</code> is
	 *             <code>null</code>
	 * @throws IllegalArgumentException
	 *             if the length of the argument <code>fieldDescriptors</code>
	 *             is not greater than 0
	 */
	public RowSet createRowSet(int rowCount,
			FieldDescriptor[] fieldDescriptors) {

		ensureIsInitialized();
		
		if (rowCount < 1) {
			throw new IllegalArgumentException(
					"The argument 'rowCount' is less than 1"); //$NON-NLS-1$
		}

		if (fieldDescriptors == null) {
			throw new IllegalArgumentException(
					"The argument 'fieldDescriptors' is null"); //$NON-NLS-1$
		}

		if (fieldDescriptors.length == 0) {
			throw new IllegalArgumentException(
					"The argument 'fieldDescriptors' is empty"); //$NON-NLS-1$
		}

		for (int index = 0; index < fieldDescriptors.length; index++) {
			if (fieldDescriptors[index] == null) {
				throw new IllegalArgumentException(
						"The argument 'fieldDescriptors' has null element at index " //$NON-NLS-1$
								+ index);
			}
		}

		return new RowSet(rowCount, fieldDescriptors);
	}

	/**
	 * Creates a new {@link RowSet} with string columns
	 * 
	 * @param rowCount
	 *            the desired row count of the {@link RowSet}
	 * @param fieldCount
	 *            the desired column count of the {@link RowSet}
	 * @return a new, empty {@link RowSet}
	 * @throws IllegalArgumentException
	 *             if the argument <code>rowCount</code> is not greater than 0
	 * @throws IllegalArgumentException
	 *             if the argument <code>fieldCount</code> is not greater than
	 *             0
	 */
	public RowSet createRowSet(int rowCount, int fieldCount) {

		ensureIsInitialized();
		
		if (rowCount < 1) {
			throw new IllegalArgumentException(
					"The argument 'rowCount' is less than 1"); //$NON-NLS-1$
		}

		if (fieldCount < 1) {
			throw new IllegalArgumentException(
					"The argument 'columnCount' is less than 1"); //$NON-NLS-1$
		}

		FieldDescriptor[] fieldDescriptors = new FieldDescriptor[fieldCount];

		for (int index = 0; index < fieldDescriptors.length; index++) {
			// Generated names are 1-based; a fieldCount of 3 gives FIELD_1, FIELD_2 and FIELD_3,
			// each a wide varchar of length 255.
			String name = String.format("FIELD_%d", index + 1); //$NON-NLS-1$
			fieldDescriptors[index] = new FieldDescriptor(name,
					DataType.WVARCHAR_SZ, 255, 0, 0);
		}

		return new RowSet(rowCount, fieldDescriptors);
	}

	/**
	 * Initializes this <code>ODPP</code> instance. The configurable fields
	 * that are not yet set are taken from the system properties, otherwise
	 * from the environment, otherwise from their default values. If every
	 * value is available, the native library is loaded; once it is loaded,
	 * the native layer is initialized with a call to {@link #init0()} and
	 * {@link #initializeFramework0(FrameworkDefinition)}.
	 */
	@Override
	protected void doInit() {
		debug("ODPP doInit()"); //$NON-NLS-1$
		

		synchronized (this)
		{
			// A shared use count makes doInit and doDestroy nest: only the first doInit runs the
			// setup below and only the doDestroy that brings the count back to zero tears down.
			// Each init must be paired with exactly one destroy.
			frameworkInitUseCount++;
			if (frameworkInitUseCount > 1)
			{
				// we're already initialized
				debug("ODPP doInit() already initialized. Returning");
				return;
			}
		}

		boolean attemptLibraryLoad = true;

		ReflectionHelper reflectionHelper = new ReflectionHelper(getClass());
		Map<String, Field> fields = reflectionHelper.getDeclaredFieldsAsMap();
		List<ValueDescriptor> valueDescriptors = reflectionHelper.getValueDescriptors();

		// The descriptor map is rebuilt on each first initialization, so providers registered
		// before a full destroy are forgotten and must be registered again.
		providerDescriptors = Collections
				.synchronizedMap(new HashMap<String, ProviderDescriptor<?>>());
		
		
		// Each configurable field is resolved in the order existing value, system property,
		// environment variable, default. Any field left unresolved turns off the native library
		// load without failing init.
		for (ValueDescriptor valueDescriptor : valueDescriptors) {
			try {
				String fieldName = valueDescriptor.getFieldName();
				Field field = fields.get(fieldName);
				if (!field.isAccessible()) {
					field.setAccessible(true);
				}

				// A field that already holds a value, for example from a setter called before
				// init, takes precedence over properties, environment and defaults.
				Object value = field.get(this);

				if (value != null) {
					// If a value has been previously set do nothing.
					continue;
				}

				// Look in the system properties for a value.

				String propertyName = valueDescriptor.getPropertyName();

				if (propertyName != null) {
					value = System.getProperty(propertyName);
				}

				if (value == null) {
					// If no system property value can be found, look in the
					// environment.

					String environmentValueName = valueDescriptor
							.getEnvironmentValueName();

					if (environmentValueName != null) {
						value = System.getenv(environmentValueName);
					}
				}

				if (value == null) {
					value = valueDescriptor.getDefaultValue();
				}

				if (value != null) {
					Class<?> fromType = value.getClass();
					Class<?> toType = field.getType();

					// Values from properties and the environment arrive as strings, so a converter
					// is needed whenever the field type is not assignable from the found type; a
					// missing converter fails init with error 3760.
					if (!toType.isAssignableFrom(fromType)) {
						Converter converter = ConverterFactory.getSharedInstance()
								.getConverter(fromType, toType);

						if (converter == null) {
							throw new ODPPErrorCodeException(
									"IOQDP", 3760, //$NON-NLS-1$
									new String[] { value.toString(),
											fromType.getSimpleName(),
											toType.getSimpleName() });
						}

						value = converter.convert(value);
					}

					field.set(this, value);
				} else {
					warn("IOQDP", 3872, "No value provided or defaulted for ''{0}''. Native providers will be unavailable." ,valueDescriptor.getName()); //$NON-NLS-1$
					attemptLibraryLoad = false;	
				}

			} catch (RuntimeException e) {
				// Runtime exceptions pass through unchanged so ODPP error codes raised above keep
				// their own number; only checked reflection exceptions are wrapped as 3741.
				throw e;
			} catch (Exception e) {
				throw new ODPPErrorCodeException("IOQDP", 3741, //$NON-NLS-1$
						e.getLocalizedMessage());
			}
		}

		// libraryLoaded is static, so once any instance has loaded the library, later instances
		// skip the load.
		if (!libraryLoaded && attemptLibraryLoad) {
			debug("Attempting to load native ODPP libraries..."); //$NON-NLS-1$

			debug("java.library.path is '%s'.", System //$NON-NLS-1$
					.getProperty("java.library.path")); //$NON-NLS-1$

			// Dump out library path environment variable based on OS information
			String osName = System.getProperty("os.name"); //$NON-NLS-1$
			if (osName.equals("Linux")) {  //$NON-NLS-1$
				debug("LD_LIBRARY_PATH is '%s'.", System //$NON-NLS-1$
						.getenv("LD_LIBRARY_PATH")); //$NON-NLS-1$
			}
			else if (osName.equals("Mac OS X")) { //$NON-NLS-1$
				debug("DYLD_LIBRARY_PATH is '%s'.", System //$NON-NLS-1$
						.getenv("DYLD_LIBRARY_PATH")); //$NON-NLS-1$
			}
			else if (osName.startsWith("Windows")) { //$NON-NLS-1$
				debug("PATH is '%s'.", System //$NON-NLS-1$
						.getenv("PATH")); //$NON-NLS-1$
			}
			else if (osName.equals("Solaris")) { //$NON-NLS-1$
				debug("LD_LIBRARY_PATH is '%s'.", System //$NON-NLS-1$
						.getenv("LD_LIBRARY_PATH")); //$NON-NLS-1$
			}
			else if (osName.equals("HP-UX")) { //$NON-NLS-1$
				debug("SHLIB_PATH is '%s'.", System //$NON-NLS-1$
						.getenv("SHLIB_PATH")); //$NON-NLS-1$
				debug("LD_LIBRARY_PATH is '%s'.", System //$NON-NLS-1$
						.getenv("LD_LIBRARY_PATH")); //$NON-NLS-1$
			}
			else if (osName.equals("AIX")) { //$NON-NLS-1$
				debug("LIBPATH is '%s'.", System //$NON-NLS-1$
						.getenv("LIBPATH")); //$NON-NLS-1$
			}
			else if (osName.equals("z/OS")) { //$NON-NLS-1$
				debug("LD_LIBRARY_PATH is '%s'.", System //$NON-NLS-1$
						.getenv("LD_LIBRARY_PATH")); //$NON-NLS-1$
			}
			else {
				warn("IOQDP", 3866, "Unknown or unsupported operating system ''{0}''. Do not know how to obtain shared library load path.", osName); //$NON-NLS-1$
			}

			// Attempt to load native library 

			String libraryName = getJNILIBNAME();

			try {
				System.loadLibrary(libraryName);
				libraryLoaded = true;
			} catch (UnsatisfiedLinkError e) {
				debug("Caught UnsatisfiedLinkError while loading library : "+e.getLocalizedMessage()); //$NON-NLS-1$
				
				// If the library has already been loaded, then we can safely proceed.
				// If the library has not been loaded, we cannot proceed.
				String msg = e.getMessage();
				// A second load attempt of the same library from another class loader is reported
				// as an UnsatisfiedLinkError whose message says it is already loaded; that case is
				// treated as loaded because the native code is usable.
				if (msg != null && msg.contains("already loaded")) { //$NON-NLS-1$
					libraryLoaded = true;
				}
				else {
					libraryLoaded = false;
					warn("IOQDP", 3867, //$NON-NLS-1$
							"''{0}'' could not be loaded ({1}).  Native providers may be unavailable.", new String[] {libraryName, e.getLocalizedMessage()}); //$NON-NLS-1$
				}									
			}
		}

		// Native initialization runs only when the library is available; without it only Java
		// providers can be registered, as registerProvider rejects native ones.
		if (libraryLoaded) {
			init0();  // legacy ODPP init
			
			// Initialize the service framework.
			
			// Create a framework definition and retrieve initialize parameters.
			
			FrameworkDefinition frameworkDefinition = new FrameworkDefinition();
			
			// An empty framework definition is passed as null so the native side initializes with
			// defaults instead of an empty operand list.
			if (frameworkDefinition.getInitializationOperands().isEmpty()) {
				initializeFramework0(null);
			} else {
				// Each operand is converted before the definition itself, so the definition's
				// native form can refer to operands already converted.
				for (InitializationOperand initializationOperand : frameworkDefinition.getInitializationOperands()) {
					initializationOperand.toC();
				}
				
				frameworkDefinition.toC();
				initializeFramework0(frameworkDefinition);
			}
		}
	}

	/**
	 * Destroys the created providers and, once the last initializer is gone,
	 * terminates the native framework.
	 */
	@Override
	protected void doDestroy() {
		
		boolean allOK = true;

		debug("ODPP doDestroy()");
		synchronized (this)
		{
			// The decrement happens before any check, so an unmatched doDestroy drives the count
			// to zero or below and tears down.
			frameworkInitUseCount--;
			if (frameworkInitUseCount > 0)
			{
				// still in use by another initializer
				debug("ODPP doDestroy() -- still in use. Returning");
				return;
			}
			
			debug("Destroying providers. Provider list has " //$NON-NLS-1$
					+ providerList.size() + " elements"); //$NON-NLS-1$
			// Iteration happens while holding this lock, which is also the lock providers are
			// added under, so the list cannot change during the loop. A provider that throws on
			// destroy is skipped but marks the shutdown as not clean.
			for (Provider provider : providerList) 
			{
				try
				{
					provider.destroy();
				}
				catch (Throwable e)
				{
					allOK = false;
				}
			}					
		}

		// The native framework is terminated only if every provider was destroyed without error,
		// so no native state is freed while a provider may still hold it.
		if (libraryLoaded && allOK) {
			debug("ODPP doDestroy() calling terminateFramework() and destroy0()");
			terminateFramework0();
		}
		// Descriptors are cleared even when termination was skipped, so a later first init starts
		// from an empty registry.
		providerDescriptors.clear();
	}

	/**
	 * Initializes the native layer
	 */
	private native void init0();
	
	/**
	 * Initializes the native run-time framework and optionally initializes the 
	 * data privacy service implied by the framework definition.
	 * @param frameworkDefinition
	 */
	private native void initializeFramework0(FrameworkDefinition frameworkDefinition);
	
	/**
	 * Terminates the native run-time framework.
	 */
	private native void terminateFramework0();

	/**
	 * Cleans up the native layer
	 */
	private native void destroy0();

    /**
     * Parses an ODPP mask definition string in the native layer.
     * 
     * @param maskDefinition the ODPP mask definition string
     * @param serviceDefinition must be an empty ServiceDefinition object
     */
    private native void parseODPPSyntaxString(String maskDefinition, ServiceDefinition serviceDefinition);

	private void validateNoExtraneousArguments(Set<String> argsIn, Set<String> argsAllowed, Class<?> cls)
	{
		for (String arg : argsIn)
		{
			if (!argsAllowed.contains(arg))
			{
				// PROVIDER is always present in parsed grammar but is not a provider field, so it
				// is excluded from the warning. Unknown parameters only warn and never fail.
				if (!arg.equals("PROVIDER"))
				{
					warn("IOQDP", 3868, "Parameter ''{0}'' is not known for provider: ''{1}''.", new String[] {arg, cls.toString()}); //$NON-NLS-1$
				}
			}
		}
	}

	private Provider createOperandBasedProvider(String id, Map<String, Object> valuesInit) {
		ensureIsInitialized();
		
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}
		
		if (valuesInit == null) {
			throw new IllegalArgumentException("The argument 'values' is null"); //$NON-NLS-1$
		}

		ProviderDescriptor<?> providerDescriptor;
		synchronized (providerDescriptors) {
			providerDescriptor = providerDescriptors.get(id);
			if (providerDescriptor == null) {
				throw new IllegalStateException("A provider with id '" + id //$NON-NLS-1$
						+ "' has not been registered"); //$NON-NLS-1$
			}
		}
		
		return createOperandBasedProvider(providerDescriptor, valuesInit);
	}

	private Provider createOperandBasedProvider(ProviderDescriptor<?> providerDescriptor, Map<String, Object> valuesInit) {
		
		Provider provider = newProvider(providerDescriptor);
		
		Class<?> cls = provider.getClass();

		ReflectionHelper reflectionHelper = new ReflectionHelper(cls);
		Map<String, Field> fields = reflectionHelper.getDeclaredFieldsAsMap();
		
		//  Make sure all the parameters passed in are things we are looking for
		List<ValueDescriptor> valueDescriptors = reflectionHelper.getValueDescriptors();
		Set<String> argsAllowed = reflectionHelper.getValueDescriptorNames();
		Set<String> argsIn = valuesInit.keySet();
		validateNoExtraneousArguments(argsIn, argsAllowed, cls);

		try {

			for (ValueDescriptor valueDescriptor : valueDescriptors) {

				String fieldName = valueDescriptor.getFieldName();
				Field field = fields.get(fieldName);

				Class<?> fieldType = field.getType();
				// Accessors are found by JavaBean naming from the field name: a field named mode
				// gets getMode or isMode for boolean types, and setMode taking the exact field
				// type. Both must be public, or getMethod throws and the failure becomes error
				// 3741.
				String getterName = ((fieldType == boolean.class || fieldType == Boolean.class) ? "is" : "get") //$NON-NLS-1$ //$NON-NLS-2$
						+ Character.toUpperCase(fieldName.charAt(0))
						+ fieldName.substring(1);
				String setterName = "set" + Character.toUpperCase(fieldName.charAt(0)) //$NON-NLS-1$
						+ fieldName.substring(1);

				Method getter = cls.getMethod(getterName);
				Method setter = cls.getMethod(setterName, new Class[] { fieldType });

				// Look in the argument set for a value.

				String name = valueDescriptor.getName();
				
				// Grammar values override system properties, which override the environment, which
				// overrides the descriptor default; unlike doInit, the provider's current value is
				// not consulted first.
				Object value = valuesInit.get(name);

				if (value == null) {
					String propertyName = valueDescriptor.getPropertyName();

					if (propertyName != null) {
						value = System.getProperty(propertyName);
					}
				}

				if (value == null) {
					String environmentValueName = valueDescriptor
							.getEnvironmentValueName();

					if (environmentValueName != null) {
						value = System.getenv(environmentValueName);
					}
				}

				if (value == null) {
					value = valueDescriptor.getDefaultValue();
				}

				if (value != null) {
					Class<?> fromType = value.getClass();
					Class<?> toType = fieldType;

					if (!toType.isAssignableFrom(fromType)) {
						Converter converter = ConverterFactory.getSharedInstance()
								.getConverter(fromType, toType);

						if (converter == null) {
							throw new ODPPErrorCodeException(
									"IOQDP", 3760, //$NON-NLS-1$
									new String[] { value.toString(),
											fromType.getSimpleName(),
											toType.getSimpleName() });
						}
						try {
							value = converter.convert(value);
						} catch (Exception e) {
							// An invalid value of an optional enum argument leaves the provider's default in place
							if (!valueDescriptor.isRequired()) {
								if (toType.isEnum()) {
									warn("IOQDP", 3871, //$NON-NLS-1$
											"Invalid enumerated value ''{1}'' specified for optional argument ''{0}''. Use default value instead.", //$NON-NLS-1$
											new String[] { name,
											(value != null) ? value.toString() : "<null>" //$NON-NLS-1$
											});
									value = null;
									continue;
								}
							}
							String valStr = Messages.getString("ODPP_Unavailable"); //$NON-NLS-1$
							if (value != null) valStr = value.toString();
							throw new ODPPErrorCodeException(
									"IOQDP", 3775, //$NON-NLS-1$
									new String[] {valStr, name}, e);
						}
					}
					setter.invoke(provider, value);
				} else {
					// With no value from any source, the provider's own current value decides: a
					// required argument that is still null fails with error 3749.
					value = getter.invoke(provider);
					if (value == null && valueDescriptor.isRequired()) {
						throw new ODPPErrorCodeException(
								"IOQDP", 3749, //$NON-NLS-1$
								valueDescriptor.getName());
					}
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new ODPPErrorCodeException("IOQDP", 3741, e.getLocalizedMessage()); //$NON-NLS-1$
		}
		
		// Providers are added to the list only after all values were applied, so a provider that
		// failed configuration is not destroyed by doDestroy.
		synchronized (this) {
			providerList.add(provider);
		}
		
		return provider;
	}
}
