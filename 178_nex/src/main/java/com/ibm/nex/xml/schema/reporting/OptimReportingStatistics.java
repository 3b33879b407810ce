/*
 * Stores one step's figures as a flat bean: its identity (name, step number), access settings
 * (strategies, key counts, relationship codes and SQL) and database work (rows, cursors, times,
 * rates). Every field is a plain getter/setter pair with no validation or derivation, so rates,
 * times and counts are exactly what the caller stored. A new instance holds 0, false and null
 * until set; instances are gathered in the context's statistics list.
 */
package com.ibm.nex.xml.schema.reporting;

/**
 * Processing statistics of one step of a process report: the relationship traversed, its
 * access strategies and the database work done.
 */
public class OptimReportingStatistics extends OptimReportingDebuggable {

	/**
	 * name and relName below are separate fields; nothing here keeps them equal.
	 */
	private String name;
	/**
	 * Step number is stored as given; the context's list does not sort by it.
	 */
	private int stepNumber;
	private int method;
	/**
	 * Strategies are free-form strings, stored without checks.
	 */
	private String childStrategy;
	private String parentStrategy;
	private int columnCount;
	/**
	 * Flags default to false until set.
	 */
	private boolean cycle;
	private boolean lobs;
	private int rowLength;
	/**
	 * estimatedRowCount is long while dbRowsFetched and dbRowsWritten are int, so an estimate
	 * above 2,147,483,647 fits here but an actual count that large cannot reach those setters
	 * without narrowing.
	 */
	private long estimatedRowCount;
	private long fetchBuffer;
	/**
	 * The four key fields are independent ints; no sum or check ties them together.
	 */
	private int foreignKeyIndex;
	private int foreignKeyNoIndex;
	private int primaryKeyIndex;
	private int primaryKeyNoIndex;
	private boolean selectUniqueRecord;
	/**
	 * Rates are stored, not computed: nothing here divides rows by time, so dbRowsPerSecond can
	 * disagree with dbRowsFetched and dbProcessTime.
	 */
	private int dbDataPerSecond;
	private int dbKeysPer;
	private int dbOpenCursor;
	/**
	 * Times are long values in whatever unit the caller uses; startTime and endTime are separate
	 * strings and are not derived from them.
	 */
	private long dbProcessTime;
	private int dbRowsFetched;
	private int dbRowsPerSecond;
	private int dbRowsWritten;
	private long dbTimeInAct;
	private long dbTimeInDB;
	/**
	 * Relationship codes are raw ints stored as given, with no range check.
	 */
	private int relAccess;
	private int relDb2Cost;
	private int relDb2ScanCost;
	private int relDirection;
	private boolean relIndex;
	private int relKeyLength;
	private int relKeyPerCur;
	private int relLookupKey;
	private String relName;
	/**
	 * SQL text is kept as a plain string and is never run or parsed here.
	 */
	private String relSql;
	private int relType;
	/**
	 * Timestamps as strings; no ordering between start and end is checked.
	 */
	private String startTime;
	private String endTime;
	/**
	 * Per-step DBMS vendor and version, set independently of the context's directory DBMS fields.
	 */
	private String dbmsVendor;
	private String dbmsVersion;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStepNumber() {
		return stepNumber;
	}

	public void setStepNumber(int stepNumber) {
		this.stepNumber = stepNumber;
	}

