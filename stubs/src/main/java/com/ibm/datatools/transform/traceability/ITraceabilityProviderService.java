package com.ibm.datatools.transform.traceability;

public interface ITraceabilityProviderService {
}
