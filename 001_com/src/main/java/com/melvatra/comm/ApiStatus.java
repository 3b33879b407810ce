/*
 * Holds a call's integer return code and error text as public fields.
 */
package com.melvatra.comm;

public class ApiStatus {
 public int retCode;
 public String errString;
}