	public int getMethod() {
		return method;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public String getChildStrategy() {
		return childStrategy;
	}

	public void setChildStrategy(String childStrategy) {
		this.childStrategy = childStrategy;
	}

	public String getParentStrategy() {
		return parentStrategy;
	}

	public void setParentStrategy(String parentStrategy) {
		this.parentStrategy = parentStrategy;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public boolean isCycle() {
		return cycle;
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public boolean isLobs() {
		return lobs;
	}

	public void setLobs(boolean lobs) {
		this.lobs = lobs;
	}

	public int getRowLength() {
		return rowLength;
	}

	public void setRowLength(int rowLength) {
		this.rowLength = rowLength;
	}

	public long getEstimatedRowCount() {
		return estimatedRowCount;
	}

	public void setEstimatedRowCount(long estimatedRowCount) {
		this.estimatedRowCount = estimatedRowCount;
	}

	public long getFetchBuffer() {
		return fetchBuffer;
	}

	public void setFetchBuffer(long fetchBuffer) {
		this.fetchBuffer = fetchBuffer;
	}

	public int getForeignKeyIndex() {
		return foreignKeyIndex;
	}

	public void setForeignKeyIndex(int foreignKeyIndex) {
		this.foreignKeyIndex = foreignKeyIndex;
	}

	public int getForeignKeyNoIndex() {
		return foreignKeyNoIndex;
	}

	public void setForeignKeyNoIndex(int foreignKeyNoIndex) {
		this.foreignKeyNoIndex = foreignKeyNoIndex;
	}

	public int getPrimaryKeyIndex() {
		return primaryKeyIndex;
	}

	public void setPrimaryKeyIndex(int primaryKeyIndex) {
		this.primaryKeyIndex = primaryKeyIndex;
	}

	public int getPrimaryKeyNoIndex() {
		return primaryKeyNoIndex;
	}

	public void setPrimaryKeyNoIndex(int primaryKeyNoIndex) {
		this.primaryKeyNoIndex = primaryKeyNoIndex;
	}

	public boolean isSelectUniqueRecord() {
		return selectUniqueRecord;
	}

	public void setSelectUniqueRecord(boolean selectUniqueRecord) {
		this.selectUniqueRecord = selectUniqueRecord;
	}

	public int getDbDataPerSecond() {
		return dbDataPerSecond;
	}

	public void setDbDataPerSecond(int dbDataPerSecond) {
		this.dbDataPerSecond = dbDataPerSecond;
	}

	public int getDbKeysPer() {
		return dbKeysPer;
	}

	public void setDbKeysPer(int dbKeysPer) {
		this.dbKeysPer = dbKeysPer;
	}

	public int getDbOpenCursor() {
		return dbOpenCursor;
	}

	public void setDbOpenCursor(int dbOpenCursor) {
		this.dbOpenCursor = dbOpenCursor;
	}

	public long getDbProcessTime() {
		return dbProcessTime;
	}

	public void setDbProcessTime(long dbProcessTime) {
		// Overwrites the value; a second call replaces it rather than adding to it, so callers
		// summing time must add before setting.
		this.dbProcessTime = dbProcessTime;
	}

	public int getDbRowsFetched() {
		return dbRowsFetched;
	}

	public void setDbRowsFetched(int dbRowsFetched) {
		this.dbRowsFetched = dbRowsFetched;
	}

	public int getDbRowsPerSecond() {
		return dbRowsPerSecond;
	}

	public void setDbRowsPerSecond(int dbRowsPerSecond) {
		this.dbRowsPerSecond = dbRowsPerSecond;
	}

	public int getDbRowsWritten() {
		return dbRowsWritten;
	}

	public void setDbRowsWritten(int dbRowsWritten) {
		this.dbRowsWritten = dbRowsWritten;
	}

	public long getDbTimeInAct() {
		return dbTimeInAct;
	}

	public void setDbTimeInAct(long dbTimeInAct) {
		this.dbTimeInAct = dbTimeInAct;
	}

	public long getDbTimeInDB() {
		return dbTimeInDB;
	}

	public void setDbTimeInDB(long dbTimeInDB) {
		this.dbTimeInDB = dbTimeInDB;
	}

	public int getRelAccess() {
		return relAccess;
	}

	public void setRelAccess(int relAccess) {
		this.relAccess = relAccess;
	}

	public int getRelDb2Cost() {
		return relDb2Cost;
	}

	public void setRelDb2Cost(int relDb2Cost) {
		this.relDb2Cost = relDb2Cost;
	}

	public int getRelDb2ScanCost() {
		return relDb2ScanCost;
	}

	public void setRelDb2ScanCost(int relDb2ScanCost) {
		this.relDb2ScanCost = relDb2ScanCost;
	}

	public int getRelDirection() {
		return relDirection;
	}

	public void setRelDirection(int relDirection) {
		this.relDirection = relDirection;
	}

	public boolean isRelIndex() {
		return relIndex;
	}

	/**
	 * A boolean index flag, separate from the int relAccess code; neither is derived from the
	 * other.
	 */
	public void setRelIndex(boolean relIndex) {
		this.relIndex = relIndex;
	}

	public int getRelKeyLength() {
		return relKeyLength;
	}

	public void setRelKeyLength(int relKeyLength) {
		this.relKeyLength = relKeyLength;
	}

	public int getRelKeyPerCur() {
		return relKeyPerCur;
	}

	public void setRelKeyPerCur(int relKeyPerCur) {
		this.relKeyPerCur = relKeyPerCur;
	}

	public int getRelLookupKey() {
		return relLookupKey;
	}

	public void setRelLookupKey(int relLookupKey) {
		this.relLookupKey = relLookupKey;
	}

	public String getRelName() {
		return relName;
	}

	public void setRelName(String relName) {
		this.relName = relName;
	}

	public String getRelSql() {
		return relSql;
	}

	public void setRelSql(String relSql) {
		this.relSql = relSql;
	}

	public int getRelType() {
		return relType;
	}

	public void setRelType(int relType) {
		this.relType = relType;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getDbmsVendor() {
		return dbmsVendor;
	}

	public void setDbmsVendor(String dbmsVendor) {
		this.dbmsVendor = dbmsVendor;
	}

	public String getDbmsVersion() {
		return dbmsVersion;
	}

	public void setDbmsVersion(String dbmsVersion) {
		// Like every other setter here, this one only assigns the field.
		this.dbmsVersion = dbmsVersion;
	}

}
