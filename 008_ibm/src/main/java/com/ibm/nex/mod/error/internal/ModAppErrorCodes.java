/*
 * Holds the masking component's numeric message codes as int constants on an interface, so a class
 * can name them directly or implement the interface to use them unqualified. The values start at
 * 3738 and rise by one per constant up to 3894. 3769 is the only number left out, and no two
 * constants share a value. Each is a compile-time constant, so its value is copied into the
 * classes that read it, and changing a number means recompiling those classes. A code added after
 * 3894 keeps every value unique.
 */
package com.ibm.nex.mod.error.internal;

/**
 * Message codes used by the masking component.
 */
public interface ModAppErrorCodes {
	/**
	 * This and a few other fields leave out final, but every field of an interface is implicitly
	 * public, static and final. They therefore act exactly like the fields that spell final out,
	 * and an assignment to them anywhere else will not compile.
	 */
	public static int ODPP_INIT_FAILURE = 3738;
	public static int MOD_APP_OPTION_FAILURE = 3739;
	public static int MOD_APP_WORK_ITEM_FAILURE = 3740;
	public static int GENERIC_UNEXPECTED_ERROR = 3741;
	public static int HADOOP_NOT_CONFIGURED = 3742;
	public static int INPUT_FILE_INVALID_FILE = 3743;
	public static int FILE_IO_ERROR_READ = 3744;
	public static int FILE_NOT_JSON = 3745;
	public static int FILE_UNPARSEABLE = 3746;
	/**
	 * Writing final static instead of static final makes no difference, because modifier order has
	 * no effect on the constant.
	 */
	public final static int NO_WORK_IN_FILE = 3747;
	public static final int UNABLE_TO_LOAD_PROVIDER = 3748;
	public static int NO_DESCRIPTOR_VALUE_PROVIDED = 3749;
	public static final int INVALID_WORK_QUEUE = 3750;
	public static final int UNABLE_TO_INSTANTIATE = 3751;
	public static final int NO_INPUT_URI_SPECIFIED = 3752;
	public static final int NO_FILE_PATTERN_SPECIFIED = 3753;
	public static final int FILE_TYPE_NOT_SPECIFIED = 3754;
	public static final int RUN_NOT_SPECIFIED = 3755;
	public static final int INPUT_URI_NOT_DIRECTORY = 3756;
	public static final int ODPP_ERROR_CODE = 3757;
	public static final int INVALID_GRAMMAR = 3758;
	public static final int UNSUPPORTED_NATIVE_METHOD = 3759;
	public static final int UNABLE_TO_CONVERT = 3760;
	public static final int REQUIRE_HASHFLAG = 3761;
	public static final int INVALID_HASHFLAG = 3762;
	public static final int INVALID_HASHFLAG_OPTION = 3763;
	public static final int ARGUMENT_EXCLUSIVE = 3764;
	public static final int ARGUMENT_INCLUSIVE = 3765;
	public static final int MASKING_FAILURE_XML_MERGE = 3766;
	public static final int INVALID_CHARSET = 3767;
	public static final int INVALID_OPTION = 3768;
	/**
	 * 3769 is skipped here, since 3768 is followed directly by 3770. No name in this interface
	 * maps to 3769, so a lookup by that number matches none of these constants.
	 */
	public static final int NO_SOURCE_DATE_FORMAT = 3770;
	public static final int NO_AGE_OPTION_PROVIDED = 3771;
	public static final int INVALID_SPECIFIC_YEAR_OPTION = 3772;
	public static final int INVALID_TRIM_CHARS = 3773;
	public static final int INVALID_SEP_CHARS = 3774;
	public static final int INVALID_ENUMERATED_VALUE_REQUIRED = 3775;
	public static final int NO_HADOOP_CACHE_PROVIDED = 3776;
	public static final int MASKING_FAILURE_XML_PARSE = 3777;
	public static final int MASKING_KEY_PROHIBITED = 3778;
	public static final int MASKING_KEY_VALUE_INVALID = 3779;
	public static final int MASKING_KEYS_SKIPPED_VALUE = 3780;
	public static final int INPUT_URI_SCHEME_INVALID = 3781;
	public static final int OUTPUT_URI_SCHEME_INVALID = 3782;
	public static final int REPORT_INIT_FAILURE = 3783;
	public static final int INVALID_REPLACE_OPTION = 3784;
	public static final int HADOOP_OUTPUTURI_IS_INPUTURI = 3785;
	public static final int UNSUPPORTED_FILE_TYPE = 3786;
	public static final int UNSUPPORTED_AFF_OPTION = 3787;
	public static final int NO_XML_ON_HADOOP = 3788;
	public static final int NO_XML_NODES = 3789;
	public static final int NO_NODE_PATH = 3790;
	public static final int NO_NODE_ELEMENTS = 3791;
	public static final int NO_ELEMENT_NAME = 3792;
	public static final int NO_ELEMENT_PATH = 3793;
	public static final int NO_ELEMENT_MASK = 3794;
	public static final int PARAMETER_OUTSIDE_RANGE = 3795;
	public static final int WORK_ITEM_ERROR_LIMIT_EXCEEDED = 3796;
	public static final int FILE_ERROR_LIMIT_EXCEEDED = 3797;
	public static final int INVALID_PROVIDER_STRING = 3798;
	public static final int MASKING_KEY_NON_INCREMENTAL = 3799;
	public static final int INVALID_REPORT = 3800;
	public static final int REPORT_NOT_SPECIFIED = 3801;
	public static final int INVALID_REPORT_DIRECTORY = 3802;
	public static final int FILES_NOT_FOUND = 3803;
	/**
	 * FILES_NOT_FOUND 3803, FILE_NOT_FOUND 3804, CFGPARSER_FILE_NOT_FOUND 3843 and
	 * SPECIFIC_FILE_NOT_FOUND 3887 are four distinct codes. Picking one of them for another
	 * selects a different message.
	 */
	public static final int FILE_NOT_FOUND = 3804;
	/**
	 * The INFO_ names fill the unbroken run 3805 to 3811 among the error codes rather than a
	 * separate range. The number alone therefore does not tell an informational code from an error
	 * code.
	 */
	public static final int INFO_PROCESSING_MSG = 3805;
	public static final int INFO_MOD_INITIATED = 3806;
	public static final int INFO_MOD_COMPLETE = 3807;
	public static final int INFO_MOD_TERMINATING = 3808;
	public static final int INFO_MOD_EXITCODE = 3809;
	public static final int INFO_MOD_HADOOP_INITIATED = 3810;
	public static final int INFO_PROC_WORK_ITEM = 3811;
	public static final int FILE_PATTERN_SPECIFIED_FOR_HADOOP = 3812;
	public static final int CRYPTOGRAPHIC_INITIALIZATION_FAILURE = 3813;
	public static final int UNABLE_TO_CREATE_OUTPUT_FILE = 3814;
	public static final int PROVIDER_JAR_FILE_NOT_FOUND = 3815;
	public static final int PROVIDER_JAR_FILE_INVALID = 3816;
	public static final int PROVIDER_JAR_MANIFEST_NOT_FOUND = 3817;
	public static final int PROVIDER_JAR_MANIFEST_INVALID = 3818;
	public static final int PROVIDER_JAR_CLASS_INVALID = 3819;
	public static final int UNRECOGNIZED_KEYWORD = 3820;
	public static final int UNRECOGNIZED_LINE_FORMAT = 3821;
	public static final int INVALID_VALUE_FOR_KEYWORD = 3822;
	public static final int NO_CURRENT_WORK_ITEM = 3823;
	public static final int KEYWORD_ALREADY_SPECIFIED = 3824;
	public static final int NO_FILE_TYPE_SPECIFIED = 3825;
	public static final int INVALID_FILE_TYPE_SPECIFIED = 3826;
	public static final int NO_WORK_FILE_SPECIFIED = 3827;
	public static final int UNSUPPORTED_CHARSET = 3828;
	/**
	 * BAD_CONTINUATION 3829 and NO_CONTINUATION 3830 are separate from
	 * CFGPARSER_BAD_CONTINUATION_WARNING 3846 and CFGPARSER_MISSING_CONTINUATION_WARNING 3847.
	 * Despite their similar names, each of the four reports its own message.
	 */
	public static final int BAD_CONTINUATION = 3829;
	public static final int NO_CONTINUATION = 3830;
	public static final int REPORT_UNABLE_TO_CONVERT = 3831;
	
