package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsTable;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 * An implementation of the model object '<em><b>Mds Column</b></em>'.
 * 
 *
 * @generated
 */
public class MdsColumnImpl extends ENamedElementImpl implements MdsColumn {

	/**
	 * The default value of the '{@link #getSeqNo() <em>Seq No</em>}' attribute.
	 * 
	 * @see #getSeqNo()
	 * @generated
	 * @ordered
	 */
	protected static final Short SEQ_NO_EDEFAULT = (Short)null;

	/**
	 * The cached value of the '{@link #getSeqNo() <em>Seq No</em>}' attribute.
	 * 
	 * @see #getSeqNo()
	 * @generated
	 * @ordered
	 */
	protected Short seqNo = SEQ_NO_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = (String)null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * 
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected static final Integer LENGTH_EDEFAULT = (Integer)null;

	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * 
	 * @see #getLength()
	 * @generated
	 * @ordered
	 */
	protected Integer length = LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * 
	 * @see #getPrecision()
	 * @generated
	 * @ordered
	 */
	protected static final Short PRECISION_EDEFAULT = (Short)null;

	/**
	 * The cached value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * 
	 * @see #getPrecision()
	 * @generated
	 * @ordered
	 */
	protected Short precision = PRECISION_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrdNo() <em>Ord No</em>}' attribute.
	 * 
	 * @see #getOrdNo()
	 * @generated
	 * @ordered
	 */
	protected static final short ORD_NO_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOrdNo() <em>Ord No</em>}' attribute.
	 * 
	 * @see #getOrdNo()
	 * @generated
	 * @ordered
	 */
	protected short ordNo = ORD_NO_EDEFAULT;

	/**
	 * The default value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * 
	 * @see #getScale()
	 * @generated
	 * @ordered
	 */
	protected static final Short SCALE_EDEFAULT = (Short)null;

	/**
	 * The cached value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * 
	 * @see #getScale()
	 * @generated
	 * @ordered
	 */
	protected Short scale = SCALE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNullable() <em>Nullable</em>}' attribute.
	 * 
	 * @see #getNullable()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean NULLABLE_EDEFAULT = (Boolean)null;

	/**
	 * The cached value of the '{@link #getNullable() <em>Nullable</em>}' attribute.
	 * 
	 * @see #getNullable()
	 * @generated
	 * @ordered
	 */
	protected Boolean nullable = NULLABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLeadQual() <em>Lead Qual</em>}' attribute.
	 * 
	 * @see #getLeadQual()
	 * @generated
	 * @ordered
	 */
	protected static final String LEAD_QUAL_EDEFAULT = (String)null;

	/**
	 * The cached value of the '{@link #getLeadQual() <em>Lead Qual</em>}' attribute.
	 * 
	 * @see #getLeadQual()
	 * @generated
	 * @ordered
	 */
	protected String leadQual = LEAD_QUAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getTrailQual() <em>Trail Qual</em>}' attribute.
	 * 
	 * @see #getTrailQual()
	 * @generated
	 * @ordered
	 */
	protected static final String TRAIL_QUAL_EDEFAULT = (String)null;

	/**
	 * The cached value of the '{@link #getTrailQual() <em>Trail Qual</em>}' attribute.
	 * 
	 * @see #getTrailQual()
	 * @generated
	 * @ordered
	 */
	protected String trailQual = TRAIL_QUAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLeadDecPrec() <em>Lead Dec Prec</em>}' attribute.
	 * 
	 * @see #getLeadDecPrec()
	 * @generated
	 * @ordered
	 */
	protected static final String LEAD_DEC_PREC_EDEFAULT = (String)null;

	/**
	 * The cached value of the '{@link #getLeadDecPrec() <em>Lead Dec Prec</em>}' attribute.
	 * 
	 * @see #getLeadDecPrec()
	 * @generated
	 * @ordered
	 */
	protected String leadDecPrec = LEAD_DEC_PREC_EDEFAULT;

	/**
	 * The default value of the '{@link #getTrailDecPrec() <em>Trail Dec Prec</em>}' attribute.
	 * 
	 * @see #getTrailDecPrec()
	 * @generated
	 * @ordered
	 */
	protected static final String TRAIL_DEC_PREC_EDEFAULT = (String)null;

	/**
	 * The cached value of the '{@link #getTrailDecPrec() <em>Trail Dec Prec</em>}' attribute.
	 * 
	 * @see #getTrailDecPrec()
	 * @generated
	 * @ordered
	 */
	protected String trailDecPrec = TRAIL_DEC_PREC_EDEFAULT;

	/**
	 * The default value of the '{@link #getTstmpPrec() <em>Tstmp Prec</em>}' attribute.
	 * 
	 * @see #getTstmpPrec()
	 * @generated
	 * @ordered
	 */
	protected static final String TSTMP_PREC_EDEFAULT = (String)null;

	/**
	 * The cached value of the '{@link #getTstmpPrec() <em>Tstmp Prec</em>}' attribute.
	 * 
	 * @see #getTstmpPrec()
	 * @generated
	 * @ordered
	 */
	protected String tstmpPrec = TSTMP_PREC_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndentity() <em>Indentity</em>}' attribute.
	 * 
	 * @see #getIndentity()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean INDENTITY_EDEFAULT = (Boolean)null;

	/**
	 * The cached value of the '{@link #getIndentity() <em>Indentity</em>}' attribute.
	 * 
	 * @see #getIndentity()
	 * @generated
	 * @ordered
	 */
	protected Boolean indentity = INDENTITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenerated() <em>Generated</em>}' attribute.
	 * 
	 * @see #getGenerated()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean GENERATED_EDEFAULT = (Boolean)null;

	/**
	 * The cached value of the '{@link #getGenerated() <em>Generated</em>}' attribute.
	 * 
	 * @see #getGenerated()
	 * @generated
	 * @ordered
	 */
	protected Boolean generated = GENERATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileAttachment() <em>File Attachment</em>}' attribute.
	 * 
	 * @see #getFileAttachment()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean FILE_ATTACHMENT_EDEFAULT = (Boolean)null;

	/**
	 * The cached value of the '{@link #getFileAttachment() <em>File Attachment</em>}' attribute.
	 * 
	 * @see #getFileAttachment()
	 * @generated
	 * @ordered
	 */
	protected Boolean fileAttachment = FILE_ATTACHMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getUdi() <em>Udi</em>}' attribute.
	 * 
	 * @see #getUdi()
	 * @generated
	 * @ordered
	 */
	protected static final int UDI_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUdi() <em>Udi</em>}' attribute.
	 * 
	 * @see #getUdi()
	 * @generated
	 * @ordered
	 */
	protected int udi = UDI_EDEFAULT;

	/**
	 * The default value of the '{@link #getNtvRNum() <em>Ntv RNum</em>}' attribute.
	 * 
	 * @see #getNtvRNum()
	 * @generated
	 * @ordered
	 */
	protected static final short NTV_RNUM_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNtvRNum() <em>Ntv RNum</em>}' attribute.
	 * 
	 * @see #getNtvRNum()
	 * @generated
	 * @ordered
	 */
	protected short ntvRNum = NTV_RNUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getAdtCat() <em>Adt Cat</em>}' attribute.
	 * 
	 * @see #getAdtCat()
	 * @generated
	 * @ordered
	 */
	protected static final short ADT_CAT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAdtCat() <em>Adt Cat</em>}' attribute.
	 * 
	 * @see #getAdtCat()
	 * @generated
	 * @ordered
	 */
	protected short adtCat = ADT_CAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAdtRel() <em>Adt Rel</em>}' attribute.
	 * 
	 * @see #getAdtRel()
	 * @generated
	 * @ordered
	 */
	protected static final short ADT_REL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAdtRel() <em>Adt Rel</em>}' attribute.
	 * 
	 * @see #getAdtRel()
	 * @generated
	 * @ordered
	 */
	protected short adtRel = ADT_REL_EDEFAULT;

	protected MdsColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MdsPackage.Literals.MDS_COLUMN;
	}

	@Override
	public MdsTable getMdsTable() {
		if (eContainerFeatureID() != MdsPackage.MDS_COLUMN__MDS_TABLE) return null;
		return (MdsTable)eContainer();
	}

	public NotificationChain basicSetMdsTable(MdsTable newMdsTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newMdsTable, MdsPackage.MDS_COLUMN__MDS_TABLE, msgs);
		return msgs;
	}

	@Override
	public void setMdsTable(MdsTable newMdsTable) {
		if (newMdsTable != eInternalContainer() || (eContainerFeatureID() != MdsPackage.MDS_COLUMN__MDS_TABLE && newMdsTable != null)) {
			if (EcoreUtil.isAncestor(this, newMdsTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newMdsTable != null)
				msgs = ((InternalEObject)newMdsTable).eInverseAdd(this, MdsPackage.MDS_TABLE__COLUMNS, MdsTable.class, msgs);
			msgs = basicSetMdsTable(newMdsTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__MDS_TABLE, newMdsTable, newMdsTable));
	}

	@Override
	public Short getSeqNo() {
		return seqNo;
	}

	@Override
	public void setSeqNo(Short newSeqNo) {
		Short oldSeqNo = seqNo;
		seqNo = newSeqNo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__SEQ_NO, oldSeqNo, seqNo));
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__TYPE, oldType, type));
	}

	@Override
	public Integer getLength() {
		return length;
	}

	@Override
	public void setLength(Integer newLength) {
		Integer oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__LENGTH, oldLength, length));
	}

	@Override
	public Short getPrecision() {
		return precision;
	}

	@Override
	public void setPrecision(Short newPrecision) {
		Short oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__PRECISION, oldPrecision, precision));
	}

	@Override
	public short getOrdNo() {
		return ordNo;
	}

	@Override
	public void setOrdNo(short newOrdNo) {
		short oldOrdNo = ordNo;
		ordNo = newOrdNo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__ORD_NO, oldOrdNo, ordNo));
	}

	@Override
	public Short getScale() {
		return scale;
	}

	@Override
	public void setScale(Short newScale) {
		Short oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__SCALE, oldScale, scale));
	}

	@Override
	public Boolean getNullable() {
		return nullable;
	}

	@Override
	public void setNullable(Boolean newNullable) {
		Boolean oldNullable = nullable;
		nullable = newNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__NULLABLE, oldNullable, nullable));
	}

	@Override
	public String getLeadQual() {
		return leadQual;
	}

	@Override
	public void setLeadQual(String newLeadQual) {
		String oldLeadQual = leadQual;
		leadQual = newLeadQual;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__LEAD_QUAL, oldLeadQual, leadQual));
	}

	@Override
	public String getTrailQual() {
		return trailQual;
	}

	@Override
	public void setTrailQual(String newTrailQual) {
		String oldTrailQual = trailQual;
		trailQual = newTrailQual;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__TRAIL_QUAL, oldTrailQual, trailQual));
	}

	@Override
	public String getLeadDecPrec() {
		return leadDecPrec;
	}

	@Override
	public void setLeadDecPrec(String newLeadDecPrec) {
		String oldLeadDecPrec = leadDecPrec;
		leadDecPrec = newLeadDecPrec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__LEAD_DEC_PREC, oldLeadDecPrec, leadDecPrec));
	}

	@Override
	public String getTrailDecPrec() {
		return trailDecPrec;
	}

	@Override
	public void setTrailDecPrec(String newTrailDecPrec) {
		String oldTrailDecPrec = trailDecPrec;
		trailDecPrec = newTrailDecPrec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__TRAIL_DEC_PREC, oldTrailDecPrec, trailDecPrec));
	}

	@Override
	public String getTstmpPrec() {
		return tstmpPrec;
	}

	@Override
	public void setTstmpPrec(String newTstmpPrec) {
		String oldTstmpPrec = tstmpPrec;
		tstmpPrec = newTstmpPrec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__TSTMP_PREC, oldTstmpPrec, tstmpPrec));
	}

	@Override
	public Boolean getIndentity() {
		return indentity;
	}

	@Override
	public void setIndentity(Boolean newIndentity) {
		Boolean oldIndentity = indentity;
		indentity = newIndentity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__INDENTITY, oldIndentity, indentity));
	}

	@Override
	public Boolean getGenerated() {
		return generated;
	}

	@Override
	public void setGenerated(Boolean newGenerated) {
		Boolean oldGenerated = generated;
		generated = newGenerated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__GENERATED, oldGenerated, generated));
	}

	@Override
	public Boolean getFileAttachment() {
		return fileAttachment;
	}

	@Override
	public void setFileAttachment(Boolean newFileAttachment) {
		Boolean oldFileAttachment = fileAttachment;
		fileAttachment = newFileAttachment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__FILE_ATTACHMENT, oldFileAttachment, fileAttachment));
	}

	@Override
	public int getUdi() {
		return udi;
	}

	@Override
	public void setUdi(int newUdi) {
		int oldUdi = udi;
		udi = newUdi;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__UDI, oldUdi, udi));
	}

	@Override
	public short getNtvRNum() {
		return ntvRNum;
	}

	@Override
	public void setNtvRNum(short newNtvRNum) {
		short oldNtvRNum = ntvRNum;
		ntvRNum = newNtvRNum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__NTV_R_NUM, oldNtvRNum, ntvRNum));
	}

	@Override
	public short getAdtCat() {
		return adtCat;
	}

	@Override
	public void setAdtCat(short newAdtCat) {
		short oldAdtCat = adtCat;
		adtCat = newAdtCat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__ADT_CAT, oldAdtCat, adtCat));
	}

	@Override
	public short getAdtRel() {
		return adtRel;
	}

	@Override
	public void setAdtRel(short newAdtRel) {
		short oldAdtRel = adtRel;
		adtRel = newAdtRel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MdsPackage.MDS_COLUMN__ADT_REL, oldAdtRel, adtRel));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MdsPackage.MDS_COLUMN__EANNOTATIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getEAnnotations()).basicAdd(otherEnd, msgs);
			case MdsPackage.MDS_COLUMN__MDS_TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetMdsTable((MdsTable)otherEnd, msgs);
		}
		return eDynamicInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MdsPackage.MDS_COLUMN__EANNOTATIONS:
				return ((InternalEList<?>)getEAnnotations()).basicRemove(otherEnd, msgs);
			case MdsPackage.MDS_COLUMN__MDS_TABLE:
				return basicSetMdsTable(null, msgs);
		}
		return eDynamicInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MdsPackage.MDS_COLUMN__MDS_TABLE:
				return eInternalContainer().eInverseRemove(this, MdsPackage.MDS_TABLE__COLUMNS, MdsTable.class, msgs);
		}
		return eDynamicBasicRemoveFromContainer(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MdsPackage.MDS_COLUMN__EANNOTATIONS:
				return getEAnnotations();
			case MdsPackage.MDS_COLUMN__NAME:
				return getName();
			case MdsPackage.MDS_COLUMN__MDS_TABLE:
				return getMdsTable();
			case MdsPackage.MDS_COLUMN__SEQ_NO:
				return getSeqNo();
			case MdsPackage.MDS_COLUMN__TYPE:
				return getType();
			case MdsPackage.MDS_COLUMN__LENGTH:
				return getLength();
			case MdsPackage.MDS_COLUMN__PRECISION:
				return getPrecision();
			case MdsPackage.MDS_COLUMN__ORD_NO:
				return getOrdNo();
			case MdsPackage.MDS_COLUMN__SCALE:
				return getScale();
			case MdsPackage.MDS_COLUMN__NULLABLE:
				return getNullable();
			case MdsPackage.MDS_COLUMN__LEAD_QUAL:
				return getLeadQual();
			case MdsPackage.MDS_COLUMN__TRAIL_QUAL:
				return getTrailQual();
			case MdsPackage.MDS_COLUMN__LEAD_DEC_PREC:
				return getLeadDecPrec();
			case MdsPackage.MDS_COLUMN__TRAIL_DEC_PREC:
				return getTrailDecPrec();
			case MdsPackage.MDS_COLUMN__TSTMP_PREC:
				return getTstmpPrec();
			case MdsPackage.MDS_COLUMN__INDENTITY:
				return getIndentity();
			case MdsPackage.MDS_COLUMN__GENERATED:
				return getGenerated();
			case MdsPackage.MDS_COLUMN__FILE_ATTACHMENT:
				return getFileAttachment();
			case MdsPackage.MDS_COLUMN__UDI:
				return getUdi();
			case MdsPackage.MDS_COLUMN__NTV_R_NUM:
				return getNtvRNum();
			case MdsPackage.MDS_COLUMN__ADT_CAT:
				return getAdtCat();
			case MdsPackage.MDS_COLUMN__ADT_REL:
				return getAdtRel();
		}
		return eDynamicGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MdsPackage.MDS_COLUMN__EANNOTATIONS:
				getEAnnotations().clear();
				getEAnnotations().addAll((Collection<? extends EAnnotation>)newValue);
				return;
			case MdsPackage.MDS_COLUMN__NAME:
				setName((String)newValue);
				return;
			case MdsPackage.MDS_COLUMN__MDS_TABLE:
				setMdsTable((MdsTable)newValue);
				return;
			case MdsPackage.MDS_COLUMN__SEQ_NO:
				setSeqNo((Short)newValue);
				return;
			case MdsPackage.MDS_COLUMN__TYPE:
				setType((String)newValue);
				return;
			case MdsPackage.MDS_COLUMN__LENGTH:
				setLength((Integer)newValue);
				return;
			case MdsPackage.MDS_COLUMN__PRECISION:
				setPrecision((Short)newValue);
				return;
			case MdsPackage.MDS_COLUMN__ORD_NO:
				setOrdNo((Short)newValue);
				return;
			case MdsPackage.MDS_COLUMN__SCALE:
				setScale((Short)newValue);
				return;
			case MdsPackage.MDS_COLUMN__NULLABLE:
				setNullable((Boolean)newValue);
				return;
			case MdsPackage.MDS_COLUMN__LEAD_QUAL:
				setLeadQual((String)newValue);
				return;
			case MdsPackage.MDS_COLUMN__TRAIL_QUAL:
				setTrailQual((String)newValue);
				return;
			case MdsPackage.MDS_COLUMN__LEAD_DEC_PREC:
				setLeadDecPrec((String)newValue);
				return;
			case MdsPackage.MDS_COLUMN__TRAIL_DEC_PREC:
				setTrailDecPrec((String)newValue);
				return;
			case MdsPackage.MDS_COLUMN__TSTMP_PREC:
				setTstmpPrec((String)newValue);
				return;
			case MdsPackage.MDS_COLUMN__INDENTITY:
				setIndentity((Boolean)newValue);
				return;
			case MdsPackage.MDS_COLUMN__GENERATED:
				setGenerated((Boolean)newValue);
				return;
			case MdsPackage.MDS_COLUMN__FILE_ATTACHMENT:
				setFileAttachment((Boolean)newValue);
				return;
			case MdsPackage.MDS_COLUMN__UDI:
				setUdi((Integer)newValue);
				return;
			case MdsPackage.MDS_COLUMN__NTV_R_NUM:
				setNtvRNum((Short)newValue);
				return;
			case MdsPackage.MDS_COLUMN__ADT_CAT:
				setAdtCat((Short)newValue);
				return;
			case MdsPackage.MDS_COLUMN__ADT_REL:
				setAdtRel((Short)newValue);
				return;
		}
		eDynamicSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case MdsPackage.MDS_COLUMN__EANNOTATIONS:
				getEAnnotations().clear();
				return;
			case MdsPackage.MDS_COLUMN__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__MDS_TABLE:
				setMdsTable((MdsTable)null);
				return;
			case MdsPackage.MDS_COLUMN__SEQ_NO:
				setSeqNo(SEQ_NO_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__ORD_NO:
				setOrdNo(ORD_NO_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__NULLABLE:
				setNullable(NULLABLE_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__LEAD_QUAL:
				setLeadQual(LEAD_QUAL_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__TRAIL_QUAL:
				setTrailQual(TRAIL_QUAL_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__LEAD_DEC_PREC:
				setLeadDecPrec(LEAD_DEC_PREC_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__TRAIL_DEC_PREC:
				setTrailDecPrec(TRAIL_DEC_PREC_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__TSTMP_PREC:
				setTstmpPrec(TSTMP_PREC_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__INDENTITY:
				setIndentity(INDENTITY_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__GENERATED:
				setGenerated(GENERATED_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__FILE_ATTACHMENT:
				setFileAttachment(FILE_ATTACHMENT_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__UDI:
				setUdi(UDI_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__NTV_R_NUM:
				setNtvRNum(NTV_RNUM_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__ADT_CAT:
				setAdtCat(ADT_CAT_EDEFAULT);
				return;
			case MdsPackage.MDS_COLUMN__ADT_REL:
				setAdtRel(ADT_REL_EDEFAULT);
				return;
		}
		eDynamicUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MdsPackage.MDS_COLUMN__EANNOTATIONS:
				return eAnnotations != null && !eAnnotations.isEmpty();
			case MdsPackage.MDS_COLUMN__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MdsPackage.MDS_COLUMN__MDS_TABLE:
				return getMdsTable() != null;
			case MdsPackage.MDS_COLUMN__SEQ_NO:
				return SEQ_NO_EDEFAULT == null ? seqNo != null : !SEQ_NO_EDEFAULT.equals(seqNo);
			case MdsPackage.MDS_COLUMN__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case MdsPackage.MDS_COLUMN__LENGTH:
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
			case MdsPackage.MDS_COLUMN__PRECISION:
				return PRECISION_EDEFAULT == null ? precision != null : !PRECISION_EDEFAULT.equals(precision);
			case MdsPackage.MDS_COLUMN__ORD_NO:
				return ordNo != ORD_NO_EDEFAULT;
			case MdsPackage.MDS_COLUMN__SCALE:
				return SCALE_EDEFAULT == null ? scale != null : !SCALE_EDEFAULT.equals(scale);
			case MdsPackage.MDS_COLUMN__NULLABLE:
				return NULLABLE_EDEFAULT == null ? nullable != null : !NULLABLE_EDEFAULT.equals(nullable);
			case MdsPackage.MDS_COLUMN__LEAD_QUAL:
				return LEAD_QUAL_EDEFAULT == null ? leadQual != null : !LEAD_QUAL_EDEFAULT.equals(leadQual);
			case MdsPackage.MDS_COLUMN__TRAIL_QUAL:
				return TRAIL_QUAL_EDEFAULT == null ? trailQual != null : !TRAIL_QUAL_EDEFAULT.equals(trailQual);
			case MdsPackage.MDS_COLUMN__LEAD_DEC_PREC:
				return LEAD_DEC_PREC_EDEFAULT == null ? leadDecPrec != null : !LEAD_DEC_PREC_EDEFAULT.equals(leadDecPrec);
			case MdsPackage.MDS_COLUMN__TRAIL_DEC_PREC:
				return TRAIL_DEC_PREC_EDEFAULT == null ? trailDecPrec != null : !TRAIL_DEC_PREC_EDEFAULT.equals(trailDecPrec);
			case MdsPackage.MDS_COLUMN__TSTMP_PREC:
				return TSTMP_PREC_EDEFAULT == null ? tstmpPrec != null : !TSTMP_PREC_EDEFAULT.equals(tstmpPrec);
			case MdsPackage.MDS_COLUMN__INDENTITY:
				return INDENTITY_EDEFAULT == null ? indentity != null : !INDENTITY_EDEFAULT.equals(indentity);
			case MdsPackage.MDS_COLUMN__GENERATED:
				return GENERATED_EDEFAULT == null ? generated != null : !GENERATED_EDEFAULT.equals(generated);
			case MdsPackage.MDS_COLUMN__FILE_ATTACHMENT:
				return FILE_ATTACHMENT_EDEFAULT == null ? fileAttachment != null : !FILE_ATTACHMENT_EDEFAULT.equals(fileAttachment);
			case MdsPackage.MDS_COLUMN__UDI:
				return udi != UDI_EDEFAULT;
			case MdsPackage.MDS_COLUMN__NTV_R_NUM:
				return ntvRNum != NTV_RNUM_EDEFAULT;
			case MdsPackage.MDS_COLUMN__ADT_CAT:
				return adtCat != ADT_CAT_EDEFAULT;
			case MdsPackage.MDS_COLUMN__ADT_REL:
				return adtRel != ADT_REL_EDEFAULT;
		}
		return eDynamicIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (seqNo: ");
		result.append(seqNo);
		result.append(", type: ");
		result.append(type);
		result.append(", length: ");
		result.append(length);
		result.append(", precision: ");
		result.append(precision);
		result.append(", ordNo: ");
		result.append(ordNo);
		result.append(", scale: ");
		result.append(scale);
		result.append(", nullable: ");
		result.append(nullable);
		result.append(", leadQual: ");
		result.append(leadQual);
		result.append(", trailQual: ");
		result.append(trailQual);
		result.append(", leadDecPrec: ");
		result.append(leadDecPrec);
		result.append(", trailDecPrec: ");
		result.append(trailDecPrec);
		result.append(", tstmpPrec: ");
		result.append(tstmpPrec);
		result.append(", indentity: ");
		result.append(indentity);
		result.append(", generated: ");
		result.append(generated);
		result.append(", fileAttachment: ");
		result.append(fileAttachment);
		result.append(", udi: ");
		result.append(udi);
		result.append(", ntvRNum: ");
		result.append(ntvRNum);
		result.append(", adtCat: ");
		result.append(adtCat);
		result.append(", adtRel: ");
		result.append(adtRel);
		result.append(')');
		return result.toString();
	}

} // MdsColumnImpl
