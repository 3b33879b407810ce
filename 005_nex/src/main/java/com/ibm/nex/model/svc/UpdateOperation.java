package com.ibm.nex.model.svc;

/**
 * The model object UpdateOperation of the svc model.
 */
public interface UpdateOperation extends InsertOperation {


}
