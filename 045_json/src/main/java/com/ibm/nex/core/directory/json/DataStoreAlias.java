/*
 * Carries the settings of one data store alias as plain fields with getters and setters, and
 * toJSON hands the whole object to JSONHelper. The nested JDBCProperties object holds the JDBC
 * side and starts out empty rather than null. equals and hashCode use every field, so two aliases
 * match only when all their settings are equal, including the nested JDBC properties.
 */
package com.ibm.nex.core.directory.json;

import com.google.gson.annotations.SerializedName;
import com.ibm.nex.core.json.JSONHelper;
import java.util.Objects;

/**
 * A data store alias of the directory in its JSON form: the native connection settings and the JDBC properties.
 */
public class DataStoreAlias {

	/**
	 * The Gson annotation gives this field the JSON key TemplateVersion instead of its field name;
	 * no other field carries such an annotation.
	 */
	@SerializedName("TemplateVersion")
	private String templateVersion;

	private String accountId;

	/**
	 * The char fields have no initializer and hold the NUL character until they are set; the int
	 * and boolean fields start at 0 and false.
	 */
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
	 * It is created eagerly so that getJdbcProperties returns an object to fill in on a new alias.
	 * It is null only after setJdbcProperties(null).
	 */
	private JDBCProperties jdbcProperties = new JDBCProperties();

	public String getTemplateVersion() {
		return templateVersion;
	}

	public void setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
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

	/**
	 * Returns the held object itself, so changes made through it change this alias and what it
	 * equals.
	 */
	public JDBCProperties getJdbcProperties() {
		return jdbcProperties;
	}

	/**
	 * Replaces the nested object by reference, so later changes to the passed object show up in
	 * this alias.
	 */
	public void setJdbcProperties(JDBCProperties jdbcProperties) {
		this.jdbcProperties = jdbcProperties;
	}

	/**
	 * Returns this alias as the JSON the directory stores for it.
	 */
	public String toJSON() {
		return JSONHelper.toJson(this);
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof DataStoreAlias)) {
			return false;
		}
		DataStoreAlias other = (DataStoreAlias) object;
		// Reference fields are compared with Objects.equals, so two nulls match, and primitives
		// are compared with ==. The nested JDBCProperties compares through its own equals, which
		// covers its passwords and extra properties.
		return Objects.equals(templateVersion, other.templateVersion) && Objects.equals(accountId, other.accountId) && catalogIdCase == other.catalogIdCase && codePage == other.codePage && Objects.equals(ctlgAccessPswd, other.ctlgAccessPswd) && Objects.equals(ctlgAccUserId, other.ctlgAccUserId) && dbAliasDbmsDllVer == other.dbAliasDbmsDllVer && dbmsDecPoint == other.dbmsDecPoint && Objects.equals(dbmsServerName, other.dbmsServerName) && multiByteDB == other.multiByteDB && unicodeDB == other.unicodeDB && Objects.equals(networkServerName, other.networkServerName) && passwordRequired == other.passwordRequired && Objects.equals(storedProcQualifier, other.storedProcQualifier) && strDelim == other.strDelim && Objects.equals(jdbcProperties, other.jdbcProperties);
	}

	@Override
	public int hashCode() {
		// Hashes the same sixteen fields that equals compares, so equal aliases get equal hash
		// codes. Every field is mutable, so changing one after the alias is placed in a hash-based
		// collection changes its hash.
		return Objects.hash(templateVersion, accountId, catalogIdCase, codePage, ctlgAccessPswd, ctlgAccUserId, dbAliasDbmsDllVer, dbmsDecPoint, dbmsServerName, multiByteDB, unicodeDB, networkServerName, passwordRequired, storedProcQualifier, strDelim, jdbcProperties);
	}
}
