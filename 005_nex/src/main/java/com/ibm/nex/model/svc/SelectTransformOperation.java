package com.ibm.nex.model.svc;

/**
 * The model object SelectTransformOperation of the svc model.
 */
public interface SelectTransformOperation extends SelectOperation, TransactionalOperation {


}
