package com.ibm.datatools.informix.catalog;

public class InformixCatalogTable {
}
