package com.ibm.datatools.oracle.util;

public class OracleUtil {
}
