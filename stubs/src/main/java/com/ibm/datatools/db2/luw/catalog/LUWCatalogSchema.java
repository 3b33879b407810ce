package com.ibm.datatools.db2.luw.catalog;

public class LUWCatalogSchema {
}
