package com.ibm.nex.core.models.policy;

/**
 * Constants shared by the policy model helper and the classes that implement this interface.
 */
public interface PolicyModelHelperConstants {

}
