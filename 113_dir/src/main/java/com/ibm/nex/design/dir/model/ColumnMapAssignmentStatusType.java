package com.ibm.nex.design.dir.model;

/**
 * The list of column assignment status types for a column mapping assignment, as the model entities
 * of the design directory report them.
 */
public enum ColumnMapAssignmentStatusType {

	/**
	 * Each constant carries the text shown to users, which toString returns. Display text can
	 * differ from the constant name, for example NotUsed shows as "Not Used".
	 */
	Equal		( "Equal" ),				 //$NON-NLS-1$
	Error		( "Error" ),				 //$NON-NLS-1$
	Mapped		( "Mapped" ),				 //$NON-NLS-1$
	NotUsed		( "Not Used" ),			 //$NON-NLS-1$
	Unknown		( "Unknown" ),			 //$NON-NLS-1$
	Exit		( "Exit" ),				 //$NON-NLS-1$
	ExpressionORFunction  ( "Expression (OR Function)" ),//$NON-NLS-1$
	Transformation	( "Transformation"), //$NON-NLS-1$
	NULL			( "NULL" ), //$NON-NLS-1$
	SpecialRegister	( "Special Register" ), //$NON-NLS-1$
	Literal			( "Literal" ),		//$NON-NLS-1$
	NotInserted		( "Not Inserted" ),	//$NON-NLS-1$
	IncompatibleColumns ( "Incompatible Columns" ),	//$NON-NLS-1$
	CMProcedureDefined ( "CM Procedure Defined" ),			 //$NON-NLS-1$
	CMProcedureDefinedWithPropagation ( "CM Procedure Defined With Propagation" ), //$NON-NLS-1$
	LUAProcedureApplied ( "LUA Procedure Applied" ), //$NON-NLS-1$
	LUAProcedureAppliedWithPropagation ( "LUA Procedure Applied With Propagation" ), //$NON-NLS-1$
	FunctionApplied ("Function Applied" ), //$NON-NLS-1$
	ProcedureApplied ( "Procedure Applied" ), //$NON-NLS-1$
	DPLicenseInvalid ( "Data Privacy License Invalid" ), //$NON-NLS-1$
	/**
	 * Add new constants after this one. Declaration order sets ordinal() and compareTo, and an
	 * insert shifts every later ordinal.
	 */
	TrialExpired ( "Trial Expired" ); //$NON-NLS-1$
	
	private final String status;
	
	private ColumnMapAssignmentStatusType( String status )
	{
		this.status = status;
	}
	
	/**
	 * Returns the display text rather than the constant name, so do not use it to look constants
	 * up with valueOf.
	 */
	public String toString()
	{
		return status;
	}
	
	
}
