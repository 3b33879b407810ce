package com.ibm.nex.odpp.internal;

/**
 * All values are plain int codes shared with native code, so changing any number breaks the match
 * between Java and native callers. Codes are grouped by base constants. Framework codes start at
 * PRVAPIBASE (1), so ODPP_FRMW_ERR_CTRLBLK_MALLOC_FAILED is 1 and ODPP_FRMW_INFO_NO_COL_NAME is
 * 0x5F. XML parser codes start at 0x4E3, and OS library codes start at 0x501. Some offsets inside
 * a group are skipped, for example 0x12, 0x14 and 0x15, so take a new code from an unused offset
 * instead of renumbering.
 */
public interface Constants {

	// Base value of the Configuration API
	static final int PRVAPIBASE = 0x0001;
	
	//ERROR Codes for Transformations
	// Entry point not able to allocate memory for internal control block
	static final int ODPP_FRMW_ERR_CTRLBLK_MALLOC_FAILED                  = (PRVAPIBASE + 0x0000);
	// User Library is Found and Loaded
	static final int ODPP_FRMW_INFO_USERLIB_FOUND                         = (PRVAPIBASE + 0x0001);
	// ODPP library is found and loaded.
	static final int ODPP_FRMW_INFO_ODPPLIB_FOUND                         = (PRVAPIBASE + 0x0002);
	// Invalid operand used to send the data to a provider
	static final int ODPP_FRMW_INFO_INVALID_OPERAND                       = (PRVAPIBASE + 0x0003);
	// No operands specified
	static final int ODPP_FRMW_ERR_NO_OPERANDS                            = (PRVAPIBASE + 0x0004);
	// No field definitions specified
	static final int ODPP_FRMW_ERR_NO_FIELD_DEFS                          = (PRVAPIBASE + 0x0005);
	// No switch operand specified
	static final int ODPP_FRMW_ERR_NO_SWITCH_SPECIFIED                    = (PRVAPIBASE + 0x0006);
	// No source column specified
	static final int ODPP_FRMW_ERR_NO_SOURCECOL_SPECIFIED                 = (PRVAPIBASE + 0x0007);
	// Invalid source column specified
	static final int ODPP_FRMW_ERR_INVALID_SOURCE                         = (PRVAPIBASE + 0x0008);
	// Masking method specified not supported in combination with any src flag.
	static final int ODPP_FRMW_ERR_METHOD_RANDOM_WITH_SRCFLAGS            = (PRVAPIBASE + 0x0009);
	// Invalid masking method specified.
	static final int ODPP_FRMW_ERR_INVALID_METHOD                         = (PRVAPIBASE + 0x000A);
	// Source column name was not found.
	static final int ODPP_FRMW_ERR_SRCCOL_NOTFOUND                        = (PRVAPIBASE + 0x000B);
	// SvcTkn parameter in the ProviderDeregister function is NULL.
	static final int ODPP_FRMW_ERR_NULL_SVCTOKEN                          = (PRVAPIBASE + 0x000C);
	// SvcId parameter in the ProviderDeregister function is NULL.
	static final int ODPP_FRMW_ERR_NULL_SVCID                             = (PRVAPIBASE + 0x000D);
	// SvcDefPtr of the ProvideFuncs_st structure is NULL.
	static final int ODPP_FRMW_ERR_NULL_SVCDEF                            = (PRVAPIBASE + 0x000E);
	// SvcTkn does not match with any registered provider.
	static final int ODPP_FRMW_ERR_INVALID_SVCTOKEN                       = (PRVAPIBASE + 0x000F);
	// Client passed in the NULL value for datarow structure.
	static final int ODPP_FRMW_ERR_NULL_ROWSET                            = (PRVAPIBASE + 0x0010);
	// There are no providers registered.
	static final int ODPP_FRMW_ERR_SVCTOKEN_NOPROVIDER                    = (PRVAPIBASE + 0x0011);
	// Failed to remove a node
	static final int ODPP_FRMW_ERR_LIST_REMOVENODE_FAILED                 = (PRVAPIBASE + 0x0013);
	// Allocation failed for switch value in case of numeric switch value
	static final int ODPP_FRMW_ERR_SWITCH_VAL_MALLOC_FAILED               = (PRVAPIBASE + 0x0016);
	// Allocation failed to copy field definition.
	static final int ODPP_FRMW_ERR_FLDDEF_COPY_MALLOC_FAILED              = (PRVAPIBASE + 0x0017);
	// Allocation failed to create internal field conversion block.
	static final int ODPP_FRMW_ERR_FLD_CNV_BLK_MALLOC_FAILED              = (PRVAPIBASE + 0x0018);
	// NULL Conversion Block
	static final int ODPP_FRMW_ERR_NULL_CNV_BLK                           = (PRVAPIBASE + 0x0019);
	// Computed integer value exceeded the range
	static final int ODPP_FRMW_ERR_INT_VALUE_EXCEEDED                     = (PRVAPIBASE + 0x001A);
	// Length of the record is zero
	static final int ODPP_FRMW_ERR_ZERO_LENGTH                            = (PRVAPIBASE + 0x001D);
	// No enterprise switch count specified
	static final int ODPP_FRWM_ERR_NULL_ENUM_COUNT                        = (PRVAPIBASE + 0x002D);
	static final int ODPP_FRWM_ERR_INVALID_ENUM_COUNT                     = (PRVAPIBASE + 0x002D);
	// Failed to allocate memory for source columns name
	static final int ODPP_FRMW_ERR_SRCCOL_MALLOC_FAILED                   = (PRVAPIBASE + 0x002E);
	// Null pointer exception
	static final int ODPP_FRMW_ERR_NULL_COL                               = (PRVAPIBASE + 0x002F);
	// Mapping of data type is not supported
	static final int ODPP_FRMW_ERR_DATATYPE_NOT_SUPPORTED                 = (PRVAPIBASE + 0x0030);
	// Length is not applicable for the DataType
	static final int ODPP_FRMW_INFO_DATATYPE_LEN_NA                       = (PRVAPIBASE + 0x0031);
	// Allocation failed to process error file path
	static final int ODPP_FRWM_ERR_ERRFILEPATH_MALLOC_FAILED              = (PRVAPIBASE + 0x0032);
	// Error code occurs when the SvcTkn is already initialized when ODPP_ProviderRegister function is called.
	static final int ODPP_FRWM_ERR_PRV_ALREADY_INITIALIZED                = (PRVAPIBASE + 0x0034);
	// Invalid year - NLS_ROUTINES
	static final int ODPP_FRWM_ERR_INVALID_YEAR                           = (PRVAPIBASE + 0x0035);
	// Invalid day date - NLS_ROUTINES
	static final int ODPP_FRWM_ERR_INVALID_DATE                           = (PRVAPIBASE + 0x0036);
	// Invalid month - NLS_ROUTINES
	static final int ODPP_FRWM_ERR_INVALID_MONTH                          = (PRVAPIBASE + 0x0037);
	// Invalid hour - NLS_ROUTINES
	static final int ODPP_FRWM_ERR_INVALID_HOUR                           = (PRVAPIBASE + 0x0038);
	// Invalid minute - NLS_ROUTINES
	static final int ODPP_FRWM_ERR_INVALID_MINUTE                         = (PRVAPIBASE + 0x0039);
	// Invalid second - NLS_ROUTINES
	static final int ODPP_FRWM_ERR_INVALID_SECOND                         = (PRVAPIBASE + 0x003A);
	// Failed to find the parts index with the given Src Col index	
	static final int ODPP_FRWM_ERR_PARSING_SRC_COLS                       = (PRVAPIBASE + 0x003C);
	// Failed to translate transformation, GetInfo function pointer is not specified
	static final int ODPP_FRWM_INFO_GETINFO_NOT_DEFINED                   = (PRVAPIBASE + 0x003D);
	// GetInfo request is not supported.
	static final int ODPP_FRMW_INFO_REQUEST_NOT_SUPPORTED                 = (PRVAPIBASE + 0x003E);
	// The provided buffer is too short
	static final int ODPP_FRMW_ERR_GETINFO_BUFFER_SHORT                   = (PRVAPIBASE + 0x003F);
	// Length is not applicable for the given DataType type code. Expecting length of 0 with NULL buffer
	static final int ODPP_FRMW_INFO_DATATYPE_LEN_EXTRA_NEEDED             = (PRVAPIBASE + 0x0040);
	// Invalide Format code
	static final int ODPP_FRMW_ERR_INVALID_FORMAT_CODE					  = (PRVAPIBASE + 0x0042);
	// Allocation failed for error block
	static final int ODPP_FRMW_ERR_EAB_MALLOC_FAILED					  = (PRVAPIBASE + 0x0043);
	// Failed to fetch error block
	static final int ODPP_FRMW_ERR_ERROR_BLOCK_FETCH_FAILED               = (PRVAPIBASE + 0x0047);
	// Source column index exceeds the number of fileds in the source record
	static final int ODPP_FRMW_ERR_SRCOLIDX_EXCEEDS_FIELD_COUNT              = (PRVAPIBASE + 0x0048);
	//Source column is of zero length
	static final int ODPP_FRMW_INFO_SOURCE_ZEROLENGTH					  = (PRVAPIBASE + 0x0049);
	//Source column is a NULL byte
	static final int ODPP_FRMW_INFO_SOURCE_ZERO							  = (PRVAPIBASE + 0x004A);
	//License File path conversion failed
	static final int ODPP_FRMW_ERR_LIC_PATH_CONV_FAILED                   = (PRVAPIBASE + 0x004B);
	// Allocation failed for ODPP_FRMW_OP_DEF internal structure
	static final int ODPP_FRMW_ERR_INIT_OP_DEF_MALLOC_FAILED                  = (PRVAPIBASE + 0x004C);
	// Allocation failed for internal operand with value
	static final int ODPP_FRMW_ERR_PARAM_W_VAL_MALLOC_FAILED                  = (PRVAPIBASE + 0x004D);
	// Allocation failed for field Definition
	static final int ODPP_FRMW_ERR_FIELD_DEF_MALLOC_FAILED                    = (PRVAPIBASE + 0x004E);
	// Allocation failed for Internal provider definition structure
	static final int ODPP_FRMW_ERR_PRV_DEF_MALLOC_FAILED                      = (PRVAPIBASE + 0x004F);
	// User lock is not acquired
	static final int ODPP_FRMW_ERR_ENV_ANCHOR_NOT_LOCKED                      = (PRVAPIBASE + 0x0050);
	// Operand value with zero length is detected
	static final int ODPP_FRMW_ERR_PARAM_VAL_NO_LENGTH                        = (PRVAPIBASE + 0x0051);
	// Columnn name with zero length is found
	static final int ODPP_FRMW_ERR_COL_NAME_NO_LENGTH                         = (PRVAPIBASE + 0x0052);
	// Failed to allocate memory for wide col nameS
	static final int ODPP_FRMW_ERR_COLNAME_W_MALLOC_FAILED                    = (PRVAPIBASE + 0x0053);
	// Failed to allocate memory for ascii col names
	static final int ODPP_FRMW_ERR_COLNAME_A_MALLOC_FAILED                    = (PRVAPIBASE + 0x0054);
	//Failed to allocate memory for Provider Name
	static final int ODPP_FRMW_ERR_PRV_NAME_MALLOC_FAILED                     = (PRVAPIBASE + 0x0055);
	// Failed to allocate memory for Provider description.
	static final int ODPP_FRMW_ERR_PRV_DESC_MALLOC_FAILED                     = (PRVAPIBASE + 0x0056);
	// Invalid error buffer size, can't insert error file path
	static final int ODPP_FRMW_ERR_INVALID_ERR_PATH_BUFFER_SIZE               = (PRVAPIBASE + 0x0057);
	// Failed to allocate memory for internal operands with Ascii values
	static final int ODPP_FRMW_ERR_PARAM_A_VAL_MALLOC_FAILED                  = (PRVAPIBASE + 0x0058);
	// Failed to allocate memory for temp buffer to hols source cols name
	static final int ODPP_FRMW_ERR_SRCCOLS_NAME_TEMP_BUF_MALLOC_FAILED        = (PRVAPIBASE + 0x0059);
	// Failed to duplicate the field definitions passed by user
	static final int ODPP_FRMW_ERR_DUP_FLD_DEF_FAILED                         = (PRVAPIBASE + 0x005A);
	// Failed to allocate memory for provider path
	static final int ODPP_FRMW_ERR_SRV_PRV_PATH_MALLOC_FAILED                 = (PRVAPIBASE + 0x005B);
	// Failed to convert provider path from Ascii to wide chars
	static final int ODPP_FRMW_ERR_SRV_PRV_PATH_CNV_FAILED                    = (PRVAPIBASE + 0x005C);
	// Error file path conversion failed while converting from Ascii to wide chars
	static final int ODPP_FRMW_ERR_ERR_FILE_PATH_CONV_FAILED                  = (PRVAPIBASE + 0x005D);
	// Colum nnanem not found
	static final int ODPP_FRMW_INFO_NO_COL_NAME				                  = (PRVAPIBASE + 0x005E);

