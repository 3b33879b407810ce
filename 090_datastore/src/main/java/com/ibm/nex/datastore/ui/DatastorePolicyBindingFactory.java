/*
 * Builds, converts and queries EMF policy bindings that describe datastores, using static methods
 * that share no state beyond constant keys. A designer binding is built from a DTP connection
 * profile and holds the profile name, the user, an encrypted Base64 password, the URL, a store
 * type derived from it, and a string-to-string property map. createDataStorePolicyBinding reuses a
 * repository binding for the profile when one exists and returns a runtime copy of it. The two
 * convert methods copy a binding, switch the policy id and label between the designer and runtime
 * datastore policies, and remove or add the user map that pairs user names with encrypted
 * passwords. Native access depends on mapping the vendor string to a native type, and most
 * accessors read or write the dataStorePropertyMap.
 */
package com.ibm.nex.datastore.ui;

import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.nds.jnr.common.NdsAttachmentCache;
import com.ibm.nex.nds.jnr.common.NdsUtil;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;
import com.ibm.nex.xdsref.jnr.NDSAttachment;
import com.ibm.nex.xdsref.jnr.NDSConnection;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;

/**
 *
 * Static helper methods to create policy bindings between datastores and jobs/services
 *
 */
public class DatastorePolicyBindingFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * Keys inside the dataStorePropertyMap. NATIVE_USER also selects which user map entry holds
	 * the native password, USE_NATIVE is written by setUseNative and removed on conversion to
	 * runtime, and DATABASE_NAME reuses the DTP database name key.
	 */
	public static final String DATABASE_TYPE = "database.type";
	public static final String DATABASE_CHARSET = "database.charset";
	public static final String CONNECTION_STRING = "connection.string";
	public static final String NATIVE_USER = "native.userName";
	public static final String NATIVE_INTERNAL_DIAGNOSTICS_ID = "native.internal.id";
	public static final String USE_NATIVE = "useNative";
	public static final String NATIVE_VENDOR_TYPE = "native.vendorType";
	public static final String OPTIM_DIRECTORY = "optimDirectory";
	public static final String DB_ALIAS = "dbAlias";
	public static final String DATABASE_NAME = "org.eclipse.datatools.connectivity.db.databaseName";

	/** Connection property keys of older datastore policies and the keys that replaced them. */
	private static final String[][] OLD_PROPERTY_KEYS = {
		{"org.eclipse.datatools.connectivity.db.driverDefinitionName", "driverDefinitionName"},
		{"org.eclipse.datatools.connectivity.db.driverDefinitionServerName", "server.name"},
		{"org.eclipse.datatools.connectivity.db.driverJars", "jarList"}};

 	/**
 	 * Both the profile and its name must be non-null, otherwise IllegalArgumentException. A
 	 * binding is built from the profile only when the repository has none under the profile name.
 	 * Either way the result goes through convertDesignerDataStorePolicyToRuntime.
 	 */
 	public static PolicyBinding createDataStorePolicyBinding(IConnectionProfile profile) throws CoreException{
 		if(null == profile)
 			throw new IllegalArgumentException("Null profile in create designer policy!!");
 		String profileName = profile.getName();
 		if(null == profileName)
 			throw new IllegalArgumentException("Null profile name in create designer policy!!");
 		
 		// The repository service comes from the plug-in activator and is looked up on every call.
 		OptimDataSourceRepository optimDataSourceRepository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
 		PolicyBinding designerPolicy = optimDataSourceRepository.findDataSourcePolicyByProfileName(profileName);
		if(null == designerPolicy){
			designerPolicy = createDesignerDataStorePolicyBinding(profile);
		}
		// The conversion works on an EcoreUtil copy, so a binding held by the repository is not
		// changed by what follows.
		return convertDesignerDataStorePolicyToRuntime(designerPolicy);
 	}
 	
	/**
	 * Returns a copy of a designer binding recast as the runtime datastore policy. The id is set
	 * to the runtime id, and the name and label both come from the label the runtime registry
	 * gives that id. The user map and the useNative map entry are removed, while other input
	 * properties, including the encrypted dataStorePassword, carry over as copied.
	 */
	public static PolicyBinding convertDesignerDataStorePolicyToRuntime(PolicyBinding policyBinding){
		//clone and remove extensions
		PolicyBinding runtimeDatastore = EcoreUtil.copy(policyBinding);
		// Extensions are cleared on the copy only, and the argument keeps its own.
		runtimeDatastore.getExtensions().clear();
		//modify policy
		Policy policy = runtimeDatastore.getPolicy();

		RuntimeInfo runtime = RuntimePlugin.getDefault().getRuntimeInfo();
		// The label used for both the name and the label is looked up here by the runtime
		// datastore policy id.
		com.ibm.nex.ois.runtime.Policy runPolicy = runtime.getPolicyById("com.ibm.nex.ois.runtime.policy.dataStorePolicy");

		runtimeDatastore.getPolicy().setId("com.ibm.nex.ois.runtime.policy.dataStorePolicy");
		runtimeDatastore.getPolicy().setName(runPolicy.getLabel());
		runtimeDatastore.getPolicy().setLabel(runPolicy.getLabel());
		// policy and runtimeDatastore.getPolicy() are the same object, so the property found here
		// is removed from the copy's input properties.
		PolicyProperty userMap = PolicyModelHelper.getInputProperty(runtimeDatastore.getPolicy(), "com.ibm.nex.datatools.models.ui.dataSourceUserMap");
		if(null != userMap)
			policy.getInputProperties().remove(userMap);

		// A CoreException while reading the map is ignored, so the copy is returned with the
		// useNative entry left in place.
		try{
			EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(runtimeDatastore.getPolicy(),"com.ibm.nex.core.models.policy.dataStorePropertyMap");
			String userNativeStr = propMap.get(USE_NATIVE);
			if(null != userNativeStr){
				propMap.removeKey(USE_NATIVE);
			}
		}catch (CoreException ce) {
		}
		
		return runtimeDatastore;
	}
	 	
	/**
	 * Reverse of convertDesignerDataStorePolicyToRuntime. It copies the binding, switches the id,
	 * name and label to the designer datastore policy, and adds a new user map property. It then
	 * makes sure dataStoreName names a connection profile that can be found, searching by URL and
	 * user when needed and using the binding's own name as a last resort.
	 */
	public static PolicyBinding convertRuntimeDataStorePolicyToDeigner(PolicyBinding policyBinding) throws CoreException{
		//clone and remove extensions
		PolicyBinding designerDatastore = EcoreUtil.copy(policyBinding);
		designerDatastore.getExtensions().clear();
		//modify policy
		Policy policy = designerDatastore.getPolicy();
		
		// User, password and URL are read from the copy before any property is changed. They feed
		// the user map entry and the profile search below.
		String userName = getUser(policy);
		String password = getPassword(policy);
		String url = getURL(policy);

		RuntimeInfo runtime = RuntimePlugin.getDefault().getRuntimeInfo();
		com.ibm.nex.ois.runtime.Policy desPolicy = runtime.getPolicyById("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy");
		designerDatastore.getPolicy().setId("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy");
		designerDatastore.getPolicy().setName(desPolicy.getLabel());
		designerDatastore.getPolicy().setLabel(desPolicy.getLabel());

		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		PolicyPropertyDescriptor userMapDecsriptor = policyInfo.getPolicyPropertyDescriptor("com.ibm.nex.datatools.models.ui.dataSourceUserMap");			
		// The user map property is created from its registered descriptor and added even when
		// there is no user name. In that case it is left without a binding.
		PolicyProperty userMapProperty = userMapDecsriptor.createPolicyProperty();
		policy.getInputProperties().add(userMapProperty);
		if(null != userName){
			List<Map.Entry<String, String>> userMap = new ArrayList<Map.Entry<String, String>>();
			// The password goes in exactly as dataStorePassword holds it, without decrypting, with
			// "" when absent. This matches the user-to-encoded-password entry that
			// createDesignerDataStorePolicyBinding writes.
			userMap.add(ServiceModelHelper.createStringToStringMapEntry(userName, (password == null)? "": password));
			userMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, userMap));
		}
		String connName = getDatabaseConnectionName(policy);
		// When no profile name is set, profiles are searched by URL and user. For example, URL
		// jdbc:x and user u that match profile P store P, and with no match the binding's name is
		// stored instead.
		if(null == connName || connName.isEmpty()){
			//none was selected, so look up existing connection based on url and user name
			String profileName = getProfileByURLAndUserName(url, userName);
			if(null == profileName || profileName.isEmpty())
				profileName = designerDatastore.getName();
			PolicyProperty storeNameProp = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreName");
			storeNameProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
					"com.ibm.nex.core.models.policy.dataStoreName", profileName));
		}
		else{
			try{
				IConnectionProfile connProfile = ProfileManager.getInstance().getProfileByName(connName);
				// A named profile that no longer exists is handled like an empty name. A profile
				// that does exist leaves dataStoreName as it was.
				if(null == connProfile){
					String profileName = getProfileByURLAndUserName(url, userName);
					if(null == profileName || profileName.isEmpty())
						profileName = designerDatastore.getName();
					PolicyProperty storeNameProp = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreName");
					storeNameProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
							"com.ibm.nex.core.models.policy.dataStoreName", profileName));
				}
				
			}catch (Throwable t) {
				// Any Throwable from the profile lookup stores the binding's own name without
				// searching by URL.
				PolicyProperty storeNameProp = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreName");
				storeNameProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
						"com.ibm.nex.core.models.policy.dataStoreName", designerDatastore.getName()));
			}
			
		}
		
		return designerDatastore;
	}
	
	/**
	 * Returns the name of the first profile, in the order ProfileManager lists them, whose DTP URL
	 * equals url and whose user name equals userName. A profile with no user name counts as "".
	 * Profiles without base properties or with an empty URL are skipped, a null userName matches
	 * no profile, and null is returned when nothing matches.
	 */
	private static String getProfileByURLAndUserName(String url, String userName){
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		for(IConnectionProfile next : profiles){
			Properties properties = next.getBaseProperties();
			if(null != properties && !properties.isEmpty()){
				String nextURL = properties.getProperty("org.eclipse.datatools.connectivity.db.URL");
				if(null != nextURL && !nextURL.isEmpty()){
					String nextUserName = properties.getProperty("org.eclipse.datatools.connectivity.db.username");
					if(null == nextUserName)
						nextUserName = "";
					if(nextURL.equals(url) && nextUserName.equals(userName))
						return next.getName();
				}
			}
		}
		return null;
	}
	
	/**
	 * Builds a new runtime binding for native access from a designer binding. It throws
	 * IllegalArgumentException unless the binding is a datastore policy whose vendor maps to a
	 * native type. The result has store type RDB_NATIVE, the designer binding's name as both store
	 * name and binding name, the native credentials, and an nds: URL.
	 */
	public static PolicyBinding createNativePolicyBinding(PolicyBinding designerPolicyBinding) throws CoreException{
		if(!isNativeAvailable(designerPolicyBinding))
			throw new IllegalArgumentException("The policy binding does not support native access");
		Policy designerPolicy = designerPolicyBinding.getPolicy();
		PolicyBinding nativePolicyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		Policy runtimePolicy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.dataStorePolicy");
		PolicyProperty storeTypeProp = PolicyModelHelper.getInputProperty(runtimePolicy, "com.ibm.nex.core.models.policy.dataStoreType");
		storeTypeProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
				"com.ibm.nex.core.models.policy.dataStoreType",DataStoreType.RDB_NATIVE.getName()));
		PolicyProperty storeNameProp = PolicyModelHelper.getInputProperty(runtimePolicy, "com.ibm.nex.core.models.policy.dataStoreName");
		storeNameProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
				"com.ibm.nex.core.models.policy.dataStoreName", designerPolicyBinding.getName()));
		String userName = null; 
		String password = null;
		
		// Credentials come from the native user entry. Only when reading them throws are the plain
		// datastore user and password properties used instead. A missing native user yields null
		// without reaching the fallback.
		try{
			userName = getNativeUser(designerPolicy);
			password = getNativeUserPassword(designerPolicy);
		}catch(Exception e){
			userName = PolicyModelHelper.getPropertyValue(designerPolicy, "com.ibm.nex.core.models.policy.dataStoreUserName");
			password = PolicyModelHelper.getPropertyValue(designerPolicy, "com.ibm.nex.core.models.policy.dataStorePassword");
		}
		
		// The password is copied in the encrypted Base64 form held by the user map or
		// dataStorePassword, not decrypted.
		PolicyProperty storeUserName = PolicyModelHelper.getInputProperty(runtimePolicy, "com.ibm.nex.core.models.policy.dataStoreUserName");
		storeUserName.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
				"com.ibm.nex.core.models.policy.dataStoreUserName", userName));
		PolicyProperty storePasswordProp = PolicyModelHelper.getInputProperty(runtimePolicy, "com.ibm.nex.core.models.policy.dataStorePassword");
		storePasswordProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
				"com.ibm.nex.core.models.policy.dataStorePassword", password));

		String vendor = getVendor(designerPolicy);
		String nativeVendorType = getXDSDatabaseType(vendor);
		// URL shape is nds:type:connection;charSet=charset;. For example, type udb, connection
		// string MYDB and charset UTF8 give nds:udb:MYDB;charSet=UTF8;.
		String url = "nds:" + nativeVendorType + ":" + getNativeConnectionString(designerPolicy) + ";charSet=" + getNativeCharset(designerPolicy) + ";";
		PolicyProperty storeUrlProp = PolicyModelHelper.getInputProperty(runtimePolicy, "com.ibm.nex.core.models.policy.dataStoreURL");
		storeUrlProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
				"com.ibm.nex.core.models.policy.dataStoreURL", url));
		// The vendor type entry is added before transferNativeProperties, which reads the native
		// map again and binds it once more.
		addNativeVendorType(runtimePolicy, nativeVendorType);
		// The policy must be set on the new binding first, because transferNativeProperties
		// reaches the native policy through nativeBinding.getPolicy().
		nativePolicyBinding.setPolicy(runtimePolicy);
		nativePolicyBinding.setName(designerPolicyBinding.getName());
		transferNativeProperties(designerPolicyBinding, nativePolicyBinding);
		
		
		
		return nativePolicyBinding;
	}
	
	/**
	 * Copies connection string, charset and database type from the designer map into the native
	 * map, nulls included. It also sets the internal diagnostics id to "" and binds the native map
	 * as a literal map property.
	 */
	private static void transferNativeProperties(PolicyBinding designerBinding, PolicyBinding nativeBinding) throws CoreException{
		Policy designerPolicy = designerBinding.getPolicy();
		Policy nativePolicy = nativeBinding.getPolicy();
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(designerPolicy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		EMap<String, String> nativePropMap = PolicyModelHelper.getMapPropertyValues(nativePolicy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		String connectString = propMap.get(CONNECTION_STRING);
		String dbCharset = propMap.get(DATABASE_CHARSET);
		String dbType = propMap.get(DATABASE_TYPE);
		nativePropMap.put(CONNECTION_STRING , connectString);
		nativePropMap.put(DATABASE_CHARSET, dbCharset);
		nativePropMap.put(DATABASE_TYPE , dbType);
		nativePropMap.put(NATIVE_INTERNAL_DIAGNOSTICS_ID, "");
		PolicyProperty propMapProperty = PolicyModelHelper.getInputProperty(nativePolicy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
		propMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, nativePropMap));
	}
	
	/**
	 * Builds a designer datastore binding from a DTP profile. The profile name becomes the store
	 * name and the binding name. The user name is stored as is, and the password is encrypted with
	 * the default cryptor and Base64 encoded. The URL is stored along with a store type derived
	 * from it. A property map gathers vendor, driver and version details, and useNative is set
	 * when the vendor supports native access.
	 */
	public static PolicyBinding createDesignerDataStorePolicyBinding(IConnectionProfile profile) throws CoreException{
		if(null == profile)
			throw new IllegalArgumentException("Null profile in create designer policy!!");
		
		String profileName = profile.getName();
		if(null == profileName)
			throw new IllegalArgumentException("Null profile name in create designer policy!!");
		
		Properties properties = profile.getBaseProperties();
		PolicyBinding policyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy");
		PolicyProperty storeTypeProp = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreType");
		PolicyProperty storeNameProp = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreName");
		storeNameProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
				"com.ibm.nex.core.models.policy.dataStoreName", profileName));
		
		String userNameStr = properties.getProperty("org.eclipse.datatools.connectivity.db.username");
		// A non-null userName later decides whether a user map entry is written.
		byte[] userName = (byte[])null;
		if(null != userNameStr){
			try{
				// UTF-8 is a charset every Java platform must support, so the catch below is not
				// expected to run.
				userName = userNameStr.getBytes("UTF-8");
				PolicyProperty storeUserName = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreUserName");
				storeUserName.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
						"com.ibm.nex.core.models.policy.dataStoreUserName", new String(userName, "UTF-8")));
			}catch (UnsupportedEncodingException uue) {
				throw new RuntimeException(uue);
			}
		}
		String passworStr = properties.getProperty("org.eclipse.datatools.connectivity.db.password");
		String encodedPassword = null;
		if(null != passworStr){
			// The default cryptor encrypts and Base64 makes the bytes storable as text. decrypt
			// reverses both steps in the opposite order. Any failure becomes
			// IllegalStateException.
			CryptorFactory cryptorFactory = CryptorFactory.getInstance();
			Cryptor cryptor = cryptorFactory.getDefaultCryptor();
			try {
				byte[] passwordBytes = passworStr.getBytes("UTF-8");

			    byte[] encryptedData =  cryptor.encrypt(passwordBytes);
			    encodedPassword = DataValue.Base64.encode(encryptedData);
				PolicyProperty storePasswordProp = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePassword");
				storePasswordProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
						"com.ibm.nex.core.models.policy.dataStorePassword",encodedPassword));
			} catch (Exception e) {
				throw new IllegalStateException("Unable to encrypt user credentials", e);
			}
		}
		
		// The user map gets one entry, the user name mapped to the encoded password, or to "" when
		// the profile has no password.
		if(null != userName){
			List<Map.Entry<String, String>> userMap = new ArrayList<Map.Entry<String, String>>();
			try {
				userMap.add(ServiceModelHelper.createStringToStringMapEntry(new String(userName, "UTF-8"), (encodedPassword == null)? "": encodedPassword));
			} catch (UnsupportedEncodingException e) {
				
				DatastoreUIActivator.getDefault().log("com.ibm.nex.datastore.ui", e.getMessage(), e);
			}
			PolicyProperty userMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.datatools.models.ui.dataSourceUserMap");
			userMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, userMap));
		}
		
		

		String urlStr = properties.getProperty("org.eclipse.datatools.connectivity.db.URL");
		PolicyProperty storeUrlProp = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStoreURL");
		storeUrlProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
				"com.ibm.nex.core.models.policy.dataStoreURL", urlStr));
		// The store type is derived from the URL by ServiceModelHelper and bound to the property
		// fetched before any other.
		String storeType = ServiceModelHelper.getDataStoreType(urlStr);
		storeTypeProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
				"com.ibm.nex.core.models.policy.dataStoreType", storeType));
		
		List<Map.Entry<String, String>> propMap = new ArrayList<Map.Entry<String, String>>();
		String vendor = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor");
		propMap.add(ServiceModelHelper.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.vendor", vendor));
		// The map's URL entry is left empty. The URL itself lives in the dataStoreURL property
		// that getURL reads.
		propMap.add(ServiceModelHelper.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.URL", ""));
		propMap.add(ServiceModelHelper.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.driverClass", properties.getProperty("org.eclipse.datatools.connectivity.db.driverClass")));
		// The value is read from the profile's jarList key but stored under the DTP key.
		// OLD_PROPERTY_KEYS pairs these two keys for fixOldPropertiesIfAny.
		propMap.add(ServiceModelHelper.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.driverJars", properties.getProperty("jarList")));
		String driverDefinitionID = properties.getProperty("org.eclipse.datatools.connectivity.driverDefinitionID");
		// The driver definition name is added only when DriverManager finds an instance for the
		// profile's definition id.
		DriverInstance  driverInstance = DriverManager.getInstance().getDriverInstanceByID(driverDefinitionID);
		if(null != driverInstance)
			propMap.add(ServiceModelHelper.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.driverDefinitionName", driverInstance.getName()));
		String version = properties.getProperty("org.eclipse.datatools.connectivity.db.version");
		propMap.add(ServiceModelHelper.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.version", version));
		Properties extensionProperties = profile.getProperties("org.eclipse.datatools.connectivity.versionInfo");
		if(null != extensionProperties){
			String profileDriverVersion = extensionProperties.getProperty("technology.version.jdbc");
			if(null == profileDriverVersion || profileDriverVersion.isEmpty()){
				profileDriverVersion = "";
				if(null != version && !version.isEmpty()){
					String versionElements[] = version.split("\\.");
					int threePartCounter = 0;
					for(String next : versionElements){
						try{
							// Each numeric part is appended, with a dot before every part but the
							// first. The loop stops once three parts are taken.
							int parsed = Integer.parseInt(next);
							if(profileDriverVersion.isEmpty())
								profileDriverVersion += ""+parsed;
							else
								profileDriverVersion += "."+parsed;
							if(++threePartCounter == 3)
								break;
						}catch (NumberFormatException e) {
							boolean parsed = false;
							// Only a non-numeric first part is retried, by dropping leading
							// characters one at a time until the rest parses. V10 becomes 10,
							// while a first part with nothing numeric left fails.
							if(0 == threePartCounter){
								// strip leading characters until the rest is a number
								while(next.length() > 1){
									next = next.substring(1);
									try{
										int threePart = Integer.parseInt(next);
										profileDriverVersion += ""+threePart;
										threePartCounter++;
										parsed = true;
										break;
									}catch (NumberFormatException ee) {
										
									}
								}
							}
							
							// A part that stays unparsed throws CoreException. For example, 10.a
							// fails on a because it is not the first part.
							if(!parsed){
								profileDriverVersion = "";
								throw new CoreException(new Status(IStatus.ERROR,"com.ibm.nex.core.models.svc","Errory parseing version number", e));
							}
						}
					}
					// Padding adds .0 until there are three parts, and it is skipped when no part
					// was parsed, so a null or empty version stays "".
					if(threePartCounter < 3 && !profileDriverVersion.isEmpty()){
						for(int i = threePartCounter; i < 3; i++){
							profileDriverVersion += ".0";
						}
					}
				}
			}
			propMap.add(ServiceModelHelper.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.driverDefinitionVersion",profileDriverVersion));
			propMap.add(ServiceModelHelper.createStringToStringMapEntry("org.eclipse.datatools.connectivity.db.driverDefinitionServerName", extensionProperties.getProperty("server.name")));
			// The database type starts as the vendor, and connection string and charset start
			// empty. updateNativeProperties fills these in later.
			propMap.add(ServiceModelHelper.createStringToStringMapEntry(DATABASE_TYPE,vendor));
			propMap.add(ServiceModelHelper.createStringToStringMapEntry(CONNECTION_STRING, ""));
			propMap.add(ServiceModelHelper.createStringToStringMapEntry(DATABASE_CHARSET, ""));
			PolicyProperty propMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
			propMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, propMap));
			// The policy is set before setUseNative, which checks the binding's policy id and
			// vendor and would otherwise throw.
			policyBinding.setPolicy(policy);
			if(isNativeAvailable(profile))
				setUseNative(policyBinding, true);
			
			// profileName was checked non-null at the start, so the name is set whenever this
			// block runs.
			policyBinding.setBindingOrder(0);
			if(null != profileName)
				policyBinding.setName(profileName);
		}
		
		return policyBinding;
	}
	
	/**
	 * True only for the designer or runtime datastore policy ids. Any other id gives false.
	 */
	public static boolean isDataStorePolicy(PolicyBinding policyBinding){
		Policy policy = policyBinding.getPolicy();
		if(policy.getId().equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy") ||
				policy.getId().equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy"))
			return true;
		else
			return false;
	}
	
	/**
	 * Like the other map getters in this class, this returns null both when the policy has no
	 * property map and when the key has no entry.
	 */
	public static String getVendor(Policy policy) throws CoreException{
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		if(null == propMap)
			return null;
		else
			return propMap.get("org.eclipse.datatools.connectivity.db.vendor");
	}
	
	public static String getVersion(Policy policy) throws CoreException{
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		if(null == propMap)
			return null;
		else
			return propMap.get("org.eclipse.datatools.connectivity.db.version");
	}
	
	public static String getDriverDefinition(Policy policy) throws CoreException{
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		if(null == propMap)
			return null;
		else
			return propMap.get("org.eclipse.datatools.connectivity.db.driverDefinitionID");

	}
	
	/**
	 * Read from the dataStoreURL property, not from the property map, whose URL entry is written
	 * empty.
	 */
	public static String getURL(Policy policy) throws CoreException{
		return PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStoreURL");
	}
	
	/**
	 * Only designer policies carry the user map, so any other id throws IllegalArgumentException.
	 * Keys are user names and values are encrypted Base64 passwords.
	 */
	public static EMap<String, String> getUserMap(Policy policy) throws CoreException{
		if(!policy.getId().equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy"))
			throw new IllegalArgumentException("The policy is not a designer dats store policy");
		return PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.datatools.models.ui.dataSourceUserMap");
	}
	
	/**
	 * Throws IllegalArgumentException for any binding where isNativeAvailable is false, including
	 * non-datastore policies. If there is no map, it returns without change. Otherwise it writes
	 * "true" or "false" into the map it was given, without binding the property again.
	 */
	public static void setUseNative(PolicyBinding policyBinding, boolean enabled) throws CoreException{
		if(!isNativeAvailable(policyBinding))
			throw new IllegalArgumentException("Native access is not available for the datasource '" + policyBinding.getName() +
					"', Vendor " + getVendor(policyBinding.getPolicy()));
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(),"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		if(null == propMap)
			return;
		else{
			if(enabled)
				propMap.put( USE_NATIVE, "true");
			else
				propMap.put( USE_NATIVE, "false");
		}
	}
	
	
	public static boolean getUseNative(PolicyBinding policyBinding) throws CoreException{
		if(!isNativeAvailable(policyBinding))
			throw new IllegalArgumentException("Native access is not available for the datasource '" + policyBinding.getName() +
					"', Vendor " + getVendor(policyBinding.getPolicy()));
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(),"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		// A missing useNative entry parses as false, because Boolean.parseBoolean returns false
		// for null.
		return Boolean.parseBoolean(propMap.get(USE_NATIVE));
	}
	
	/**
	 * Designer policies only. The code page is stored as the database charset, and the database
	 * type is refreshed from the current vendor. addNativeUser then encrypts and records the
	 * native credentials.
	 */
	public static void updateNativeProperties(PolicyBinding policyBinding, String connectionString, String codePage, String userName, String password) throws CoreException{		
		Policy policy = policyBinding.getPolicy();
		if(!policy.getId().equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy"))
			throw new IllegalArgumentException("The policy is not a designer dats store policy");
		
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		propMap.put(CONNECTION_STRING , connectionString);
		propMap.put(DATABASE_CHARSET, codePage);
		propMap.put(DATABASE_TYPE , getVendor(policy));
		PolicyProperty propMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
		propMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, propMap));
		
		addNativeUser(policy, userName, password);
	}
	
	/**
	 * Accepts both the designer and runtime datastore ids. It adds the native vendor type entry
	 * and binds the map again as a literal map property.
	 */
	public static void addNativeVendorType(Policy policy, String vendorType) throws CoreException{
		if(!policy.getId().equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy") && 
				!policy.getId().equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy") )
			throw new IllegalArgumentException("The policy is not a designer dats store policy");
		
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		propMap.add(ServiceModelHelper.createStringToStringMapEntry(NATIVE_VENDOR_TYPE, vendorType));
		PolicyProperty propMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
		propMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, propMap));
	}

	/**
	 * Encrypts the password the same way createDesignerDataStorePolicyBinding does. The user map
	 * then maps userName to the encoded password, and NATIVE_USER records which entry is the
	 * native one. A null password fails inside the try and surfaces as IllegalStateException.
	 */
	public static void addNativeUser(Policy policy, String userName, String password) throws CoreException{
		if(!policy.getId().equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy"))
			throw new IllegalArgumentException("The policy is not a designer dats store policy");
		
		String encodedPassword = null;
		CryptorFactory cryptorFactory = CryptorFactory.getInstance();
		Cryptor cryptor = cryptorFactory.getDefaultCryptor();
		try{
			byte[] passwordBytes = password.getBytes("UTF-8");

		    byte[] encryptedData =  cryptor.encrypt(passwordBytes);
		    encodedPassword = DataValue.Base64.encode(encryptedData);
		}
		catch (Exception e) {
			throw new IllegalStateException("Unable to encrypt user credentials", e);
		}
	    
		EMap<String, String> userMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.datatools.models.ui.dataSourceUserMap");
		byte[] userNameBytes = (byte[])null;
		try {
			userNameBytes = userName.getBytes("UTF-8");
			// put replaces the stored password when the same user name is added again, so each
			// user keeps one entry.
			userMap.put(new String(userNameBytes, "UTF-8"), (encodedPassword == null)? "": encodedPassword);
			PolicyProperty userMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.datatools.models.ui.dataSourceUserMap");
			userMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, userMap));
			
			EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
			propMap.put(NATIVE_USER , userName);
			PolicyProperty propMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
			propMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, propMap));
		} catch (UnsupportedEncodingException e) {
			DatastoreUIActivator.getDefault().log("com.ibm.nex.datastore.ui", e.getMessage(), e);
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datastore.ui", "Encoding exception", e));
		}
		
	}
	
	/**
	 * Returns the stored value unchanged. The password getter below likewise returns the encrypted
	 * Base64 text.
	 */
	public static String getUser(Policy policy) throws CoreException{
		return PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStoreUserName");
	}
	
	public static String getPassword(Policy policy) throws CoreException{
		return PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStorePassword");
	} 
	
	/**
	 * Decrypts the stored password. A missing password returns null, and so does any failure in
	 * decrypt.
	 */
	public static String getDecryptedPassword(Policy policy) throws CoreException{
		String password = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStorePassword");
		if(null != password){
			return decrypt(password);
		}else
			return password;
	} 
	
	public static String getNativeUser(Policy policy) throws CoreException{
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		if(null == propMap)
			return null;
		else
			return propMap.get(NATIVE_USER);
	}
	
	/**
	 * Looks up the native user's entry in the user map and returns the encrypted Base64 value. The
	 * result is null when there is no native user, no user map, or no entry for that user.
	 */
	public static String getNativeUserPassword(Policy policy) throws CoreException{
		String nativeUser = getNativeUser(policy);
		if(null == nativeUser)
			return null;
		EMap<String, String> userMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.datatools.models.ui.dataSourceUserMap");
		if(null == userMap)
			return null;
		else
			return userMap.get(nativeUser);
		
	}
	
	/**
	 * Same lookup as getNativeUserPassword, passed through decrypt, so a missing entry or a value
	 * that fails to decrypt gives null.
	 */
	public static String getNativeUserDecryptedPassword(Policy policy) throws CoreException{
		String nativeUser = getNativeUser(policy);
		if(null == nativeUser)
			return null;
		EMap<String, String> userMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.datatools.models.ui.dataSourceUserMap");
		if(null == userMap)
			return null;
		else
			return decrypt(userMap.get(nativeUser));
		
	}
	
	/**
	 * Base64-decodes, decrypts with the default cryptor, and reads the bytes as UTF-8. Every
	 * exception is caught and returned as null, so callers cannot tell bad input apart from a
	 * missing password.
	 */
	public static String decrypt(String pw){
		CryptorFactory cryptorFactory = CryptorFactory.getInstance();
		Cryptor cryptor = cryptorFactory.getDefaultCryptor();
	    
		byte[] decryptedData;
		try {
			decryptedData = cryptor.decrypt(DataValue.Base64.decode(pw));
			return new String(decryptedData, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
	
	public static String getNativeConnectionString(Policy policy) throws CoreException{
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		if(null == propMap)
			return null;
		else
			return propMap.get(CONNECTION_STRING);
	}
	
	public static String getNativeCharset(Policy policy) throws CoreException{
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		if(null == propMap)
			return null;
		else
			return propMap.get(DATABASE_CHARSET);
	}
	
	/**
	 * False for non-datastore policies and when reading the vendor throws CoreException. Otherwise
	 * the vendor string decides.
	 */
	public static boolean isNativeAvailable(PolicyBinding policyBinding){
		if(!isDataStorePolicy(policyBinding))
			return false;
		try {
			return isNativeAvailable(getVendor(policyBinding.getPolicy()));
		} catch (CoreException e) {
			return false;
		}
	}
	
	/**
	 * Decides from the profile's DTP vendor property.
	 */
	public static boolean isNativeAvailable(IConnectionProfile profile){
		Properties properties = profile.getBaseProperties();
		return isNativeAvailable(properties.getProperty("org.eclipse.datatools.connectivity.db.vendor"));
	}
	
	/**
	 * When getXDSDatabaseType returns, availability means a non-null native type. The DB2,
	 * INFORMIX and ORACLE substring test here runs only if that call itself throws.
	 */
	public static boolean isNativeAvailable(String vendor){
		String xdsType = null;
		try { 
			xdsType = getXDSDatabaseType(vendor);
		} catch (Throwable t) {
			if (vendor.toUpperCase().indexOf("DB2") != -1 || vendor.toUpperCase().indexOf("INFORMIX") != -1 || vendor.toUpperCase().indexOf("ORACLE") != -1)
			{
				return true;
			}
			else return false;
		}
		if (xdsType != null) return true;
		else return false;
	}
	
	
	/**
	 * Returns the alias name of the native type that XDSCategory finds for the vendor, or null
	 * when none is found.
	 */
	private static String getXDSDatabaseType(String jdbcVendor) throws CoreException
	{
		//get xds type for soa vendor
		XDSTypeInCategory ndstype = null;
		
		try {
			ndstype = XDSCategory.locateNdsTypeForSoaVendor(jdbcVendor);
		} catch (Throwable t) {
			DatastoreUIActivator.getDefault().log("com.ibm.nex.datastore.ui", "Unable to get native vendor types. Using local string compare!!", t);
			if(jdbcVendor.toUpperCase().indexOf("DB2") != -1){
				if(jdbcVendor.toUpperCase().indexOf("ZSERIES") != -1)
					return "db2";
				else
					return "udb";
			}
			else if(jdbcVendor.toUpperCase().indexOf("ORACLE") != -1){
				return "ora";
				
			}
			else if(jdbcVendor.toUpperCase().indexOf("INFORMIX") != -1){
				return "ifx";
				
			}
			
		}
		return  ndstype == null ? null : ndstype.getSoaAliasName(); 
	}
	
	/**
	 * Returns the binding name only for designer policies and null for any other id.
	 */
	public static String getDataSourceName(PolicyBinding policyBinding){
		Policy policy = policyBinding.getPolicy();
		if(!policy.getId().equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy"))
			return null;
		return policyBinding.getName();
	}
	
	/**
	 * Holds the connection profile name, set from the profile when the designer binding is built
	 * and resolved again in convertRuntimeDataStorePolicyToDeigner.
	 */
	public static String getDatabaseConnectionName(Policy policy) throws CoreException{
		return PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStoreName");
	}
	
	/**
	 * Checks a Datastore policy to see if it is the special policy used by lookups
	 * @param policyBinding
	 * @return true if datastore policy used by lookups
	 */
	public static boolean isLookupDataStorePolicy(PolicyBinding policyBinding){
		// The match is exact and case-sensitive against the three fixed names, and a null name
		// gives false.
		String dsName = policyBinding.getName();
		if(!"Lookup Policy Datastore".equals(dsName) && !"Distributed Lookup Datastore".equals(dsName) && !"z/OS Lookup Datastore".equals(dsName))
			return false;
		else
			return true;
	}
	
	/**
	 * tests the connection to the database with the connect string and charset and user name and password
	 * @param dataStorePolicyBinding
	 * @param connectionString
	 * @param codepage
	 * @param userName
	 * @param password
	 * @throws CoreException
	 */
	public static void testNativeConnection(PolicyBinding dataStorePolicyBinding, String connectionString, String codepage, String userName, String password) throws CoreException{
		NDSAttachment attachment = null;
		try{
	        String vendor = DatastorePolicyBindingFactory.getVendor(dataStorePolicyBinding.getPolicy());
	        // Unlike getXDSDatabaseType there is no substring fallback here. A failed or empty
	        // lookup ends in the CoreException below.
	        XDSTypeInCategory ndstype = XDSCategory.locateNdsTypeForSoaVendor(vendor);
	        if(null == ndstype)
	            throw new IllegalArgumentException("Unrecognized native database type: " + vendor);
	        // The attachment for the native type comes from the shared NdsAttachmentCache.
	        attachment = NdsAttachmentCache.INSTANCE.getNDSAttachment(ndstype);
	        if (attachment == null)
	            throw new IllegalArgumentException("Unrecognized native database type: " + vendor);
	                     
            NDSConnection con = attachment.acqConnection();
            con.setNdsFormCstr(connectionString);
            con.setUserId(userName);
            con.setPassword(password);
            // The code page is turned into the native charset by NdsUtil before connecting.
            con.setCharSet(NdsUtil.getCharset(codepage));

            try{
            	// disconnect runs in finally, so it follows connect whether or not connect throws.
            	con.connect();
            }finally{
            	con.disconnect();
            }
		}catch (Throwable t) {
			// Every Throwable, including the IllegalArgumentExceptions above, is rethrown as
			// CoreException. It carries the DTP ping failure message and keeps the original as its
			// cause.
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datastore.ui", ConnectivityUIPlugin.getDefault().getResourceString("actions.ping.failure"), t));
		}
	}

	/**
	 * Generic map getter used by the database name and DB alias getters. It returns null when
	 * there is no map or no entry.
	 */
	public static String getPropertyValueById(Policy policy, String propertyId) throws CoreException{
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		if(null == propMap)
			return null;
		else
			return propMap.get(propertyId);
	}

	public static String getDatabaseName(Policy policy) throws CoreException{
		return getPropertyValueById(policy, DATABASE_NAME);
	}

	public static String getDBAlisasName(PolicyBinding policyBinding) throws CoreException{
		return getPropertyValueById(policyBinding.getPolicy(), DB_ALIAS);
	}

	public static void setDBAlisasName(PolicyBinding policyBinding, String dbAliasName) throws CoreException{
		setPropertyValueById(policyBinding.getPolicy(), DB_ALIAS, dbAliasName);
	}

	public static void setOptimDirectoryName(PolicyBinding policyBinding, String optimDirectoryName) throws CoreException{
		setPropertyValueById(policyBinding.getPolicy(), OPTIM_DIRECTORY, optimDirectoryName);
	}

	/**
	 * Record the directory and the DB alias a platform datastore stands for.
	 */
	public static void addPlatformDataSourceAlias(PolicyBinding policyBinding, String optimDirectoryName, String dbAliasName) throws CoreException{
		// The directory is written before the alias. Each write binds the map again, and if the
		// policy has no map the first call throws and the alias is not written.
		setOptimDirectoryName(policyBinding, optimDirectoryName);
		setDBAlisasName(policyBinding, dbAliasName);
	}

	/**
	 * Throws CoreException when the policy has no property map. Otherwise put replaces any
	 * existing value and the map is bound again as a literal map property.
	 */
	private static void setPropertyValueById(Policy policy, String propertyId, String value) throws CoreException{
		EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policy,"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		if(null == propMap)
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datastore.ui", "The policy has no datastore property map"));
		propMap.put(propertyId, value);
		PolicyProperty propMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap");
		propMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, propMap));
	}

	/**
	 * Datastore policies written by older versions keep some connection properties under their
	 * old keys only; copy each such value to the key read now. The old keys stay.
	 */
	public static void fixOldPropertiesIfAny(PolicyBinding policyBinding){
		// A null binding, a binding with no policy, or a non-datastore policy is returned from
		// untouched.
		if(null == policyBinding || null == policyBinding.getPolicy() || !isDataStorePolicy(policyBinding))
			return;
		try{
			EMap<String, String> propMap = PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(),"com.ibm.nex.core.models.policy.dataStorePropertyMap");
			if(null == propMap)
				return;
			// For each old and new key pair, the value is copied only when the old key has one and
			// the new key is absent. For example, driverDefinitionServerName X with no server.name
			// adds server.name X. An existing new value is never overwritten, and a CoreException
			// while reading the map is ignored.
			for(String[] keys : OLD_PROPERTY_KEYS){
				String oldValue = propMap.get(keys[0]);
				if(null != oldValue && !propMap.containsKey(keys[1]))
					propMap.put(keys[1], oldValue);
			}
		}catch (CoreException ce) {
		}
	}

	/**
	 * Builds a runtime datastore binding for a file. The file name serves as store name, file name
	 * property and binding name, the directory is stored as the base directory, and the binding
	 * order is 0.
	 */
	public static PolicyBinding createFileDataStorePolicyBinding(String fileName, String directory) throws CoreException{
		PolicyBinding policyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.dataStorePolicy");
		PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStoreType", DataStoreType.FILE.getLiteral());
		PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.dataStoreName", fileName);
		PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.fileNameProperty", fileName);
		PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.baseDirectoryProperty", directory);
		policyBinding.setPolicy(policy);
		policyBinding.setName(fileName);
		policyBinding.setBindingOrder(0);
		return policyBinding;
	}

	/**
	 * The file name of a file datastore policy joined to its base directory; null when the policy
	 * names no file.
	 */
	public static String getQualifiedFilePath(Policy policy) throws CoreException{
		String fileName = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.fileNameProperty");
		// A null or empty file name gives null before the directory is read.
		if(null == fileName || fileName.isEmpty())
			return null;
		String directory = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.baseDirectoryProperty");
		// With no base directory the bare file name is returned.
		if(null == directory || directory.isEmpty())
			return fileName;
		// A trailing / or \ is kept and the name appended, so C:\data\ with a.txt gives
		// C:\data\a.txt. Otherwise File.separator is inserted, so /tmp with a.txt gives /tmp/a.txt
		// on Unix.
		if(directory.endsWith("/") || directory.endsWith("\\"))
			return directory + fileName;
		return directory + File.separator + fileName;
	}

	/**
	 * The file an extract reads or writes for a file datastore policy: its qualified file path.
	 */
	public static String getExtractFileName(Policy policy) throws CoreException{
		// Returns exactly what getQualifiedFilePath does, null included.
		return getQualifiedFilePath(policy);
	}

	/**
	 * As getQualifiedFilePath, but a target file not named yet gives "".
	 */
	public static String getQualifiedFilePathForTargetFile(Policy policy) throws CoreException{
		String path = getQualifiedFilePath(policy);
		// Maps only the null case to "", so a resolved path passes through unchanged.
		return (null == path) ? "" : path;
	}
}
