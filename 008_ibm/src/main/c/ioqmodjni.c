/*
 * Stand-in for the native ODPP masking engine (the JNI library IOQMODJNI.11.7 that
 * com.ibm.nex.odpp loads with System.loadLibrary). The engine itself cannot be had; this plain
 * stand-in implements the 32 native methods of com.ibm.nex.odpp so that the Java side runs:
 * - toC/toJava/free copy the state of Field, Row, RowSet, FieldDefinition, InitializationOperand,
 *   ServiceDefinition and FrameworkDefinition between the Java objects and a C-side copy whose
 *   address is kept in Struct.pointer;
 * - providers are initialized and terminated with a service token;
 * - a mask definition is parsed only as far as the Java side reads its results: the service id
 *   (PRO or PROVIDER), the source columns (SRC), the destination columns (DEST, DSTFLD) and the
 *   field definitions (FLDDEFn; one unnamed string field when there is none);
 * - servicing a row set leaves every value as it is: it masks nothing.
 * Errors are thrown as com.ibm.nex.odpp.ODPPException with the framework codes of
 * com.ibm.nex.odpp.internal.Constants.
 *
 * Built with: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *             -o libIOQMODJNI.11.7.so ioqmodjni.c -pthread
 */
#include <jni.h>
#include <ctype.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

/* Framework codes (com.ibm.nex.odpp.internal.Constants, PRVAPIBASE = 1) */
#define ODPP_FRMW_ERR_NULL_SVCID               (1 + 0x000D)
#define ODPP_FRMW_ERR_NULL_SVCDEF              (1 + 0x000E)
#define ODPP_FRMW_ERR_INVALID_SVCTOKEN         (1 + 0x000F)
#define ODPP_FRMW_ERR_NULL_ROWSET              (1 + 0x0010)
#define ODPP_FRMW_ERR_DATATYPE_NOT_SUPPORTED   (1 + 0x0030)

/* Operand ids the Java side reads back from a parsed mask definition */
#define ODPP_OPR_SOURCE_COLS           0x1015  /* 4117 */
#define ODPP_OPR_LOOKUP_REPLACE_COLS   0x1A13  /* 6675 */
#define ODPP_OPR_HASH_DEST_COL         0x1A41  /* 6721 */

/* ---------------------------------------------------------------- C-side copies */

enum { VALUE_NULL, VALUE_STRING, VALUE_OBJECT };

typedef struct {
	int kind;
	char *string;    /* modified UTF-8 copy of a String */
	jobject object;  /* global reference to any other (immutable) value object */
} Value;

typedef struct {
	jint id, sourceSize, destinationSize, errorCode;
	jboolean copyToDestination;
	Value source, destination;
	char *errorMessage;
} CField;

typedef struct {
	jint count;
	CField **fields;
	jboolean hasError;
} CRow;

typedef struct {
	jint count;
	CRow **rows;
	jboolean hasInfo;
} CRowSet;

typedef struct {
	jint parameterId, iValue;
	char *parameterName, *sValue;
	int adopted;     /* owned by a Java object */
} COperand;

typedef struct {
	jint id, length, precision, scale;
	char *columnName;
	int adopted;
} CFieldDef;

typedef struct {
	char *serviceId;
	jboolean copyToDestination;
	jint opCount, fdCount;
	COperand **ops;
	CFieldDef **fds;
	int ownsChildren;  /* children made by the parser and not yet handed to Java objects */
} CServiceDef;

typedef struct {
	jint opCount;
	COperand **ops;
} CFrameworkDef;

/* ---------------------------------------------------------------- cached JNI ids */

static jclass clsString, clsOperand, clsFieldDef, clsDataType, clsException;
static jfieldID fPointer;
static jfieldID fFieldId, fFieldSourceSize, fFieldSource, fFieldDestSize, fFieldDest,
	fFieldCopy, fFieldErrorCode, fFieldErrorMessage;
static jfieldID fRowFields, fRowHasError, fRowSetRows, fRowSetHasInfo;
static jfieldID fOpId, fOpName, fOpIValue, fOpSValue;
static jfieldID fFdId, fFdLength, fFdPrecision, fFdScale, fFdColumnName;
static jfieldID fSdCopy, fSdOperands, fSdFieldDefs, fSdServiceId, fFwOperands;
static jmethodID mOpInit, mFdInit, mListSize, mListGet, mListAdd, mListClear,
	mDataTypeValueOf, mDataTypeGetId, mExceptionInit;

