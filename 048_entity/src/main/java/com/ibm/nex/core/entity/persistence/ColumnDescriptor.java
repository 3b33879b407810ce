/*
 * Holds the mapping of one table column to an entity attribute: the constructor sets every field
 * once, there are no setters, and the getters and toString only read them back.
 */
package com.ibm.nex.core.entity.persistence;

/**
 * Describes a mapped table column.
 * 
 * 
 */
public class ColumnDescriptor {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$ 
	private String columnName;
	/**
	 * A plain int code stored as given; nothing here checks its range or meaning.
	 */
	private int dataType;
	private boolean nullable;
	/**
	 * Taken as given with no range check.
	 */
	private int ordinal;
	private boolean trim;
	private boolean version;
	private boolean createUser;
	private boolean updateUser;
	private boolean createTime;
	private boolean updateTime;
	private boolean id;
	private boolean xml;
	/**
	 * Kept apart from columnName so a descriptor can link a column to a differently named entity
	 * attribute.
	 */
	private String attributeName;
	
	/**
	 * The boolean flags come in the order version, createUser, updateUser, createTime, updateTime,
	 * id, xml, which differs from the order in the Column annotation. Positional callers must
	 * follow this order, because swapped booleans still compile.
	 */
	public ColumnDescriptor(
			String columnName, 
			int dataType,
			boolean nullable,
			int ordinal, 
			boolean trim, 
			boolean version, 
			boolean createUser, 
			boolean updateUser,
			boolean createTime, 
			boolean updateTime, 
			boolean id, 
			boolean xml,
			String attributeName) {
		this.columnName = columnName;
		this.ordinal = ordinal;
		this.dataType = dataType;
		this.nullable = nullable;
		this.trim = trim;
		this.version = version;
		this.attributeName = attributeName;
		this.createTime = createTime;
		this.updateTime = updateTime;
		this.createUser = createUser;
		this.updateUser = updateUser;
		this.id = id;
		this.xml = xml;
	}

	public String getColumnName() {
		return columnName;
	}

	public int getDataType() {
		return dataType;
	}

	public boolean isNullable() {
		return nullable;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public boolean isTrim() {
		return trim;
	}

	public boolean isVersion() {
		return version;
	}

	public boolean isCreateUser(){
		return this.createUser;
	}
	
	public boolean isUpdateUser(){
		return this.updateUser;
	}
	
	public boolean isCreateTime(){
		return this.createTime;
	}
	
	public boolean isUpdateTime(){
		return this.updateTime;
	}
	
	public boolean isId(){
		return this.id;
	}
	
	public boolean isXML(){
		return this.xml;
	}
	
	public String getAttributeName() {
		return attributeName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// The output labels createTime and updateTime as createDate and updateDate and leaves out
		// nullable, so anything reading this text must expect those names.
		return new StringBuilder()
				.append(getClass().getSimpleName())
				.append(" [columnName=") //$NON-NLS-1$
				.append(columnName)
				.append(", dataType=") //$NON-NLS-1$
				.append(dataType)
				.append(", ordinal=") //$NON-NLS-1$
				.append(ordinal)
				.append(", trim=") //$NON-NLS-1$
				.append(trim)
				.append(", version=") //$NON-NLS-1$
				.append(version) 
				.append(",createUser=") //$NON-NLS-1$
				.append(createUser)
				.append(", updateUser=") //$NON-NLS-1$
				.append(updateUser)
				.append(", createDate=") //$NON-NLS-1$
				.append(createTime)
				.append(", updateDate=") //$NON-NLS-1$
				.append(updateTime) 
				.append(", id=") //$NON-NLS-1$
				.append(id)
				.append(", xml=") //$NON-NLS-1$
				.append(xml) 
				.append(",  attributeName=") //$NON-NLS-1$
				.append(attributeName)
				.append("]") //$NON-NLS-1$
				.toString();
	}

}
