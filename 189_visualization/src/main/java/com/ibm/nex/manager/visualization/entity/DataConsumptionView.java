/*
 * Maps each row of a data-consumption table onto a persistent entity whose fields describe one
 * extracted data file: where and by whom it was made, its size and row counts, and its secured,
 * encrypted and compressed flags. One named query returns every row, newest creation date first,
 * and a constant exposes its name for lookup. Each getter reads its field directly. Each setter
 * does not assign the field; it hands the field's name and the new value to the inherited
 * setAttributeValue.
 */
package com.ibm.nex.manager.visualization.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

import java.util.Date;

/**
 * <ul>
 * <li>ClassName: DataConsumptionView</li>
 * <li>ExtendsClassName: AbstractEntity</li>
 * <li>Description: Entity for data consumption view.</li>
 * </ul>
 * 
 */

@Entity (name="DataConsumptionView")
@Table(name = "OPTIM_DATA_CONSUMPTION_VIEW")

@NamedQueries({
	// Selects all columns with no filter, ordered by CREATION_DATE descending so the most recent
	// file comes first; the ${schema} token marks where the schema name goes in the SQL text.
	@NamedQuery (
			name= "getConsumptionAllData",
			sql="select * from ${schema}.OPTIM_DATA_CONSUMPTION_VIEW ORDER BY CREATION_DATE DESC")
})
public class DataConsumptionView extends AbstractEntity {
	public static final String COPYRIGHT = 
			"\ufffd Copyright Example Vendor 2017  \ufffd Copyright Sample\ufffd Partner 2017";
	
	// Equals the named query's name, so a lookup by this constant runs the query above.
	public static final String CONSUMPTION_VIEW_GET_ALL_DATA = "getConsumptionAllData";
	
	// The only attribute that explicitly sets nullable to false.
	@Attribute(nullable = false)
	@Column(name="ID", trim = true)
	private String id;
	
	@Attribute(nullable = true)
	@Column(name="SERVER", trim = true)
	private String server;
	
	@Attribute(nullable = true)
	@Column(name="FILE_NAME", trim = true)
	private String fileName;
	
	// The byte count is kept as a String, unlike the int size and row columns.
	@Attribute(nullable = true)
	@Column(name="DATA_BYTE_COUNT", trim = true)
	private String dataByteCount;
	
	// Marked nullable, but as an int it holds 0, never null, when no value is set.
	@Attribute(nullable = true)
	@Column (name = "ROWS_EXTRACTED")
	private int rowsExtracted;
	
	@Attribute(nullable = true)
	@Column(name="ENTITIES")
	private int entities;
			
	// This date drives the ordering of the named query.
	@Attribute
	@Column(name="CREATION_DATE")
	private Date creationDate;
	
	@Attribute
	@Column(name="CREATION_USER", trim = true)
	private String creationUser;
	
	@Attribute(nullable = true)
	@Column(name="SERVICE_NAME", trim = true)
	private String serviceName;
	
	@Attribute(nullable = true)
	@Column(name="ACCESS_DEFINITION", trim = true)
	private String accessDefinition;
		
	@Attribute(nullable = true)
	@Column(name="STORAGE_PROFILE", trim = true)
	private String storageProfile;
	
	// TOTAL_SIZE, UNCOMPRESSED_FILE_SIZE and COMPRESSION_RATIO are int fields, so they cannot hold
	// values above 2147483647.
	@Attribute(nullable = true)
	@Column(name="TOTAL_SIZE")
	private int totalSize;
	
	@Attribute(nullable = true)
	@Column (name = "UNCOMPRESSED_FILE_SIZE")
	private int uncompressedfileSize;
	
	@Attribute(nullable = true)
	@Column (name = "COMPRESSION_RATIO")
	private int compressionRatio;
	
	// The three IS_ flags are Strings, not booleans, so each holds whatever text its column holds.
	@Attribute(nullable = true)
	@Column(name = "IS_SECURED", trim = true)
	private String isSecured;
	
	@Attribute(nullable = true)
	@Column(name = "IS_ENCRYPTED", trim = true)
	private String isEncrypted;
	
	@Attribute(nullable = true)
	@Column(name = "IS_COMPRESSED", trim = true)
	private String isCompressed;
	
	@Attribute(nullable = true)
	@Column(name = "FILE_GUID", trim = true)
	private String fileGUID;
	
