/*
 * Adds a data store type, which can be unset, to the common entity metadata.
 */
package com.ibm.nex.model.exportimport;

public interface DataStoreCommonEntity extends AbstractEntity {

	DataStoreType getType();

	void setType(DataStoreType value);

	void unsetType();

	boolean isSetType();

}
