package com.ibm.nex.ois.repository;

import com.ibm.nex.common.openjpa.connectivity.SimpleConnectionDataSource;
import com.ibm.nex.common.repository.RepositoryHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.openjpa.persistence.OpenJPAEntityManagerFactory;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * An OptimDirectoryRepositoryHelper has utility methods for a
 * REPOSITORY database that hosts Optim Directory data.
 *
 *
 */
public class OptimDirectoryRepositoryHelper extends RepositoryHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public static final String INFORMIX_DELIMIDENT_PREFIX = "delimident="; //$NON-NLS-1$

	public static final String INFORMIX_DELIMIDENT_Y = "y"; //$NON-NLS-1$
 	
	public static final String INFORMIX_DELIMIDENT_TRUE = "true"; //$NON-NLS-1$

	
	/**
	 * Eagerly built singleton; its table-name sets are filled once in the constructor and only
	 * read afterwards.
	 */
	private final static OptimDirectoryRepositoryHelper helper = new OptimDirectoryRepositoryHelper();
	
	/**
	 * For each directory type, maps a key table name to the other tables that must also be present
	 * for a schema to count as that type.
	 */
	private Map<OptimDirectoryType, Map<String, Set<String>>> tableNames;
	
	public static OptimDirectoryRepositoryHelper getSharedInstance() {
		
		return helper;
	}
	
	private OptimDirectoryRepositoryHelper() {
		
		super();
		
		tableNames = new HashMap<OptimDirectoryType, Map<String, Set<String>>>();
		
		initDistributed();
		initZos();
	}
	
	
	/**
	 * Gets a list of schemas used as Optim directory repositories.
	 * 
	 * @param connectionProfile The connection profile to use for determining the 
	 * list of Optim directory schemas in the associated database.
	 * @return A list o Optim directory repositories.
	 */
	public List<Schema> getOptimDirectorySchemas(IConnectionProfile connectionProfile) {
		
		List<Schema> optimDirectorySchemas = new ArrayList<Schema>();
		
		List<Schema> schemas = getSchemas(connectionProfile);
		
		for (Schema schema : schemas) {
			
			if (isOptimDirectorySchema(schema)) {
				
				optimDirectorySchemas.add(schema);
			}
		}
		
		return optimDirectorySchemas;
	}
	
	
	/**
	 * Determines whether the given schema is an Optim directory repository of 
	 * the given type.
	 * 
	 * @param optimDirectory The type of Optim directory repository.
	 * @param schema The schema to be checked. 
	 * @return <code>true</code> is the schema is an Optim repository; <code>false</code> otherwise.
	 */
	public boolean isOptimDirectorySchema(OptimDirectoryType optimDirectory, Schema schema) {
		
		if (optimDirectory == null) {
			
			throw new IllegalArgumentException("The argument 'optimDirectory' is null");
		}
		
		if (schema == null) {
			
			throw new IllegalArgumentException("The argument 'schema' is null");
		}
		
		// Schema tables are keyed by name so the key table can be looked up directly.
		Map<String, Table> tables = getMap(schema.getTables(), Table.class, true);
		
		Map<String, Set<String>> map = tableNames.get(optimDirectory);
		
		// One complete group is enough: a distributed schema qualifies with either the 2 or the 3
		// tables.
		for (String key : map.keySet()) {
			
			if (tables.containsKey(key)) {
				
				if (hasAll(map.get(key), tables)) {
					
					return true;
				}
			}
		}
		
		return false;
					
	}
	
	
	/**
	 * Determines whether the given schema is an Optim directory repository of 
	 * the given type.
	 * 
	 * @param optimDirectory The type of Optim directory repository.
	 * @param schemaTableNames The names of the tables in the schema.
	 * @return <code>true</code> is the schema is an Optim repository; <code>false</code> otherwise.
	 */
	public boolean isOptimDirectorySchema(OptimDirectoryType optimDirectory, List<String> schemaTableNames) {
		
		if (optimDirectory == null) {
			
			throw new IllegalArgumentException("The argument 'optimDirectory' is null");
		}
		
		Map<String, Set<String>> map = tableNames.get(optimDirectory);
		
		for (String key : map.keySet()) {
			
			if (schemaTableNames.contains(key)) {
				
				if (hasAll(map.get(key), schemaTableNames)) {
					
					return true;
				}
			}
		}
		
		return false;					
	}
	
	
	/**
	 * Returns <code>true</code> if each of the given names is contained in the list.
	 *   
	 * @param names A collection of names to look for.
	 * @param list A list of names.
	 * @return <code>true</code> if each of the given names is contained in the list;
	 * <code>false<code> otherwise.
	 */
	protected <T extends ENamedElement> boolean hasAll(Collection<String> names, List<String> list) {
		
		for (String name : names) {
			
			if (!list.contains(name)) {
				
				return false;
			}
		}
		
		return true;
	}
	
	
	/**
	 * Determines whether the given schema is an Optim directory repository of 
	 * any type.
	 * 
	 * @param schema The schema to be checked. 
	 * @return <code>true</code> is the schema is an Optim repository; <code>false</code> otherwise.
	 */
	public boolean isOptimDirectorySchema(Schema schema) {
		
		// Types are tried in declaration order, so DISTRIBUTED is checked before ZOS.
		for (OptimDirectoryType optimDirectory : OptimDirectoryType.values()) {
			
			if (isOptimDirectorySchema(optimDirectory, schema)) {
				
				return true;
			}
		}
		
		return false;
					
	}
	
	/**
	 * Returns the type of Optim directory that the schema represents.  If the schema is not an actual
	 * Optim directory, then <code>null</code> is returned.
	 * 
	 * @param schema The schema to check.
	 * @return The Optim directory type of the schema or <code>null</code> if the schema is not an 
	 * Optim directory.
	 */
	public OptimDirectoryType getOptimDirectoryType(Schema schema) {

		for (OptimDirectoryType optimDirectory : OptimDirectoryType.values()) {
			
			if (isOptimDirectorySchema(optimDirectory, schema)) {
				
				return optimDirectory;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the type of Optim directory that the schema represents.  If the schema is not an actual
	 * Optim directory, then <code>null</code> is returned.
	 * 
	 * @param tableNames The list of tables, by name, in the schema.
	 * @return The Optim directory type of the schema or <code>null</code> if the schema is not an 
	 * Optim directory.
	 */
	public OptimDirectoryType getOptimDirectoryType(List<String> tableNames) {

		for (OptimDirectoryType optimDirectory : OptimDirectoryType.values()) {
			
			if (isOptimDirectorySchema(optimDirectory, tableNames)) {
				
				return optimDirectory;
			}
		}
		
		return null;
	}	
	
	
	/**
	 * Returns the delimident setting from an Informix JDBC URL.
	 * 
	 * @param url The JDBC URL.
	 * @return The delimident setting from an Informix JDBC URL, or null of it is not 
	 * specified.
	 */
	public String getDelimIdentInURL(String url) {
		
		if (url == null || url.isEmpty()) {
			
			return null;
		}
		
		// The URL is lower-cased first, so the prefix match ignores case and the returned value is
		// lower case.
		String [] tokens = url.toLowerCase().split(";");
		
		if (tokens != null) {
			
			for (String token : tokens) {
				
				// All whitespace inside the token is removed, so "DELIMIDENT = Y" still matches
				// and returns "y".
				String tokenTrimmed = token.replaceAll("\\s", "");

				if (tokenTrimmed.startsWith(INFORMIX_DELIMIDENT_PREFIX)) {
						
					return tokenTrimmed.substring(INFORMIX_DELIMIDENT_PREFIX.length());
				}				
			}					
		}
		
		return null;
	}
	

	/**
	 * Returns the delimident setting from an Informix JDBC URL.
	 * 
	 * @param connectionProfile The connection profile.
	 * @return The delimident setting from an Informix JDBC URL, or null of it is not 
	 * specified.
	 */
	private String getDelimIdentInURL(IConnectionProfile connectionProfile) {

		if (connectionProfile != null) {

			Properties properties = connectionProfile.getBaseProperties();

			if (properties != null) {

				String url = properties.getProperty("org.eclipse.datatools.connectivity.db.URL");

				return getDelimIdentInURL(url);
			}
		}
		
		return null;
	}


	/**
	 * Creates a new entity manager factory for the given connection profile and schema name.
	 * 
	 * @param connectionProfile The connection profile for the Optim directory database.
	 * @param schemaName The schema containing the Optim directory of interest. 
	 * @return An entity manager factory that corresponds to the given connection profile and
	 * schema name.
	 */
	public OpenJPAEntityManagerFactory createEntityManagerFactory(IConnectionProfile connectionProfile, String schemaName) {
		
		if (connectionProfile == null) {
			
			throw new IllegalArgumentException("Argument 'connectionProfile' cannot be null.");
		}

		if (schemaName == null || schemaName.isEmpty()) {
			
			throw new IllegalArgumentException("Argument 'schemaName' cannot be null or empty.");
		}
		
    	// The factory works on a single connection obtained from the profile, wrapped as a data
    	// source.
    	SimpleConnectionDataSource dataSource = new SimpleConnectionDataSource(getSharedInstance().getConnection(connectionProfile));

    	boolean quotedSchema = false;
    	
		String providerID = connectionProfile.getProviderId();
       	
		// Only Informix profiles are checked for the delimident setting; other providers always
		// use the unquoted schema name.
		if (providerID != null && providerID.equals("org.eclipse.datatools.enablement.ibm.informix.connectionProfile")) {
			
			String delimIdentInUrl = getDelimIdentInURL(connectionProfile);

			if (INFORMIX_DELIMIDENT_TRUE.equalsIgnoreCase(delimIdentInUrl) 
					|| INFORMIX_DELIMIDENT_Y.equalsIgnoreCase(delimIdentInUrl)) {
				
				// Quoted Informix Schema.
				quotedSchema = true;
   			}
       	}    	
    	
		Map<String, Object> properties = new HashMap<String, Object>();

		if (quotedSchema) {
			
			// With delimident on, the schema name is wrapped in double quotes so Informix keeps
			// its case; for example MySchema becomes "MySchema".
			properties.put("openjpa.jdbc.Schema", new StringBuilder("\"").append(schemaName).append("\"").toString());

		} else {
			
			properties.put("openjpa.jdbc.Schema", schemaName);
		}
		
		properties.put("openjpa.Log", "DefaultLevel=INFO");
		
		properties.put("openjpa.ConnectionFactory", dataSource);

		OpenJPAEntityManagerFactory entityManagerFactory = 
		OpenJPAPersistence.createEntityManagerFactory("openjpa_optimdirectory", "persistence_optimdirectory.xml", properties);

		return entityManagerFactory;

	}

	private void initDistributed() {
		
		Map<String, Set<String>> map = new HashMap<String, Set<String>>();
		
		Set<String> tableNames2 = new HashSet<String>();
		
		for (String name : new String[] {"PSTARCVFDAT2", "PSTARCVFILE2", "PSTARCVSEG2", "PSTAUDIT2", "PSTCOLLECTION2", "PSTDBA2", "PSTPK2", "PSTPT2", "PSTREL2", "PSTSEC2", "PSTSECDAT2"}) {
			
			tableNames2.add(name);
		}
		
		// PSTOBJ2 is the key table; the distributed check passes only if all eleven version-2
		// tables are present alongside it.
		map.put("PSTOBJ2", tableNames2);

		Set<String> tableNames3 = new HashSet<String>();
		
		for (String name : new String[] {"PSTARCVFDAT3", "PSTARCVFILE3", "PSTARCVSEG3", "PSTAUDIT3", "PSTCOLLECTION3", "PSTDBA3", "PSTPK3", "PSTPT3", "PSTREL3", "PSTSEC3", "PSTSECDAT3"}) {
			
			tableNames3.add(name);
		}

		map.put("PSTOBJ3", tableNames3);

		this.tableNames.put(OptimDirectoryType.DISTRIBUTED, map);

	}

	private void initZos() {
		
		Map<String, Set<String>> map = new HashMap<String, Set<String>>();
		
		Set<String> tableNames = new HashSet<String>();
		
		for (String name : new String[] {"ADB2AUDIT", "ARCHDEF", "ARCHIDX", "ARCHLOG", "CDDEF", "CMDEF", "ENVDEF", "LTDEF", "MDB2PROCESS", "PKDEF", "RDDEF", "RELDEF", "TMDEF"}) {
			
			tableNames.add(name);
		}
		
		// ADDEF is the single key table for z/OS; all thirteen listed tables must exist with it.
		map.put("ADDEF", tableNames);
		
		this.tableNames.put(OptimDirectoryType.ZOS, map);
	}
}
