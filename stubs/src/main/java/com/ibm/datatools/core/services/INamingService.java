package com.ibm.datatools.core.services;

public interface INamingService {
}