	@Attribute(nullable = true)
	@Column(name = "DESCRIPTION", trim =true)
	private String description;

	/**
	 * Get id
	 * @return id
	 */
	public String getId() {
		return id;
	}

	/**
	 * set id
	 * @param id
	 */
	public void setId(String id) {
		// Passes the key "id", which equals the field name, instead of writing the field; the
		// getter sees the new value only if setAttributeValue stores it there.
		setAttributeValue("id", id);
	}

	/**
	 * get server
	 * @return server
	 */
	public String getServer() {
		return server;
	}

	/**
	 * set server
	 * @param server
	 */
	public void setServer(String server) {
		setAttributeValue("server", server);
	}

	/**
	 * get fileName
	 * @return fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * set fileName
	 * @param fileName
	 */
	public void setFileName(String fileName) {
		setAttributeValue("fileName", fileName);
	}

	/**
	 * get dataByteCount
	 * @return dataByteCount
	 */
	public String getDataByteCount() {
		return dataByteCount;
	}

	/**
	 * set dataByteCount
	 * @param dataByteCount
	 */
	public void setDataByteCount(String dataByteCount) {
		setAttributeValue("dataByteCount", dataByteCount);
	}

	/**
	 * get rowsExtracted
	 * @return rowsExtracted
	 */
	public int getRowsExtracted() {
		return rowsExtracted;
	}

	/**
	 * set rowsExtracted
	 * @param rowsExtracted
	 */
	public void setRowsExtracted(int rowsExtracted) {
		// Same pattern as setId: the key string is the field name rowsExtracted.
		setAttributeValue("rowsExtracted", rowsExtracted);
	}

	/**
	 * get entities
	 * @return entities
	 */
	public int getEntities() {
		return entities;
	}

	/**
	 * set entities
	 * @param entities
	 */
	public void setEntities(int entities) {
		setAttributeValue("entities", entities);
	}

	/**
	 * @return the creationDate
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * @param creationDate the creationDate to set
	 */
	public void setCreationDate(Date creationDate) {
		// The Date is passed on as given; this method makes no copy.
		setAttributeValue("creationDate", creationDate);
	}

	/**
	 * @return the creationUser
	 */
	public String getCreationUser() {
		return creationUser;
	}

	/**
	 * @param creationUser the creationUser to set
	 */
	public void setCreationUser(String creationUser) {
		setAttributeValue("creationUser", creationUser);
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		setAttributeValue("serviceName", serviceName);
	}

	/**
	 * @return the accessDefinition
	 */
	public String getAccessDefinition() {
		return accessDefinition;
	}

	/**
	 * @param accessDefinition the accessDefinition to set
	 */
	public void setAccessDefinition(String accessDefinition) {
		setAttributeValue("accessDefinition", accessDefinition);
	}

		
	public String getStorageProfile() {
		return storageProfile;
	}

	public void setStorageProfile(String storageProfile) {
		setAttributeValue("storageProfile", storageProfile);
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		setAttributeValue("totalSize", totalSize);
	}

	public int getUncompressedfileSize() {
		return uncompressedfileSize;
	}

	public void setUncompressedfileSize(int uncompressedfileSize) {
		// The key keeps the lowercase f of the field uncompressedfileSize; it follows the field
		// name, not the column name.
		setAttributeValue("uncompressedfileSize", uncompressedfileSize);
	}

	public int getCompressionRatio() {
		return compressionRatio;
	}

	public void setCompressionRatio(int compressionRatio) {
		setAttributeValue("compressionRatio", compressionRatio);
	}

	public String getIsSecured() {
		return isSecured;
	}

	public void setIsSecured(String isSecured) {
		setAttributeValue("isSecured", isSecured);
	}

	public String getIsEncrypted() {
		return isEncrypted;
	}

	public void setIsEncrypted(String isEncrypted) {
		setAttributeValue("isEncrypted", isEncrypted);
	}

	public String getIsCompressed() {
		return isCompressed;
	}

	public void setIsCompressed(String isCompressed) {
		setAttributeValue("isCompressed", isCompressed);
	}

	public String getFileGUID() {
		return fileGUID;
	}

	public void setFileGUID(String fileGUID) {
		// The key is fileGUID, with the same capitals the field uses.
		setAttributeValue("fileGUID", fileGUID);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		// Like every other setter here, it returns nothing and does no validation of the text.
		setAttributeValue("description", description);
	}	
}