	//ERROR Codes for XML Parser	
	static final int ERRMODBASE                               = 0x4E3;
	// ODPP XML Parser unable to create parser
	static final int ODPP_FRMW_ERR_XML_CREATEREADER_FAILED                = (ERRMODBASE + 0x0000);
	// ODPP XML Parser unable to set input file name
	static final int ODPP_FRMW_ERR_XML_SETSOURCEFILE_FAILED               = (ERRMODBASE + 0x0001);
	// ODPP XML Parser unable to set root element
	static final int ODPP_FRMW_ERR_XML_SETROOTELEM_FAILED                 = (ERRMODBASE + 0x0002);
	// ODPP XML Parser unable to set search element
	static final int ODPP_FRMW_ERR_XML_SETSEARCHELEM_FAILED               = (ERRMODBASE + 0x0003);
	// ODPP XML Parser unable to get the element names
	static final int ODPP_FRMW_ERR_XML_ELEMNAMESTOGET_FAILED              = (ERRMODBASE + 0x0004);
	// ODPP XML Parser unable to initialize
	static final int ODPP_FRMW_ERR_XML_INITIALIZE_FAILED                  = (ERRMODBASE + 0x0005);
	// ODPP XML Parser unable to set the return code
	static final int ODPP_FRMW_ERR_XML_SETRETURNCODE_FAILED               = (ERRMODBASE + 0x0006);
	// ODPP XML Parser unable to parse the input file
	static final int ODPP_FRMW_ERR_XML_PARSE_FAILED                       = (ERRMODBASE + 0x0007);
	// ODPP XML Parser unable to delete the parser
	static final int ODPP_FRMW_ERR_XML_DELREADER_FAILED                   = (ERRMODBASE + 0x0008);