static jclass globalClass(JNIEnv *env, const char *name)
{
	jclass local = (*env)->FindClass(env, name);
	if (local == NULL) {
		return NULL;
	}
	jclass global = (jclass) (*env)->NewGlobalRef(env, local);
	(*env)->DeleteLocalRef(env, local);
	return global;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
		return JNI_ERR;
	}
	jclass clsStruct = (*env)->FindClass(env, "com/ibm/nex/odpp/internal/Struct");
	jclass clsField = (*env)->FindClass(env, "com/ibm/nex/odpp/Field");
	jclass clsRow = (*env)->FindClass(env, "com/ibm/nex/odpp/Row");
	jclass clsRowSet = (*env)->FindClass(env, "com/ibm/nex/odpp/RowSet");
	jclass clsServiceDef = (*env)->FindClass(env, "com/ibm/nex/odpp/internal/ServiceDefinition");
	jclass clsFrameworkDef = (*env)->FindClass(env, "com/ibm/nex/odpp/internal/FrameworkDefinition");
	jclass clsList = (*env)->FindClass(env, "java/util/List");
	clsString = globalClass(env, "java/lang/String");
	clsOperand = globalClass(env, "com/ibm/nex/odpp/internal/InitializationOperand");
	clsFieldDef = globalClass(env, "com/ibm/nex/odpp/internal/FieldDefinition");
	clsDataType = globalClass(env, "com/ibm/nex/odpp/DataType");
	clsException = globalClass(env, "com/ibm/nex/odpp/ODPPException");
	if ((*env)->ExceptionCheck(env)) {
		return JNI_ERR;
	}

	fPointer = (*env)->GetFieldID(env, clsStruct, "pointer", "J");

	fFieldId = (*env)->GetFieldID(env, clsField, "id", "I");
	fFieldSourceSize = (*env)->GetFieldID(env, clsField, "sourceSize", "I");
	fFieldSource = (*env)->GetFieldID(env, clsField, "source", "Ljava/lang/Object;");
	fFieldDestSize = (*env)->GetFieldID(env, clsField, "destinationSize", "I");
	fFieldDest = (*env)->GetFieldID(env, clsField, "destination", "Ljava/lang/Object;");
	fFieldCopy = (*env)->GetFieldID(env, clsField, "copyToDestination", "Z");
	fFieldErrorCode = (*env)->GetFieldID(env, clsField, "errorCode", "I");
	fFieldErrorMessage = (*env)->GetFieldID(env, clsField, "errorMessage", "Ljava/lang/String;");

	fRowFields = (*env)->GetFieldID(env, clsRow, "fields", "[Lcom/ibm/nex/odpp/Field;");
	fRowHasError = (*env)->GetFieldID(env, clsRow, "hasError", "Z");
	fRowSetRows = (*env)->GetFieldID(env, clsRowSet, "rows", "[Lcom/ibm/nex/odpp/Row;");
	fRowSetHasInfo = (*env)->GetFieldID(env, clsRowSet, "rowSetHasInfo", "Z");

	fOpId = (*env)->GetFieldID(env, clsOperand, "parameterId", "I");
	fOpName = (*env)->GetFieldID(env, clsOperand, "parameterName", "Ljava/lang/String;");
	fOpIValue = (*env)->GetFieldID(env, clsOperand, "iValue", "I");
	fOpSValue = (*env)->GetFieldID(env, clsOperand, "sValue", "Ljava/lang/String;");
	mOpInit = (*env)->GetMethodID(env, clsOperand, "<init>", "()V");

	fFdId = (*env)->GetFieldID(env, clsFieldDef, "id", "I");
	fFdLength = (*env)->GetFieldID(env, clsFieldDef, "length", "I");
	fFdPrecision = (*env)->GetFieldID(env, clsFieldDef, "precision", "I");
	fFdScale = (*env)->GetFieldID(env, clsFieldDef, "scale", "I");
	fFdColumnName = (*env)->GetFieldID(env, clsFieldDef, "columnName", "Ljava/lang/String;");
	mFdInit = (*env)->GetMethodID(env, clsFieldDef, "<init>", "()V");

	fSdCopy = (*env)->GetFieldID(env, clsServiceDef, "copyToDestination", "Z");
	fSdOperands = (*env)->GetFieldID(env, clsServiceDef, "initializationOperands", "Ljava/util/ArrayList;");
	fSdFieldDefs = (*env)->GetFieldID(env, clsServiceDef, "fieldDefinitions", "Ljava/util/ArrayList;");
	fSdServiceId = (*env)->GetFieldID(env, clsServiceDef, "serviceId", "Ljava/lang/String;");
	fFwOperands = (*env)->GetFieldID(env, clsFrameworkDef, "initializationOperands", "Ljava/util/ArrayList;");

	mListSize = (*env)->GetMethodID(env, clsList, "size", "()I");
	mListGet = (*env)->GetMethodID(env, clsList, "get", "(I)Ljava/lang/Object;");
	mListAdd = (*env)->GetMethodID(env, clsList, "add", "(Ljava/lang/Object;)Z");
	mListClear = (*env)->GetMethodID(env, clsList, "clear", "()V");

	mDataTypeValueOf = (*env)->GetStaticMethodID(env, clsDataType, "valueOf",
			"(Ljava/lang/String;)Lcom/ibm/nex/odpp/DataType;");
	mDataTypeGetId = (*env)->GetMethodID(env, clsDataType, "getId", "()I");
	mExceptionInit = (*env)->GetMethodID(env, clsException, "<init>", "(Ljava/lang/String;I)V");

	if ((*env)->ExceptionCheck(env)) {
		return JNI_ERR;
	}
	return JNI_VERSION_1_6;
}

