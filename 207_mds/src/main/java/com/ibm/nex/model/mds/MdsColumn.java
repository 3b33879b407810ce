package com.ibm.nex.model.mds;

/**
 * Represents a column in a meta data store table
 * 
 */
public interface MdsColumn extends MdsObject {

	/**
	 * Get the table to which the column belongs
	 * 
	 * @return the table to which the column belongs
	 */
	public abstract MdsTable getMdsTable();

	/**
	 * Set the table to which the column belongs
	 * 
	 * @param value the table to which the column belongs
	 */
	public abstract void setMdsTable(MdsTable value);

	/**
	 * Get the meta data store sequence number, must be unique within table
	 * 
	 * @return the meta data store sequence number, must be unique within table
	 */
	public abstract Short getSeqNo();

	/**
	 * Set the meta data store sequence number, must be unique within table
	 * 
	 * @param value the meta data store sequence number, must be unique within table
	 */
	public abstract void setSeqNo(Short value);

	/**
	 * Get the data type of column
	 * 
	 * @return the data type of column
	 */
	public abstract String getType();

	/**
	 * Set the data type of column
	 * 
	 * @param value the data type of column
	 */
	public abstract void setType(String value);

	/**
	 * Get the length of column in characters or bytes as appropriate for the
	 * data type, for example for a decimal set to precision, for a timestamp
	 * set to 10
	 * 
	 * @return the length of column in characters or bytes as appropriate for the
	 *         :data type, for example for a decimal set to precision, for a timestamp
	 *         :set to 10
	 */
	public abstract Integer getLength();

	/**
	 * Set the length of column in characters or bytes as appropriate for the
	 * data type, for example for a decimal set to precision, for a timestamp
	 * set to 10
	 * 
	 * @param value the length of column in characters or bytes as appropriate for the
	 *            :data type, for example for a decimal set to precision, for a timestamp
	 *            :set to 10
	 */
	public abstract void setLength(Integer value);

	/**
	 * Get the precision used for decimal data type
	 * 
	 * @return the precision used for decimal data type
	 */
	public abstract Short getPrecision();

	/**
	 * Set the precision used for decimal data type
	 * 
	 * @param value the precision used for decimal data type
	 */
	public abstract void setPrecision(Short value);

	/**
	 * Get the snapshot of table column order number at extract, to reorder
	 * columns in target table, these are not meta data store internal object
	 * values
	 * 
	 * @return the snapshot of table column order number at extract, to reorder
	 *          :columns in target table, these are not meta data store internal object
	 *          :values
	 */
	public abstract short getOrdNo();

	/**
	 * Set the snapshot of table column order number at extract, to reorder
	 * columns in target table, these are not meta data store internal object
	 * values
	 * 
	 * @param value the snapshot of table column order number at extract, to reorder
	 *            :columns in target table, these are not meta data store internal object
	 *            :values
	 */
	public abstract void setOrdNo(short value);

	/**
	 * Get the scale used for decimal data type
	 * 
	 * @return the scale used for decimal data type
	 */
	public abstract Short getScale();

	/**
	 * Set the scale used for decimal data type
	 * 
	 * @param value the scale used for decimal data type
	 */
	public abstract void setScale(Short value);

	/**
	 * Get the flag indicating column is nullable
	 * 
	 * @return the flag indicating column is nullable
	 */
	public abstract Boolean getNullable();

	/**
	 * Set the flag indicating column is nullable
	 * 
	 * @param value the flag indicating column is nullable
	 */
	public abstract void setNullable(Boolean value);

	/**
	 * Get the leading or used in conjunction with other qualifiers
	 * 
	 * @return the leading or used in conjunction with other qualifiers
	 */
	public abstract String getLeadQual();

	/**
	 * Set the leading or used in conjunction with other qualifiers
	 * 
	 * @param value the leading or used in conjunction with other qualifiers
	 */
	public abstract void setLeadQual(String value);

