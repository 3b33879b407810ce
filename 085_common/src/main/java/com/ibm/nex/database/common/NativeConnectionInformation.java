/*
 * Holds the settings of a data store alias that the native runtime reads, next to the
 * ConnectionInformation it belongs to. The two-argument constructor copies fourteen settings from
 * a DataStoreAlias. qualifier and connectString are not among them and are filled only through
 * their setters. Every field is otherwise a plain get/set property. equals, hashCode and toString
 * work from the value fields and never from the owning connection information.
 */
package com.ibm.nex.database.common;

import com.ibm.nex.core.directory.json.DataStoreAlias;

/**
 * The native (non-JDBC) part of a {@link ConnectionInformation}: the data store alias settings the
 * native runtime reads.
 */
public class NativeConnectionInformation {

	/**
	 * Back reference to the owning information. It is transient, so serialization that honors the
	 * modifier leaves it out, and equals and hashCode do not read it either.
	 */
	private transient ConnectionInformation connectionInformation;

	private String accountId;
	private char catalogIdCase;
	private int codePage;
	private String ctlgAccessPswd;
	private String ctlgAccUserId;
	private int dbAliasDbmsDllVer;
	private char dbmsDecPoint;
	private String dbmsServerName;
	private boolean multiByteDB;
	private boolean unicodeDB;
	private String networkServerName;
	private boolean passwordRequired;
	private String storedProcQualifier;
	private char strDelim;
	/**
	 * qualifier and connectString are not copied from the alias, so they stay null after either
	 * constructor until their setters are called.
	 */
	private String qualifier;
	private String connectString;

	/**
	 * Leaves every setting at its Java default: null strings, zero code page and version, the zero
	 * char for the char settings and false for the flags.
	 */
	public NativeConnectionInformation(ConnectionInformation connectionInformation) {
		this.connectionInformation = connectionInformation;
	}

	/**
	 * Copies the alias settings once, so later changes to the alias do not reach this object. A
	 * null alias fails with a NullPointerException at the first getter.
	 */
	public NativeConnectionInformation(ConnectionInformation connectionInformation, DataStoreAlias dataStoreAlias) {
		this(connectionInformation);
		accountId = dataStoreAlias.getAccountId();
		catalogIdCase = dataStoreAlias.getCatalogIdCase();
		codePage = dataStoreAlias.getCodePage();
		ctlgAccessPswd = dataStoreAlias.getCtlgAccessPswd();
		ctlgAccUserId = dataStoreAlias.getCtlgAccUserId();
		dbAliasDbmsDllVer = dataStoreAlias.getDbAliasDbmsDllVer();
		dbmsDecPoint = dataStoreAlias.getDbmsDecPoint();
		dbmsServerName = dataStoreAlias.getDbmsServerName();
		multiByteDB = dataStoreAlias.isMultiByteDB();
		unicodeDB = dataStoreAlias.isUnicodeDB();
		networkServerName = dataStoreAlias.getNetworkServerName();
		passwordRequired = dataStoreAlias.isPasswordRequired();
		storedProcQualifier = dataStoreAlias.getStoredProcQualifier();
		strDelim = dataStoreAlias.getStrDelim();
	}