	//ERROR Codes for OS Library loading
	static final int OSLIBBASE                                = 0x501;
	// OS Library loading failed
	static final int ODPP_OS_LIB_LOAD_FAILED                              = (OSLIBBASE + 0x0001);
	// OS library unloading failed
	static final int ODPP_OS_LIB_UNLOAD_FAILED                            = (OSLIBBASE + 0x0002);
	// Getting address of the specified procedure failed
	static final int ODPP_OS_LIB_GETPROC_FAILED                           = (OSLIBBASE + 0x0003);
	// Invalid Library Handle
	static final int ODPP_OS_LIB_INVALID_LIB_HANDLE                       = (OSLIBBASE + 0x0004);
	// User doesn't have permission
	static final int ODPP_OS_LIB_ERR_FILE_NO_PERM                         = (OSLIBBASE + 0x0005);
	// Invalid File
	static final int ODPP_OS_LIB_ERR_INVALID_FILE                         = (OSLIBBASE + 0x0006);
	// Too many links
	static final int ODPP_OS_LIB_ERR_TOMANYLINKS                          = (OSLIBBASE + 0x0007);
	// Insufficient memory
	static final int ODPP_OS_LIB_ERR_NO_MEMORY                            = (OSLIBBASE + 0x0008);
	// Unable to open the file
	static final int ODPP_OS_LIB_ERR_FILE_OPEN                            = (OSLIBBASE + 0x0009);
	// Path name too long
	static final int ODPP_OS_LIB_ERR_PATH_COMP_TOOLONG                    = (OSLIBBASE + 0x000A);
	// Path does not exist
	static final int ODPP_OS_LIB_ERR_PATH_NOT_EXIST                       = (OSLIBBASE + 0x000B);
	// Failed to find specified procname
	static final int ODPP_OS_LIB_ERR_PROCNAME_NOTFOUND                    = (OSLIBBASE + 0x000C);