	// more parser codes
	public static final int CFGPARSER_GENERAL_FIELD_SET_ERROR					= 3832;
	/**
	 * The CFGPARSER_ codes do not form one span. The run 3832 to 3848 has REPORT_ codes at 3834
	 * and 3836, and more CFGPARSER_ values appear at 3856, 3857 and 3859, so a check by number
	 * range cannot stand in for the prefix.
	 */
	public static final int CFGPARSER_INVALID_KEY 								= 3833;
	public static final int REPORT_OPEN_NOT_SUPPORTED							= 3834;
	public static final int CFGPARSER_CREATE_ELEMENT_ERROR						= 3835;
	public static final int REPORT_LOCATION 									= 3836;
	public static final int CFGPARSER_INSTANCE_CREATION_ERROR					= 3837;
	public static final int CFGPARSER_IO_ERROR									= 3838;
	public static final int CFGPARSER_READER_IS_NULL							= 3839;
	public static final int CFGPARSER_SYNTAX_ERROR								= 3840;
	public static final int CFGPARSER_UNEXPECTED_TRAILING_TEXT					= 3841;
	public static final int CFGPARSER_UNTERMINATED_QUOTE 						= 3842;
	public static final int CFGPARSER_FILE_NOT_FOUND							= 3843;
	public static final int CFGPARSER_FILE_IS_NULL								= 3844;
	public static final int CFGPARSER_GENERAL_PARSE_ERROR						= 3845;
	/**
	 * 3846 to 3848 carry WARNING in their names yet share the same number space as the error codes
	 * around them.
	 */
	public static final int CFGPARSER_BAD_CONTINUATION_WARNING					= 3846;
	public static final int CFGPARSER_MISSING_CONTINUATION_WARNING				= 3847;
	public static final int CFGPARSER_FIELD_OVERRIDE_WARNING					= 3848;
	/**
	 * The WORKQUEUE_VALIDATOR_ names occupy the unbroken run 3849 to 3855, after which CFGPARSER_
	 * resumes at 3856.
	 */
	public static final int WORKQUEUE_VALIDATOR_DEFAULTING_HADOOP_CACHE			= 3849;
	public static final int WORKQUEUE_VALIDATOR_DEFAULTING_INPUT				= 3850;
	public static final int WORKQUEUE_VALIDATOR_DEFAULTING_OUTPUT				= 3851;
	public static final int WORKQUEUE_VALIDATOR_DEFAULTING_DELIMITER			= 3852;
	public static final int WORKQUEUE_VALIDATOR_DEFAULTING_RUN					= 3853;
	public static final int WORKQUEUE_VALIDATOR_DEFAULTING_FILE_TYPE			= 3854;
	public static final int WORKQUEUE_VALIDATOR_HADOOP_IGNORES_REPLACE			= 3855;
	public static final int CFGPARSER_INVALID_VALUE								= 3856;
	public static final int CFGPARSER_GENERAL_DESERIALIZE_ERROR					= 3857;
	
