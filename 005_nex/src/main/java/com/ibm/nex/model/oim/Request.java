package com.ibm.nex.model.oim;

/**
 * The model object Request of the oim model.
 */
public interface Request extends OIMObject, OIMRootObject {


}
