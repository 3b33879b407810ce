/*
 * Carries the per-table statistics of one report: name and type, row and byte counts, compare,
 * convert, extract, insert and delete results, masking totals and a list of classified columns.
 * Every value is stored exactly as given and nothing is computed from the others. printMe dumps
 * them all through the getters.
 */
package com.ibm.nex.xml.schema.reporting;

import java.util.ArrayList;
import java.util.List;

public class OptimReportingEntity extends OptimReportingDebuggable {

	public static final String COPYRIGHT = "© Copyright Example Company 2013 © Copyright Sample Software® Ltd. 2017";

	/**
	 * Codes meant for type; setType stores any int without checking it against these.
	 */
	public static final int TABLE_TYPE = 0;
	public static final int VIEW_TYPE = 1;
	public static final int ALIAS_TYPE = 2;
	public static final int SYNONYM_TYPE = 3;
	
	private String name;
	private int type;
	
	private int objectCreation;
	private long recordCount;
	private long dataByteCount;
	
	// Compare counts
	private long compareUnmatched;
	/**
	 * Each compare counter stands alone; the class never checks that they add up to recordCount or
	 * processedRowCount.
	 */
	private long compareEqual;
	private long compareDifferent;
	private long compareDuplicate;
	
	// convert csv limits
	private long convertCsvLimitRowCount;
	/**
	 * All three limits are 0 until their setters run.
	 */
	private long convertCsvLimitFileSize;
	private long convertCsvLimitFileCount;
	private String convertCsvFileName;
	
	private boolean deleteNotFound;
	private boolean encrypted;
	/**
	 * The status code and the double compression value are set separately and never kept in step
	 * by this class.
	 */
	private int extractCompressionStatus;
	private double extractCompressionValue;
	private long extractAverageRowLength;
	private boolean extractLob;
	private long extractMaxLobLength;
	/**
	 * Insert counters are overwritten by each set call; nothing accumulates across calls.
	 */
	private long insertInserted;
	private long insertUpdated;
	
	private long processedRowCount;
	private long skipped;
	private long failed;
	private int status;
	/**
	 * A flag only; it is not tied to maskedColumns being above zero.
	 */
	private boolean masked;
	private int maskedColumns;
	private int unMaskedColumns;
	private int totalColumns;
	/**
	 * Stored, not computed from maskedColumns and totalColumns; for example, 3 masked of 12
	 * columns is not turned into 25.0 here.
	 */
	private double percentDataMasked;
	
	/**
	 * Declared among the fields but behaves like every other accessor; printMe shows it as
	 * totalColumns.
	 */
	public int getTotalColumns() {
		return totalColumns;
	}

	public void setTotalColumns(int totalColumns) {
		this.totalColumns = totalColumns;
	}

	/**
	 * Starts empty, so callers and printMe can iterate before any setter runs.
	 */
	private List<OptimReportingDataClassification> dataMaskedColumns = new ArrayList<OptimReportingDataClassification>();
	
