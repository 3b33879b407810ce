package com.ibm.nex.model.svc;

/**
 * The model object SelectInsertOperation of the svc model.
 */
public interface SelectInsertOperation extends SelectOperation, InsertOperation, TransactionalOperation {


}
