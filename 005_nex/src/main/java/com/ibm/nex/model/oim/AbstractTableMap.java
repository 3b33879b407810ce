package com.ibm.nex.model.oim;

/**
 * The model object AbstractTableMap of the oim model.
 */
public interface AbstractTableMap extends OIMObject, OIMRootObject {


}
