package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.AscendingDescendingChoice;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.ArchiveIndexType;
import com.ibm.nex.model.oim.zos.EditAccess;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Access Definition Column</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getDisplay
 * <em>Display</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getHeadingDisplay
 * <em>Heading Display</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getHeadingPosition
 * <em>Heading Position</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getSortLevel
 * <em>Sort Level</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getSortOrder
 * <em>Sort Order</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getAccess
 * <em>Access</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getPredicate
 * <em>Predicate</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getArchiveIndexType
 * <em>Archive Index Type</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getArchiveDateFormat
 * <em>Archive Date Format</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getArchiveDate
 * <em>Archive Date</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getArchivePivotYear
 * <em>Archive Pivot Year</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getArchiveYears
 * <em>Archive Years</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getArchiveMonths
 * <em>Archive Months</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getArchiveWeeks
 * <em>Archive Weeks</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionColumnImpl#getArchiveDays
 * <em>Archive Days</em>}</li>
 * </ul>
 */
public class AccessDefinitionColumnImpl extends OIMObjectImpl implements
		AccessDefinitionColumn {
	/**
	 * The default value of the '{@link #getDisplay() <em>Display</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDisplay()
	 * @ordered
	 */
	protected static final YesNoChoice DISPLAY_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisplay() <em>Display</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDisplay()
	 * @ordered
	 */
	protected YesNoChoice display = DISPLAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeadingDisplay()
	 * <em>Heading Display</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getHeadingDisplay()
	 * @ordered
	 */
	protected static final NameLabelChoice HEADING_DISPLAY_EDEFAULT = NameLabelChoice.NULL;

	/**
	 * The cached value of the '{@link #getHeadingDisplay()
	 * <em>Heading Display</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getHeadingDisplay()
	 * @ordered
	 */
	protected NameLabelChoice headingDisplay = HEADING_DISPLAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeadingPosition()
	 * <em>Heading Position</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getHeadingPosition()
	 * @ordered
	 */
	protected static final LeftCenterRightChoice HEADING_POSITION_EDEFAULT = LeftCenterRightChoice.NULL;

	/**
	 * The cached value of the '{@link #getHeadingPosition()
	 * <em>Heading Position</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getHeadingPosition()
	 * @ordered
	 */
	protected LeftCenterRightChoice headingPosition = HEADING_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSortLevel() <em>Sort Level</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSortLevel()
	 * @ordered
	 */
	protected static final int SORT_LEVEL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSortLevel() <em>Sort Level</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSortLevel()
	 * @ordered
	 */
	protected int sortLevel = SORT_LEVEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getSortOrder() <em>Sort Order</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSortOrder()
	 * @ordered
	 */
	protected static final AscendingDescendingChoice SORT_ORDER_EDEFAULT = AscendingDescendingChoice.NULL;

	/**
	 * The cached value of the '{@link #getSortOrder() <em>Sort Order</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSortOrder()
	 * @ordered
	 */
	protected AscendingDescendingChoice sortOrder = SORT_ORDER_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccess() <em>Access</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAccess()
	 * @ordered
	 */
	protected static final EditAccess ACCESS_EDEFAULT = EditAccess.NULL;

	/**
	 * The cached value of the '{@link #getAccess() <em>Access</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAccess()
	 * @ordered
	 */
	protected EditAccess access = ACCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getPredicate() <em>Predicate</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPredicate()
	 * @ordered
	 */
	protected static final String PREDICATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPredicate() <em>Predicate</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPredicate()
	 * @ordered
	 */
	protected String predicate = PREDICATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveIndexType()
	 * <em>Archive Index Type</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveIndexType()
	 * @ordered
	 */
	protected static final ArchiveIndexType ARCHIVE_INDEX_TYPE_EDEFAULT = ArchiveIndexType.NULL;

	/**
	 * The cached value of the '{@link #getArchiveIndexType()
	 * <em>Archive Index Type</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveIndexType()
	 * @ordered
	 */
	protected ArchiveIndexType archiveIndexType = ARCHIVE_INDEX_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveDateFormat()
	 * <em>Archive Date Format</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveDateFormat()
	 * @ordered
	 */
	protected static final String ARCHIVE_DATE_FORMAT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArchiveDateFormat()
	 * <em>Archive Date Format</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveDateFormat()
	 * @ordered
	 */
	protected String archiveDateFormat = ARCHIVE_DATE_FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveDate() <em>Archive Date</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getArchiveDate()
	 * @ordered
	 */
	protected static final String ARCHIVE_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArchiveDate() <em>Archive Date</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getArchiveDate()
	 * @ordered
	 */
	protected String archiveDate = ARCHIVE_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchivePivotYear()
	 * <em>Archive Pivot Year</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchivePivotYear()
	 * @ordered
	 */
	protected static final int ARCHIVE_PIVOT_YEAR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getArchivePivotYear()
	 * <em>Archive Pivot Year</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchivePivotYear()
	 * @ordered
	 */
	protected int archivePivotYear = ARCHIVE_PIVOT_YEAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveYears()
	 * <em>Archive Years</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveYears()
	 * @ordered
	 */
	protected static final int ARCHIVE_YEARS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getArchiveYears()
	 * <em>Archive Years</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveYears()
	 * @ordered
	 */
	protected int archiveYears = ARCHIVE_YEARS_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveMonths()
	 * <em>Archive Months</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveMonths()
	 * @ordered
	 */
	protected static final int ARCHIVE_MONTHS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getArchiveMonths()
	 * <em>Archive Months</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveMonths()
	 * @ordered
	 */
	protected int archiveMonths = ARCHIVE_MONTHS_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveWeeks()
	 * <em>Archive Weeks</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveWeeks()
	 * @ordered
	 */
	protected static final int ARCHIVE_WEEKS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getArchiveWeeks()
	 * <em>Archive Weeks</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveWeeks()
	 * @ordered
	 */
	protected int archiveWeeks = ARCHIVE_WEEKS_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveDays()
	 * <em>Archive Days</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveDays()
	 * @ordered
	 */
	protected static final int ARCHIVE_DAYS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getArchiveDays()
	 * <em>Archive Days</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getArchiveDays()
	 * @ordered
	 */
	protected int archiveDays = ARCHIVE_DAYS_EDEFAULT;

	/**
	 * Protected so instances are made through the package factory; all fields start at their
	 * defaults, meaning the enums hold their NULL literals, the strings are null and the ints are
	 * 0.
	 */
	protected AccessDefinitionColumnImpl() {
		super();
	}

	/**
	 * Ties this instance to its metaclass in the package, which the reflective feature lookups
	 * rely on.
	 */
	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ACCESS_DEFINITION_COLUMN;
	}

	public YesNoChoice getDisplay() {
		return display;
	}

	/**
	 * A null argument is stored as the NULL literal instead, so display is never null and eIsSet
	 * can compare by identity.
	 */
	public void setDisplay(YesNoChoice newDisplay) {
		YesNoChoice oldDisplay = display;
		// Passing null and passing DISPLAY_EDEFAULT have the same effect, and both make eIsSet
		// report false afterwards.
		display = newDisplay == null ? DISPLAY_EDEFAULT : newDisplay;
		// The old value is captured before assignment so the notification carries both; the event
		// is built only when someone is listening, and it is raised even when old and new are
		// equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__DISPLAY, oldDisplay,
					display));
	}

	public NameLabelChoice getHeadingDisplay() {
		return headingDisplay;
	}

	public void setHeadingDisplay(NameLabelChoice newHeadingDisplay) {
		NameLabelChoice oldHeadingDisplay = headingDisplay;
		// Same null-to-default rule as display; headingDisplay is never null.
		headingDisplay = newHeadingDisplay == null ? HEADING_DISPLAY_EDEFAULT
				: newHeadingDisplay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__HEADING_DISPLAY,
					oldHeadingDisplay, headingDisplay));
	}

	public LeftCenterRightChoice getHeadingPosition() {
		return headingPosition;
	}

	public void setHeadingPosition(LeftCenterRightChoice newHeadingPosition) {
		LeftCenterRightChoice oldHeadingPosition = headingPosition;
		// Same null-to-default rule; headingPosition is never null.
		headingPosition = newHeadingPosition == null ? HEADING_POSITION_EDEFAULT
				: newHeadingPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__HEADING_POSITION,
					oldHeadingPosition, headingPosition));
	}

	public int getSortLevel() {
		return sortLevel;
	}

	/**
	 * Any int is accepted with no range check; 0 is the default and reads as unset in eIsSet.
	 */
	public void setSortLevel(int newSortLevel) {
		int oldSortLevel = sortLevel;
		sortLevel = newSortLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__SORT_LEVEL,
					oldSortLevel, sortLevel));
	}

	public AscendingDescendingChoice getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(AscendingDescendingChoice newSortOrder) {
		AscendingDescendingChoice oldSortOrder = sortOrder;
		// Same null-to-default rule; sortOrder is never null.
		sortOrder = newSortOrder == null ? SORT_ORDER_EDEFAULT : newSortOrder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__SORT_ORDER,
					oldSortOrder, sortOrder));
	}

	public EditAccess getAccess() {
		return access;
	}

	public void setAccess(EditAccess newAccess) {
		EditAccess oldAccess = access;
		// Same null-to-default rule; access is never null.
		access = newAccess == null ? ACCESS_EDEFAULT : newAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__ACCESS, oldAccess,
					access));
	}

	public String getPredicate() {
		return predicate;
	}

	/**
	 * Unlike the enum setters, null is stored as given, which is also the default, so setting null
	 * makes eIsSet report the predicate unset.
	 */
	public void setPredicate(String newPredicate) {
		String oldPredicate = predicate;
		predicate = newPredicate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__PREDICATE,
					oldPredicate, predicate));
	}

	public ArchiveIndexType getArchiveIndexType() {
		return archiveIndexType;
	}

	public void setArchiveIndexType(ArchiveIndexType newArchiveIndexType) {
		ArchiveIndexType oldArchiveIndexType = archiveIndexType;
		// Same null-to-default rule; archiveIndexType is never null.
		archiveIndexType = newArchiveIndexType == null ? ARCHIVE_INDEX_TYPE_EDEFAULT
				: newArchiveIndexType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_INDEX_TYPE,
					oldArchiveIndexType, archiveIndexType));
	}

	public String getArchiveDateFormat() {
		return archiveDateFormat;
	}

	/**
	 * Null is stored as given and equals the default.
	 */
	public void setArchiveDateFormat(String newArchiveDateFormat) {
		String oldArchiveDateFormat = archiveDateFormat;
		archiveDateFormat = newArchiveDateFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DATE_FORMAT,
					oldArchiveDateFormat, archiveDateFormat));
	}

	public String getArchiveDate() {
		return archiveDate;
	}

	/**
	 * Null is stored as given and equals the default.
	 */
	public void setArchiveDate(String newArchiveDate) {
		String oldArchiveDate = archiveDate;
		archiveDate = newArchiveDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DATE,
					oldArchiveDate, archiveDate));
	}

	public int getArchivePivotYear() {
		return archivePivotYear;
	}

	/**
	 * No range check; 0 is the default and reads as unset, so a pivot year of 0 cannot be told
	 * apart from never set.
	 */
	public void setArchivePivotYear(int newArchivePivotYear) {
		int oldArchivePivotYear = archivePivotYear;
		archivePivotYear = newArchivePivotYear;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_PIVOT_YEAR,
					oldArchivePivotYear, archivePivotYear));
	}

	public int getArchiveYears() {
		return archiveYears;
	}

	/**
	 * No range check; negative values are stored as given and 0 reads as unset.
	 */
	public void setArchiveYears(int newArchiveYears) {
		int oldArchiveYears = archiveYears;
		archiveYears = newArchiveYears;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_YEARS,
					oldArchiveYears, archiveYears));
	}

	public int getArchiveMonths() {
		return archiveMonths;
	}

	/**
	 * No range check; 0 reads as unset.
	 */
	public void setArchiveMonths(int newArchiveMonths) {
		int oldArchiveMonths = archiveMonths;
		archiveMonths = newArchiveMonths;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_MONTHS,
					oldArchiveMonths, archiveMonths));
	}

	public int getArchiveWeeks() {
		return archiveWeeks;
	}

	/**
	 * No range check; 0 reads as unset.
	 */
	public void setArchiveWeeks(int newArchiveWeeks) {
		int oldArchiveWeeks = archiveWeeks;
		archiveWeeks = newArchiveWeeks;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_WEEKS,
					oldArchiveWeeks, archiveWeeks));
	}

	public int getArchiveDays() {
		return archiveDays;
	}

	/**
	 * No range check; 0 reads as unset.
	 */
	public void setArchiveDays(int newArchiveDays) {
		int oldArchiveDays = archiveDays;
		archiveDays = newArchiveDays;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DAYS,
					oldArchiveDays, archiveDays));
	}

	/**
	 * Reflective read path: the numbers 9 to 23 must match the feature IDs used in each setter's
	 * notification and in eSet, eUnset and eIsSet; any other ID falls through to the superclass,
	 * so IDs below 9 belong to inherited features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ZosPackage.ACCESS_DEFINITION_COLUMN__DISPLAY:
			return getDisplay();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__HEADING_DISPLAY:
			return getHeadingDisplay();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__HEADING_POSITION:
			return getHeadingPosition();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__SORT_LEVEL:
			return getSortLevel();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__SORT_ORDER:
			return getSortOrder();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ACCESS:
			return getAccess();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__PREDICATE:
			return getPredicate();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_INDEX_TYPE:
			return getArchiveIndexType();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DATE_FORMAT:
			return getArchiveDateFormat();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DATE:
			return getArchiveDate();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_PIVOT_YEAR:
			return getArchivePivotYear();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_YEARS:
			return getArchiveYears();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_MONTHS:
			return getArchiveMonths();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_WEEKS:
			return getArchiveWeeks();
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DAYS:
			return getArchiveDays();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write path; each cast assumes the caller passes the feature's own type, so a
	 * wrong type throws ClassCastException before any field changes.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ZosPackage.ACCESS_DEFINITION_COLUMN__DISPLAY:
			setDisplay((YesNoChoice) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__HEADING_DISPLAY:
			setHeadingDisplay((NameLabelChoice) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__HEADING_POSITION:
			setHeadingPosition((LeftCenterRightChoice) newValue);
			return;
		// Unboxing a null Integer here throws NullPointerException, so the int features cannot be
		// reset to default through eSet with null; eUnset is the way to do that.
		case ZosPackage.ACCESS_DEFINITION_COLUMN__SORT_LEVEL:
			setSortLevel((Integer) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__SORT_ORDER:
			setSortOrder((AscendingDescendingChoice) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ACCESS:
			setAccess((EditAccess) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__PREDICATE:
			setPredicate((String) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_INDEX_TYPE:
			setArchiveIndexType((ArchiveIndexType) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DATE_FORMAT:
			setArchiveDateFormat((String) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DATE:
			setArchiveDate((String) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_PIVOT_YEAR:
			setArchivePivotYear((Integer) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_YEARS:
			setArchiveYears((Integer) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_MONTHS:
			setArchiveMonths((Integer) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_WEEKS:
			setArchiveWeeks((Integer) newValue);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DAYS:
			setArchiveDays((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset writes the default through the public setter rather than the field, so listeners still
	 * receive a SET notification carrying the old and default values.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ZosPackage.ACCESS_DEFINITION_COLUMN__DISPLAY:
			setDisplay(DISPLAY_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__HEADING_DISPLAY:
			setHeadingDisplay(HEADING_DISPLAY_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__HEADING_POSITION:
			setHeadingPosition(HEADING_POSITION_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__SORT_LEVEL:
			setSortLevel(SORT_LEVEL_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__SORT_ORDER:
			setSortOrder(SORT_ORDER_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ACCESS:
			setAccess(ACCESS_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__PREDICATE:
			setPredicate(PREDICATE_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_INDEX_TYPE:
			setArchiveIndexType(ARCHIVE_INDEX_TYPE_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DATE_FORMAT:
			setArchiveDateFormat(ARCHIVE_DATE_FORMAT_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DATE:
			setArchiveDate(ARCHIVE_DATE_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_PIVOT_YEAR:
			setArchivePivotYear(ARCHIVE_PIVOT_YEAR_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_YEARS:
			setArchiveYears(ARCHIVE_YEARS_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_MONTHS:
			setArchiveMonths(ARCHIVE_MONTHS_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_WEEKS:
			setArchiveWeeks(ARCHIVE_WEEKS_EDEFAULT);
			return;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DAYS:
			setArchiveDays(ARCHIVE_DAYS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * For the enum and int features, comparing by identity or with != is enough because each
	 * default is a single constant; so a feature counts as set only when its value differs from
	 * its default, and explicitly setting the default reads back as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ZosPackage.ACCESS_DEFINITION_COLUMN__DISPLAY:
			return display != DISPLAY_EDEFAULT;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__HEADING_DISPLAY:
			return headingDisplay != HEADING_DISPLAY_EDEFAULT;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__HEADING_POSITION:
			return headingPosition != HEADING_POSITION_EDEFAULT;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__SORT_LEVEL:
			return sortLevel != SORT_LEVEL_EDEFAULT;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__SORT_ORDER:
			return sortOrder != SORT_ORDER_EDEFAULT;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ACCESS:
			return access != ACCESS_EDEFAULT;
		// The default is null, so this reduces to predicate != null; the equals branch only
		// matters if the default is ever given a non-null value.
		case ZosPackage.ACCESS_DEFINITION_COLUMN__PREDICATE:
			return PREDICATE_EDEFAULT == null ? predicate != null : !PREDICATE_EDEFAULT
					.equals(predicate);
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_INDEX_TYPE:
			return archiveIndexType != ARCHIVE_INDEX_TYPE_EDEFAULT;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DATE_FORMAT:
			return ARCHIVE_DATE_FORMAT_EDEFAULT == null ? archiveDateFormat != null
					: !ARCHIVE_DATE_FORMAT_EDEFAULT.equals(archiveDateFormat);
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DATE:
			return ARCHIVE_DATE_EDEFAULT == null ? archiveDate != null : !ARCHIVE_DATE_EDEFAULT
					.equals(archiveDate);
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_PIVOT_YEAR:
			return archivePivotYear != ARCHIVE_PIVOT_YEAR_EDEFAULT;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_YEARS:
			return archiveYears != ARCHIVE_YEARS_EDEFAULT;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_MONTHS:
			return archiveMonths != ARCHIVE_MONTHS_EDEFAULT;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_WEEKS:
			return archiveWeeks != ARCHIVE_WEEKS_EDEFAULT;
		case ZosPackage.ACCESS_DEFINITION_COLUMN__ARCHIVE_DAYS:
			return archiveDays != ARCHIVE_DAYS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form because their attributes have not been resolved.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Output appends to the superclass text, for example " (display: X, ..., archiveDays: 0)",
		// with enum values printed by their own toString and null strings printed as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (display: ");
		result.append(display);
		result.append(", headingDisplay: ");
		result.append(headingDisplay);
		result.append(", headingPosition: ");
		result.append(headingPosition);
		result.append(", sortLevel: ");
		result.append(sortLevel);
		result.append(", sortOrder: ");
		result.append(sortOrder);
		result.append(", access: ");
		result.append(access);
		result.append(", predicate: ");
		result.append(predicate);
		result.append(", archiveIndexType: ");
		result.append(archiveIndexType);
		result.append(", archiveDateFormat: ");
		result.append(archiveDateFormat);
		result.append(", archiveDate: ");
		result.append(archiveDate);
		result.append(", archivePivotYear: ");
		result.append(archivePivotYear);
		result.append(", archiveYears: ");
		result.append(archiveYears);
		result.append(", archiveMonths: ");
		result.append(archiveMonths);
		result.append(", archiveWeeks: ");
		result.append(archiveWeeks);
		result.append(", archiveDays: ");
		result.append(archiveDays);
		result.append(')');
		return result.toString();
	}

} // AccessDefinitionColumnImpl
