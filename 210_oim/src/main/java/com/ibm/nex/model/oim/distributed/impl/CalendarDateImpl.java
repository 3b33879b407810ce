package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.CalendarAdjustmentType;
import com.ibm.nex.model.oim.distributed.CalendarDate;
import com.ibm.nex.model.oim.distributed.CalendarDayType;
import com.ibm.nex.model.oim.distributed.CalendarReoccurType;
import com.ibm.nex.model.oim.distributed.CalendarWhichType;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Calendar Date</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getDayType <em>Day Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getDayOfWeek <em>Day Of Week</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getWhichType <em>Which Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getWhichValue <em>Which Value</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getOffset <em>Offset</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getDuration <em>Duration</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getAbsorbDate <em>Absorb Date</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getResolveType <em>Resolve Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getReoccurStartMonth <em>Reoccur Start Month</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getReoccurStartYear <em>Reoccur Start Year</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getReoccurType <em>Reoccur Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getReoccurValue <em>Reoccur Value</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#isReoccurEndDateExists <em>Reoccur End Date Exists</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarDateImpl#getReoccurEndDate <em>Reoccur End Date</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CalendarDateImpl extends OIMObjectImpl implements CalendarDate {
	/**
	 * The default value of the '{@link #getDayType() <em>Day Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDayType()
	 * @generated
	 * @ordered
	 */
	protected static final CalendarDayType DAY_TYPE_EDEFAULT = CalendarDayType.NULL;

	/**
	 * The cached value of the '{@link #getDayType() <em>Day Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDayType()
	 * @generated
	 * @ordered
	 */
	protected CalendarDayType dayType = DAY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDayOfWeek() <em>Day Of Week</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDayOfWeek()
	 * @generated
	 * @ordered
	 */
	protected static final int DAY_OF_WEEK_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDayOfWeek() <em>Day Of Week</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDayOfWeek()
	 * @generated
	 * @ordered
	 */
	protected int dayOfWeek = DAY_OF_WEEK_EDEFAULT;

	/**
	 * The default value of the '{@link #getWhichType() <em>Which Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWhichType()
	 * @generated
	 * @ordered
	 */
	protected static final CalendarWhichType WHICH_TYPE_EDEFAULT = CalendarWhichType.NULL;

	/**
	 * The cached value of the '{@link #getWhichType() <em>Which Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWhichType()
	 * @generated
	 * @ordered
	 */
	protected CalendarWhichType whichType = WHICH_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getWhichValue() <em>Which Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWhichValue()
	 * @generated
	 * @ordered
	 */
	protected static final int WHICH_VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getWhichValue() <em>Which Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWhichValue()
	 * @generated
	 * @ordered
	 */
	protected int whichValue = WHICH_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOffset()
	 * @generated
	 * @ordered
	 */
	protected static final int OFFSET_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOffset()
	 * @generated
	 * @ordered
	 */
	protected int offset = OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getDuration() <em>Duration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDuration()
	 * @generated
	 * @ordered
	 */
	protected static final int DURATION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDuration() <em>Duration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDuration()
	 * @generated
	 * @ordered
	 */
	protected int duration = DURATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getAbsorbDate() <em>Absorb Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAbsorbDate()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice ABSORB_DATE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAbsorbDate() <em>Absorb Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAbsorbDate()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice absorbDate = ABSORB_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getResolveType() <em>Resolve Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResolveType()
	 * @generated
	 * @ordered
	 */
	protected static final CalendarAdjustmentType RESOLVE_TYPE_EDEFAULT = CalendarAdjustmentType.NULL;

	/**
	 * The cached value of the '{@link #getResolveType() <em>Resolve Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResolveType()
	 * @generated
	 * @ordered
	 */
	protected CalendarAdjustmentType resolveType = RESOLVE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getReoccurStartMonth() <em>Reoccur Start Month</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReoccurStartMonth()
	 * @generated
	 * @ordered
	 */
	protected static final String REOCCUR_START_MONTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReoccurStartMonth() <em>Reoccur Start Month</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReoccurStartMonth()
	 * @generated
	 * @ordered
	 */
	protected String reoccurStartMonth = REOCCUR_START_MONTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getReoccurStartYear() <em>Reoccur Start Year</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReoccurStartYear()
	 * @generated
	 * @ordered
	 */
	protected static final int REOCCUR_START_YEAR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getReoccurStartYear() <em>Reoccur Start Year</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReoccurStartYear()
	 * @generated
	 * @ordered
	 */
	protected int reoccurStartYear = REOCCUR_START_YEAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getReoccurType() <em>Reoccur Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReoccurType()
	 * @generated
	 * @ordered
	 */
	protected static final CalendarReoccurType REOCCUR_TYPE_EDEFAULT = CalendarReoccurType.NULL;

	/**
	 * The cached value of the '{@link #getReoccurType() <em>Reoccur Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReoccurType()
	 * @generated
	 * @ordered
	 */
	protected CalendarReoccurType reoccurType = REOCCUR_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getReoccurValue() <em>Reoccur Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReoccurValue()
	 * @generated
	 * @ordered
	 */
	protected static final int REOCCUR_VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getReoccurValue() <em>Reoccur Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReoccurValue()
	 * @generated
	 * @ordered
	 */
	protected int reoccurValue = REOCCUR_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isReoccurEndDateExists() <em>Reoccur End Date Exists</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isReoccurEndDateExists()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REOCCUR_END_DATE_EXISTS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReoccurEndDateExists() <em>Reoccur End Date Exists</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isReoccurEndDateExists()
	 * @generated
	 * @ordered
	 */
	protected boolean reoccurEndDateExists = REOCCUR_END_DATE_EXISTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getReoccurEndDate() <em>Reoccur End Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReoccurEndDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date REOCCUR_END_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReoccurEndDate() <em>Reoccur End Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReoccurEndDate()
	 * @generated
	 * @ordered
	 */
	protected Date reoccurEndDate = REOCCUR_END_DATE_EDEFAULT;

	protected CalendarDateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getCalendarDate();
	}

	@Override
	public CalendarDayType getDayType() {
		return dayType;
	}

	@Override
	public void setDayType(CalendarDayType newDayType) {
		CalendarDayType oldDayType = dayType;
		dayType = newDayType == null ? DAY_TYPE_EDEFAULT : newDayType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__DAY_TYPE, oldDayType, dayType));
	}

	@Override
	public int getDayOfWeek() {
		return dayOfWeek;
	}

	@Override
	public void setDayOfWeek(int newDayOfWeek) {
		int oldDayOfWeek = dayOfWeek;
		dayOfWeek = newDayOfWeek;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__DAY_OF_WEEK, oldDayOfWeek, dayOfWeek));
	}

	@Override
	public CalendarWhichType getWhichType() {
		return whichType;
	}

	@Override
	public void setWhichType(CalendarWhichType newWhichType) {
		CalendarWhichType oldWhichType = whichType;
		whichType = newWhichType == null ? WHICH_TYPE_EDEFAULT : newWhichType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__WHICH_TYPE, oldWhichType, whichType));
	}

	@Override
	public int getWhichValue() {
		return whichValue;
	}

	@Override
	public void setWhichValue(int newWhichValue) {
		int oldWhichValue = whichValue;
		whichValue = newWhichValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__WHICH_VALUE, oldWhichValue, whichValue));
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public void setOffset(int newOffset) {
		int oldOffset = offset;
		offset = newOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__OFFSET, oldOffset, offset));
	}

	@Override
	public int getDuration() {
		return duration;
	}

	@Override
	public void setDuration(int newDuration) {
		int oldDuration = duration;
		duration = newDuration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__DURATION, oldDuration, duration));
	}

	@Override
	public YesNoChoice getAbsorbDate() {
		return absorbDate;
	}

	@Override
	public void setAbsorbDate(YesNoChoice newAbsorbDate) {
		YesNoChoice oldAbsorbDate = absorbDate;
		absorbDate = newAbsorbDate == null ? ABSORB_DATE_EDEFAULT : newAbsorbDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__ABSORB_DATE, oldAbsorbDate, absorbDate));
	}

	@Override
	public CalendarAdjustmentType getResolveType() {
		return resolveType;
	}

	@Override
	public void setResolveType(CalendarAdjustmentType newResolveType) {
		CalendarAdjustmentType oldResolveType = resolveType;
		resolveType = newResolveType == null ? RESOLVE_TYPE_EDEFAULT : newResolveType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__RESOLVE_TYPE, oldResolveType, resolveType));
	}

	@Override
	public String getReoccurStartMonth() {
		return reoccurStartMonth;
	}

	@Override
	public void setReoccurStartMonth(String newReoccurStartMonth) {
		String oldReoccurStartMonth = reoccurStartMonth;
		reoccurStartMonth = newReoccurStartMonth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__REOCCUR_START_MONTH, oldReoccurStartMonth, reoccurStartMonth));
	}

	@Override
	public int getReoccurStartYear() {
		return reoccurStartYear;
	}

	@Override
	public void setReoccurStartYear(int newReoccurStartYear) {
		int oldReoccurStartYear = reoccurStartYear;
		reoccurStartYear = newReoccurStartYear;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__REOCCUR_START_YEAR, oldReoccurStartYear, reoccurStartYear));
	}

	@Override
	public CalendarReoccurType getReoccurType() {
		return reoccurType;
	}

	@Override
	public void setReoccurType(CalendarReoccurType newReoccurType) {
		CalendarReoccurType oldReoccurType = reoccurType;
		reoccurType = newReoccurType == null ? REOCCUR_TYPE_EDEFAULT : newReoccurType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__REOCCUR_TYPE, oldReoccurType, reoccurType));
	}

	@Override
	public int getReoccurValue() {
		return reoccurValue;
	}

	@Override
	public void setReoccurValue(int newReoccurValue) {
		int oldReoccurValue = reoccurValue;
		reoccurValue = newReoccurValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__REOCCUR_VALUE, oldReoccurValue, reoccurValue));
	}

	@Override
	public boolean isReoccurEndDateExists() {
		return reoccurEndDateExists;
	}

	@Override
	public void setReoccurEndDateExists(boolean newReoccurEndDateExists) {
		boolean oldReoccurEndDateExists = reoccurEndDateExists;
		reoccurEndDateExists = newReoccurEndDateExists;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__REOCCUR_END_DATE_EXISTS, oldReoccurEndDateExists, reoccurEndDateExists));
	}

	@Override
	public Date getReoccurEndDate() {
		return reoccurEndDate;
	}

	@Override
	public void setReoccurEndDate(Date newReoccurEndDate) {
		Date oldReoccurEndDate = reoccurEndDate;
		reoccurEndDate = newReoccurEndDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CALENDAR_DATE__REOCCUR_END_DATE, oldReoccurEndDate, reoccurEndDate));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.CALENDAR_DATE__DAY_TYPE:
				return getDayType();
			case DistributedPackage.CALENDAR_DATE__DAY_OF_WEEK:
				return getDayOfWeek();
			case DistributedPackage.CALENDAR_DATE__WHICH_TYPE:
				return getWhichType();
			case DistributedPackage.CALENDAR_DATE__WHICH_VALUE:
				return getWhichValue();
			case DistributedPackage.CALENDAR_DATE__OFFSET:
				return getOffset();
			case DistributedPackage.CALENDAR_DATE__DURATION:
				return getDuration();
			case DistributedPackage.CALENDAR_DATE__ABSORB_DATE:
				return getAbsorbDate();
			case DistributedPackage.CALENDAR_DATE__RESOLVE_TYPE:
				return getResolveType();
			case DistributedPackage.CALENDAR_DATE__REOCCUR_START_MONTH:
				return getReoccurStartMonth();
			case DistributedPackage.CALENDAR_DATE__REOCCUR_START_YEAR:
				return getReoccurStartYear();
			case DistributedPackage.CALENDAR_DATE__REOCCUR_TYPE:
				return getReoccurType();
			case DistributedPackage.CALENDAR_DATE__REOCCUR_VALUE:
				return getReoccurValue();
			case DistributedPackage.CALENDAR_DATE__REOCCUR_END_DATE_EXISTS:
				return isReoccurEndDateExists();
			case DistributedPackage.CALENDAR_DATE__REOCCUR_END_DATE:
				return getReoccurEndDate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.CALENDAR_DATE__DAY_TYPE:
				setDayType((CalendarDayType)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__DAY_OF_WEEK:
				setDayOfWeek((Integer)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__WHICH_TYPE:
				setWhichType((CalendarWhichType)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__WHICH_VALUE:
				setWhichValue((Integer)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__OFFSET:
				setOffset((Integer)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__DURATION:
				setDuration((Integer)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__ABSORB_DATE:
				setAbsorbDate((YesNoChoice)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__RESOLVE_TYPE:
				setResolveType((CalendarAdjustmentType)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_START_MONTH:
				setReoccurStartMonth((String)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_START_YEAR:
				setReoccurStartYear((Integer)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_TYPE:
				setReoccurType((CalendarReoccurType)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_VALUE:
				setReoccurValue((Integer)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_END_DATE_EXISTS:
				setReoccurEndDateExists((Boolean)newValue);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_END_DATE:
				setReoccurEndDate((Date)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.CALENDAR_DATE__DAY_TYPE:
				setDayType(DAY_TYPE_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__DAY_OF_WEEK:
				setDayOfWeek(DAY_OF_WEEK_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__WHICH_TYPE:
				setWhichType(WHICH_TYPE_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__WHICH_VALUE:
				setWhichValue(WHICH_VALUE_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__OFFSET:
				setOffset(OFFSET_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__DURATION:
				setDuration(DURATION_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__ABSORB_DATE:
				setAbsorbDate(ABSORB_DATE_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__RESOLVE_TYPE:
				setResolveType(RESOLVE_TYPE_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_START_MONTH:
				setReoccurStartMonth(REOCCUR_START_MONTH_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_START_YEAR:
				setReoccurStartYear(REOCCUR_START_YEAR_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_TYPE:
				setReoccurType(REOCCUR_TYPE_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_VALUE:
				setReoccurValue(REOCCUR_VALUE_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_END_DATE_EXISTS:
				setReoccurEndDateExists(REOCCUR_END_DATE_EXISTS_EDEFAULT);
				return;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_END_DATE:
				setReoccurEndDate(REOCCUR_END_DATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.CALENDAR_DATE__DAY_TYPE:
				return dayType != DAY_TYPE_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__DAY_OF_WEEK:
				return dayOfWeek != DAY_OF_WEEK_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__WHICH_TYPE:
				return whichType != WHICH_TYPE_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__WHICH_VALUE:
				return whichValue != WHICH_VALUE_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__OFFSET:
				return offset != OFFSET_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__DURATION:
				return duration != DURATION_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__ABSORB_DATE:
				return absorbDate != ABSORB_DATE_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__RESOLVE_TYPE:
				return resolveType != RESOLVE_TYPE_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_START_MONTH:
				return REOCCUR_START_MONTH_EDEFAULT == null ? reoccurStartMonth != null : !REOCCUR_START_MONTH_EDEFAULT.equals(reoccurStartMonth);
			case DistributedPackage.CALENDAR_DATE__REOCCUR_START_YEAR:
				return reoccurStartYear != REOCCUR_START_YEAR_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_TYPE:
				return reoccurType != REOCCUR_TYPE_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_VALUE:
				return reoccurValue != REOCCUR_VALUE_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_END_DATE_EXISTS:
				return reoccurEndDateExists != REOCCUR_END_DATE_EXISTS_EDEFAULT;
			case DistributedPackage.CALENDAR_DATE__REOCCUR_END_DATE:
				return REOCCUR_END_DATE_EDEFAULT == null ? reoccurEndDate != null : !REOCCUR_END_DATE_EDEFAULT.equals(reoccurEndDate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dayType: ");
		result.append(dayType);
		result.append(", dayOfWeek: ");
		result.append(dayOfWeek);
		result.append(", whichType: ");
		result.append(whichType);
		result.append(", whichValue: ");
		result.append(whichValue);
		result.append(", offset: ");
		result.append(offset);
		result.append(", duration: ");
		result.append(duration);
		result.append(", absorbDate: ");
		result.append(absorbDate);
		result.append(", resolveType: ");
		result.append(resolveType);
		result.append(", reoccurStartMonth: ");
		result.append(reoccurStartMonth);
		result.append(", reoccurStartYear: ");
		result.append(reoccurStartYear);
		result.append(", reoccurType: ");
		result.append(reoccurType);
		result.append(", reoccurValue: ");
		result.append(reoccurValue);
		result.append(", reoccurEndDateExists: ");
		result.append(reoccurEndDateExists);
		result.append(", reoccurEndDate: ");
		result.append(reoccurEndDate);
		result.append(')');
		return result.toString();
	}

} //CalendarDateImpl
