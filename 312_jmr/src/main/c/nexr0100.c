/*
 * Stand-in for the native metadata store engine (the JNI library nexr0100 that
 * com.ibm.nex.xdsref.jmr.MDSInstance loads with System.loadLibrary). The engine itself cannot be
 * had; this plain stand-in implements the 94 native methods of com.ibm.nex.xdsref.jmr so that the
 * library loads and the Java side runs:
 * - loading the library fills the static limit fields of MDSInstance that checkJmrJniInstall and
 *   the setters test, and the category set that XDSCategory walks with the plainest one: the
 *   metadata store's own category and type (xdsFBA_Cat_MDS, xdsFBA_Type_MDSMDS of XDSUdi), no
 *   data source vendor's types (the engine's catalogue of them is not rebuilt);
 * - initialize hands out an instance handle, open a session handle on an active instance;
 *   terminate and discard take them back (an unknown handle is an IllegalArgumentException);
 * - begin, commit and abort of a transaction succeed on an active session;
 * - every call that would read or write store data (containers, tables, table sets, keys,
 *   indexes, lists, queries, statements, row tables, parameters, LOB channels) throws
 *   com.ibm.nex.xdsref.jmr.MDSException where the method declares it, else
 *   IllegalStateException: no metadata store is present in this stand-in.
 *
 * Built with: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *             -o libnexr0100.so nexr0100.c -pthread
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>

#define MDS_EXCEPTION    "com/ibm/nex/xdsref/jmr/MDSException"
#define ILLEGAL_STATE    "java/lang/IllegalStateException"
#define ILLEGAL_ARGUMENT "java/lang/IllegalArgumentException"

/* ---------------------------------------------------------------- limits */

/* The limits of the engine, set into the static fields of MDSInstance when the library loads. */
static const struct { const char *name; jshort value; } limits[] = {
	{ "jmrVerId", 1 }, { "jmrRelId", 1 }, { "mdsVerId", 1 }, { "mdsRelId", 1 },
	{ "mdsMaxCtn", 64 }, { "mdsMaxCts", 256 }, { "mdsMaxOpenCtsPart", 16 }, { "mdsMaxCtsTbl", 256 },
	{ "mdsMaxSes", 16 }, { "mdsMaxStmtSes", 32 }, { "mdsMaxQuerySes", 32 }, { "mdsMaxLobSes", 16 },
	{ "mdsMaxTbl", 4096 }, { "mdsMaxTblCol", 1000 }, { "mdsMaxTblIdx", 64 },
	{ "mdsMaxTblIdxCol", 64 }, { "mdsMaxTblKeyCol", 64 },
	{ "mdsMinTblVer", 1 }, { "mdsMaxTblVer", 999 },
	{ "mdsMaxTblRowLen", 32000 }, { "mdsMaxTblIdxRowLen", 4000 },
	{ "mdsMaxDsTblCid", 128 }, { "mdsMaxDsTblName", 128 }, { "mdsMaxDsTblColName", 128 },
	{ "mdsMaxDsTblKeyName", 128 }, { "mdsMaxDsTblIdxName", 128 }, { "mdsMaxDsDTypeName", 128 },
	{ "mdsMaxDsCharSetName", 128 }, { "mdsMaxDsCollSeqName", 128 },
	{ "mdsMinDsDecP", 1 }, { "mdsMaxDsDecP", 38 }, { "mdsMaxDsOraP", 126 },
	{ "mdsMinDsDecS", 0 }, { "mdsMaxDsDecS", 38 }, { "mdsMinDsOraS", -84 }, { "mdsMaxDsOraS", 127 },
	{ "mdsMinCtnName", 1 }, { "mdsMaxCtnName", 128 }, { "mdsMinInsName", 1 }, { "mdsMaxInsName", 128 },
	{ "mdsMinOwnName", 1 }, { "mdsMaxOwnName", 128 }, { "mdsMinLocText", 1 }, { "mdsMaxLocText", 1024 },
	{ "mdsMinEpcText", 1 }, { "mdsMaxEpcText", 128 }, { "mdsMaxUriText", 4096 },
	{ "mdsMaxSesUriText", 1024 }, { "mdsMinEdsProdVer", 1 }, { "mdsMaxEdsProdVer", 99 },
};

/* ---------------------------------------------------------------- categories */

