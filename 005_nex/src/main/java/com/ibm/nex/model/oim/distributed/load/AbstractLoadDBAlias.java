package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.OIMObject;

/**
 * The model object AbstractLoadDBAlias of the load model.
 */
public interface AbstractLoadDBAlias extends OIMObject {


}
