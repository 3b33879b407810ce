package com.ibm.nex.datatools.logical.ui.ext.util;

/**
 * This class contains constants for use with the DataAccessModel UI classes and
 * plugins.
 */
public class DataAccessModelUIConstant {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/** The ldm file extension used to appear in the Project Explorer */
	public static final String PROJECT_EXPLORER_EXTENSION = ".ldm";

	/** The ldm file extension */
	public static final String LDM_EXTENSION = "ldm";

	/**
	 * Short name used for a package the user defines.
	 */
	public static final String USER_DEFINED_PACKAGE = "UDP";

	/**
	 * Annotation source that marks a model as a data access model.
	 */
	public static final String DAM_ANNOTATION_PROPERTY = "ibm.optim.DataAccessModel";

	public static final String DATA_DESIGN_PROJECT_NATURE = "com.ibm.datatools.core.ui.DatabaseDesignNature";

	/**
	 * These TransformWizard keys are public and not final, so any code can reassign them at run
	 * time; they name the stored wizard selections.
	 */
	public static String UPPER_NAME_CASE = "TransformWizard_SelectedUpperNameCase"; //$NON-NLS-1$

	public static String LOWER_NAME_CASE = "TransformWizard_SelectedLowerNameCase"; //$NON-NLS-1$

	public static String TITLE_NAME_CASE = "TransformWizard_SelectedTitleNameCase"; //$NON-NLS-1$

	public static String EXISTING_NAME_CASE = "TransformWizard_SelectedExistingNameCase"; //$NON-NLS-1$

	public static String NAME_SOURCE = "TransformWizard_SelectedNameSource"; //$NON-NLS-1$

	public static String LABEL_SOURCE = "TransformWizard_SelectedLabelSource"; //$NON-NLS-1$

	public static String DEFAULT_DATATYPE = "TransformWizard_SelectedDefaultDataType"; //$NON-NLS-1$

	public static String DEFAULT_LENGTH = "TransformWizard_SelectedDefaultLength"; //$NON-NLS-1$

	/**
	 * True only when the system property is set and its value is anything other than "false" in
	 * any letter case; an unset property yields false. It is read once, when this class is loaded.
	 */
	public static final boolean ENCODE_PLATFORM_RESOURCE_URIS = System
			.getProperty("org.eclipse.emf.common.util.URI.encodePlatformResourceURIs") != null //$NON-NLS-1$
			&& !"false".equalsIgnoreCase(System.getProperty("org.eclipse.emf.common.util.URI.encodePlatformResourceURIs")); //$NON-NLS-1$ //$NON-NLS-2$

	public static String DEFAULT_PRECISION = "TransformWizard_SelectedDefaultPrecision"; //$NON-NLS-1$

	public static String DEFAULT_SCALE = "TransformWizard_SelectedDefaultScale"; //$NON-NLS-1$

	public static String COMMENTS = "TransformWizard_SelectedComments"; //$NON-NLS-1$

	public static String LABELS = "TransformWizard_SelectedLabels"; //$NON-NLS-1$

	public static String ANNOTATIONS = "TransformWizard_SelectedAnnotations"; //$NON-NLS-1$

	public static String URLS = "TransformWizard_SelectedURLs"; //$NON-NLS-1$

	public static String DEPENDENCIES = "TransformWizard_SelectedDependencies"; //$NON-NLS-1$

	public static String DIAGRAMS = "TransformWizard_SelectedCreateDiagrams"; //$NON-NLS-1$

	public static String TRACEABILITY = "TransformWizard_SelectedCreateTraceability"; //$NON-NLS-1$

	/**
	 * This key names its own stored setting, separate from TRACEABILITY.
	 */
	public static String EXCLUDE_NON_TABLES = "TransformWizard_SelectedExcludeNonTables"; //$NON-NLS-1$

	public static String PACKAGE_NAME = "TransformWizard_SelectedPackageName"; //$NON-NLS-1$

	/**
	 * Unlike the other annotation names here, this one is not final.
	 */
	public static String SCHEMA_ANNOTATION = "ibm.optim.Schema";

	public static final String SOLUTION_ANNOTATION = "ibm.optim.Solution";
	public static final String PRODUCT_ANNOTATION = "ibm.optim.Product";
	public static final String MODULE_ANNOTATION = "ibm.optim.Module";

}
