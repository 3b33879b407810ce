package com.ibm.nex.model.mds;

import org.eclipse.emf.common.util.EList;

/**
 * Represents a meta data store table set
 * 
 */
public interface MdsTableSet extends MdsObject {

	/**
	 * Get the container to which the table set belongs
	 * 
	 * @return the container to which the table set belongs
	 */
	public abstract MdsContainer getMdsContainer();

	/**
	 * Set the container to which the table set belongs
	 * 
	 * @param value the container to which the table set belongs
	 */
	public abstract void setMdsContainer(MdsContainer value);

	/**
	 * Get the table the table set belongs to
	 * 
	 * @return the table the table set belongs to
	 */
	public abstract MdsTable getMdsTable();

	/**
	 * Set the table the table set belongs to
	 * 
	 * @param value the table the table set belongs to
	 */
	public abstract void setMdsTable(MdsTable value);

	/**
	 * Get the services that reference the table
	 * 
	 * @return the services that reference the table
	 */
	public abstract EList<MdsSoaService> getReferenceServices();

	/**
	 * Get the services that update the table
	 * 
	 * @return the services that update the table
	 */
	public abstract EList<MdsSoaService> getUpdateServices();

	/**
	 * Get the container table version
	 * 
	 * @return the container table version
	 */
	public abstract short getCtsVer();

	/**
	 * Set the container table version
	 * 
	 * @param value the container table version
	 */
	public abstract void setCtsVer(short value);

	/**
	 * Get whether the data is compressed
	 * 
	 * @return whether the data is compressed
	 */
	public abstract boolean isCompressed();

	/**
	 * Set whether the data is compressed
	 * 
	 * @param value whether the data is compressed
	 */
	public abstract void setCompressed(boolean value);

	/**
	 * Get whether the data is encrypted
	 * 
	 * @return whether the data is encrypted
	 */
	public abstract boolean isEncrypted();

	/**
	 * Set whether the data is encrypted
	 * 
	 * @param value whether the data is encrypted
	 */
	public abstract void setEncrypted(boolean value);

	/**
	 * Get the container relative data dir
	 * 
	 * @return the container relative data dir
	 */
	public abstract String getDataDir();

	/**
	 * Set the container relative data dir
	 * 
	 * @param value the container relative data dir
	 */
	public abstract void setDataDir(String value);

	/**
	 * Get the container relative index dir
	 * 
	 * @return the container relative index dir
	 */
	public abstract String getIndexDir();

	/**
	 * Set the container relative index dir
	 * 
	 * @param value the container relative index dir
	 */
	public abstract void setIndexDir(String value);

	/**
	 * Get whether lobs are compressed
	 * 
	 * @return whether lobs are compressed
	 */
	public abstract boolean isLobCompressed();

	/**
	 * Set whether lobs are compressed
	 * 
	 * @param value whether lobs are compressed
	 */
	public abstract void setLobCompressed(boolean value);

	/**
	 * Get inserts logged
	 * 
	 * @return inserts logged
	 */
	public abstract boolean isLog();

	/**
	 * Set inserts logged
	 * 
	 * @param value inserts logged
	 */
	public abstract void setLog(boolean value);

	/**
	 * Get db2 table space options, see SDTSO_XXX
	 * 
	 * @return db2 table space options, see SDTSO_XXX
	 */
	public abstract int getOptions();

	/**
	 * Set db2 table space options, see SDTSO_XXX
	 * 
	 * @param value db2 table space options, see SDTSO_XXX
	 */
	public abstract void setOptions(int value);

	/**
	 * Get the oracle table space character set
	 * 
	 * @return the oracle table space character set
	 */
	public abstract String getCharset();

	/**
	 * Set the oracle table space character set
	 * 
	 * @param value the oracle table space character set
	 */
	public abstract void setCharset(String value);

	/**
	 * Get the reuse container flag
	 * 
	 * @return the reuse container flag
	 */
	public abstract Boolean getReuse();

	/**
	 * Set the reuse container flag
	 * 
	 * @param value the reuse container flag
	 */
	public abstract void setReuse(Boolean value);

	/**
	 * Get the container id
	 * 
	 * @return the container id
	 */
	public abstract long getMdsSid();

	/**
	 * Set the container id
	 * 
	 * @param value the container id
	 */
	public abstract void setMdsSid(long value);

} // MdsTableSet