	public ConnectionInformation getConnectionInformation() {
		return connectionInformation;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public char getCatalogIdCase() {
		return catalogIdCase;
	}

	public void setCatalogIdCase(char catalogIdCase) {
		this.catalogIdCase = catalogIdCase;
	}

	public int getCodePage() {
		return codePage;
	}

	public void setCodePage(int codePage) {
		this.codePage = codePage;
	}

	public String getCtlgAccessPswd() {
		return ctlgAccessPswd;
	}

	public void setCtlgAccessPswd(String ctlgAccessPswd) {
		this.ctlgAccessPswd = ctlgAccessPswd;
	}

	public String getCtlgAccUserId() {
		return ctlgAccUserId;
	}

	public void setCtlgAccUserId(String ctlgAccUserId) {
		this.ctlgAccUserId = ctlgAccUserId;
	}

	public int getDbAliasDbmsDllVer() {
		return dbAliasDbmsDllVer;
	}

	public void setDbAliasDbmsDllVer(int dbAliasDbmsDllVer) {
		this.dbAliasDbmsDllVer = dbAliasDbmsDllVer;
	}

	public char getDbmsDecPoint() {
		return dbmsDecPoint;
	}

	public void setDbmsDecPoint(char dbmsDecPoint) {
		this.dbmsDecPoint = dbmsDecPoint;
	}

	public String getDbmsServerName() {
		return dbmsServerName;
	}

	public void setDbmsServerName(String dbmsServerName) {
		this.dbmsServerName = dbmsServerName;
	}

	public boolean isMultiByteDB() {
		return multiByteDB;
	}

	public void setMultiByteDB(boolean multiByteDB) {
		this.multiByteDB = multiByteDB;
	}

	public boolean isUnicodeDB() {
		return unicodeDB;
	}

	public void setUnicodeDB(boolean unicodeDB) {
		this.unicodeDB = unicodeDB;
	}

	public String getNetworkServerName() {
		return networkServerName;
	}

	public void setNetworkServerName(String networkServerName) {
		this.networkServerName = networkServerName;
	}

	public boolean isPasswordRequired() {
		return passwordRequired;
	}

	public void setPasswordRequired(boolean passwordRequired) {
		this.passwordRequired = passwordRequired;
	}

	public String getStoredProcQualifier() {
		return storedProcQualifier;
	}

	public void setStoredProcQualifier(String storedProcQualifier) {
		this.storedProcQualifier = storedProcQualifier;
	}

	public char getStrDelim() {
		return strDelim;
	}

	public void setStrDelim(char strDelim) {
		this.strDelim = strDelim;
	}

	public String getQualifier() {
		return qualifier;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public String getConnectString() {
		return connectString;
	}

	public void setConnectString(String connectString) {
		this.connectString = connectString;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof also rejects null, so equals(null) is false, and a subclass instance can
		// compare equal when its fields match.
		if (!(obj instanceof NativeConnectionInformation)) {
			return false;
		}
		NativeConnectionInformation other = (NativeConnectionInformation) obj;
		// Compares all sixteen value fields, the strings through same so that two nulls count as
		// equal. Because the owner is ignored, wrappers of different connection informations with
		// the same settings are equal.
		return same(accountId, other.accountId) && catalogIdCase == other.catalogIdCase && codePage == other.codePage
				&& same(ctlgAccessPswd, other.ctlgAccessPswd) && same(ctlgAccUserId, other.ctlgAccUserId)
				&& dbAliasDbmsDllVer == other.dbAliasDbmsDllVer && dbmsDecPoint == other.dbmsDecPoint
				&& same(dbmsServerName, other.dbmsServerName) && multiByteDB == other.multiByteDB
				&& unicodeDB == other.unicodeDB && same(networkServerName, other.networkServerName)
				&& passwordRequired == other.passwordRequired && same(storedProcQualifier, other.storedProcQualifier)
				&& strDelim == other.strDelim && same(qualifier, other.qualifier)
				&& same(connectString, other.connectString);
	}

	@Override
	public int hashCode() {
		// Uses only accountId and codePage, both of which equals compares, so equal objects get
		// equal hashes. Example: a null accountId with codePage 5 hashes to 5, and objects that
		// differ only in other fields collide.
		return accountId == null ? codePage : accountId.hashCode() ^ codePage;
	}

	private static boolean same(Object a, Object b) {
		// Null-tolerant equality: same(null, null) is true, same(null, "x") is false, and
		// otherwise equals of the first argument decides.
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String toString() {
		// Prints six of the settings, one per line. The catalog user, password, flags and char
		// settings are not shown, and a null value prints as the text null through %s.
		StringBuffer buffer = new StringBuffer();
		buffer.append(String.format("Account Id:%s\n", accountId));
		buffer.append(String.format("Code Page:%d\n", codePage));
		buffer.append(String.format("DBMS Server Name:%s\n", dbmsServerName));
		buffer.append(String.format("Network Server Name:%s\n", networkServerName));
		buffer.append(String.format("Qualifier:%s\n", qualifier));
		buffer.append(String.format("Connect String:%s\n", connectString));
		return buffer.toString();
	}

}
