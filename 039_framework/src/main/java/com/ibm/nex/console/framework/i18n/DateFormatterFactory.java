package com.ibm.nex.console.framework.i18n;

import com.ibm.icu.text.DateFormat;

import java.util.Locale;

/**
 * Creates date formatters for a given locale.
 * 
 * 
 */
public class DateFormatterFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Returns a date and time formatter for the given locale.
	 * 
	 * @param dateStyle
	 * @param timeStyle
	 * @param locale
	 * @return a date and time formatter for the given locale
	 * @see {@link DateFormat}
	 */
	public static DateFormat getDateTimeInstance(int dateStyle, int timeStyle, Locale locale) {
		// Delegates to ICU's DateFormat, so dateStyle and timeStyle take its style constants (such
		// as SHORT or LONG) and the result follows ICU's locale data rather than the JDK's.
		return DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
	}
	
	/**
	 * Returns a date formatter for the given locale.
	 * 
	 * @param dateStyle
	 * @param locale
	 * @return a date formatter for the given locale
	 * @see {@link DateFormat}
	 */
	public static DateFormat getDateInstance(int dateStyle, Locale locale) {
		// The date formatter carries no time fields, so timeStyle is not needed here.
		return DateFormat.getDateInstance(dateStyle, locale);
	}
	
	/**
	 * Returns a time formatter for the given locale.
	 * 
	 * @param timeStyle
	 * @param locale
	 * @return a time formatter for the given locale
	 * @see {@link DateFormat}
	 */
	public static DateFormat getTimeInstance(int timeStyle, Locale locale) {
		// The time formatter carries no date fields, so dateStyle is not needed here.
		return DateFormat.getTimeInstance(timeStyle, locale);
	}
}