#define XDS_CATEGORY     "com/ibm/nex/xdsref/jmr/XDSCategory"
#define XDS_TYPE         "com/ibm/nex/xdsref/jmr/XDSTypeInCategory"
#define XDS_CNT          16 /* xdsFBA_cnt_CAT and xdsFBA_cnt_TYPE of XDSUdi */
#define XDS_CAT_MDS      0  /* xdsFBA_Cat_MDS */
#define XDS_TYPE_MDSMDS  1  /* xdsFBA_Type_MDSMDS */

static int setString(JNIEnv *env, jclass cls, jobject object, const char *name, const char *value)
{
	jfieldID field = (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;");
	jstring string;
	if (field == NULL || (string = (*env)->NewStringUTF(env, value)) == NULL)
		return 0;
	(*env)->SetObjectField(env, object, field, string);
	return 1;
}

static int setShort(JNIEnv *env, jclass cls, jobject object, const char *name, jshort value)
{
	jfieldID field = (*env)->GetFieldID(env, cls, name, "S");
	if (field == NULL)
		return 0;
	(*env)->SetShortField(env, object, field, value);
	return 1;
}

static int setInt(JNIEnv *env, jclass cls, jobject object, const char *name, jint value)
{
	jfieldID field = (*env)->GetFieldID(env, cls, name, "I");
	if (field == NULL)
		return 0;
	(*env)->SetIntField(env, object, field, value);
	return 1;
}

/*
 * Fills XDSCategory's category set with the MDS category alone, holding the MDS type alone: the
 * type's bit (1 << its id) is in the category's MDS vector and in no NDS vector, its SOA id is
 * (category << 4) + type as the vendors' ids are, it has no native data types.
 */
static int fillCategories(JNIEnv *env)
{
	jclass categoryClass = (*env)->FindClass(env, XDS_CATEGORY);
	jclass typeClass = (*env)->FindClass(env, XDS_TYPE);
	jmethodID newCategory, newType;
	jobject category, type;
	jfieldID ticSet, catRef, catSet;
	jint mask = 1 << XDS_TYPE_MDSMDS;

	if (categoryClass == NULL || typeClass == NULL
			|| (newCategory = (*env)->GetMethodID(env, categoryClass, "<init>", "(IZ)V")) == NULL
			|| (newType = (*env)->GetMethodID(env, typeClass, "<init>", "(I)V")) == NULL)
		return 0;
	/* the category's constructor also makes a new category set of the same size */
	if ((category = (*env)->NewObject(env, categoryClass, newCategory, XDS_CNT, JNI_TRUE)) == NULL
			|| (type = (*env)->NewObject(env, typeClass, newType, 0)) == NULL)
		return 0;
	if (!setShort(env, categoryClass, category, "udi", XDS_CAT_MDS)
			|| !setString(env, categoryClass, category, "udn", "MDS")
			|| !setString(env, categoryClass, category, "alias", "MDS")
			|| !setString(env, categoryClass, category, "description", "MDS")
			|| !setInt(env, categoryClass, category, "mdsVector", mask)
			|| !setShort(env, typeClass, type, "udi", XDS_TYPE_MDSMDS)
			|| !setString(env, typeClass, type, "udn", "MDS")
			|| !setString(env, typeClass, type, "alias", "MDS")
			|| !setString(env, typeClass, type, "displayName", "MDS")
			|| !setShort(env, typeClass, type, "soaUdi", (XDS_CAT_MDS << 4) + XDS_TYPE_MDSMDS)
			|| !setString(env, typeClass, type, "soaAlias", "mds")
			|| !setString(env, typeClass, type, "soaVendor", "MDS")
			|| !setString(env, typeClass, type, "soaDisplayName", "MDS")
			|| !setInt(env, typeClass, type, "vectorMask", mask))
		return 0;
	if ((catRef = (*env)->GetFieldID(env, typeClass, "catRef", "L" XDS_CATEGORY ";")) == NULL
			|| (ticSet = (*env)->GetFieldID(env, categoryClass, "ticSet", "[L" XDS_TYPE ";")) == NULL
			|| (catSet = (*env)->GetStaticFieldID(env, categoryClass, "catSet", "[L" XDS_CATEGORY ";")) == NULL)
		return 0;
	(*env)->SetObjectField(env, type, catRef, category);
	(*env)->SetObjectArrayElement(env, (*env)->GetObjectField(env, category, ticSet), XDS_TYPE_MDSMDS, type);
	(*env)->SetObjectArrayElement(env, (*env)->GetStaticObjectField(env, categoryClass, catSet), XDS_CAT_MDS, category);
	return !(*env)->ExceptionCheck(env);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	jclass instance;
	size_t i;

	if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK)
		return JNI_ERR;
	/* MDSInstance's own static initializer loads this library, so the class is found as it is */
	instance = (*env)->FindClass(env, "com/ibm/nex/xdsref/jmr/MDSInstance");
	if (instance == NULL)
		return JNI_ERR;
	for (i = 0; i < sizeof(limits) / sizeof(limits[0]); i++) {
		jfieldID field = (*env)->GetStaticFieldID(env, instance, limits[i].name, "S");
		if (field == NULL)
			return JNI_ERR;
		(*env)->SetStaticShortField(env, instance, field, limits[i].value);
	}
	if (!fillCategories(env))
		return JNI_ERR;
	return JNI_VERSION_1_6;
}