	// MUTEX ERROR CODES 
	// Base value of the MUTEX ERROR CODES
	static final int MUTEX_BASE                               = 0x000D;
	// OS Library - Mutex - create operation fails
	static final int ODPP_OS_LIB_MUTEX_CREATE_FAILED                      = (OSLIBBASE + MUTEX_BASE + 0x0000);
	// OS Library - Mutex - lock operation fails
	static final int ODPP_OS_LIB_MUTEX_LOCK_FAILED                        = (OSLIBBASE + MUTEX_BASE + 0x0001);
	// OS Library - Mutex - unlock operation fails
	static final int ODPP_OS_LIB_MUTEX_UNLOCK_FAILED                      = (OSLIBBASE + MUTEX_BASE + 0x0002);
	// OS Library - Mutex - not enough resources to create mutex
	static final int ODPP_OS_LIB_MUTEX_NOT_ENOUGH_RESORCES                = (OSLIBBASE + MUTEX_BASE + 0x0003);
	// OS Library - Mutex - not enough memory to process mutex lock request
	static final int ODPP_OS_LIB_MUTEX_NOT_ENOUGH_MEMORY                  = (OSLIBBASE + MUTEX_BASE + 0x0004);
	// OS Library - Mutex - no privilege to perform the requested operation
	static final int ODPP_OS_LIB_MUTEX_NO_PRIVILEGE                       = (OSLIBBASE + MUTEX_BASE + 0x0005);
	// OS Library - Mutex - mutex is already in initialized state
	static final int ODPP_OS_LIB_MUTEX_ALREADY_INITIALIZED                = (OSLIBBASE + MUTEX_BASE + 0x0006);
	// OS Library - Mutex - invalid attribute value for mutex
	static final int ODPP_OS_LIB_MUTEX_INVALID_ATTR_VALUE                 = (OSLIBBASE + MUTEX_BASE + 0x0007);
	// OS Library - Mutex - number of recursive lock attempts exceeded
	static final int ODPP_OS_LIB_MUTEX_MAX_LOCKED                         = (OSLIBBASE + MUTEX_BASE + 0x0008);	
	// OS Library - Mutex - already owned by current thread
	static final int ODPP_OS_LIB_MUTEX_OWNED_BY_CURTHREAD                 = (OSLIBBASE + MUTEX_BASE + 0x0009);
	// OS Library - Mutex - failure in setting attribute for mutex
	static final int ODPP_OS_LIB_MUTEX_SETATTR_FAILED                     = (OSLIBBASE + MUTEX_BASE + 0x000A);
	// OS Library - Mutex - invalid mutex 
	static final int ODPP_OS_LIB_MUTEX_INVALID_MUTEX                      = (OSLIBBASE + MUTEX_BASE + 0x000B);
	// OS Library - Mutex - mutex is locked
	static final int ODPP_OS_LIB_MUTEX_IS_LOCKED                          = (OSLIBBASE + MUTEX_BASE + 0x000C);
	// OS Library - Mutex - de-initialization of the mutex failed
	static final int ODPP_OS_LIB_MUTEX_DESTROY_FAILED                     = (OSLIBBASE + MUTEX_BASE + 0x000D);
	
	
	// Source column separator operands(for specific switch values eg. French Date parts)
	static final int ODPP_NO_SEP                              = 0x1;
	/**
	 * Separator values are single bits (0x1 to 0x20), so several can be OR-ed into one operand
	 * value and tested with a mask. A new separator must take the next free bit, 0x40, not the
	 * next integer.
	 */
	static final int ODPP_SEP_USESOURCE                       = 0x2;
	static final int ODPP_SEP_DOT                             = 0x4;
	static final int ODPP_SEP_DASH                            = 0x8;
	static final int ODPP_SEP_SPACE                           = 0x10;
	static final int ODPP_SEP_UNDERSCORE                      = 0x20;

	// Trace levels
	static final int ODPP_TRACE_ERROR                         = 0x1;
	/**
	 * Trace levels are bits as well, so ERROR|WARNING|INFO combines to 0x7.
	 */
	static final int ODPP_TRACE_WARNING                       = 0x2;
	static final int ODPP_TRACE_INFO                          = 0x4;

	// Operands sent to providers
	static final int REQUESTBASE                              = 0xE01;
	/**
	 * Request codes start at 0xE01, so the source column index request is 0xE01 and the
	 * destination data type request is 0xE03.
	 */
	static final int ODPP_REQ_SRC_COL_INDEX                   = (REQUESTBASE+0);
	static final int ODPP_REQ_DEST_COL_INDEX                  = (REQUESTBASE+1);
	static final int ODPP_REQ_DEST_DATATYPE                   = (REQUESTBASE+2);