	/**
	 * NO_SPACE continues the count at 3858, right after 3857, even though it carries no prefix
	 * among the parser codes around it.
	 */
	public static final int NO_SPACE = 3858;
	/**
	 * INVALID_ENUMERATED_VALUE_REQUIRED 3775, this code 3859 and INVALID_ENUMERATED_VALUE 3871 all
	 * name enumeration problems but are three separate numbers.
	 */
	public static final int CFGPARSER_INVALID_ENUMERATION_VALUE  							= 3859;
	public static final int URI_NOT_HIERARCHICAL											= 3860;
	public static final int UNABLE_DELETE_FILE												= 3861;
	public static final int PERFORMING_SETUP_MSG											= 3862;
	public static final int FILE_NAME_INVALID 												= 3863;
	public static final int OMITTED_EXCLUSIVE_CONFIG_VALUE									= 3864;
	public static final int OMITTED_INCLUSIVE_CONFIG_VALUE									= 3865;
	public static final int UNSUPPORTED_OS													= 3866;
	public static final int LIBRARY_NOT_LOADED												= 3867;
	public static final int INVALID_PARAMETER												= 3868;
	
	// stuff to support the validation/override of deserialized objects
	public static final int UNKNOWN_EXCLUSIVE_FIELD											= 3869;
	/**
	 * Each exclusive code here is one less than its inclusive partner: UNKNOWN_EXCLUSIVE_FIELD
	 * 3869 against 3870. The same holds for ARGUMENT_EXCLUSIVE 3764 against 3765 and
	 * OMITTED_EXCLUSIVE_CONFIG_VALUE 3864 against 3865.
	 */
	public static final int UNKNOWN_INCLUSIVE_FIELD											= 3870;
	public static final int INVALID_ENUMERATED_VALUE										= 3871;
	public static final int NO_VALUE_PROVIDED												= 3872;
	public static final int INVALID_ERROR_PATH												= 3873;
	public static final int INVALID_LICENSE_PATH											= 3874;
	// more parser codes
	public static final int TOO_MUCH_DESCRIPTORS		= 3875;
	
