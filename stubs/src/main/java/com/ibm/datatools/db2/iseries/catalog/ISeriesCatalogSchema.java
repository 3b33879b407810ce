package com.ibm.datatools.db2.iseries.catalog;

public interface ISeriesCatalogSchema {
}