	// Optional/generic provider operands
	static final int OPERANDBASE                              = 0x1000;
	/**
	 * Generic operands run from 0x1001 to 0x101F. OPERANDBASE itself (0x1000) is never used as an
	 * operand.
	 */
	static final int ODPP_OPR_SWITCH_LITERAL                  = (OPERANDBASE+1);
	static final int ODPP_OPR_SWITCH_FUNCTION                 = (OPERANDBASE+2);
	static final int ODPP_OPR_SWITCH_COLINDEX                 = (OPERANDBASE+3);
	static final int ODPP_OPR_SWITCH_COLNAME                  = (OPERANDBASE+4);
	static final int ODPP_OPR_SWITCH_NA                       = (OPERANDBASE+5);
	static final int ODPP_OPR_PARTS                           = (OPERANDBASE+6);
	static final int ODPP_OPR_SOURCE_COLINDEX                 = (OPERANDBASE+7);
	static final int ODPP_OPR_SOURCE_COLNAME                  = (OPERANDBASE+8);
	static final int ODPP_OPR_SEPARATOR                       = (OPERANDBASE+9);
	static final int ODPP_OPR_FLAGS                           = (OPERANDBASE+10);
	static final int ODPP_OPR_METHOD                          = (OPERANDBASE+11);
	static final int ODPP_OPR_TRACEPATH                       = (OPERANDBASE+12);
	static final int ODPP_OPR_TRACELEVEL                      = (OPERANDBASE+13);
	static final int ODPP_OPR_DATE                            = (OPERANDBASE+14);
	static final int ODPP_OPR_TIME                            = (OPERANDBASE+15);
	static final int ODPP_OPR_TIME_EX                         = (OPERANDBASE+16);
	static final int ODPP_OPR_TIMESTAMP                       = (OPERANDBASE+17);
	static final int ODPP_OPR_TIMESTAMP_EX                    = (OPERANDBASE+18);
	static final int ODPP_OPR_DISCARD_LIMIT                   = (OPERANDBASE+19);
	static final int ODPP_OPR_RETRY_FAILED                    = (OPERANDBASE+20);
	static final int ODPP_OPR_SOURCE_COLS                     = (OPERANDBASE+21);	
	static final int ODPP_OPR_ERRORFILE_PATH                  = (OPERANDBASE+22);
	static final int ODPP_OPR_SOURCE_DATE_FORMAT              = (OPERANDBASE+23);
	static final int ODPP_OPR_DEST_DATE_FORMAT                = (OPERANDBASE+24);
	static final int ODPP_OPR_DEST_DATATYPE                   = (OPERANDBASE+25);
	static final int ODPP_OPR_ERROR_MSG_LANGUAGE              = (OPERANDBASE+26);
	static final int ODPP_OPR_MAX_NUMBER_OF_TRACE_FILES       = (OPERANDBASE+27);
	static final int ODPP_OPR_LIC_FILES_PATH                  = (OPERANDBASE+28);
	static final int ODPP_OPR_FRMW_ERR_MSG_BUF                = (OPERANDBASE+29);
	static final int ODPP_OPR_LIB_PATH                        = (OPERANDBASE+30);
	static final int ODPP_OPR_TRACE_NAME                      = (OPERANDBASE+31);

	// Optional/generic provider values
	static final int VALUEBASE                                = 0x1400;
	/**
	 * Method values start at offset 6 from VALUEBASE, so ODPP_METHOD_MASK is 0x1406. Offsets 0 to
	 * 5 are not assigned here.
	 */
	static final int ODPP_METHOD_MASK                         = (VALUEBASE+6);
	static final int ODPP_METHOD_RANDOM                       = (VALUEBASE+7);
	static final int ODPP_METHOD_DEFAULT                      = (VALUEBASE+8);
	static final int ODPP_TRACE_PATH_DEFAULT                  = (VALUEBASE+9);
	static final int ODPP_ERR_MSG_LANG_EN                     = (VALUEBASE+10);

	//Flag Operands 
	static final int ODPP_FLAG_VALIDATE_INPUT                 = 0x1;
	/**
	 * These flags are bits meant for ODPP_OPR_FLAGS. They can be combined, for example 0x3 for
	 * both.
	 */
	static final int ODPP_FLAG_IGNORE_INVALID                 = 0x2;

	// NID provider operands
	static final int NIDOPERANDBASE                           = 0x1801;
	/**
	 * NID operands occupy 0x1801 to 0x180E. Parts, separator and flag operands are each laid out
	 * in the same FR, ES, IT, UK, US, CA order where that country has one.
	 */
	static final int ODPP_OPR_NID_FR_PARTS                    = (NIDOPERANDBASE+0);
	static final int ODPP_OPR_NID_ES_PARTS                    = (NIDOPERANDBASE+1);
	static final int ODPP_OPR_NID_IT_PARTS                    = (NIDOPERANDBASE+2);
	static final int ODPP_OPR_NID_UK_PARTS                    = (NIDOPERANDBASE+3);
	static final int ODPP_OPR_NID_US_PARTS                    = (NIDOPERANDBASE+4);
	static final int ODPP_OPR_NID_CA_PARTS                    = (NIDOPERANDBASE+5);
	static final int ODPP_OPR_NID_FR_SEP                      = (NIDOPERANDBASE+6);
	static final int ODPP_OPR_NID_ES_SEP                      = (NIDOPERANDBASE+7);
	static final int ODPP_OPR_NID_IT_SEP                      = (NIDOPERANDBASE+8);
	static final int ODPP_OPR_NID_UK_SEP                      = (NIDOPERANDBASE+9);
	static final int ODPP_OPR_NID_US_SEP                      = (NIDOPERANDBASE+10);
	static final int ODPP_OPR_NID_CA_SEP                      = (NIDOPERANDBASE+11);
	static final int ODPP_OPR_NID_UK_FLAGS                    = (NIDOPERANDBASE+12);
	static final int ODPP_OPR_NID_US_FLAGS                    = (NIDOPERANDBASE+13);

	// NID French parts mask
	static final int ODPP_FR_PARTS_MASK_SEX                   = 0x1;
	/**
	 * French parts are bit flags, so selecting all five parts gives 0x1F.
	 */
	static final int ODPP_FR_PARTS_MASK_YEAR                  = 0x2;
	static final int ODPP_FR_PARTS_MASK_MONTH                 = 0x4;
	static final int ODPP_FR_PARTS_MASK_DEPT                  = 0x8;
	static final int ODPP_FR_PARTS_MASK_COMMUNE               = 0x10;

	// NID Italian parts mask								  
	static final int ODPP_IT_PARTS_MASK_NAME                  = 0x1;
	static final int ODPP_IT_PARTS_MASK_BIRTH_DATE            = 0x2;
	static final int ODPP_IT_PARTS_MASK_REGION                = 0x4;