/* ---------------------------------------------------------------- errors */

static void throwNew(JNIEnv *env, const char *exception, const char *message)
{
	jclass cls = (*env)->FindClass(env, exception);
	if (cls != NULL)
		(*env)->ThrowNew(env, cls, message);
}

static void noStore(JNIEnv *env, const char *exception, const char *method)
{
	char message[256];
	snprintf(message, sizeof message,
			"%s: no metadata store is present in this stand-in of the MDS engine (nexr0100)", method);
	throwNew(env, exception, message);
}

/* ---------------------------------------------------------------- handles */

enum { FREE, MDS_INSTANCE, MDS_SESSION };
static const char *kindNames[] = { "", "MDS instance", "MDS session" };

#define MAX_HANDLES 1024
static struct { int kind; jint owner; } handles[MAX_HANDLES + 1]; /* handle 0 is never given */
static pthread_mutex_t handleLock = PTHREAD_MUTEX_INITIALIZER;

static int isActive(int kind, jint handle)
{
	int active;
	if (handle <= 0 || handle > MAX_HANDLES)
		return 0;
	pthread_mutex_lock(&handleLock);
	active = handles[handle].kind == kind;
	pthread_mutex_unlock(&handleLock);
	return active;
}

static void inactive(JNIEnv *env, int kind, jint handle)
{
	char message[96];
	snprintf(message, sizeof message, "%s handle %d is not active", kindNames[kind], (int) handle);
	throwNew(env, ILLEGAL_ARGUMENT, message);
}

static jint handOut(JNIEnv *env, int kind, jint owner)
{
	jint handle;
	pthread_mutex_lock(&handleLock);
	for (handle = 1; handle <= MAX_HANDLES && handles[handle].kind != FREE; handle++)
		;
	if (handle <= MAX_HANDLES) {
		handles[handle].kind = kind;
		handles[handle].owner = owner;
	}
	pthread_mutex_unlock(&handleLock);
	if (handle > MAX_HANDLES) {
		throwNew(env, ILLEGAL_STATE, "no free handle left in the MDS engine stand-in");
		return 0;
	}
	return handle;
}

/* Takes back a handle and every handle opened on it. */
static void takeBack(JNIEnv *env, int kind, jint handle)
{
	jint i;
	if (!isActive(kind, handle)) {
		inactive(env, kind, handle);
		return;
	}
	pthread_mutex_lock(&handleLock);
	handles[handle].kind = FREE;
	for (i = 1; i <= MAX_HANDLES; i++)
		if (handles[i].kind != FREE && handles[i].owner == handle)
			handles[i].kind = FREE;
	pthread_mutex_unlock(&handleLock);
}

/* ---------------------------------------------------------------- native methods */

