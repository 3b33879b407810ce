package com.ibm.datatools.internal.core.resource;

public class DataModelResourceFactory {
}
