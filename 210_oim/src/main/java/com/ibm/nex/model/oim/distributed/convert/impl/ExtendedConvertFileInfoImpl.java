/*
 * Holds a file-macro switch and its text, three default limits (row count, maximum file size,
 * maximum number of files), a contained list of object-data entries and a plain reference to a
 * file-options object. Scalar attributes use a getter and a setter that notifies adapters. The
 * object-data list is created on first access and owns its children. The options reference is
 * resolved from a proxy when getOptions is called. Reflective eGet, eSet, eUnset and eIsSet
 * dispatch on ConvertPackage feature IDs and pass any other ID to OIMObjectImpl.
 */
package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Extends OIMObjectImpl directly, so any ID not matched in the switches below is handled there.
 */
public class ExtendedConvertFileInfoImpl extends OIMObjectImpl implements ExtendedConvertFileInfo {
	/**
	 * The default value of the '{@link #getUseFileMacro() <em>Use File Macro</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getUseFileMacro()
	 */
	protected static final YesNoChoice USE_FILE_MACRO_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseFileMacro() <em>Use File Macro</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getUseFileMacro()
	 */
	protected YesNoChoice useFileMacro = USE_FILE_MACRO_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileMacro() <em>File Macro</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getFileMacro()
	 */
	protected static final String FILE_MACRO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFileMacro() <em>File Macro</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getFileMacro()
	 */
	protected String fileMacro = FILE_MACRO_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultRowCount() <em>Default Row Count</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getDefaultRowCount()
	 */
	protected static final long DEFAULT_ROW_COUNT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDefaultRowCount() <em>Default Row Count</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getDefaultRowCount()
	 */
	protected long defaultRowCount = DEFAULT_ROW_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultMaximumFileSize() <em>Default Maximum File Size</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getDefaultMaximumFileSize()
	 */
	protected static final long DEFAULT_MAXIMUM_FILE_SIZE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDefaultMaximumFileSize() <em>Default Maximum File Size</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getDefaultMaximumFileSize()
	 */
	protected long defaultMaximumFileSize = DEFAULT_MAXIMUM_FILE_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultMaximumNumberOfFiles() <em>Default Maximum Number Of Files</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getDefaultMaximumNumberOfFiles()
	 */
	protected static final long DEFAULT_MAXIMUM_NUMBER_OF_FILES_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDefaultMaximumNumberOfFiles() <em>Default Maximum Number Of Files</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getDefaultMaximumNumberOfFiles()
	 */
	protected long defaultMaximumNumberOfFiles = DEFAULT_MAXIMUM_NUMBER_OF_FILES_EDEFAULT;

	/**
	 * The cached value of the '{@link #getObjectDatas() <em>Object Datas</em>}' containment reference list.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getObjectDatas()
	 */
	protected EList<ExtendedConvertObjectData> objectDatas;

	/**
	 * The cached value of the '{@link #getOptions() <em>Options</em>}' reference.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo#getOptions()
	 */
	protected AbstractExtendedConvertFileOptions options;

	/**
	 * Leaves objectDatas and options null; the list is created on the first getObjectDatas call.
	 */
	protected ExtendedConvertFileInfoImpl() {
		super();
	}

	/**
	 * Returns the EXTENDED_CONVERT_FILE_INFO metaclass, which reflective feature lookup relies on.
	 */
	@Override
	protected EClass eStaticClass() {
		return ConvertPackage.Literals.EXTENDED_CONVERT_FILE_INFO;
	}

	@Override
	public YesNoChoice getUseFileMacro() {
		return useFileMacro;
	}

