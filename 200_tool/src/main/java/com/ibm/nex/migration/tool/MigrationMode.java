/*
 * Names the three stages the tool can run in: source, target and target generation.
 */
package com.ibm.nex.migration.tool;

public enum MigrationMode {
	
	SOURCE_MODE,
	TARGET_MODE,
	TARGET_GEN_MODE

}