/* ---------------------------------------------------------------- helpers */

static void throwODPP(JNIEnv *env, const char *message, jint code)
{
	jstring text = (*env)->NewStringUTF(env, message);
	jobject exception = (*env)->NewObject(env, clsException, mExceptionInit, text, code);
	if (exception != NULL) {
		(*env)->Throw(env, (jthrowable) exception);
	}
}

static void *getPointer(JNIEnv *env, jobject object)
{
	return (void *) (intptr_t) (*env)->GetLongField(env, object, fPointer);
}

static void setPointer(JNIEnv *env, jobject object, void *pointer)
{
	(*env)->SetLongField(env, object, fPointer, (jlong) (intptr_t) pointer);
}

static char *copyChars(const char *chars)
{
	return chars == NULL ? NULL : strdup(chars);
}

static char *copyString(JNIEnv *env, jstring string)
{
	if (string == NULL) {
		return NULL;
	}
	const char *chars = (*env)->GetStringUTFChars(env, string, NULL);
	char *copy = copyChars(chars);
	(*env)->ReleaseStringUTFChars(env, string, chars);
	return copy;
}

static jstring newString(JNIEnv *env, const char *chars)
{
	return chars == NULL ? NULL : (*env)->NewStringUTF(env, chars);
}

static void clearValue(JNIEnv *env, Value *value)
{
	free(value->string);
	if (value->object != NULL) {
		(*env)->DeleteGlobalRef(env, value->object);
	}
	memset(value, 0, sizeof(Value));
}

static void valueFromJava(JNIEnv *env, Value *value, jobject object)
{
	clearValue(env, value);
	if (object == NULL) {
		value->kind = VALUE_NULL;
	} else if ((*env)->IsInstanceOf(env, object, clsString)) {
		value->kind = VALUE_STRING;
		value->string = copyString(env, (jstring) object);
	} else {
		value->kind = VALUE_OBJECT;
		value->object = (*env)->NewGlobalRef(env, object);
	}
}

static jobject valueToJava(JNIEnv *env, const Value *value)
{
	switch (value->kind) {
	case VALUE_STRING:
		return newString(env, value->string);
	case VALUE_OBJECT:
		return (*env)->NewLocalRef(env, value->object);
	default:
		return NULL;
	}
}

static void copyValue(JNIEnv *env, Value *to, const Value *from)
{
	clearValue(env, to);
	to->kind = from->kind;
	to->string = copyChars(from->string);
	to->object = from->object == NULL ? NULL : (*env)->NewGlobalRef(env, from->object);
}

/* Collects the C copies of the elements of a java.util.List of Struct objects. */
static jint listPointers(JNIEnv *env, jobject list, void ***pointers)
{
	jint size = list == NULL ? 0 : (*env)->CallIntMethod(env, list, mListSize);
	*pointers = size > 0 ? calloc(size, sizeof(void *)) : NULL;
	jint count = 0;
	for (jint i = 0; i < size; i++) {
		jobject element = (*env)->CallObjectMethod(env, list, mListGet, i);
		void *pointer = element == NULL ? NULL : getPointer(env, element);
		if (pointer != NULL) {
			(*pointers)[count++] = pointer;
		}
		(*env)->DeleteLocalRef(env, element);
	}
	return count;
}

static void freeOperand(COperand *op)
{
	if (op != NULL) {
		free(op->parameterName);
		free(op->sValue);
		free(op);
	}
}

static void freeFieldDef(CFieldDef *fd)
{
	if (fd != NULL) {
		free(fd->columnName);
		free(fd);
	}
}

/*
 * Gives each C child of a definition to a new Java object of the given class and puts the objects
 * in the Java list; a child already owned by a Java object is copied first.
 */
static void adoptOperands(JNIEnv *env, jobject list, COperand **ops, jint count)
{
	(*env)->CallVoidMethod(env, list, mListClear);
	for (jint i = 0; i < count; i++) {
		COperand *op = ops[i];
		if (op->adopted) {
			COperand *copy = calloc(1, sizeof(COperand));
			*copy = *op;
			copy->parameterName = copyChars(op->parameterName);
			copy->sValue = copyChars(op->sValue);
			op = copy;
		}
		op->adopted = 1;
		jobject object = (*env)->NewObject(env, clsOperand, mOpInit);
		setPointer(env, object, op);
		(*env)->CallBooleanMethod(env, list, mListAdd, object);
		(*env)->DeleteLocalRef(env, object);
	}
}