	/**
	 * Get the trailing qualifier
	 * 
	 * @return the trailing qualifier
	 */
	public abstract String getTrailQual();

	/**
	 * Set the trailing qualifier
	 * 
	 * @param value the trailing qualifier
	 */
	public abstract void setTrailQual(String value);

	/**
	 * Get the define leading decimal precision
	 * 
	 * @return the define leading decimal precision
	 */
	public abstract String getLeadDecPrec();

	/**
	 * Set the define leading decimal precision
	 * 
	 * @param value the define leading decimal precision
	 */
	public abstract void setLeadDecPrec(String value);

	/**
	 * Get the define trailing decimal precision
	 * 
	 * @return the define trailing decimal precision
	 */
	public abstract String getTrailDecPrec();

	/**
	 * Set the define trailing decimal precision
	 * 
	 * @param value the define trailing decimal precision
	 */
	public abstract void setTrailDecPrec(String value);

	/**
	 * Get the define TSTMP precision for distance between it (that will be
	 * adjusted in the read)
	 * 
	 * @return the define TSTMP precision for distance between it (that will be
	 *         :adjusted in the read)
	 */
	public abstract String getTstmpPrec();

	/**
	 * Set the define TSTMP precision for distance between it (that will be
	 * adjusted in the read)
	 * 
	 * @param value the define TSTMP precision for distance between it (that will be
	 *            :adjusted in the read)
	 */
	public abstract void setTstmpPrec(String value);

	/**
	 * Get the indicates DB2 special write identity
	 * 
	 * @return the indicates DB2 special write identity
	 */
	public abstract Boolean getIndentity();

	/**
	 * Set the indicates DB2 special write identity
	 * 
	 * @param value the indicates DB2 special write identity
	 */
	public abstract void setIndentity(Boolean value);

	/**
	 * Get the indicates DB2 special write generated
	 * 
	 * @return the indicates DB2 special write generated
	 */
	public abstract Boolean getGenerated();

	/**
	 * Set the indicates DB2 special write generated
	 * 
	 * @param value the indicates DB2 special write generated
	 */
	public abstract void setGenerated(Boolean value);

	/**
	 * Get indicates file attachment
	 * 
	 * @return indicates file attachment
	 */
	public abstract Boolean getFileAttachment();

	/**
	 * Set indicates file attachment
	 * 
	 * @param value indicates file attachment
	 */
	public abstract void setFileAttachment(Boolean value);

	/**
	 * Get the UDI of associated AID object when mds_iid is present
	 * 
	 * @return the UDI of associated AID object when mds_iid is present
	 */
	public abstract int getUdi();

	/**
	 * Set the UDI of associated AID object when mds_iid is present
	 * 
	 * @param value the UDI of associated AID object when mds_iid is present
	 */
	public abstract void setUdi(int value);

	/**
	 * Get the native type (SQL type) for the column
	 * 
	 * @return the native type (SQL type) for the column
	 */
	public abstract short getNtvRNum();

	/**
	 * Set the native type (SQL type) for the column
	 * 
	 * @param value the native type (SQL type) for the column
	 */
	public abstract void setNtvRNum(short value);

	/**
	 * Get the adjusted native type category for IMS column
	 * 
	 * @return the adjusted native type category for IMS column
	 */
	public abstract short getAdtCat();

	/**
	 * Set the adjusted native type category for IMS column
	 * 
	 * @param value the adjusted native type category for IMS column
	 */
	public abstract void setAdtCat(short value);

	/**
	 * Get the adjusted native type relative value for IMS column
	 * 
	 * @return the adjusted native type relative value for IMS column
	 */
	public abstract short getAdtRel();

	/**
	 * Set the adjusted native type relative value for IMS column
	 * 
	 * @param value the adjusted native type relative value for IMS column
	 */
	public abstract void setAdtRel(short value);

} // MdsColumn
