package com.ibm.nex.console.services.managers.beans;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Bean to store override definitions
 *
 */
@Entity
@Table(name="CONSOLE2.SERVICE_OVERRIDES")
@IdClass(value=ServiceOverrideData.ServiceOverrideID.class)
@NamedQueries( {
	// Because name and version make up the whole key, this returns at most one row.
	@NamedQuery(name="findOverridesByNameVersion", query="SELECT x FROM ServiceOverrideData x where x.name = :nameParam and x.version = :versionParam")
})
public class ServiceOverrideData {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	// Name and version together form the primary key and must match the fields in
	// ServiceOverrideID.
	@Id
	@Column(name="NAME")
	private String name;

	@Id
	@Column(name="VERSION")
	private String version;

	// Stored as raw bytes; the contents are not interpreted by this class.
	@Column(name="OVERRIDES")
	private byte[] overrides;

	/**
	 * Default constructor required by JPA.
	 */
	public ServiceOverrideData() {

	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the overrides
	 */
	public byte[] getOverrides() {
		return overrides;
	}

	/**
	 * @param overrides the overrides to set
	 */
	public void setOverrides(byte[] overrides) {
		this.overrides = overrides;
	}

	/**
	 * Composite key for a service override row record.
	 *
	 */
	public static class ServiceOverrideID {

		/**
		 * Default constructor required by JPA.
		 */
		public ServiceOverrideID() {

		}

		/**
		 * The service name.
		 */
		public String name;

		/**
		 * The override version.
		 */
		public String version;


		/* (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object otherOverrideID){
			// Equal when both name and version match, with null matching null.
			if(otherOverrideID == this)
			{
				return true;
			}
			else if ((otherOverrideID instanceof ServiceOverrideID) &&
				Objects.equals(name, ((ServiceOverrideID)otherOverrideID).name) &&
				Objects.equals(version, ((ServiceOverrideID)otherOverrideID).version))
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode(){
			int nameHash = 0;
			int versionHash = 0;

			if(name != null){
				nameHash = name.hashCode();
			}

			if(version != null){
				versionHash = version.hashCode();
			}

			// Sum of the two hashes, with null counting as 0; equal keys therefore always hash
			// alike.
			return(nameHash + versionHash);
		}

	}
}