	public List<OptimReportingDataClassification> getDataMaskedColumns() {
		return dataMaskedColumns;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up here.
	 */
	public void setDataMaskedColumns(
			List<OptimReportingDataClassification> dataMaskedColumns) {
		this.dataMaskedColumns = dataMaskedColumns;
	}

	public long getCompareDifferent() {
		return compareDifferent;
	}

	public long getCompareDuplicate() {
		return compareDuplicate;
	}

	public long getCompareEqual() {
		return compareEqual;
	}

	public long getCompareUnmatched() {
		return compareUnmatched;
	}

	public String getConvertCsvFileName() {
		return convertCsvFileName;
	}

	public long getConvertCsvLimitFileCount() {
		return convertCsvLimitFileCount;
	}

	public long getConvertCsvLimitFileSize() {
		return convertCsvLimitFileSize;
	}

	public long getConvertCsvLimitRowCount() {
		return convertCsvLimitRowCount;
	}

	public long getExtractAverageRowLength() {
		return extractAverageRowLength;
	}

	public double getExtractCompressionValue() {
		return extractCompressionValue;
	}

	public long getExtractMaxLobLength() {
		return extractMaxLobLength;
	}

	public long getFailed() {
		return failed;
	}

	public long getInsertInserted() {
		return insertInserted;
	}

	public long getInsertUpdated() {
		return insertUpdated;
	}

	public String getName() {
		return name;
	}

	public int getObjectCreation() {
		return objectCreation;
	}

	/**
	 * recordCount and dataByteCount are independent longs, both 0 until set.
	 */
	public long getRecordCount() {
		return recordCount;
	}
	
	public long getDataByteCount() {
		return dataByteCount;
	}

	public long getSkipped() {
		return skipped;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Returns the raw code; printMe shows "type  (int) : 1" for VIEW_TYPE, not a constant name.
	 */
	public int getType() {
		return type;
	}

	/**
	 * printMe strips the "is" prefix, so this prints as deleteNotFound.
	 */
	public boolean isDeleteNotFound() {
		return deleteNotFound;
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public boolean isExtractLob() {
		return extractLob;
	}
	
	public boolean isMasked() {
		return masked;
	}

	public int getMaskedColumns() {
		return maskedColumns;
	}

	/**
	 * printMe lowercases only the first letter, so this appears as unMaskedColumns.
	 */
	public int getUnMaskedColumns() {
		return unMaskedColumns;
	}

	public void setCompareDifferent(long compareDifferent) {
		this.compareDifferent = compareDifferent;
	}

	public void setCompareDuplicate(long compareDuplicate) {
		this.compareDuplicate = compareDuplicate;
	}

	public void setCompareEqual(long compareEqual) {
		this.compareEqual = compareEqual;
	}

	public void setCompareUnmatched(long compareUnmatched) {
		this.compareUnmatched = compareUnmatched;
	}

	public void setConvertCsvFileName(String convertCsvFileName) {
		this.convertCsvFileName = convertCsvFileName;
	}

	public void setConvertCsvLimitFileCount(long convertCsvLimitFileCount) {
		this.convertCsvLimitFileCount = convertCsvLimitFileCount;
	}

	public void setConvertCsvLimitFileSize(long convertCsvLimitFileSize) {
		this.convertCsvLimitFileSize = convertCsvLimitFileSize;
	}

	public void setConvertCsvLimitRowCount(long convertCsvLimitRowCount) {
		this.convertCsvLimitRowCount = convertCsvLimitRowCount;
	}

	public void setDeleteNotFound(boolean deleteNotFound) {
		this.deleteNotFound = deleteNotFound;
	}

	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}

	public void setExtractAverageRowLength(long extractAverageRowLength) {
		this.extractAverageRowLength = extractAverageRowLength;
	}

	public void setExtractCompressionValue(double extractCompressionValue) {
		this.extractCompressionValue = extractCompressionValue;
	}

	public void setExtractLob(boolean extractLob) {
		this.extractLob = extractLob;
	}

	public void setExtractMaxLobLength(long extractMaxLobLength) {
		this.extractMaxLobLength = extractMaxLobLength;
	}

	public void setFailed(long failed) {
		this.failed = failed;
	}

	public void setInsertInserted(long insertInserted) {
		this.insertInserted = insertInserted;
	}

	public void setInsertUpdated(long insertUpdated) {
		this.insertUpdated = insertUpdated;
	}

	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	public void setMaskedColumns(int maskedColumns) {
		this.maskedColumns = maskedColumns;
	}

	public void setUnMaskedColumns(int unMaskedColumns) {
		this.unMaskedColumns = unMaskedColumns;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setObjectCreation(int objectCreation) {
		this.objectCreation = objectCreation;
	}

	public void setRecordCount(long recordCount) {
		this.recordCount = recordCount;
	}
	
	public void setDataByteCount(long dataByteCount) {
		this.dataByteCount = dataByteCount;
	}

	public void setSkipped(long skipped) {
		this.skipped = skipped;
	}

	/**
	 * Any int is accepted; this class defines no status constants.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Accepts values outside the four type constants without complaint.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public int getExtractCompressionStatus() {
		return extractCompressionStatus;
	}

	public void setExtractCompressionStatus(int extractCompressionStatus) {
		this.extractCompressionStatus = extractCompressionStatus;
	}

	public double getPercentDataMasked() {
		return percentDataMasked;
	}

	public void setPercentDataMasked(double percentDataMasked) {
		this.percentDataMasked = percentDataMasked;
	}

	/**
	 * Kept apart from recordCount; neither value is derived from the other.
	 */
	public long getProcessedRowCount() {
		return processedRowCount;
	}

	public void setProcessedRowCount(long processedRowCount) {
		this.processedRowCount = processedRowCount;
	}
}
