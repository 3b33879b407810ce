package com.ibm.nex.ois.common;

/**
 * The credentials of one DB alias named by an import request.
 */
public class DBAliasCredential {
}