static void adoptFieldDefs(JNIEnv *env, jobject list, CFieldDef **fds, jint count)
{
	(*env)->CallVoidMethod(env, list, mListClear);
	for (jint i = 0; i < count; i++) {
		CFieldDef *fd = fds[i];
		if (fd->adopted) {
			CFieldDef *copy = calloc(1, sizeof(CFieldDef));
			*copy = *fd;
			copy->columnName = copyChars(fd->columnName);
			fd = copy;
		}
		fd->adopted = 1;
		jobject object = (*env)->NewObject(env, clsFieldDef, mFdInit);
		setPointer(env, object, fd);
		(*env)->CallBooleanMethod(env, list, mListAdd, object);
		(*env)->DeleteLocalRef(env, object);
	}
}

static void freeServiceDef(CServiceDef *sd)
{
	if (sd == NULL) {
		return;
	}
	if (sd->ownsChildren) {
		for (jint i = 0; i < sd->opCount; i++) {
			if (!sd->ops[i]->adopted) {
				freeOperand(sd->ops[i]);
			}
		}
		for (jint i = 0; i < sd->fdCount; i++) {
			if (!sd->fds[i]->adopted) {
				freeFieldDef(sd->fds[i]);
			}
		}
	}
	free(sd->ops);
	free(sd->fds);
	free(sd->serviceId);
	free(sd);
}