	@Override
	public void setUseFileMacro(YesNoChoice newUseFileMacro) {
		YesNoChoice oldUseFileMacro = useFileMacro;
		// A null argument becomes USE_FILE_MACRO_EDEFAULT, unlike setFileMacro, which stores null
		// as given.
		useFileMacro = newUseFileMacro == null ? USE_FILE_MACRO_EDEFAULT : newUseFileMacro;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.EXTENDED_CONVERT_FILE_INFO__USE_FILE_MACRO, oldUseFileMacro, useFileMacro));
	}

	@Override
	public String getFileMacro() {
		return fileMacro;
	}

	@Override
	public void setFileMacro(String newFileMacro) {
		String oldFileMacro = fileMacro;
		// No substitution is made: null is the default for fileMacro, so storing null has the same
		// effect as unsetting it.
		fileMacro = newFileMacro;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.EXTENDED_CONVERT_FILE_INFO__FILE_MACRO, oldFileMacro, fileMacro));
	}

	@Override
	public long getDefaultRowCount() {
		return defaultRowCount;
	}

	@Override
	public void setDefaultRowCount(long newDefaultRowCount) {
		long oldDefaultRowCount = defaultRowCount;
		// Any long is accepted, negatives included, since no range check is made. The notification
		// carries the old and new values as longs.
		defaultRowCount = newDefaultRowCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_ROW_COUNT, oldDefaultRowCount, defaultRowCount));
	}

	@Override
	public long getDefaultMaximumFileSize() {
		return defaultMaximumFileSize;
	}

	@Override
	public void setDefaultMaximumFileSize(long newDefaultMaximumFileSize) {
		long oldDefaultMaximumFileSize = defaultMaximumFileSize;
		// Stored as given with no bounds check; a SET notification follows when adapters listen.
		defaultMaximumFileSize = newDefaultMaximumFileSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_MAXIMUM_FILE_SIZE, oldDefaultMaximumFileSize, defaultMaximumFileSize));
	}

	@Override
	public long getDefaultMaximumNumberOfFiles() {
		return defaultMaximumNumberOfFiles;
	}

	@Override
	public void setDefaultMaximumNumberOfFiles(long newDefaultMaximumNumberOfFiles) {
		long oldDefaultMaximumNumberOfFiles = defaultMaximumNumberOfFiles;
		// Stored without validation, like the other two default limits.
		defaultMaximumNumberOfFiles = newDefaultMaximumNumberOfFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_MAXIMUM_NUMBER_OF_FILES, oldDefaultMaximumNumberOfFiles, defaultMaximumNumberOfFiles));
	}

	@Override
	public EList<ExtendedConvertObjectData> getObjectDatas() {
		// The list is built lazily, so an object that never touches it carries none.
		// EObjectContainmentEList makes this object the container of each added entry, and an
		// entry taken from another container moves here. The feature ID given to the list is the
		// one eInverseRemove receives.
		if (objectDatas == null) {
			objectDatas = new EObjectContainmentEList<ExtendedConvertObjectData>(ExtendedConvertObjectData.class, this, ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OBJECT_DATAS);
		}
		return objectDatas;
	}

	@Override
	public AbstractExtendedConvertFileOptions getOptions() {
		// Only a proxy is resolved. If eResolveProxy cannot resolve it, the same proxy comes back
		// and no notification is sent. If it yields a different object, the field is replaced and
		// a RESOLVE notification reports the proxy and the target.
		if (options != null && options.eIsProxy()) {
			InternalEObject oldOptions = (InternalEObject)options;
			options = (AbstractExtendedConvertFileOptions)eResolveProxy(oldOptions);
			if (options != oldOptions) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OPTIONS, oldOptions, options));
			}
		}
		return options;
	}

	/**
	 * Returns the field as stored, possibly an unresolved proxy, without loading anything; eGet
	 * uses it when resolve is false.
	 */
	public AbstractExtendedConvertFileOptions basicGetOptions() {
		return options;
	}

	/**
	 * A plain reference: the previous target is not detached and no inverse end is updated, only
	 * the field and a SET notification.
	 */
	@Override
	public void setOptions(AbstractExtendedConvertFileOptions newOptions) {
		AbstractExtendedConvertFileOptions oldOptions = options;
		options = newOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OPTIONS, oldOptions, options));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OBJECT_DATAS:
				// Reached when a child of objectDatas is removed or moved from the other side.
				// basicRemove takes it out of the list without calling back into the child, which
				// stops the removal from looping.
				return ((InternalEList<?>)getObjectDatas()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The long attributes come back boxed as Long.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__USE_FILE_MACRO:
				return getUseFileMacro();
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__FILE_MACRO:
				return getFileMacro();
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_ROW_COUNT:
				return getDefaultRowCount();
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_MAXIMUM_FILE_SIZE:
				return getDefaultMaximumFileSize();
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_MAXIMUM_NUMBER_OF_FILES:
				return getDefaultMaximumNumberOfFiles();
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OBJECT_DATAS:
				return getObjectDatas();
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OPTIONS:
				// The resolve flag chooses between getOptions, which may resolve and notify, and
				// the raw field.
				if (resolve) return getOptions();
				return basicGetOptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// For the three long features, newValue must be a non-null Long, because the cast and
		// unboxing throw otherwise.
		switch (featureID) {
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__USE_FILE_MACRO:
				setUseFileMacro((YesNoChoice)newValue);
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__FILE_MACRO:
				setFileMacro((String)newValue);
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_ROW_COUNT:
				setDefaultRowCount((Long)newValue);
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_MAXIMUM_FILE_SIZE:
				setDefaultMaximumFileSize((Long)newValue);
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_MAXIMUM_NUMBER_OF_FILES:
				setDefaultMaximumNumberOfFiles((Long)newValue);
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OBJECT_DATAS:
				// Clearing first detaches the current children, so the feature ends up holding
				// exactly the entries of newValue, which must be a Collection of
				// ExtendedConvertObjectData.
				getObjectDatas().clear();
				getObjectDatas().addAll((Collection<? extends ExtendedConvertObjectData>)newValue);
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OPTIONS:
				setOptions((AbstractExtendedConvertFileOptions)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__USE_FILE_MACRO:
				setUseFileMacro(USE_FILE_MACRO_EDEFAULT);
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__FILE_MACRO:
				setFileMacro(FILE_MACRO_EDEFAULT);
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_ROW_COUNT:
				setDefaultRowCount(DEFAULT_ROW_COUNT_EDEFAULT);
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_MAXIMUM_FILE_SIZE:
				setDefaultMaximumFileSize(DEFAULT_MAXIMUM_FILE_SIZE_EDEFAULT);
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_MAXIMUM_NUMBER_OF_FILES:
				setDefaultMaximumNumberOfFiles(DEFAULT_MAXIMUM_NUMBER_OF_FILES_EDEFAULT);
				return;
			// An empty list is kept rather than set back to null; eIsSet treats both as unset.
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OBJECT_DATAS:
				getObjectDatas().clear();
				return;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OPTIONS:
				// The null is cast so the typed setOptions is called, and that call leaves the
				// reference null and notifies.
				setOptions((AbstractExtendedConvertFileOptions)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__USE_FILE_MACRO:
				return useFileMacro != USE_FILE_MACRO_EDEFAULT;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__FILE_MACRO:
				// With a null default this reduces to fileMacro != null, so an empty string counts
				// as set.
				return FILE_MACRO_EDEFAULT == null ? fileMacro != null : !FILE_MACRO_EDEFAULT.equals(fileMacro);
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_ROW_COUNT:
				// Zero counts as unset, so setDefaultRowCount(0) leaves eIsSet false even after an
				// explicit call; the same holds for the two limits below.
				return defaultRowCount != DEFAULT_ROW_COUNT_EDEFAULT;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_MAXIMUM_FILE_SIZE:
				return defaultMaximumFileSize != DEFAULT_MAXIMUM_FILE_SIZE_EDEFAULT;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__DEFAULT_MAXIMUM_NUMBER_OF_FILES:
				return defaultMaximumNumberOfFiles != DEFAULT_MAXIMUM_NUMBER_OF_FILES_EDEFAULT;
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OBJECT_DATAS:
				// A list never created and a created but empty list both read as unset.
				return objectDatas != null && !objectDatas.isEmpty();
			case ConvertPackage.EXTENDED_CONVERT_FILE_INFO__OPTIONS:
				// Tests the raw field, so an unresolved proxy counts as set.
				return options != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appends only the five attributes and leaves out objectDatas and options. For a fresh
		// object the text reads " (useFileMacro: N, fileMacro: null, defaultRowCount: 0,
		// defaultMaximumFileSize: 0, defaultMaximumNumberOfFiles: 0)", where N is the NULL
		// literal's string form.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (useFileMacro: ");
		result.append(useFileMacro);
		result.append(", fileMacro: ");
		result.append(fileMacro);
		result.append(", defaultRowCount: ");
		result.append(defaultRowCount);
		result.append(", defaultMaximumFileSize: ");
		result.append(defaultMaximumFileSize);
		result.append(", defaultMaximumNumberOfFiles: ");
		result.append(defaultMaximumNumberOfFiles);
		result.append(')');
		return result.toString();
	}

} //ExtendedConvertFileInfoImpl
