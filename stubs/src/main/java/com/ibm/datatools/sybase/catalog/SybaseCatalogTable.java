package com.ibm.datatools.sybase.catalog;

public class SybaseCatalogTable {
}
