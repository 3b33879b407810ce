package com.ibm.nex.model.oim;

/**
 * The model object AbstractRelationship of the oim model.
 */
public interface AbstractRelationship extends OIMObject, OIMRootObject {


}
