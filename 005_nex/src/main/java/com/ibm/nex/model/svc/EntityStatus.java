package com.ibm.nex.model.svc;

/**
 * The model object EntityStatus of the svc model.
 */
public interface EntityStatus extends BaseStatus {


}
