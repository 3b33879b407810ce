package com.ibm.nex.design.dir.model.policy.utils;

public class Messages {

	public static final String COPYRIGHT = "" + //$NON-NLS-1$ 
			"\ufffd Copyright Sample Vendor 2010"; //$NON-NLS-1$
	
	/**
	 * These fields are neither final nor assigned in this class, so each stays null until other
	 * code sets it; callers must not read them before that happens.
	 */
	public static String SourceValueOptionsPanel_preserve;
	public static String SourceValueOptionsPanel_defaultFlags;
	public static String PreserveFlags_preserveNullOption;
	public static String PreserveFlags_preserveSpaceOption;
	public static String PreserveFlags_preserveZeroOption;
	public static String PreserveFlags_preserveZeroLengthOption;
	public static String PreserveFlags_preserveRegex;
	public static String PreserveFlags_preserveNone;
	public static String PreserveOptionsPanel_RegexColumn;
	public static String PreserveOptionsPanel_Description;
	public static String PreserveOptionsPanel_CheckAll;
	public static String PreserveOptionsPanel_UncheckAll;
	public static String PreserveOptionsPanel_title;
}