/* ---------------------------------------------------------------- Field */

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_Field_toC(JNIEnv *env, jobject self)
{
	CField *field = getPointer(env, self);
	if (field == NULL) {
		field = calloc(1, sizeof(CField));
		setPointer(env, self, field);
	}
	field->id = (*env)->GetIntField(env, self, fFieldId);
	field->sourceSize = (*env)->GetIntField(env, self, fFieldSourceSize);
	field->destinationSize = (*env)->GetIntField(env, self, fFieldDestSize);
	field->copyToDestination = (*env)->GetBooleanField(env, self, fFieldCopy);
	field->errorCode = (*env)->GetIntField(env, self, fFieldErrorCode);
	free(field->errorMessage);
	jstring message = (*env)->GetObjectField(env, self, fFieldErrorMessage);
	field->errorMessage = copyString(env, message);
	jobject source = (*env)->GetObjectField(env, self, fFieldSource);
	valueFromJava(env, &field->source, source);
	jobject destination = (*env)->GetObjectField(env, self, fFieldDest);
	valueFromJava(env, &field->destination, destination);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_Field_toJava(JNIEnv *env, jobject self)
{
	CField *field = getPointer(env, self);
	if (field == NULL) {
		return;
	}
	(*env)->SetObjectField(env, self, fFieldSource, valueToJava(env, &field->source));
	(*env)->SetObjectField(env, self, fFieldDest, valueToJava(env, &field->destination));
	(*env)->SetIntField(env, self, fFieldErrorCode, field->errorCode);
	(*env)->SetObjectField(env, self, fFieldErrorMessage, newString(env, field->errorMessage));
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_Field_free(JNIEnv *env, jobject self)
{
	CField *field = getPointer(env, self);
	if (field != NULL) {
		clearValue(env, &field->source);
		clearValue(env, &field->destination);
		free(field->errorMessage);
		free(field);
		setPointer(env, self, NULL);
	}
}

/* ---------------------------------------------------------------- Row */

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_Row_toC(JNIEnv *env, jobject self)
{
	CRow *row = getPointer(env, self);
	if (row == NULL) {
		row = calloc(1, sizeof(CRow));
		setPointer(env, self, row);
	}
	free(row->fields);
	jobjectArray fields = (*env)->GetObjectField(env, self, fRowFields);
	row->count = fields == NULL ? 0 : (*env)->GetArrayLength(env, fields);
	row->fields = calloc(row->count > 0 ? row->count : 1, sizeof(CField *));
	for (jint i = 0; i < row->count; i++) {
		jobject field = (*env)->GetObjectArrayElement(env, fields, i);
		row->fields[i] = field == NULL ? NULL : getPointer(env, field);
		(*env)->DeleteLocalRef(env, field);
	}
	row->hasError = (*env)->GetBooleanField(env, self, fRowHasError);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_Row_toJava(JNIEnv *env, jobject self)
{
	CRow *row = getPointer(env, self);
	if (row != NULL) {
		(*env)->SetBooleanField(env, self, fRowHasError, row->hasError);
	}
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_Row_free(JNIEnv *env, jobject self)
{
	CRow *row = getPointer(env, self);
	if (row != NULL) {
		free(row->fields);
		free(row);
		setPointer(env, self, NULL);
	}
}

/* ---------------------------------------------------------------- RowSet */

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_RowSet_toC(JNIEnv *env, jobject self)
{
	CRowSet *rowSet = getPointer(env, self);
	if (rowSet == NULL) {
		rowSet = calloc(1, sizeof(CRowSet));
		setPointer(env, self, rowSet);
	}
	free(rowSet->rows);
	jobjectArray rows = (*env)->GetObjectField(env, self, fRowSetRows);
	rowSet->count = rows == NULL ? 0 : (*env)->GetArrayLength(env, rows);
	rowSet->rows = calloc(rowSet->count > 0 ? rowSet->count : 1, sizeof(CRow *));
	for (jint i = 0; i < rowSet->count; i++) {
		jobject row = (*env)->GetObjectArrayElement(env, rows, i);
		rowSet->rows[i] = row == NULL ? NULL : getPointer(env, row);
		(*env)->DeleteLocalRef(env, row);
	}
	rowSet->hasInfo = (*env)->GetBooleanField(env, self, fRowSetHasInfo);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_RowSet_toJava(JNIEnv *env, jobject self)
{
	CRowSet *rowSet = getPointer(env, self);
	if (rowSet != NULL) {
		(*env)->SetBooleanField(env, self, fRowSetHasInfo, rowSet->hasInfo);
	}
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_RowSet_free(JNIEnv *env, jobject self)
{
	CRowSet *rowSet = getPointer(env, self);
	if (rowSet != NULL) {
		free(rowSet->rows);
		free(rowSet);
		setPointer(env, self, NULL);
	}
}

/* ---------------------------------------------------------------- InitializationOperand */

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_InitializationOperand_toC(JNIEnv *env, jobject self)
{
	COperand *op = getPointer(env, self);
	if (op == NULL) {
		op = calloc(1, sizeof(COperand));
		op->adopted = 1;
		setPointer(env, self, op);
	}
	op->parameterId = (*env)->GetIntField(env, self, fOpId);
	op->iValue = (*env)->GetIntField(env, self, fOpIValue);
	free(op->parameterName);
	free(op->sValue);
	op->parameterName = copyString(env, (*env)->GetObjectField(env, self, fOpName));
	op->sValue = copyString(env, (*env)->GetObjectField(env, self, fOpSValue));
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_InitializationOperand_toJava(JNIEnv *env, jobject self)
{
	COperand *op = getPointer(env, self);
	if (op != NULL) {
		(*env)->SetIntField(env, self, fOpId, op->parameterId);
		(*env)->SetIntField(env, self, fOpIValue, op->iValue);
		(*env)->SetObjectField(env, self, fOpName, newString(env, op->parameterName));
		(*env)->SetObjectField(env, self, fOpSValue, newString(env, op->sValue));
	}
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_InitializationOperand_free(JNIEnv *env, jobject self)
{
	COperand *op = getPointer(env, self);
	if (op != NULL) {
		freeOperand(op);
		setPointer(env, self, NULL);
	}
}

/* ---------------------------------------------------------------- FieldDefinition */

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_FieldDefinition_toC(JNIEnv *env, jobject self)
{
	CFieldDef *fd = getPointer(env, self);
	if (fd == NULL) {
		fd = calloc(1, sizeof(CFieldDef));
		fd->adopted = 1;
		setPointer(env, self, fd);
	}
	fd->id = (*env)->GetIntField(env, self, fFdId);
	fd->length = (*env)->GetIntField(env, self, fFdLength);
	fd->precision = (*env)->GetIntField(env, self, fFdPrecision);
	fd->scale = (*env)->GetIntField(env, self, fFdScale);
	free(fd->columnName);
	fd->columnName = copyString(env, (*env)->GetObjectField(env, self, fFdColumnName));
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_FieldDefinition_toJava(JNIEnv *env, jobject self)
{
	CFieldDef *fd = getPointer(env, self);
	if (fd != NULL) {
		(*env)->SetIntField(env, self, fFdId, fd->id);
		(*env)->SetIntField(env, self, fFdLength, fd->length);
		(*env)->SetIntField(env, self, fFdPrecision, fd->precision);
		(*env)->SetIntField(env, self, fFdScale, fd->scale);
		(*env)->SetObjectField(env, self, fFdColumnName, newString(env, fd->columnName));
	}
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_FieldDefinition_free(JNIEnv *env, jobject self)
{
	CFieldDef *fd = getPointer(env, self);
	if (fd != NULL) {
		freeFieldDef(fd);
		setPointer(env, self, NULL);
	}
}

/* ---------------------------------------------------------------- ServiceDefinition */

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_ServiceDefinition_toC(JNIEnv *env, jobject self)
{
	CServiceDef *sd = getPointer(env, self);
	if (sd != NULL) {
		freeServiceDef(sd);
	}
	sd = calloc(1, sizeof(CServiceDef));
	setPointer(env, self, sd);
	sd->serviceId = copyString(env, (*env)->GetObjectField(env, self, fSdServiceId));
	sd->copyToDestination = (*env)->GetBooleanField(env, self, fSdCopy);
	/* the operands and field definitions were converted first; they stay owned by their objects */
	sd->opCount = listPointers(env, (*env)->GetObjectField(env, self, fSdOperands), (void ***) &sd->ops);
	sd->fdCount = listPointers(env, (*env)->GetObjectField(env, self, fSdFieldDefs), (void ***) &sd->fds);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_ServiceDefinition_toJava(JNIEnv *env, jobject self)
{
	CServiceDef *sd = getPointer(env, self);
	if (sd == NULL) {
		return;
	}
	(*env)->SetObjectField(env, self, fSdServiceId, newString(env, sd->serviceId));
	(*env)->SetBooleanField(env, self, fSdCopy, sd->copyToDestination);
	adoptOperands(env, (*env)->GetObjectField(env, self, fSdOperands), sd->ops, sd->opCount);
	adoptFieldDefs(env, (*env)->GetObjectField(env, self, fSdFieldDefs), sd->fds, sd->fdCount);
	sd->ownsChildren = 0;
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_ServiceDefinition_free(JNIEnv *env, jobject self)
{
	CServiceDef *sd = getPointer(env, self);
	if (sd != NULL) {
		freeServiceDef(sd);
		setPointer(env, self, NULL);
	}
}

/* ---------------------------------------------------------------- FrameworkDefinition */

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_FrameworkDefinition_toC(JNIEnv *env, jobject self)
{
	CFrameworkDef *fw = getPointer(env, self);
	if (fw == NULL) {
		fw = calloc(1, sizeof(CFrameworkDef));
		setPointer(env, self, fw);
	}
	free(fw->ops);
	fw->opCount = listPointers(env, (*env)->GetObjectField(env, self, fFwOperands), (void ***) &fw->ops);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_FrameworkDefinition_toJava(JNIEnv *env, jobject self)
{
	CFrameworkDef *fw = getPointer(env, self);
	if (fw != NULL) {
		adoptOperands(env, (*env)->GetObjectField(env, self, fFwOperands), fw->ops, fw->opCount);
	}
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_internal_FrameworkDefinition_free(JNIEnv *env, jobject self)
{
	CFrameworkDef *fw = getPointer(env, self);
	if (fw != NULL) {
		free(fw->ops);
		free(fw);
		setPointer(env, self, NULL);
	}
}

/* ---------------------------------------------------------------- framework and services */

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int frameworkInitialized = 0;
static char **services = NULL;   /* service id per token - 1; NULL when free */
static jint serviceCount = 0;

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_ODPP_init0(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_ODPP_initializeFramework0(JNIEnv *env, jobject self, jobject frameworkDefinition)
{
	pthread_mutex_lock(&lock);
	frameworkInitialized = 1;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_ODPP_terminateFramework0(JNIEnv *env, jobject self)
{
	pthread_mutex_lock(&lock);
	frameworkInitialized = 0;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_ODPP_destroy0(JNIEnv *env, jobject self)
{
}

/* Returns a new token (> 0) for an initialized service, or 0 after throwing. */
static jint initializeService(JNIEnv *env, jstring serviceId, jobject serviceDefinition)
{
	if (serviceDefinition == NULL || getPointer(env, serviceDefinition) == NULL) {
		throwODPP(env, "The service definition is null", ODPP_FRMW_ERR_NULL_SVCDEF);
		return 0;
	}
	char *id = copyString(env, serviceId);
	if (id == NULL) {
		throwODPP(env, "The service id is null", ODPP_FRMW_ERR_NULL_SVCID);
		return 0;
	}
	pthread_mutex_lock(&lock);
	jint token = 0;
	while (token < serviceCount && services[token] != NULL) {
		token++;
	}
	if (token == serviceCount) {
		services = realloc(services, (serviceCount + 1) * sizeof(char *));
		serviceCount++;
	}
	services[token] = id;
	pthread_mutex_unlock(&lock);
	return token + 1;
}

static int isService(jint token)
{
	pthread_mutex_lock(&lock);
	int valid = token > 0 && token <= serviceCount && services[token - 1] != NULL;
	pthread_mutex_unlock(&lock);
	return valid;
}

static void terminateService(jint token)
{
	pthread_mutex_lock(&lock);
	if (token > 0 && token <= serviceCount) {
		free(services[token - 1]);
		services[token - 1] = NULL;
	}
	pthread_mutex_unlock(&lock);
}

/* Services the C copy of a row set: every value is left as it is. */
static void serviceRowSet(JNIEnv *env, jint token, jobject rowSet)
{
	if (!isService(token)) {
		throwODPP(env, "The service token is not valid", ODPP_FRMW_ERR_INVALID_SVCTOKEN);
		return;
	}
	CRowSet *rows = rowSet == NULL ? NULL : getPointer(env, rowSet);
	if (rows == NULL) {
		throwODPP(env, "The row set is null", ODPP_FRMW_ERR_NULL_ROWSET);
		return;
	}
	rows->hasInfo = JNI_FALSE;
	for (jint r = 0; r < rows->count; r++) {
		CRow *row = rows->rows[r];
		if (row == NULL) {
			continue;
		}
		row->hasError = JNI_FALSE;
		for (jint f = 0; f < row->count; f++) {
			CField *field = row->fields[f];
			if (field == NULL) {
				continue;
			}
			field->errorCode = 0;
			free(field->errorMessage);
			field->errorMessage = NULL;
			if (field->copyToDestination) {
				copyValue(env, &field->destination, &field->source);
			}
		}
	}
}

JNIEXPORT jint JNICALL Java_com_ibm_nex_odpp_NativeProvider_initializeProvider0(JNIEnv *env, jobject self,
		jstring serviceId, jobject serviceDefinition, jboolean allocateInitBlock)
{
	return initializeService(env, serviceId, serviceDefinition);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_NativeProvider_serviceProvider0(JNIEnv *env, jobject self,
		jint token, jobject serviceDefinition, jobject rowSet)
{
	serviceRowSet(env, token, rowSet);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_NativeProvider_terminateProvider0(JNIEnv *env, jobject self, jint token)
{
	terminateService(token);
}

JNIEXPORT jint JNICALL Java_com_ibm_nex_odpp_StringBasedNativeProvider_initializeProvider(JNIEnv *env, jobject self,
		jstring parameterString, jobject serviceDefinition, jboolean allocateServiceDefinitionPointers)
{
	return initializeService(env, parameterString, serviceDefinition);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_StringBasedNativeProvider_serviceProvider(JNIEnv *env, jobject self,
		jint token, jobject serviceDefinition, jobject rowSet)
{
	serviceRowSet(env, token, rowSet);
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_StringBasedNativeProvider_terminateProvider(JNIEnv *env, jobject self,
		jint token, jobject serviceDefinition)
{
	terminateService(token);
}

/* ---------------------------------------------------------------- mask definition */

static char *trim(char *text)
{
	while (isspace((unsigned char) *text)) {
		text++;
	}
	char *end = text + strlen(text);
	while (end > text && isspace((unsigned char) end[-1])) {
		*--end = '\0';
	}
	return text;
}

/* Removes one pair of enclosing quotes or parentheses. */
static char *unwrap(char *text)
{
	size_t length = strlen(text);
	if (length >= 2 && ((text[0] == '"' && text[length - 1] == '"') || (text[0] == '(' && text[length - 1] == ')'))) {
		text[length - 1] = '\0';
		return trim(text + 1);
	}
	return text;
}

/*
 * Splits KEY=VALUE items separated by commas outside quotes and parentheses. Returns the next item
 * and advances *cursor, or NULL at the end.
 */
static char *nextItem(char **cursor)
{
	char *start = *cursor;
	if (start == NULL || *start == '\0') {
		return NULL;
	}
	int depth = 0, quoted = 0;
	char *p = start;
	for (; *p != '\0'; p++) {
		if (*p == '"') {
			quoted = !quoted;
		} else if (!quoted && *p == '(') {
			depth++;
		} else if (!quoted && *p == ')') {
			depth--;
		} else if (!quoted && depth == 0 && *p == ',') {
			break;
		}
	}
	if (*p == ',') {
		*p = '\0';
		*cursor = p + 1;
	} else {
		*cursor = p;
	}
	return trim(start);
}

static char *splitKey(char *item, char **value)
{
	char *equals = strchr(item, '=');
	if (equals == NULL) {
		*value = item + strlen(item);
		return trim(item);
	}
	*equals = '\0';
	*value = unwrap(trim(equals + 1));
	return trim(item);
}

static COperand *newOperand(jint parameterId, const char *name, const char *value)
{
	COperand *op = calloc(1, sizeof(COperand));
	op->parameterId = parameterId;
	op->parameterName = copyChars(name);
	op->iValue = -1;
	op->sValue = copyChars(value);
	return op;
}

/* Returns the id of the com.ibm.nex.odpp.DataType of the given name, or -1 if there is none. */
static jint dataTypeId(JNIEnv *env, const char *dataType)
{
	char *upper = copyChars(dataType);
	for (char *p = upper; *p != '\0'; p++) {
		*p = (char) toupper((unsigned char) *p);
	}
	jstring name = (*env)->NewStringUTF(env, upper);
	free(upper);
	jobject type = (*env)->CallStaticObjectMethod(env, clsDataType, mDataTypeValueOf, name);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		return -1;
	}
	return (*env)->CallIntMethod(env, type, mDataTypeGetId);
}

/* Parses the (NAME=..., DT=..., LEN=..., PREC=..., SCALE=...) list of a FLDDEFn item. */
static CFieldDef *parseFieldDef(JNIEnv *env, char *text)
{
	CFieldDef *fd = calloc(1, sizeof(CFieldDef));
	const char *dataType = "WVARCHAR_SZ";
	char *cursor = text, *item, *value;
	while ((item = nextItem(&cursor)) != NULL) {
		char *key = splitKey(item, &value);
		if (strcasecmp(key, "NAME") == 0) {
			free(fd->columnName);
			fd->columnName = copyChars(value);
		} else if (strcasecmp(key, "DT") == 0) {
			dataType = value;
		} else if (strcasecmp(key, "LEN") == 0) {
			fd->length = atoi(value);
		} else if (strcasecmp(key, "PREC") == 0) {
			fd->precision = atoi(value);
		} else if (strcasecmp(key, "SCALE") == 0) {
			fd->scale = atoi(value);
		}
	}
	fd->id = dataTypeId(env, dataType);
	if (fd->id < 0) {
		freeFieldDef(fd);
		throwODPP(env, "The data type of a field definition is not supported", ODPP_FRMW_ERR_DATATYPE_NOT_SUPPORTED);
		return NULL;
	}
	return fd;
}

JNIEXPORT void JNICALL Java_com_ibm_nex_odpp_ODPP_parseODPPSyntaxString(JNIEnv *env, jobject self,
		jstring maskDefinition, jobject serviceDefinition)
{
	if (serviceDefinition == NULL) {
		throwODPP(env, "The service definition is null", ODPP_FRMW_ERR_NULL_SVCDEF);
		return;
	}
	char *text = copyString(env, maskDefinition);
	if (text == NULL) {
		throwODPP(env, "The service id is null", ODPP_FRMW_ERR_NULL_SVCID);
		return;
	}
	CServiceDef *sd = calloc(1, sizeof(CServiceDef));
	sd->ownsChildren = 1;
	char *cursor = text, *item, *value;
	while ((item = nextItem(&cursor)) != NULL) {
		char *key = splitKey(item, &value);
		COperand *op = NULL;
		if (strcasecmp(key, "PRO") == 0 || strcasecmp(key, "PROVIDER") == 0) {
			free(sd->serviceId);
			sd->serviceId = copyChars(value);
			for (char *p = sd->serviceId; *p != '\0'; p++) {
				*p = (char) toupper((unsigned char) *p);
			}
		} else if (strcasecmp(key, "SRC") == 0) {
			op = newOperand(ODPP_OPR_SOURCE_COLS, key, value);
		} else if (strcasecmp(key, "DEST") == 0) {
			op = newOperand(ODPP_OPR_LOOKUP_REPLACE_COLS, key, value);
		} else if (strcasecmp(key, "DSTFLD") == 0) {
			op = newOperand(ODPP_OPR_HASH_DEST_COL, key, value);
		} else if (strncasecmp(key, "FLDDEF", 6) == 0) {
			CFieldDef *fd = parseFieldDef(env, value);
			if (fd == NULL) {
				freeServiceDef(sd);
				free(text);
				return;
			}
			sd->fds = realloc(sd->fds, (sd->fdCount + 1) * sizeof(CFieldDef *));
			sd->fds[sd->fdCount++] = fd;
		}
		if (op != NULL) {
			sd->ops = realloc(sd->ops, (sd->opCount + 1) * sizeof(COperand *));
			sd->ops[sd->opCount++] = op;
		}
	}
	free(text);
	if (sd->serviceId == NULL || sd->serviceId[0] == '\0') {
		freeServiceDef(sd);
		throwODPP(env, "The mask definition names no provider", ODPP_FRMW_ERR_NULL_SVCID);
		return;
	}
	/* the Java side needs at least one field definition: without FLDDEFn, one unnamed string field */
	if (sd->fdCount == 0) {
		CFieldDef *fd = calloc(1, sizeof(CFieldDef));
		fd->id = dataTypeId(env, "WVARCHAR_SZ");
		fd->columnName = copyChars("");
		sd->fds = malloc(sizeof(CFieldDef *));
		sd->fds[sd->fdCount++] = fd;
	}
	CServiceDef *old = getPointer(env, serviceDefinition);
	if (old != NULL) {
		freeServiceDef(old);
	}
	setPointer(env, serviceDefinition, sd);
}
