package com.ibm.datatools.db2.zseries.catalog;

public class ZSeriesCatalogTable {
}
