package com.ibm.nex.common.repository;

import com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo;
import com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfoFactory;

import java.net.MalformedURLException;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Represents all information needed to access and modify information about a schema
 * in a database.
 */
public class SchemaProfile implements Comparable<SchemaProfile> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	private String name = null;
	private String description = null;
	private String host = null;
	private String schemaName = null;
	
	/**
	 * Initializes a new instance of a <code>SchemaProfile</code> with the give
	 * parameters.
	 * 
	 * @param name The name of the profile.
	 * @param description The description of the profile.
	 * @param host The host where the database resides.
	 * @param schemaName the name of the schema in the db
	 */
	public SchemaProfile(String name, String description,
			String host, String schemaName) {
		this.name = name;
		this.description = description;
		this.host = host;
		this.schemaName = schemaName;
	}

	/**
	 * Initializes a new instance of a <code>SchemaProfile</code> given a
	 * connection profile.
	 * 
	 * @param connectionProfile the connection profile from the connectivty API
	 */
	public SchemaProfile(IConnectionProfile connectionProfile, Schema schema) {
		if (connectionProfile == null) {
			throw new IllegalArgumentException("connectionProfile cannot be null."); //$NON-NLS-1$
		}
		
		this.name = connectionProfile.getName();
		this.description = connectionProfile.getDescription();
		
		// A missing URL property passes null to the factory; what happens then is decided there.
		Properties properties = connectionProfile.getBaseProperties();
		String url = properties
				.getProperty("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
		
		try {
			JDBCConnectionInfo info = JDBCConnectionInfoFactory.createJDBCConnectionInfo(url);
			this.host = info.getHost();
		} catch (MalformedURLException e) {
			// The cause is dropped, so the message is all that callers see of the parse failure.
			throw new IllegalStateException("The URL property of the profile is invalid."); //$NON-NLS-1$
		}
		
		// The schema is not checked, so a null schema throws NullPointerException here after the
		// other fields are already set.
		this.schemaName = schema.getName();
		
	}

	/**
	 * Returns the name of the profile.
	 * 
	 * @return the name of the profile.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets the name of the profile.
	 * 
	 * @param name the name of the profile. 
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the description of the profile.
	 * 
	 * @return the description of the profile
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Sets the description of the profile.
	 * 
	 * @param description the description of the profile
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the host the this represents
	 * 
	 * @return the host
	 */
	public String getHost() {
		return this.host;
	}

	/**
	 * Sets the host that this represents.
	 * 
	 * @param host the host
	 */
	public void setHost(String host) {
		this.host = host;
	}
	
	/**
	 * Gets the name of the schema.
	 * 
	 * @return the name of the schema.
	 */
	public String getSchemaName() {
		return schemaName;
	}

	/**
	 * Sets the name of the schema.
	 * @param schemaName the schema
	 */
	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	/**
	 * Compares this object to another object.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof SchemaProfile == false) {
			return false;
		}
		
		if (compareTo((SchemaProfile)obj) == 0) {
			return true;
		}
		
		return false;
	}

	/**
	 * Returns a hash code consistent with {@link #equals(Object)}.
	 */
	public int hashCode() {
		int result = name == null ? 0 : name.hashCode();
		result = 31 * result + (description == null ? 0 : description.hashCode());
		result = 31 * result + (host == null ? 0 : host.hashCode());
		result = 31 * result + (schemaName == null ? 0 : schemaName.hashCode());
		return result;
	}


	/**
	 * Compares the SchemaProfile object to another object. The objects
	 * are compared first by name, then description, then host, then schema name.
	 * 
	 * @param o The other object to compare.
	 * @return a positive value if the object appears lower in the order, a
	 * negative value if it appears higher, and 0 if it is equivalent.
	 */
	public int compareTo(SchemaProfile o) {
		if (o == null) {
			return 1;
		}
		
		int compareResult = 0;
		
		compareResult = name.compareTo(o.getName());
		if (compareResult != 0) {
			return compareResult;
		}
		
		compareResult = description == null ? (o.getDescription() == null ? 0 : -1)
				: (o.getDescription() == null ? 1 : description.compareTo(o.getDescription()));
		if (compareResult != 0) {
			return compareResult;
		}
		
		compareResult = host.compareTo(o.getHost());
		if (compareResult != 0) {
			return compareResult;
		}
		
		compareResult = schemaName.compareTo(o.getSchemaName());
		
		return compareResult;
	}

	

}
