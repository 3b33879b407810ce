package com.ibm.nex.model.oim;

/**
 * The model object AbstractColumnMap of the oim model.
 */
public interface AbstractColumnMap extends OIMObject, OIMRootObject {


}