	// NID UK parts mask
	static final int ODPP_UK_PARTS_MASK_PREFIX                = 0x1;
	/**
	 * ODPP_FLAG_UK_FORM_3_PART has the same value (0x1) as ODPP_UK_PARTS_MASK_PREFIX. They stay
	 * distinct only because they are read under different operands: the UK parts operand and
	 * ODPP_OPR_NID_UK_FLAGS.
	 */
	static final int ODPP_FLAG_UK_FORM_3_PART                 = 0x1;
	static final int ODPP_FLAG_UK_FORM_5_PART                 = 0x2;

	// NID Canadian parts mask
	static final int ODPP_CA_PARTS_MASK_HEAD                  = 0x1;

	// NID US NAS flags mask
	static final int ODPP_FLAG_US_RANDOM                      = 0x1;
	/**
	 * US flags are bits read under ODPP_OPR_NID_US_FLAGS. RANDOM, DIST_TABLE and ZOS_TABLE
	 * together give 0x7.
	 */
	static final int ODPP_FLAG_USE_DIST_TABLE                 = 0x2;
	static final int ODPP_FLAG_USE_ZOS_TABLE                  = 0x4;

	//NID provider specific values
	static final int NIDVALUEBASE                             = 0x1901;
	
	// CCN specific operands
	static final int CCNOPERANDBASE                           = 0x1965;
	/**
	 * The CCN operand is 0x1965. The two CCN flags that follow are bits passed as that operand's
	 * value, not operand codes.
	 */
	static final int ODPP_OPR_CCN_FLAGS                       = (CCNOPERANDBASE+0);
	static final int ODPP_FLAG_CCN_RANDOM                     = 0x1;
	static final int ODPP_FLAG_CCN_ISSUER6                    = 0x2;

	// CCN provider specific values
	static final int CCNVALUEBASE                             = 0x1976;
	
	// EML specific operands
	static final int EMLOPERANDBASE                           = 0x1986;
	/**
	 * EML operands occupy 0x1986 to 0x198D.
	 */
	static final int ODPP_OPR_EML_FLAGS                       = (EMLOPERANDBASE+0);
	static final int ODPP_OPR_EML_DOMAIN                      = (EMLOPERANDBASE+1);
	static final int ODPP_OPR_EML_NAME1COL_INDEX              = (EMLOPERANDBASE+2);
	static final int ODPP_OPR_EML_NAME2COL_INDEX              = (EMLOPERANDBASE+3);
	static final int ODPP_OPR_EML_USERPRFX                    = (EMLOPERANDBASE+4);
	static final int ODPP_OPR_EML_SEPARATOR                   = (EMLOPERANDBASE+5);
	static final int ODPP_OPR_EML_HASHSEED                    = (EMLOPERANDBASE+6);
	static final int ODPP_OPR_EML_HASHDOMAIN                  = (EMLOPERANDBASE+7);
	
	// EML specific flag operands
	static final int ODPP_EML_FLAG_INITIAL                    = 0x1;
	/**
	 * EML flags are bits, so combinations such as LOWER|HASH_ENABLED (0xA) are representable.
	 */
	static final int ODPP_EML_FLAG_LOWER                      = 0x2;
	static final int ODPP_EML_FLAG_UPPER                      = 0x4;
	static final int ODPP_EML_FLAG_HASH_ENABLED               = 0x8;
	                                      					  
	// EML specific operand values						  
	static final int EMLVALUEBASE                             = 0x19A6;
	/**
	 * Domain values start at 0x19A6 and are alternatives, not bits, so only one of them applies at
	 * a time.
	 */
	static final int ODPP_EML_DOMAIN_KEEP                     = (EMLVALUEBASE+0);
	static final int ODPP_EML_DOMAIN_REGISTERED               = (EMLVALUEBASE+1);
	static final int ODPP_EML_DOMAIN_UNREGISTERED             = (EMLVALUEBASE+2);

	// COL specific operands
	static final int COLOPERANDBASE                           = 0x19e6;
	/**
	 * COL operands occupy 0x19E6 to 0x19EE. They stay below COLVALUEBASE (0x19F6), so operand and
	 * value codes do not overlap.
	 */
	static final int ODPP_OPR_COL_MASK                        = (COLOPERANDBASE+0);
	static final int ODPP_OPR_COL_VARSEED                     = (COLOPERANDBASE+1);
	static final int ODPP_OPR_COL_LITSEED                     = (COLOPERANDBASE+2);
	static final int ODPP_OPR_COL_RNDSEED                     = (COLOPERANDBASE+3);
	static final int ODPP_OPR_COL_COPY                        = (COLOPERANDBASE+4);
	static final int ODPP_OPR_COL_LENGTH                      = (COLOPERANDBASE+5);
	static final int ODPP_OPR_COL_NUM                         = (COLOPERANDBASE+6);
	static final int ODPP_OPR_COL_TRIM                        = (COLOPERANDBASE+7);
	static final int ODPP_OPR_COL_BINARY                      = (COLOPERANDBASE+8);
	
	// COL specific operand values						  
	static final int COLVALUEBASE                             = 0x19F6;
	/**
	 * COL values run from 0x19F6 to 0x19F9.
	 */
	static final int ODPP_COL_MASK_UNIQUE                     = (COLVALUEBASE+0);
	static final int ODPP_COL_MASK_HASH                       = (COLVALUEBASE+1);
	static final int ODPP_COL_LENGTH_MAX                      = (COLVALUEBASE+2);
	static final int ODPP_COL_BINARY_SCALED                   = (COLVALUEBASE+3);

