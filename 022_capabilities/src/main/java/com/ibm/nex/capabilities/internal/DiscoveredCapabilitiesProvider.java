/*
 * Works out which capability ids apply to this installation by reading capability contributions
 * from the Eclipse extension registry and checking the file system for the native components each
 * one depends on. getCapabilities classifies each capability as required, negating or
 * unconditional and calls areRequiredComponentsPresent, which calls areNativeComponentsPresent
 * once per component id. These helpers share the pluginRegistry, osPlatform and
 * missingRequiredComponent fields, and they rely on getCapabilities having set pluginRegistry
 * first. getDescription separately resolves a localized description from a messages properties
 * file named by the capability's attributes.
 */
package com.ibm.nex.capabilities.internal;

import com.ibm.nex.capabilities.CapabilitiesProviderService;
import com.ibm.nex.core.error.ErrorCodeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;

/**
 * A CapabilitiesProvider implementation used to discover capabilities.
 */
public class DiscoveredCapabilitiesProvider implements
		CapabilitiesProviderService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Extension point and element names read from plugin contributions; the Capabilities point
	 * lists capabilities, and the NativeComponent point in the locator namespace describes where
	 * component files live.
	 */
	public static String CAPABILITIES_EXTENSION_NAMESPACE = "com.ibm.nex.capabilities"; //$NON-NLS-1$
	public static String CAPABILITIES_EXTENSION_POINT_NAME = "Capabilities"; //$NON-NLS-1$
	public static String OIS_LOCATOR_EXTENSION_NAMESPACE  = "com.ibm.nex.ois.locator"; //$NON-NLS-1$
	public static String NATIVE_COMPONENT_EXTENSION_POINT_NAME = "NativeComponent"; //$NON-NLS-1$
	public static String CAPABILITIES_EXTENSION_ELEMENT_NAME = "capability"; //$NON-NLS-1$
	public static String REQUIRED_COMPONENTS_ELEMENT_NAME = "requiredComponents"; //$NON-NLS-1$
	public static String NEGATING_COMPONENT_ELEMENT_NAME = "negatingComponent" ; //$NON-NLS-1$
	public static String NATIVE_COMPONENT_ELEMENT_NAME = "nativeComponent" ; //$NON-NLS-1$
	/**
	 * Prefix of location property names that must be set, for example
	 * com.ibm.nex.nds.rdbms.something; an unset or empty value counts the component as missing.
	 */
	public static String NDS_LOCATION_CAPABILITY_PROPERTY = "com.ibm.nex.nds.rdbms"; //$NON-NLS-1$
	public static String PLATFORM_ELEMENT_NAME = "platform"; //$NON-NLS-1$
	public static String NATIVE_COMPONENT_LOCATION_PROPERTY_ELEMENT_NAME = "property" ; //$NON-NLS-1$
	public static String WELL_KNOWN_LOCATION_ELEMENT_NAME = "wellKnownLocation"; //$NON-NLS-1$
	public static String DESCRIPTION_PROPERTY_NAME_ATTRIBUTE = "descriptionPropertyName"; //$NON-NLS-1$
	public static String PROPERTY_FILE_LOCATION_ATTRIBUTE = "propertyFileLocation"; //$NON-NLS-1$
	public static String FILENAME_ATTRIBUTE = "fileName"; //$NON-NLS-1$
	public static String OS_ATTRIBUTE = "os"; //$NON-NLS-1$
	public static String NAME_ATTRIBUTE = "name"; //$NON-NLS-1$
	public static String DIRECTORY_ATTRIBUTE = "directory"; //$NON-NLS-1$
	/**
	 * Placeholder in a wellKnownLocation directory that is replaced by the user.home system
	 * property.
	 */
	public static String DIRECTORY_ATTRIBUTE_USER_HOME_VALUE = "${user.home}"; //$NON-NLS-1$
	private IExtensionRegistry pluginRegistry;
	private String osPlatform;
	/**
	 * Count of component checks that failed during the current areRequiredComponentsPresent call;
	 * reset to zero at the start of each such call.
	 */
	int missingRequiredComponent = 0;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.capabilities.CapabilitiesProviderService#getCapabilities()
	 */
	@Override
	public List<String> getCapabilities() throws ErrorCodeException {
		List<String> capabilities = new ArrayList<String>();

		try {
			// Stored in a field rather than a local because areNativeComponentsPresent reads it;
			// calling that helper before this assignment would find it null.
			pluginRegistry = Platform.getExtensionRegistry();
			
			IExtensionPoint extensionPoint = pluginRegistry
					.getExtensionPoint(CAPABILITIES_EXTENSION_NAMESPACE,
							CAPABILITIES_EXTENSION_POINT_NAME);
			IExtension[] extensions = extensionPoint.getExtensions();
			for (IExtension extension : extensions) {
				IConfigurationElement[] configurationElements = extension
						.getConfigurationElements();
				for (IConfigurationElement configurationElement : configurationElements) {
					if (configurationElement.getName().equals(
							CAPABILITIES_EXTENSION_ELEMENT_NAME)) {
						String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
						IConfigurationElement[] requiredComponentElements = configurationElement
								.getChildren(REQUIRED_COMPONENTS_ELEMENT_NAME);
						IConfigurationElement[] negatingComponentElements = configurationElement
								.getChildren(NEGATING_COMPONENT_ELEMENT_NAME);
						boolean isRequiredComponents = false;
						boolean isNegatingComponents = false;
						// A capability may declare requiredComponents or negatingComponent
						// children but not both; mixing them is rejected below with IOQRT 4215.
						if (requiredComponentElements != null && requiredComponentElements.length > 0) {
							isRequiredComponents = true;
						}
						if (negatingComponentElements != null && negatingComponentElements.length > 0) {
							isNegatingComponents = true;
						}
						if (isRequiredComponents && isNegatingComponents) {
							throw new ErrorCodeException("IOQRT", //$NON-NLS-1$
									                    4215);
						}
						boolean capable = false;
						// Each requiredComponents element overwrites capable, so when several are
						// present only the last one's result decides.
						if (isRequiredComponents) {
							for (IConfigurationElement requiredComponentElement : requiredComponentElements) {
								IConfigurationElement[] allNativeComponents = requiredComponentElement.getChildren("all");
								IConfigurationElement[] anyNativeComponent = requiredComponentElement.getChildren("any");
								// Within one requiredComponents element, all and any are mutually
								// exclusive. When there are no all children, the any children are
								// used; if those are empty too, the helper returns false and the
								// capability is dropped.
								if (allNativeComponents != null && 
									allNativeComponents.length > 0  &&
									anyNativeComponent != null && anyNativeComponent.length > 0) {
									throw new ErrorCodeException("IOQRT", //$NON-NLS-1$
											4215);									
								}
								
								if (allNativeComponents != null && allNativeComponents.length > 0) {								
									capable = areRequiredComponentsPresent(false, allNativeComponents);
								} else {
								    capable = areRequiredComponentsPresent(true, anyNativeComponent);
								}
								
							}
						} else if (isNegatingComponents) {
							// A negating element whose any components are all absent makes the
							// capability available. Once set, capable is not reset, so a single
							// such element is enough even if other negating elements find
							// components present.
							for (IConfigurationElement negatingComponentElement : negatingComponentElements) {
								IConfigurationElement[] anyNativeComponent = negatingComponentElement.getChildren("any");
								boolean notCapable = areRequiredComponentsPresent(true, anyNativeComponent); 
								if (!notCapable) {
								    capable = true;
								}
							}
						} else {
						  // With no required or negating children, the capability is
						  // unconditionally available.
						  capable = true;
						}

						if (capable) {
							capabilities.add(id);
						}
					}
				}
			}

			return capabilities;
		} catch (InvalidRegistryObjectException e) {
			// Registry objects that became invalid during the walk are reported as IOQRT 4214.
			throw new ErrorCodeException("IOQRT", 4214, e); //$NON-NLS-1$
		}
	}

	public String getDescription(String capabilityId, Locale locale)
			throws ErrorCodeException {
		try {
			IExtensionRegistry pluginRegistry = Platform
					.getExtensionRegistry();
			IExtensionPoint extensionPoint = pluginRegistry
					.getExtensionPoint(CAPABILITIES_EXTENSION_NAMESPACE,
							CAPABILITIES_EXTENSION_POINT_NAME);
			IExtension[] extensions = extensionPoint.getExtensions();
			// Kept across extensions so that the first extension yielding a non-null description
			// ends the search.
			String description = null;
			for (IExtension extension : extensions) {
				IConfigurationElement[] configurationElements = extension
						.getConfigurationElements();
				// Reset per extension, so the fallback below only uses attributes found in the
				// current extension.
				String descriptionKey = null;
				String propertyFileLocation = null;
				for (IConfigurationElement configurationElement : configurationElements) {
					if (configurationElement.getName().equals(
							CAPABILITIES_EXTENSION_ELEMENT_NAME)) {
						String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
						if (capabilityId.equals(id)) {
							descriptionKey = configurationElement
									.getAttribute(DESCRIPTION_PROPERTY_NAME_ATTRIBUTE);
							propertyFileLocation = configurationElement
									.getAttribute(PROPERTY_FILE_LOCATION_ATTRIBUTE);

							String[] suffixes;
							// Locale.US reads the base file only. Other locales try language then
							// language_country; for example, Locale.FRANCE tries messages_fr and
							// then messages_fr_FR.
							if (locale.equals(Locale.US)) {
								suffixes = new String[] { "" }; //$NON-NLS-1$
							} else {
								suffixes = new String[] {
										"_" + locale.getLanguage(), //$NON-NLS-1$ 
										"_" + locale.getLanguage() + "_" + locale.getCountry() }; //$NON-NLS-1$ //$NON-NLS-2$
							}

							// A missing or unreadable file for one suffix is ignored so the next
							// suffix can be tried; a key absent from a file also yields null and
							// moves on.
							for (String suffix : suffixes) {
								try {
									description = getDescription(descriptionKey,
											propertyFileLocation, suffix);
									if (description != null) {
										break;
									}
								} catch (IOException e) {
									// Try next suffix
								}
							}
						}
					}
				}
				// Falls back to the unsuffixed messages file when no localized file produced the
				// key. For Locale.US this re-reads the same base file, so an IOException there now
				// surfaces as IOQCO 1002 instead of being skipped.
				if (description == null && descriptionKey != null
						&& propertyFileLocation != null) {
					try {
						description = getDescription(descriptionKey,
								propertyFileLocation, "");

					} catch (IOException e) {
						throw new ErrorCodeException(
								"IOQCO", //$NON-NLS-1$
								1002,
								e);
					}
				}

				if (description != null) {
					return description;
				}
			}

			// Null when no extension declares a matching capability id or no file contains the
			// key.
			return description;
		} catch (InvalidRegistryObjectException e) {
			throw new ErrorCodeException("IOQRT", 4214, e); //$NON-NLS-1$
		}
	}

	/**
	 * In all mode, the result is true only when no component check incremented
	 * missingRequiredComponent and the last checked component was found. In any mode, it returns
	 * true at the first component found. For example, all over A present and B missing gives false
	 * because B's miss raised the counter; an empty array returns false.
	 */
	private boolean areRequiredComponentsPresent(boolean isAny, IConfigurationElement[] nativeComponentElements) throws ErrorCodeException {
		boolean capable = false;
		missingRequiredComponent = 0;
		
		if (nativeComponentElements.length > 0) {
			// Read once per call and reused by areNativeComponentsPresent to match platform
			// elements by os, ignoring case.
			osPlatform = System.getProperty("osgi.os");
			for (IConfigurationElement nativeComponentElement : nativeComponentElements) {
				IConfigurationElement[] nativeComponentElementchildren = nativeComponentElement.getChildren();
				for (IConfigurationElement nativeComponentElementChild : nativeComponentElementchildren) {
					String id = nativeComponentElementChild.getAttribute("id");

					// Each child's id attribute names a NativeComponent contribution; capable
					// holds only the latest result, so the counter check below is what enforces
					// all-present.
					capable = areNativeComponentsPresent(id, isAny);
					if (capable && isAny) {
						return true;
					}
				}
			}	
		}
		if (missingRequiredComponent > 0) {
			capable = false;
		}
		return capable;
	}
	
	/**
	 * Finds NativeComponent contributions whose name equals id and checks for the
	 * platform-specific file. It first looks under the directory held in the system property named
	 * by the property attribute; only when that value is null does it try each wellKnownLocation
	 * in order. An unset rdbms location property counts as missing without any file check, and
	 * every other failed match also increments missingRequiredComponent. capable persists across
	 * matching contributions within one call.
	 */
	private boolean areNativeComponentsPresent(String id, boolean isAny) throws ErrorCodeException {
		boolean capable = false;
		IExtensionPoint nativeComponentExtensionPoint = pluginRegistry.getExtensionPoint(
						                                                             OIS_LOCATOR_EXTENSION_NAMESPACE,
						                                                             NATIVE_COMPONENT_EXTENSION_POINT_NAME);
		
		
		IExtension[] nativeComponentExtensions = nativeComponentExtensionPoint.getExtensions();
		
		if (nativeComponentExtensions != null && nativeComponentExtensions.length > 0) {
			for (IExtension nativeComponentExtension : nativeComponentExtensions) { 
				IConfigurationElement[] configurationElements = nativeComponentExtension.getConfigurationElements();
				for (IConfigurationElement configurationElement : configurationElements) {
					if (configurationElement.getName().equals(NATIVE_COMPONENT_ELEMENT_NAME)) {
						String locationPropertyValue = null;
                        String elementAttribute = configurationElement.getAttribute(NAME_ATTRIBUTE);
                        
                        if (elementAttribute.equals(id)) {					
							String locationPropertyName = configurationElement.getAttribute(NATIVE_COMPONENT_LOCATION_PROPERTY_ELEMENT_NAME);						

							if (locationPropertyName != null && !locationPropertyName.isEmpty()) {
								locationPropertyValue = System.getProperty(locationPropertyName);
                                   // A location property under com.ibm.nex.nds.rdbms must be set and non-empty
                                   if (locationPropertyName.startsWith(NDS_LOCATION_CAPABILITY_PROPERTY) 
                                		   && 
                                		  (locationPropertyValue == null || locationPropertyValue.length() < 1)) {
                                	  
                                	  // The break leaves this extension's element loop, so the
                                	  // later not-capable increment is skipped and the miss is
                                	  // counted once.
                                	  missingRequiredComponent++;
                                	  break;
                                   }								
							} 
							
							IConfigurationElement[] nativeComponents = configurationElement.getChildren();						
							
							for (IConfigurationElement nativeComponent : nativeComponents) {
								if (nativeComponent.getName().equals(PLATFORM_ELEMENT_NAME)) {							
									String nativeComponentOs = nativeComponent.getAttribute(OS_ATTRIBUTE);
									// Platform children for other operating systems are skipped
									// and leave capable unchanged.
									if (osPlatform.equalsIgnoreCase(nativeComponentOs)) {
										String nativeComponentFileName = nativeComponent.getAttribute(FILENAME_ATTRIBUTE);
										
										// When a location property value exists, the well-known
										// locations are never consulted: a missing file breaks out
										// of the platform loop, and a found file in all mode
										// continues to the next platform.
										if (locationPropertyValue != null) {
											try {											    
											    // Built as separator, property value, separator,
											    // fileName; for example, value opt/nds and fileName
											    // lib.so give /opt/nds/lib.so on a slash-separated
											    // system.
											    File file = new File(File.separator + locationPropertyValue + File.separator + nativeComponentFileName);												
											    if (!file.exists()) {											    										
											    	capable = false;
											    	break;
												} else {
													if (!isAny) {
														capable = true;
														continue;
													} else {
														// isAny is true and we have found one capable component
														// So return
														return true;
													}
												}

											} catch (Exception e) {
												// Any failure while building or probing the file
												// counts as not found and stops the platform loop.
												capable = false;
												break;
											}
										}
										
										IConfigurationElement[] locations = nativeComponent.getChildren(WELL_KNOWN_LOCATION_ELEMENT_NAME);
										
										for (IConfigurationElement location : locations) {
											String separator = File.separator;
											String directory = location.getAttribute(DIRECTORY_ATTRIBUTE);
                                            
											// Only the part from the first separator onward is
											// kept. A directory with no separator after the
											// placeholder resolves to user.home itself, because
											// the relative path stays empty.
											if (directory.contains(DIRECTORY_ATTRIBUTE_USER_HOME_VALUE)) {
												// We need to replace home directory property value
												
												// Get the path from the 'user.home' element to the end.
												//Let's say: directory = ${user.home}/FW/java_32bit/bin								
												int indexOfSeparator = directory.indexOf(separator);
												String executableRelativePath = "";
												if (indexOfSeparator >= 0) {
												  executableRelativePath = directory.substring(indexOfSeparator);
												}
												// This should give us: executableRelativePath = /FW/java_32bit/bin
                                                
												// Get the user home directory
												directory = System.getProperty("user.home") + executableRelativePath;											
											}
																				
										    File file = new File(File.separator + directory + File.separator + nativeComponentFileName);												
										    // A missing file moves on to the next well-known
										    // location; the first existing one ends the search in
										    // all mode or returns immediately in any mode.
										    if (!file.exists()) {
										    	capable = false;
											} else {
												if (!isAny) {
													capable = true;
												} else {
													// isAny is true and we have found one capable component
													// So return
													return true;
												}
												break;	
											}						
										}
									}
								}
							}
							
							// Counts one miss per matching contribution whose platforms produced
							// no file, which later forces areRequiredComponentsPresent to false.
							if (!capable) {
								missingRequiredComponent++;
							}				
						}
					}
				}
			}		
		}

		return capable;
	}


	/**
	 * Loads propertyFileLocation/messages plus the suffix and .properties, for example
	 * base/messages_fr.properties, and returns the value for the key, or null if the key is
	 * absent. A malformed URL or unreadable stream surfaces as IOException, which the callers use
	 * to try other files or to fail.
	 */
	private String getDescription(String descriptionKey,
			String propertyFileLocation, String suffix) throws IOException {
		URL url = new URL(propertyFileLocation + "/messages" + suffix
				+ ".properties");
		InputStream inputStream = url.openStream();
		Properties properties = new Properties();
		try {
			properties.load(inputStream);
		} finally {
			// Closed in finally so a load failure does not leave the stream open.
			inputStream.close();
		}

		return (String) properties.get(descriptionKey);
	}
}
