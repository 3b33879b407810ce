package com.ibm.nex.model.svc;

/**
 * The model object SelectUpdateOperation of the svc model.
 */
public interface SelectUpdateOperation extends SelectInsertOperation {


}