	// LKP specific operands
	static final int LOOKUPOPERANDBASE                        = 0x1a10;
	/**
	 * This is an alias rather than a new code. It has the same value as ODPP_OPR_SOURCE_COLS
	 * (0x1015), so both names are treated as one operand.
	 */
	static final int ODPP_OPR_LOOKUP_SEARCH_COLS              = ODPP_OPR_SOURCE_COLS;	
	static final int ODPP_OPR_SRC_COL_OPERATOR				  = (LOOKUPOPERANDBASE + 0); 
	static final int ODPP_OPR_LDS_ID                          = (LOOKUPOPERANDBASE + 1);	
	static final int ODPP_OPR_LDS_LIB                         = (LOOKUPOPERANDBASE + 2); 
	static final int ODPP_OPR_LOOKUP_REPLACE_COLS             = (LOOKUPOPERANDBASE + 3);
	static final int ODPP_OPR_LOOKUP_TRIM_CHARS               = (LOOKUPOPERANDBASE + 4);
	static final int ODPP_OPR_LOOKUP_SEED                     = (LOOKUPOPERANDBASE + 5);
	static final int ODPP_OPR_LOOKUP_LIMIT                    = (LOOKUPOPERANDBASE + 6);
	static final int ODPP_OPR_LOOKUP_FLAGS                    = (LOOKUPOPERANDBASE + 7);
	static final int ODPP_OPR_LOOKUP_HASH_SEQ_COL_NAME        = (LOOKUPOPERANDBASE + 8);
	static final int ODPP_OPR_LKP_CACHE_TEMP_PATH             = (LOOKUPOPERANDBASE + 9);
	/**
	 * This is an alias of ODPP_OPR_LKP_CACHE_TEMP_PATH (0x1A19), so the cache path and the random
	 * lookup path use one operand code.
	 */
	static final int ODPP_OPR_RND_LKP_TEMP_PATH               = ODPP_OPR_LKP_CACHE_TEMP_PATH;
	static final int ODPP_OPR_LKP_CACHE_MEM_THRESHHOLD        = (LOOKUPOPERANDBASE + 10);
	static final int ODPP_OPR_LKP_PRESERVE_NULL               = (LOOKUPOPERANDBASE + 11);
	static final int ODPP_OPR_LKP_PRESERVE_BLANK              = (LOOKUPOPERANDBASE + 12);	
	/**
	 * Offsets 13 to 17 are taken by the LDS_* operands below, which are written as 9+4 through
	 * 9+8. That is why this one jumps to +18.
	 */
	static final int ODPP_OPR_LKP_PRESERVE_ZEROLEN            = (LOOKUPOPERANDBASE + 18);
	static final int ODPP_OPR_LKP_PRESERVE_NOTFOUND           = (LOOKUPOPERANDBASE + 19);
	static final int ODPP_OPR_LKP_SPL_HASH_VAL_SINGLE_COL_NULL            	= (LOOKUPOPERANDBASE + 20);
	static final int ODPP_OPR_LKP_SPL_HASH_VAL_SINGLE_COL_BLANK           	= (LOOKUPOPERANDBASE + 21);
	static final int ODPP_OPR_LKP_SPL_HASH_VAL_SINGLE_COL_ZEROLEN         	= (LOOKUPOPERANDBASE + 22);
	static final int ODPP_OPR_LKP_SPL_HASH_VAL_MULTI_COL_NULL            	= (LOOKUPOPERANDBASE + 23);
	static final int ODPP_OPR_LKP_SPL_HASH_VAL_MULTI_COL_BLANK           	= (LOOKUPOPERANDBASE + 24);
	static final int ODPP_OPR_LKP_SPL_HASH_VAL_MULTI_COL_ZEROLEN         	= (LOOKUPOPERANDBASE + 25);
	static final int ODPP_OPR_LKP_SPL_HASH_VAL_MULTI_COL_MIXED           	= (LOOKUPOPERANDBASE + 26);
	static final int ODPP_OPR_LKP_NOT_FOUND_REPLACEMENT_ROW          	   	= (LOOKUPOPERANDBASE + 27);
	/**
	 * 0x1A10 + 9 + 4 = 0x1A1D. The USERNAME to CODEPAGE codes fill offsets 13 to 17 and must not
	 * collide with the PRESERVE_* and SPL_HASH_* operands.
	 */
	static final int ODPP_OPR_LDS_USERNAME                    = (LOOKUPOPERANDBASE + 9 + 4);
	static final int ODPP_OPR_LDS_PASSWORD                    = (LOOKUPOPERANDBASE + 9 + 5);
	static final int ODPP_OPR_LDS_CONN_STRING                 = (LOOKUPOPERANDBASE + 9 + 6);
	static final int ODPP_OPR_LDS_SCHEMA                      = (LOOKUPOPERANDBASE + 9 + 7);
	static final int ODPP_OPR_LDS_CODEPAGE                    = (LOOKUPOPERANDBASE + 9 + 8);

	// LKP specific operand values
	static final int LOOKVALUEBASE                            = 0x1a2b;
	/**
	 * Lookup values start at 0x1A2B. The AND/OR and YES/NO pairs are alternatives, not bits.
	 */
	static final int ODPP_LDS_OPERATOR_AND                    = (LOOKVALUEBASE+0);
	static final int ODPP_LDS_OPERATOR_OR                     = (LOOKVALUEBASE+1);
	static final int ODPP_LDS_OPERATOR_YES					  = (LOOKVALUEBASE+2);
	static final int ODPP_LDS_OPERATOR_NO					  = (LOOKVALUEBASE+3);
	static final int ODPP_LDS_DB2_LUW                         = (LOOKVALUEBASE+4);
	// LKP specific flags
	static final int ODPP_FLAG_LOOKUP_CACHE                   = 0x0001;
	/**
	 * Lookup flags are bits, so CACHE|HASH, for example, is 0x9.
	 */
	static final int ODPP_FLAG_LOOKUP_NOCACHE                 = 0x0002;
	static final int ODPP_FLAG_LOOKUP_SRC_UPR                 = 0x0004;
	static final int ODPP_FLAG_LOOKUP_HASH                    = 0x0008;
	static final int ODPP_FLAG_LOOKUP                         = 0x0010;
	static final int ODPP_FLAG_LOOKUP_USE_MEM_CACHE_ONLY      = 0x0020;

