/*
 * Maps icon names to image file paths, all relative to the plug-in root: small icons under
 * icons/small, wizard images under icons/wizard. Each constant is a plain string key, so changing
 * a value only changes which file a caller gets; the names and paths are not checked against each
 * other anywhere in this class.
 */
package com.ibm.nex.design.dir.ui;

/**
 * Utility class with constants for icon image paths, relative to the plug-in root
 * and resolved through {@link DesignDirectoryUI#getImage(String)}.
 */
public class ImageDescription {

	public static final String ACCESS_CONTROL_DOMAIN = "icons/small/accessControlDomain.gif"; //$NON-NLS-1$

	public static final String ARCHIVE_FILE = "icons/small/archiveFile.gif"; //$NON-NLS-1$

	public static final String ATTRIBUTE = "icons/small/attribute.gif"; //$NON-NLS-1$

	public static final String CHECKED = "icons/small/checked.gif"; //$NON-NLS-1$

	/**
	 * Wizard images are kept apart from the small icons, in icons/wizard, and are PNG files;
	 * SERVICE_WIZARD follows the same layout.
	 */
	public static final String COLUMN_MAP_WIZARD = "icons/wizard/wiz_columnMap.png"; //$NON-NLS-1$

	public static final String COMPARE = "icons/small/compare.gif"; //$NON-NLS-1$

	/**
	 * This and every other path ending in _ovr names an overlay image, the small mark drawn on top
	 * of another icon; the misspelled constant name is the one callers use, so renaming it means
	 * changing every reference.
	 */
	public static final String CONNECTION_DICORATION = "icons/small/connected_ovr.gif"; //$NON-NLS-1$

	public static final String DATA_ACCESS_PLAN = "icons/small/dataAccessPlan.gif"; //$NON-NLS-1$

	public static final String DATASTORE = "icons/small/datastore.gif"; //$NON-NLS-1$

	public static final String DATASTOREFOLDER = "icons/small/datastoreFolder.gif"; //$NON-NLS-1$

	public static final String DIRECTORYCONNECTION = "icons/small/directoryConnection.gif"; //$NON-NLS-1$

	public static final String DISCONNECTION_DICORATION = "icons/small/disconnected_ovr.gif"; //$NON-NLS-1$

	public static final String ENTITY = "icons/small/entity.gif"; //$NON-NLS-1$

	/**
	 * ERROR_DECORATE_ICON is the overlay form and ERROR_ICON the full-size form of the error
	 * image; callers pick by constant, not by file name.
	 */
	public static final String ERROR_DECORATE_ICON = "icons/small/error_ovr.gif"; //$NON-NLS-1$

	public static final String ERROR_ICON = "icons/small/error.gif"; //$NON-NLS-1$

	public static final String FILE_DATASTORE = "icons/small/fileDatastore.gif"; //$NON-NLS-1$

	public static final String FKDECORATE = "icons/small/fk_ovr.gif"; //$NON-NLS-1$

	public static final String INCLUDED_DECORATOR = "icons/small/included_ovr.gif"; //$NON-NLS-1$

	/**
	 * The four loading paths differ only in the trailing digit, 1 to 4, one constant per file.
	 */
	public static final String LOADING_1 = "icons/small/loading1.gif"; //$NON-NLS-1$

	public static final String LOADING_2 = "icons/small/loading2.gif"; //$NON-NLS-1$

	public static final String LOADING_3 = "icons/small/loading3.gif"; //$NON-NLS-1$

	public static final String LOADING_4 = "icons/small/loading4.gif"; //$NON-NLS-1$

	public static final String OCM_ACCESS_DENY_ICON = "icons/small/ocmAccessDeny.gif"; //$NON-NLS-1$

	public static final String OCM_ACCESS_GRANT_ICON = "icons/small/ocmAccessGrant.gif"; //$NON-NLS-1$

	public static final String OCM_ICON = "icons/small/ocm.gif"; //$NON-NLS-1$

	public static final String OUT_SYNC_DECORATOR = "icons/small/outOfSync_ovr.gif"; //$NON-NLS-1$

	public static final String PKDECORATE = "icons/small/pk_ovr.gif"; //$NON-NLS-1$

	public static final String PKFKDECORATE = "icons/small/pkfk_ovr.gif"; //$NON-NLS-1$

	public static final String PKRELDECORATE = "icons/small/pkrel_ovr.gif"; //$NON-NLS-1$

	public static final String POINT_AND_SHOOT = "icons/small/pointAndShoot.gif"; //$NON-NLS-1$

	public static final String POLICY_DECORATOR = "icons/small/policy_ovr.gif"; //$NON-NLS-1$

	public static final String PRIMARYKEY = "icons/small/primaryKey.gif"; //$NON-NLS-1$

	public static final String QUESTION_DECORATOR = "icons/small/question_ovr.gif"; //$NON-NLS-1$

	/**
	 * The constant name is used as it stands; its path names the required overlay file.
	 */
	public static final String REQUIREDCORATE = "icons/small/required_ovr.gif"; //$NON-NLS-1$

	public static final String SCHEMA = "icons/small/schema.gif"; //$NON-NLS-1$

	public static final String SERVER = "icons/small/server.gif"; //$NON-NLS-1$

	public static final String SERVICE = "icons/small/service.gif"; //$NON-NLS-1$

	public static final String SERVICE_WIZARD = "icons/wizard/wiz_service.png"; //$NON-NLS-1$

	public static final String STORAGE_PROFILE = "icons/small/storageProfile.gif"; //$NON-NLS-1$

	public static final String UNCHECKED = "icons/small/unchecked.gif"; //$NON-NLS-1$

	/**
	 * YES is the only icons/small path here stored as a PNG and the only one prefixed glyph_.
	 */
	public static final String YES = "icons/small/glyph_yes.png"; //$NON-NLS-1$

}
