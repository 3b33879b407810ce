package com.ibm.nex.migration.impl;

import com.ibm.nex.migration.ModelMigrator;
import com.ibm.nex.migration.WorkspaceLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Loads objects from model packages in the eclipse workspace 
 *
 */
public class WorkspaceLoaderImpl implements WorkspaceLoader {

	
	public static final String COPYRIGHT =
		"\ufffd Copyright Example Vendor 2008, 2009";

    public static String SOURCE_OBJECT_RELATIONALDAM = "RelationalDam";
    public static String SOURCE_OBJECT_DATASOURCEMODEL = "datasourcemodel";
    public static String SOURCE_OBJECT_DATASOURCE = "datasource";
    public static String SOURCE_OBJECT_DESIGNCONFIGURATION = "designconfiguration";
    public static String SOURCE_OBJECT_DATASOURCE_ENTITY = "datasourceentity";
    public static String SOURCE_OBJECT_DTPTABLE = "dtpTable";
    
    //Properties mapping model names to the locations of the packages to register
    private Properties properties = null;
	
	private static ResourceSet resourceSet = null;
    
	/**
	 * Collects resource paths; when model creation fails, the dam resource path is added.
	 * Code using this loader may choose to remove objects from the model
	 */
	private List<String> resources = new ArrayList<String>();
	
	/**
	* clear the list. Do this after you've processed the results
	*/
	public void clearResources(){
		// Call this once the recorded paths have been handled, or entries from earlier failures
		// remain alongside new ones.
		resources.clear();
	}
	
	/**
	 * 
	 * This constructor loads no properties
	 * 
	 */
	public WorkspaceLoaderImpl() {
		
	}
	
	/**
	 * This loader needs to be able to find the resource locations from which models
	 * are to be loaded. The class will used the properties file to discover the source-sink
	 * resource locations.
	 *
	 * @param propertyResourceName A  resource name for the property file that contains
	 * the externalized source-sink resource locations
	 * @throws IOException If the <code>propertyResourceName</code> contains a malformed URL
	 * and the physical file cannot be found
	 */
	public WorkspaceLoaderImpl(String propertyResourceName) throws IOException {
		if(propertyResourceName == null)
			throw new IllegalArgumentException("Property resource name cannot be null");
		
		URL propertyUrl = null;
		try {
			// A string that parses as a URL is read through its stream; anything else falls
			// through to the file path below.
			propertyUrl = new URL(propertyResourceName);
		}
		catch(MalformedURLException ex) {
			// Ignore because this may be a reference to the physical file
		}

		InputStream in = null;
		Properties prop = new Properties();
		// A missing file here throws FileNotFoundException out of the constructor.
		if(propertyUrl == null)
			in = new FileInputStream(new File(propertyResourceName));
		else
			in = propertyUrl.openStream();
		prop.load(in);
		this.properties = prop;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.migration.WorkspaceLoader#ecoreLoadFromFile(java.util.Properties, java.lang.String, java.lang.String)
	 */
	public Resource ecoreLoadFromFile(Properties prop, String source, String sink) throws CoreException {
		
		// Every argument is required; the two overloads that take a source and sink both end up
		// here.
		if(prop == null || source == null || sink == null)
			throw new IllegalArgumentException("Invocation contains a null argument");
		
		// A new resource set is made on every call and stored in the static field, so
		// getResourceSet returns whatever the most recent call on any instance built.
		resourceSet = new ResourceSetImpl();		
		
		//Register to recognize all files types in resources
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());

		//Load all the models to ensure that the package is known to the resource set		
		for (Enumeration models = prop.keys(); models.hasMoreElements();) {
			String model = (String)models.nextElement();
			
			// Each property value is a model location; a key with a non-string value makes the
			// cast above throw ClassCastException.
			String modelUri = prop.getProperty(model).toString();

			Resource resource = null;
			try {
				resource = resourceSet.getResource(URI.createURI(modelUri), true);
			}
			catch(Exception ex) {
				// When the value does not load as a URI it is retried as a file path, and a
				// failure here is not caught.
				resource = resourceSet.getResource(URI.createFileURI(modelUri), true);
			}

			// The first root object of each model resource is taken to be its EPackage; an empty
			// resource throws IndexOutOfBoundsException.
			EPackage ePackage = (EPackage) resource.getContents().get(0);

            //register as top level package
			resourceSet.getPackageRegistry().put(ePackage.getNsURI(), ePackage);
		}

		//Register the XMI factory globally for xmi files
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());

		//Load the dam file from the client
		File file = new File(source);
		URI damURI = URI.createFileURI(file.getAbsolutePath());
		// Packages are registered above before this load so the dam file's namespace URIs resolve
		// against this resource set.
		Resource damResource = resourceSet.getResource(damURI, true);

		ArrayList<EObject> ldmObjects = new ArrayList<EObject>();
		
		// The source path itself serves as the logical model package name.
		String ldmPackageName = source;
		Iterator<EObject> tree = damResource.getAllContents();
		ModelMigratorImpl.buildObjectTree(tree, ldmObjects);
		
		EObject[] ldmArray = new EObject[ldmObjects.size()];
		
		// The migrator is chosen by the dam file's extension.
		ModelMigrator logicalModel = ModelMigratorFactory.createModelMigrator(damURI.fileExtension());
		Resource modelResource = null;
		try {
			modelResource = logicalModel.createLogicalModel(ldmPackageName, ldmObjects.toArray(ldmArray), sink, resources);
		} catch (Exception e) {
			//Do not proceed further
			if(damResource != null && logicalModel instanceof DamMigratorImpl) {
				// On failure the dam file path is recorded only for a DamMigratorImpl; callers
				// read the list and then call clearResources.
				resources.add(damResource.getURI().toFileString());
			}
			
			// The original exception is not carried in the status.
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.migration", "Error creating a model"));
		} 
		
		return modelResource;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.migration.WorkspaceLoader#ecoreLoadFromFile(java.lang.String, java.lang.String)
	 */
	public Resource ecoreLoadFromFile(String source, String sink) throws FileNotFoundException, CoreException {
		
		// Only the constructor that reads a property file sets properties; the no-argument
		// constructor leaves them null.
		if(properties == null)
			throw new IllegalStateException("Properties have not been loaded.");
		
		return ecoreLoadFromFile(properties, source, sink);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.migration.WorkspaceLoader#ecoreLoadFromFile(java.lang.String, java.lang.String, java.lang.String)
	 */
	public Resource ecoreLoadFromFile(String properties, String source, String sink) throws FileNotFoundException, CoreException {
		
		if(properties == null || source == null || sink == null)
			throw new IllegalArgumentException("Invocation contains a null argument");
		
		URL propertyUrl = null;
		try {
			propertyUrl = new URL(properties);
		}
		catch(MalformedURLException ex) {
			// Ignore because this may be a reference to the physical file
		}

		InputStream in = null;
		Properties prop = new Properties();
		try {
			if(propertyUrl == null)
				in = new FileInputStream(new File(properties));
			else
				in = propertyUrl.openStream();
			prop.load(in);
		}
		catch(FileNotFoundException ex) {
			// A missing file is rethrown as-is so callers see FileNotFoundException rather than
			// CoreException.
			throw ex;
		}
		catch(IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.migration", "IO Error", e));
		}
		
		return ecoreLoadFromFile(prop, source, sink);
	}

	public static ResourceSet getResourceSet() {
		return resourceSet;
	}
	

}
