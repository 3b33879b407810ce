package com.ibm.nex.model.oim;

/**
 * The model object AbstractPrimaryKey of the oim model.
 */
public interface AbstractPrimaryKey extends OIMObject, OIMRootObject {


}
