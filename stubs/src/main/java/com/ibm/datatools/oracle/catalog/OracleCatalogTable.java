package com.ibm.datatools.oracle.catalog;

public class OracleCatalogTable {
}