/* com.ibm.nex.xdsref.jmr.MDSTableSet.create (ILjava/lang/String;SLcom/ibm/nex/xdsref/jmr/MDSTableRef;Ljava/lang/String;I)S */
JNIEXPORT jshort JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableSet_create(JNIEnv *env, jobject self, jint a0, jstring a1, jshort a2, jobject a3, jstring a4, jint a5)
{
	noStore(env, MDS_EXCEPTION, "MDSTableSet.create");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSTableSet.drop (ILjava/lang/String;SLcom/ibm/nex/xdsref/jmr/MDSTableRef;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableSet_drop(JNIEnv *env, jobject self, jint a0, jstring a1, jshort a2, jobject a3)
{
	noStore(env, MDS_EXCEPTION, "MDSTableSet.drop");
}

/* com.ibm.nex.xdsref.jmr.MDSTableSet.describe (ILjava/lang/String;SLcom/ibm/nex/xdsref/jmr/MDSTableRef;)Lcom/ibm/nex/xdsref/jmr/MDSTableSet; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableSet_describe(JNIEnv *env, jclass cls, jint a0, jstring a1, jshort a2, jobject a3)
{
	noStore(env, MDS_EXCEPTION, "MDSTableSet.describe");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.remove (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_remove(JNIEnv *env, jobject self, jint a0)
{
	noStore(env, ILLEGAL_STATE, "MDSRParm.remove");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.reset (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_reset(JNIEnv *env, jobject self, jint a0)
{
	noStore(env, ILLEGAL_STATE, "MDSRParm.reset");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.returnByteArray (IS)[B */
JNIEXPORT jbyteArray JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_returnByteArray(JNIEnv *env, jobject self, jint a0, jshort a1)
{
	noStore(env, ILLEGAL_STATE, "MDSRParm.returnByteArray");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.replaceByteArray (IS[B)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_replaceByteArray(JNIEnv *env, jobject self, jint a0, jshort a1, jbyteArray a2)
{
	noStore(env, ILLEGAL_STATE, "MDSRParm.replaceByteArray");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.returnString (IS)Ljava/lang/String; */
JNIEXPORT jstring JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_returnString(JNIEnv *env, jobject self, jint a0, jshort a1)
{
	noStore(env, ILLEGAL_STATE, "MDSRParm.returnString");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.replaceString (ISLjava/lang/String;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_replaceString(JNIEnv *env, jobject self, jint a0, jshort a1, jstring a2)
{
	noStore(env, ILLEGAL_STATE, "MDSRParm.replaceString");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.returnBigDec (ILcom/ibm/nex/xdsref/jmr/MDSRParm$MDSPEle;S)[B */
JNIEXPORT jbyteArray JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_returnBigDec(JNIEnv *env, jobject self, jint a0, jobject a1, jshort a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.returnBigDec");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.replaceBigDec (ILcom/ibm/nex/xdsref/jmr/MDSRParm$MDSPEle;SIILjava/lang/String;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_replaceBigDec(JNIEnv *env, jobject self, jint a0, jobject a1, jshort a2, jint a3, jint a4, jstring a5)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.replaceBigDec");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.returnBigInt (ILcom/ibm/nex/xdsref/jmr/MDSRParm$MDSPEle;S)[B */
JNIEXPORT jbyteArray JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_returnBigInt(JNIEnv *env, jobject self, jint a0, jobject a1, jshort a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.returnBigInt");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.replaceBigInt (ILcom/ibm/nex/xdsref/jmr/MDSRParm$MDSPEle;SILjava/lang/String;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_replaceBigInt(JNIEnv *env, jobject self, jint a0, jobject a1, jshort a2, jint a3, jstring a4)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.replaceBigInt");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.returnIntvlYY (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_returnIntvlYY(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.returnIntvlYY");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.replaceIntvlYY (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_replaceIntvlYY(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.replaceIntvlYY");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.returnIntvlDD (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_returnIntvlDD(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.returnIntvlDD");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.replaceIntvlDD (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_replaceIntvlDD(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.replaceIntvlDD");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.returnSqlDate (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_returnSqlDate(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.returnSqlDate");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.replaceSqlDate (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_replaceSqlDate(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.replaceSqlDate");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.returnSqlTime (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_returnSqlTime(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.returnSqlTime");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.replaceSqlTime (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_replaceSqlTime(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.replaceSqlTime");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.returnSqlTimestamp (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_returnSqlTimestamp(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.returnSqlTimestamp");
}

/* com.ibm.nex.xdsref.jmr.MDSRParm.replaceSqlTimestamp (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRParm_replaceSqlTimestamp(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRParm.replaceSqlTimestamp");
}

/* com.ibm.nex.xdsref.jmr.MDSBlobWriteChnl.writeLob (Lcom/ibm/nex/xdsref/jmr/MDSBlob;III)I */
JNIEXPORT jint JNICALL Java_com_ibm_nex_xdsref_jmr_MDSBlobWriteChnl_writeLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2, jint a3)
{
	noStore(env, ILLEGAL_STATE, "MDSBlobWriteChnl.writeLob");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSBlobWriteChnl.setLob (Lcom/ibm/nex/xdsref/jmr/MDSBlob;II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSBlobWriteChnl_setLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2)
{
	noStore(env, ILLEGAL_STATE, "MDSBlobWriteChnl.setLob");
}

/* com.ibm.nex.xdsref.jmr.MDSBlobWriteChnl.resetLob (Lcom/ibm/nex/xdsref/jmr/MDSBlob;II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSBlobWriteChnl_resetLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2)
{
	noStore(env, ILLEGAL_STATE, "MDSBlobWriteChnl.resetLob");
}

/* com.ibm.nex.xdsref.jmr.MDSBlobWriteChnl.purgeLob (Lcom/ibm/nex/xdsref/jmr/MDSBlob;II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSBlobWriteChnl_purgeLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2)
{
	noStore(env, ILLEGAL_STATE, "MDSBlobWriteChnl.purgeLob");
}

/* com.ibm.nex.xdsref.jmr.MDSRTblUsage.acqText (II)Ljava/lang/String; */
JNIEXPORT jstring JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTblUsage_acqText(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, MDS_EXCEPTION, "MDSRTblUsage.acqText");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSContainerList.getList (I)Ljava/util/List; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSContainerList_getList(JNIEnv *env, jclass cls, jint a0)
{
	noStore(env, MDS_EXCEPTION, "MDSContainerList.getList");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSTableSetList.getListTbl (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;)Ljava/util/List; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableSetList_getListTbl(JNIEnv *env, jclass cls, jint a0, jobject a1)
{
	noStore(env, MDS_EXCEPTION, "MDSTableSetList.getListTbl");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSTableSetList.getListCtn (ILjava/lang/String;)Ljava/util/List; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableSetList_getListCtn(JNIEnv *env, jclass cls, jint a0, jstring a1)
{
	noStore(env, MDS_EXCEPTION, "MDSTableSetList.getListCtn");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSQuery.acqQry (ISLcom/ibm/nex/xdsref/jmr/MDSTableRef;I)I */
JNIEXPORT jint JNICALL Java_com_ibm_nex_xdsref_jmr_MDSQuery_acqQry(JNIEnv *env, jobject self, jint a0, jshort a1, jobject a2, jint a3)
{
	noStore(env, MDS_EXCEPTION, "MDSQuery.acqQry");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSQuery.relQry (II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSQuery_relQry(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, MDS_EXCEPTION, "MDSQuery.relQry");
}

/* com.ibm.nex.xdsref.jmr.MDSQuery.openQry (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSQuery_openQry(JNIEnv *env, jobject self, jint a0)
{
	noStore(env, MDS_EXCEPTION, "MDSQuery.openQry");
}

/* com.ibm.nex.xdsref.jmr.MDSQuery.closeQry (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSQuery_closeQry(JNIEnv *env, jobject self, jint a0)
{
	noStore(env, MDS_EXCEPTION, "MDSQuery.closeQry");
}

/* com.ibm.nex.xdsref.jmr.MDSQuery.fetchQry (I)Lcom/ibm/nex/xdsref/jmr/MDSRTbl; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSQuery_fetchQry(JNIEnv *env, jobject self, jint a0)
{
	noStore(env, MDS_EXCEPTION, "MDSQuery.fetchQry");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSQuery.updateQry (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSQuery_updateQry(JNIEnv *env, jobject self, jint a0)
{
	noStore(env, MDS_EXCEPTION, "MDSQuery.updateQry");
}

/* com.ibm.nex.xdsref.jmr.MDSQuery.deleteQry (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSQuery_deleteQry(JNIEnv *env, jobject self, jint a0)
{
	noStore(env, MDS_EXCEPTION, "MDSQuery.deleteQry");
}

/* com.ibm.nex.xdsref.jmr.MDSInstance.initialize (Ljava/lang/String;I)I */
JNIEXPORT jint JNICALL Java_com_ibm_nex_xdsref_jmr_MDSInstance_initialize(JNIEnv *env, jobject self, jstring a0, jint a1)
{
	if (a0 == NULL) {
		throwNew(env, ILLEGAL_ARGUMENT, "MDS uri is null");
		return 0;
	}
	return handOut(env, MDS_INSTANCE, 0);
}

/* com.ibm.nex.xdsref.jmr.MDSInstance.terminate (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSInstance_terminate(JNIEnv *env, jobject self, jint a0)
{
	takeBack(env, MDS_INSTANCE, a0);
}

/* com.ibm.nex.xdsref.jmr.MDSInstance.discard (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSInstance_discard(JNIEnv *env, jobject self, jint a0)
{
	/* the stand-in keeps no store content, so there is nothing to remove */
	takeBack(env, MDS_INSTANCE, a0);
}

/* com.ibm.nex.xdsref.jmr.MDSInstance.generate (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;Ljava/lang/String;)Lcom/ibm/nex/xdsref/jmr/MDSRTbl; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSInstance_generate(JNIEnv *env, jobject self, jint a0, jobject a1, jstring a2)
{
	noStore(env, MDS_EXCEPTION, "MDSInstance.generate");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSSession.open (ILjava/lang/String;)I */
JNIEXPORT jint JNICALL Java_com_ibm_nex_xdsref_jmr_MDSSession_open(JNIEnv *env, jobject self, jint a0, jstring a1)
{
	if (!isActive(MDS_INSTANCE, a0)) {
		inactive(env, MDS_INSTANCE, a0);
		return 0;
	}
	return handOut(env, MDS_SESSION, a0);
}

/* com.ibm.nex.xdsref.jmr.MDSSession.terminate (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSSession_terminate(JNIEnv *env, jobject self, jint a0)
{
	takeBack(env, MDS_SESSION, a0);
}

/* com.ibm.nex.xdsref.jmr.MDSSession.beginTxn (II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSSession_beginTxn(JNIEnv *env, jobject self, jint a0, jint a1)
{
	if (!isActive(MDS_SESSION, a0))
		inactive(env, MDS_SESSION, a0);
}

/* com.ibm.nex.xdsref.jmr.MDSSession.commitTxn (II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSSession_commitTxn(JNIEnv *env, jobject self, jint a0, jint a1)
{
	if (!isActive(MDS_SESSION, a0))
		inactive(env, MDS_SESSION, a0);
}

/* com.ibm.nex.xdsref.jmr.MDSSession.abortTxn (II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSSession_abortTxn(JNIEnv *env, jobject self, jint a0, jint a1)
{
	if (!isActive(MDS_SESSION, a0))
		inactive(env, MDS_SESSION, a0);
}

/* com.ibm.nex.xdsref.jmr.MDSClobWriteChnl.writeLob (Lcom/ibm/nex/xdsref/jmr/MDSClob;III)I */
JNIEXPORT jint JNICALL Java_com_ibm_nex_xdsref_jmr_MDSClobWriteChnl_writeLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2, jint a3)
{
	noStore(env, ILLEGAL_STATE, "MDSClobWriteChnl.writeLob");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSClobWriteChnl.setLob (Lcom/ibm/nex/xdsref/jmr/MDSClob;II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSClobWriteChnl_setLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2)
{
	noStore(env, ILLEGAL_STATE, "MDSClobWriteChnl.setLob");
}

/* com.ibm.nex.xdsref.jmr.MDSClobWriteChnl.resetLob (Lcom/ibm/nex/xdsref/jmr/MDSClob;II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSClobWriteChnl_resetLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2)
{
	noStore(env, ILLEGAL_STATE, "MDSClobWriteChnl.resetLob");
}

/* com.ibm.nex.xdsref.jmr.MDSClobWriteChnl.purgeLob (Lcom/ibm/nex/xdsref/jmr/MDSClob;II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSClobWriteChnl_purgeLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2)
{
	noStore(env, ILLEGAL_STATE, "MDSClobWriteChnl.purgeLob");
}

/* com.ibm.nex.xdsref.jmr.MDSTableKey.create (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;)S */
JNIEXPORT jshort JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableKey_create(JNIEnv *env, jobject self, jint a0, jobject a1)
{
	noStore(env, MDS_EXCEPTION, "MDSTableKey.create");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSTableKey.drop (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;Ljava/lang/String;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableKey_drop(JNIEnv *env, jobject self, jint a0, jobject a1, jstring a2)
{
	noStore(env, MDS_EXCEPTION, "MDSTableKey.drop");
}

/* com.ibm.nex.xdsref.jmr.MDSTableKey.describe (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;Ljava/lang/String;)Lcom/ibm/nex/xdsref/jmr/MDSTableKey; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableKey_describe(JNIEnv *env, jclass cls, jint a0, jobject a1, jstring a2)
{
	noStore(env, MDS_EXCEPTION, "MDSTableKey.describe");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSClobReadChnl.readLob (Lcom/ibm/nex/xdsref/jmr/MDSClob;II)I */
JNIEXPORT jint JNICALL Java_com_ibm_nex_xdsref_jmr_MDSClobReadChnl_readLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2)
{
	noStore(env, ILLEGAL_STATE, "MDSClobReadChnl.readLob");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSClobReadChnl.resetLob (Lcom/ibm/nex/xdsref/jmr/MDSClob;II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSClobReadChnl_resetLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2)
{
	noStore(env, ILLEGAL_STATE, "MDSClobReadChnl.resetLob");
}

/* com.ibm.nex.xdsref.jmr.MDSContainer.create (ILjava/lang/String;)S */
JNIEXPORT jshort JNICALL Java_com_ibm_nex_xdsref_jmr_MDSContainer_create(JNIEnv *env, jobject self, jint a0, jstring a1)
{
	noStore(env, MDS_EXCEPTION, "MDSContainer.create");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSContainer.drop (ILjava/lang/String;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSContainer_drop(JNIEnv *env, jobject self, jint a0, jstring a1)
{
	noStore(env, MDS_EXCEPTION, "MDSContainer.drop");
}

/* com.ibm.nex.xdsref.jmr.MDSContainer.describe (ILjava/lang/String;)Lcom/ibm/nex/xdsref/jmr/MDSContainer; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSContainer_describe(JNIEnv *env, jclass cls, jint a0, jstring a1)
{
	noStore(env, MDS_EXCEPTION, "MDSContainer.describe");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSTableIndex.create (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;)S */
JNIEXPORT jshort JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableIndex_create(JNIEnv *env, jobject self, jint a0, jobject a1)
{
	noStore(env, MDS_EXCEPTION, "MDSTableIndex.create");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSTableIndex.drop (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;Ljava/lang/String;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableIndex_drop(JNIEnv *env, jobject self, jint a0, jobject a1, jstring a2)
{
	noStore(env, MDS_EXCEPTION, "MDSTableIndex.drop");
}

/* com.ibm.nex.xdsref.jmr.MDSTableIndex.describe (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;Ljava/lang/String;)Lcom/ibm/nex/xdsref/jmr/MDSTableIndex; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableIndex_describe(JNIEnv *env, jclass cls, jint a0, jobject a1, jstring a2)
{
	noStore(env, MDS_EXCEPTION, "MDSTableIndex.describe");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.adapt (IILcom/ibm/nex/xdsref/jmr/MDSRTblUsage;I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_adapt(JNIEnv *env, jobject self, jint a0, jint a1, jobject a2, jint a3)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.adapt");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.remove (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_remove(JNIEnv *env, jobject self, jint a0)
{
	noStore(env, ILLEGAL_STATE, "MDSRTbl.remove");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.reset (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_reset(JNIEnv *env, jobject self, jint a0)
{
	noStore(env, ILLEGAL_STATE, "MDSRTbl.reset");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.updateVColInt (ISII)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_updateVColInt(JNIEnv *env, jobject self, jint a0, jshort a1, jint a2, jint a3)
{
	noStore(env, ILLEGAL_STATE, "MDSRTbl.updateVColInt");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.updateVColStr (ISILjava/lang/String;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_updateVColStr(JNIEnv *env, jobject self, jint a0, jshort a1, jint a2, jstring a3)
{
	noStore(env, ILLEGAL_STATE, "MDSRTbl.updateVColStr");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.returnByteArray (IS)[B */
JNIEXPORT jbyteArray JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_returnByteArray(JNIEnv *env, jobject self, jint a0, jshort a1)
{
	noStore(env, ILLEGAL_STATE, "MDSRTbl.returnByteArray");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.replaceByteArray (IS[B)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_replaceByteArray(JNIEnv *env, jobject self, jint a0, jshort a1, jbyteArray a2)
{
	noStore(env, ILLEGAL_STATE, "MDSRTbl.replaceByteArray");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.returnString (IS)Ljava/lang/String; */
JNIEXPORT jstring JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_returnString(JNIEnv *env, jobject self, jint a0, jshort a1)
{
	noStore(env, ILLEGAL_STATE, "MDSRTbl.returnString");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.replaceString (ISLjava/lang/String;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_replaceString(JNIEnv *env, jobject self, jint a0, jshort a1, jstring a2)
{
	noStore(env, ILLEGAL_STATE, "MDSRTbl.replaceString");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.returnBigDec (ILcom/ibm/nex/xdsref/jmr/MDSRTbl$MDSVCol;S)[B */
JNIEXPORT jbyteArray JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_returnBigDec(JNIEnv *env, jobject self, jint a0, jobject a1, jshort a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.returnBigDec");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.replaceBigDec (ILcom/ibm/nex/xdsref/jmr/MDSRTbl$MDSVCol;SIILjava/lang/String;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_replaceBigDec(JNIEnv *env, jobject self, jint a0, jobject a1, jshort a2, jint a3, jint a4, jstring a5)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.replaceBigDec");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.returnBigInt (ILcom/ibm/nex/xdsref/jmr/MDSRTbl$MDSVCol;S)[B */
JNIEXPORT jbyteArray JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_returnBigInt(JNIEnv *env, jobject self, jint a0, jobject a1, jshort a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.returnBigInt");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.replaceBigInt (ILcom/ibm/nex/xdsref/jmr/MDSRTbl$MDSVCol;SILjava/lang/String;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_replaceBigInt(JNIEnv *env, jobject self, jint a0, jobject a1, jshort a2, jint a3, jstring a4)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.replaceBigInt");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.returnIntvlYY (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_returnIntvlYY(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.returnIntvlYY");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.replaceIntvlYY (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_replaceIntvlYY(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.replaceIntvlYY");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.returnIntvlDD (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_returnIntvlDD(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.returnIntvlDD");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.replaceIntvlDD (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_replaceIntvlDD(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.replaceIntvlDD");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.returnSqlDate (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_returnSqlDate(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.returnSqlDate");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.replaceSqlDate (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_replaceSqlDate(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.replaceSqlDate");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.returnSqlTime (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_returnSqlTime(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.returnSqlTime");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.replaceSqlTime (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_replaceSqlTime(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.replaceSqlTime");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.returnSqlTimestamp (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_returnSqlTimestamp(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.returnSqlTimestamp");
}

/* com.ibm.nex.xdsref.jmr.MDSRTbl.replaceSqlTimestamp (IS[I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSRTbl_replaceSqlTimestamp(JNIEnv *env, jobject self, jint a0, jshort a1, jintArray a2)
{
	noStore(env, MDS_EXCEPTION, "MDSRTbl.replaceSqlTimestamp");
}

/* com.ibm.nex.xdsref.jmr.MDSStatement.acqStm (ISLcom/ibm/nex/xdsref/jmr/MDSTableRef;I)I */
JNIEXPORT jint JNICALL Java_com_ibm_nex_xdsref_jmr_MDSStatement_acqStm(JNIEnv *env, jobject self, jint a0, jshort a1, jobject a2, jint a3)
{
	noStore(env, MDS_EXCEPTION, "MDSStatement.acqStm");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSStatement.relStm (II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSStatement_relStm(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, MDS_EXCEPTION, "MDSStatement.relStm");
}

/* com.ibm.nex.xdsref.jmr.MDSStatement.execStm (I)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSStatement_execStm(JNIEnv *env, jobject self, jint a0)
{
	noStore(env, MDS_EXCEPTION, "MDSStatement.execStm");
}

/* com.ibm.nex.xdsref.jmr.MDSTableList.getList (I)Ljava/util/List; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTableList_getList(JNIEnv *env, jclass cls, jint a0)
{
	noStore(env, MDS_EXCEPTION, "MDSTableList.getList");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSTable.create (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;I)S */
JNIEXPORT jshort JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTable_create(JNIEnv *env, jobject self, jint a0, jobject a1, jint a2)
{
	noStore(env, MDS_EXCEPTION, "MDSTable.create");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSTable.drop (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTable_drop(JNIEnv *env, jobject self, jint a0, jobject a1)
{
	noStore(env, MDS_EXCEPTION, "MDSTable.drop");
}

/* com.ibm.nex.xdsref.jmr.MDSTable.describe (ILcom/ibm/nex/xdsref/jmr/MDSTableRef;)Lcom/ibm/nex/xdsref/jmr/MDSTable; */
JNIEXPORT jobject JNICALL Java_com_ibm_nex_xdsref_jmr_MDSTable_describe(JNIEnv *env, jclass cls, jint a0, jobject a1)
{
	noStore(env, MDS_EXCEPTION, "MDSTable.describe");
	return NULL;
}

/* com.ibm.nex.xdsref.jmr.MDSBlobReadChnl.readLob (Lcom/ibm/nex/xdsref/jmr/MDSBlob;II)I */
JNIEXPORT jint JNICALL Java_com_ibm_nex_xdsref_jmr_MDSBlobReadChnl_readLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2)
{
	noStore(env, ILLEGAL_STATE, "MDSBlobReadChnl.readLob");
	return 0;
}

/* com.ibm.nex.xdsref.jmr.MDSBlobReadChnl.resetLob (Lcom/ibm/nex/xdsref/jmr/MDSBlob;II)V */
JNIEXPORT void JNICALL Java_com_ibm_nex_xdsref_jmr_MDSBlobReadChnl_resetLob(JNIEnv *env, jobject self, jobject a0, jint a1, jint a2)
{
	noStore(env, ILLEGAL_STATE, "MDSBlobReadChnl.resetLob");
}

