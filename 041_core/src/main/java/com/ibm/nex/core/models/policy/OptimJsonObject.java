package com.ibm.nex.core.models.policy;

/**
 * Marker interface for JSON objects.
 */
public interface OptimJsonObject {

}
