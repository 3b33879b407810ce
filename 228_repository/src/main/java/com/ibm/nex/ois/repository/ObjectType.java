package com.ibm.nex.ois.repository;

/**
 * This class defines values for the TYPE_CD column of OIS Editor repository Object tables (PSTOBJn).
 * 
 *
 */
public enum ObjectType {
	
	ACCESS_DEFINITION('A'),
	DATABASE_ALIAS('B'),
	COLUMN_MAP('C'),
	DELETE_REQUEST('D'),
	EXTRACT_REQUEST('E'),
	EDIT_REQUEST('F'),
	CALENDAR_DEFINITION('G'),
	PRIMARY_KEY('H'),
	INSERT_REQUEST('I'),
	RELATIONSHIP('J'),
	ARCHIVE_FILE_COLLECTION('K'),
	LOAD_REQUEST('L'),
	CONVERT_REQUEST('N'),
	REPORT_DEFINITION('P'),
	SEQUENCE_DEFINITION('Q'),
	COMPARE_REQUEST('R'),
	SIGNATURE_OBJECT('S'),
	TABLE_MAP('T'),
	CURRENCY_TABLE('U'),
	ARCHIVE_REQUEST('V'),
	RESTORE_REQUEST('W'),
	SCRIPT('X'),
	PROFILE_DEFINITION('Y'),	
	VOLUME_SET_DEFINITION('Z'),
	//This is not a type in the actual database, but is used as a place holder
	//to signal that the actual entire unfiltered list should be retrieved.
	ALL("All");
	
	private final String type;
	
	/**
	 * The char is widened to a one-character string, so 'A' matches ACCESS_DEFINITION exactly as
	 * "A" would.
	 */
	public static ObjectType fromType(char type) {
		
		return fromType(Character.toString(type));

	}
	public static ObjectType fromType(String type) {

				
		// A null code yields null rather than an exception, the same result as an unknown code.
		if (type == null) {
			
			return null;
			
		}
		
		// Matching is exact and case-sensitive, so "a" or " A" returns null; "All" returns ALL
		// because it is one of the values.
		for (ObjectType objectType : values()) {
			
			if (objectType.getType().equals(type)) {
				
				return objectType;
			}
		}
		
		return null;
	}
	/**
	 * Creates an instance of the object type.  Assumes the Character code for 
	 * input.
	 * 
	 * @param type The character code.
	 */
	private ObjectType(char type) {
		
		this.type = Character.toString(type);
	}	
	
	/**
	 * Only ALL uses this constructor; its code "All" is longer than one character, so no
	 * single-character TYPE_CD value can map to it.
	 */
	private ObjectType(String type) {
		
		this.type = type;
	}	
		

	/**
	 * Returns the java string data type of this type. For an in-built disambiguaion among
	 * the types, this method is not necessarily preferred to access raw column information
	 * from Optim Directory.  In order to check the object type, the enum values should be
	 * used for comparison - e.g. <code>if (ObjectType.ACCESS_DEFINITION.equals(accessDefinition.getObjectType()))</code>
	 * 
	 * @return the type of this object or a string representation of the enum
	 * value.
	 */
	public String getType() {
		
		return type;
	}
	
	
}
