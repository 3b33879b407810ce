package com.ibm.datatools.metadata.mapping.model;

public class MSLMappingRoot {
}
