/*
 * Lists the kinds of content a field can be classified as; the enum has only constants, so callers
 * rely on their names and declaration order.
 */
package com.ibm.nex.mod.metadata;

/**
 * Define metadata enums
 */ 
public enum Classification {
	COMPUTER_ADDRESS,
	EMAIL_ADDRESS,
	HOST_NAME,
	WEB_ADDRESS,
	PERSONAL_ADDRESS,
	CITY,
	COUNTRY_CODE,
	POSTAL_CODE,
	STATE_CODE,
	AGE,
	BIRTH_DATE,
	DATE,
	GENDER,
	FIRST_NAME,
	LAST_NAME,
	MIDDLE_NAME,
	PHONE_NUMBER,
	ACCOUNT_NUMBER,
	BANK_ACCOUNT_NUMBER,
	/**
	 * Inserting a constant anywhere above shifts the ordinal of every later constant.
	 */
	CREDIT_CARD_NUMBER,
	AMEX,
	DINERS,
	DISCOVER,
	JCB,
	MASTER_CARD,
	VISA,
	DRIVERS_LICENSE,
	PASSPORT_NUMBER,
	CA_NID,
	FR_NID,
	IT_NID,
	ES_NID,
	UK_NID,
	US_NID;
}
