package com.ibm.nex.model.mds;

import org.eclipse.emf.common.util.EList;

/**
 * Represents a meta data store table
 * 
 */
public interface MdsTable extends MdsObject {

	/**
	 * Get the meta data store schema to which the table belongs
	 * 
	 * @return the meta data store schema to which the table belongs
	 */
	public abstract MdsSchema getMdsSchema();

	/**
	 * Set the meta data store schema to which the table belongs
	 * 
	 * @param value the meta data store schema to which the table belongs
	 */
	public abstract void setMdsSchema(MdsSchema value);

	/**
	 * Get the columns associated with the table
	 * 
	 * @return the columns associated with the table
	 */
	public abstract EList<MdsColumn> getColumns();

	/**
	 * Get the primary key associated with the table
	 * 
	 * @return the primary key associated with the table
	 */
	public abstract MdsTableKey getMdsPkd();

	/**
	 * Set the primary key associated with the table
	 * 
	 * @param value the primary key associated with the table
	 */
	public abstract void setMdsPkd(MdsTableKey value);

	/**
	 * Get the table indexes
	 * 
	 * @return the table indexes
	 */
	public abstract EList<MdsTableIndex> getMdsIdx();

	/**
	 * Get the table sets associated with the table
	 * 
	 * @return the table sets associated with the table
	 */
	public abstract EList<MdsTableSet> getTableSets();

	/**
	 * Get the table version
	 * 
	 * @return the table version
	 */
	public abstract short getTblVer();

	/**
	 * Set the table version
	 * 
	 * @param value the table version
	 */
	public abstract void setTblVer(short value);

	/**
	 * Get the meta data store table id, which is the same as the container table id
	 * 
	 * @return the meta data store table id, which is the same as the container table id
	 */
	public abstract short getMdsTid();

	/**
	 * Set the meta data store table id, which is the same as the container table id
	 * 
	 * @param value the meta data store table id, which is the same as the container table id
	 */
	public abstract void setMdsTid(short value);

	/**
	 * Get the unique descriptor identifier for the table descriptor object
	 * 
	 * @return the unique descriptor identifier for the table descriptor object
	 */
	public abstract int getUdi();

	/**
	 * Set the unique descriptor identifier for the table descriptor object
	 * 
	 * @param value the unique descriptor identifier for the table descriptor object
	 */
	public abstract void setUdi(int value);

	/**
	 * Get the datastore id for the database object being represented
	 * 
	 * @return the datastore id for the database object being represented
	 */
	public abstract short getXdsDsId();

	/**
	 * Set the datastore id for the database object being represented
	 * 
	 * @param value the datastore id for the database object being represented
	 */
	public abstract void setXdsDsId(short value);

	/**
	 * Get the table category for the database object being represented
	 * 
	 * @return the table category for the database object being represented
	 */
	public abstract short getXdsCat();

	/**
	 * Set the table category for the database object being represented
	 * 
	 * @param value the table category for the database object being represented
	 */
	public abstract void setXdsCat(short value);

	/**
	 * Get the table type for the database object being represented
	 * 
	 * @return the table type for the database object being represented
	 */
	public abstract short getXdsType();

	/**
	 * Set the table type for the database object being represented
	 * 
	 * @param value the table type for the database object being represented
	 */
	public abstract void setXdsType(short value);

} // MdsTable