	/**
	 * 3876 directly follows TOO_MUCH_DESCRIPTORS at 3875, so the grouping comments in this
	 * interface break up the list without breaking the numbering.
	 */
	public static final int MASK_ERRO_ON_ROW_FOR_PROVIDER									= 3876;
	
	//for deeper exception handling
	public static final int EXCEPTION_FILE_NAV_INFO											= 3877;
	/**
	 * FIELD_MASK_ERROR 3878 and SOURCE_LINE_INFO 3879 continue the run begun by
	 * EXCEPTION_FILE_NAV_INFO at 3877.
	 */
	public static final int FIELD_MASK_ERROR												= 3878;
	public static final int SOURCE_LINE_INFO												= 3879;
	
	// few more parser message ids here
    public static final int TOO_FEW_FIELDS													= 3880;
    /**
     * TOO_FEW_FIELDS 3880 and TOO_MANY_FIELDS 3881 are separate codes, so a field-count check
     * reports a different message depending on which way the count is off.
     */
    public static final int TOO_MANY_FIELDS													= 3881;
    public static final int WARN_MALFORMED_INPUT											= 3882;
    /**
     * After 3883 the numbering goes on by one per constant up to 3894 with no further gap.
     */
    public static final int VALUE_UNCHANGED													= 3883;
    
    // error to be thrown when a datapresence check fails
    public static final int DATAPRESENCE_ERROR												= 3884;
    
    // General IO related error
    public static final int UNABLE_TO_CREATE_EXCEPTION_FILE									= 3885;
    
    // error to be thrown when a metadata file does not conform
    public static final int METADATA_CONFORMANCE_ERROR										= 3886;
    
    // error to be thrown when a file has been called out to be used specifically and cannot be found
    public static final int SPECIFIC_FILE_NOT_FOUND											= 3887;
    
    // error to be thrown when a checked environment variable is not set
    public static final int ENV_VAR_NOT_SET													= 3888;
    
    // error to be thrown when the hadoop client is unable to copy to hadoop
    public static final int HADOOP_COPY_ERROR												= 3889;
    
    // error to be thrown when a file rename in regular file system fails
    public static final int FILE_RENAME_FAILED												= 3890;
   
    // error to be thrown when an input uri is invalid
    public static final int INPUT_URI_INVALID												= 3891;
 
    //error to be thrown when the output uri is invalid
    public static final int OUTPUT_URI_INVALID												= 3892;
    
    //error to be thrown when the hadoop cache uri is invalid
    public static final int HADOOP_CACHE_URI_INVALID												= 3893;
    
    //error to be thrown when the report uri is invalid
    public static final int REPORT_URI_INVALID												= 3894;
}