	// HASH specific operands
	static final int HASHOPERANDBASE                          = 0x1A3A;
	/**
	 * HASH operands use offsets 2 to 18 from 0x1A3A, which is 0x1A3C to 0x1A4C. Offsets 0 and 1
	 * are not assigned here.
	 */
	static final int ODPP_OPR_HASH_MAXVALUE                   = (HASHOPERANDBASE+2);
	static final int ODPP_OPR_HASH_SEED_LIT                   = (HASHOPERANDBASE+3);
	static final int ODPP_OPR_HASH_SEED_ENV                   = (HASHOPERANDBASE+4);
	static final int ODPP_OPR_HASH_SEED_RANDOM                = (HASHOPERANDBASE+5);
	static final int ODPP_OPR_HASH_SEED_COL                   = (HASHOPERANDBASE+6);
	static final int ODPP_OPR_HASH_DEST_COL                   = (HASHOPERANDBASE+7);
	static final int ODPP_OPR_HASH_TRIM_CHARS                 = (HASHOPERANDBASE+8);
	static final int ODPP_OPR_SRC_COL_SEP                     = (HASHOPERANDBASE+9);
	static final int ODPP_OPR_HASH_FLAGS                      = (HASHOPERANDBASE+10);
	static final int ODPP_OPR_HASH_ALGO                       = (HASHOPERANDBASE+11);
	static final int ODPP_OPR_HASH_SPL_HASH_VAL_SINGLE_COL_NULL            	= (HASHOPERANDBASE+12);
	static final int ODPP_OPR_HASH_SPL_HASH_VAL_SINGLE_COL_BLANK           	= (HASHOPERANDBASE+13);
	static final int ODPP_OPR_HASH_SPL_HASH_VAL_SINGLE_COL_ZEROLEN         	= (HASHOPERANDBASE+14);
	static final int ODPP_OPR_HASH_SPL_HASH_VAL_MULTI_COL_NULL            	= (HASHOPERANDBASE+15);
	static final int ODPP_OPR_HASH_SPL_HASH_VAL_MULTI_COL_BLANK           	= (HASHOPERANDBASE+16);
	static final int ODPP_OPR_HASH_SPL_HASH_VAL_MULTI_COL_ZEROLEN         	= (HASHOPERANDBASE+17);
	static final int ODPP_OPR_HASH_SPL_HASH_VAL_MULTI_COL_MIXED           	= (HASHOPERANDBASE+18);

	// HASH specific flag operand values
	static final int HASHVALUEBASE                            = 0x1A55;
	/**
	 * This value is built from VALUEBASE, not HASHVALUEBASE, and equals ODPP_METHOD_MASK (0x1406).
	 * Because of that, the two cannot both appear as case labels in one switch.
	 */
	static final int ODPP_METHOD_HASH                         = (VALUEBASE+6);
	/**
	 * HASHVALUEBASE is 0x1A55, so this algorithm value is 0x1A55 and the retry values that follow
	 * are 0x1A56 and 0x1A57.
	 */
	static final int ODPP_HASH_ALGO_1                         = (HASHVALUEBASE+0);

	//ODPP_OPR_RETRY_FAILED
	static final int ODPP_NO_RETRY_FAILED                     = (HASHVALUEBASE+1);
	/**
	 * These are the two values of ODPP_OPR_RETRY_FAILED, even though they are numbered from the
	 * HASH value base.
	 */
	static final int ODPP_RETRY_FAILED                        = (HASHVALUEBASE+2);

	// HASH specific optional request operand values
	static final int ODPP_HASH_REQ_SEED_COL_INDEX             = (HASHVALUEBASE+13);
	/**
	 * 0x1A55 + 14 = 0x1A63, one below AGEOPERANDBASE (0x1A64), so the hash request and age ranges
	 * stay adjacent without overlapping.
	 */
	static final int ODPP_HASH_REQ_MAX_HASH_VALUE             = (HASHVALUEBASE+14);

	// HASH Flags:
	static final int HASH_FLAG_SRC_TO_UPPER                   = 0x1;

	// Age operands
	static final int AGEOPERANDBASE                           = 0x1A64;
	/**
	 * Age operands run from 0x1A64 to 0x1A69. AGEVALUEBASE is 17 past the base (0x1A75), which
	 * leaves room for more operands.
	 */
	static final int ODPP_OPR_AGE_YEAR                        = (AGEOPERANDBASE);
	static final int ODPP_OPR_AGE_MONTH                       = (AGEOPERANDBASE+1);
	static final int ODPP_OPR_AGE_WEEK                        = (AGEOPERANDBASE+2);
	static final int ODPP_OPR_AGE_DAY                         = (AGEOPERANDBASE+3);
	static final int ODPP_OPR_AGE_SPECIFIC_YEAR               = (AGEOPERANDBASE+4);
	static final int ODPP_OPR_AGE_CENTURY_PIVOT               = (AGEOPERANDBASE+5);

	// Age specific values
	static final int AGEVALUEBASE                             = (AGEOPERANDBASE+17);

	// Java Error definitions
	static final int JAVABASE 								  = 0x4000;
	/**
	 * Java-side codes start at 0x4000, well above the native ranges shown, so this
	 * duplicate-provider code is 0x4001.
	 */
	static final int ODPP_JAVA_ERR_DUPLICATE_PROVIDER			 = (JAVABASE+1);
}
