package com.ibm.datatools.internal.core.util;

public class CatalogLoadUtil {
}
