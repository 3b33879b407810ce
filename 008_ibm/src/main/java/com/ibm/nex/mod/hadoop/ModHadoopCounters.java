/*
 * Job counters for masking results, problem tallies and the run's error code.
 */
package com.ibm.nex.mod.hadoop;

public enum ModHadoopCounters {
	ELEMENTS_MASKED,
	ELEMENTS_NOT_MASKED,
	ELEMENTS_SKIPPED,
	FILES_PROCESSED,
	ERRORS,
	WARNINGS,
	INFOS,
	WORK_ITEM_ERRORS,
	FILE_ERRORS,
	ERROR_CODE,
	BYTES_MASKED
}
