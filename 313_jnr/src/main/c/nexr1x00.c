/*
 * Stand-in for the native data store adaptors (the JNI libraries nexr1100 to nexr1600 that the
 * classes com.ibm.nex.xdsref.jnr.<ADAPTOR>.NDSAdaptor<ADAPTOR> load with System.loadLibrary:
 * RELUDB nexr1100, RELDB2 nexr1200, RELORA nexr1300, RELSYB nexr1400, RELMSS nexr1500,
 * RELIFX nexr1600). The adaptors and the data stores behind them cannot be had; this plain
 * stand-in implements the 25 native methods of one adaptor, chosen with -DADAPTOR=<name>, so that
 * the library loads and the Java side runs:
 * - abind fills the limit fields of the adaptor and hands out an attachment handle, cconnect a
 *   connection handle on an active attachment; aunbind and cdisconnect take them back (an unknown
 *   handle is an IllegalArgumentException);
 * - commit and abort of a transaction succeed on an active connection;
 * - every call that would read or write store data (ancillary copies, commands, procedures,
 *   queries, statements) throws com.ibm.nex.xdsref.jnr.NDSException: no native data store is
 *   present in this stand-in; it records no data store diagnostics.
 *
 * Built with: gcc -shared -fPIC -DADAPTOR=RELDB2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *             -o libnexr1200.so nexr1x00.c -pthread   (and so on for each adaptor)
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>

#ifndef ADAPTOR
#error "compile with -DADAPTOR=<RELUDB|RELDB2|RELORA|RELSYB|RELMSS|RELIFX>"
#endif

/* JNI names of the adaptor class com.ibm.nex.xdsref.jnr.<ADAPTOR>.NDSAdaptor<ADAPTOR> (the adaptor
 * names hold no underscore, so they need no JNI escape) */
#define NDS_PASTE(a, n) Java_com_ibm_nex_xdsref_jnr_##a##_NDSAdaptor##a##_##n
#define NDS_EXPAND(a, n) NDS_PASTE(a, n)
#define NDS_FN(n) NDS_EXPAND(ADAPTOR, n)
#define NDS_STRING(a) #a
#define NDS_NAME(a) NDS_STRING(a)
#define ADAPTOR_NAME NDS_NAME(ADAPTOR)

#define NDS_EXCEPTION    "com/ibm/nex/xdsref/jnr/NDSException"
#define ILLEGAL_STATE    "java/lang/IllegalStateException"
#define ILLEGAL_ARGUMENT "java/lang/IllegalArgumentException"

/* ---------------------------------------------------------------- limits */

/* The limits of the adaptor, set into the fields of NDSAdaptor when an attachment is bound. The
 * H64 lengths are those of the base64 forms of the connect string, user and password. */
static const struct { const char *name; jshort value; } limits[] = {
	{ "jnrVerId", 1 }, { "jnrRelId", 1 }, { "ndsVerId", 1 }, { "ndsRelId", 1 },
	{ "ndsMaxCon", 16 }, { "ndsMaxCmdCon", 16 }, { "ndsMaxPrcCon", 16 }, { "ndsMaxQryCon", 16 },
	{ "ndsMaxStmCon", 16 },
	{ "ndsLenConStr", 1024 }, { "ndsH64ConStr", 1368 }, { "ndsLenConUsr", 128 },
	{ "ndsH64ConUsr", 172 }, { "ndsLenConPwd", 128 }, { "ndsH64ConPwd", 172 },
};

static int setLimits(JNIEnv *env, jobject adaptor)
{
	jclass cls = (*env)->GetObjectClass(env, adaptor);
	size_t i;

	for (i = 0; i < sizeof(limits) / sizeof(limits[0]); i++) {
		jfieldID field = (*env)->GetFieldID(env, cls, limits[i].name, "S");
		if (field == NULL)
			return 0;
		(*env)->SetShortField(env, adaptor, field, limits[i].value);
	}
	return 1;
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
			"%s: no native data store is present in this stand-in of the " ADAPTOR_NAME " adaptor", method);
	throwNew(env, exception, message);
}

/* ---------------------------------------------------------------- handles */

enum { FREE, NDS_ATTACHMENT, NDS_CONNECTION };
static const char *kindNames[] = { "", "NDS attachment", "NDS connection" };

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
		throwNew(env, ILLEGAL_STATE, "no free handle left in the " ADAPTOR_NAME " adaptor stand-in");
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

/* NDSAdaptor<ADAPTOR>.abind (Lcom/ibm/nex/xdsref/jnr/NDSAttachment;I)I */
JNIEXPORT jint JNICALL NDS_FN(abind)(JNIEnv *env, jobject self, jobject a0, jint a1)
{
	if (!setLimits(env, self))
		return 0;
	return handOut(env, NDS_ATTACHMENT, 0);
}

/* NDSAdaptor<ADAPTOR>.aunbind (II)V */
JNIEXPORT void JNICALL NDS_FN(aunbind)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	takeBack(env, NDS_ATTACHMENT, a0);
}

/* NDSAdaptor<ADAPTOR>.ancopy (IIIII)V */
JNIEXPORT void JNICALL NDS_FN(ancopy)(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".ancopy");
}

/* NDSAdaptor<ADAPTOR>.anreturn (IIIII)V */
JNIEXPORT void JNICALL NDS_FN(anreturn)(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".anreturn");
}

/* NDSAdaptor<ADAPTOR>.antransfer (IIIII)V */
JNIEXPORT void JNICALL NDS_FN(antransfer)(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jint a3, jint a4)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".antransfer");
}

/* NDSAdaptor<ADAPTOR>.cconnect (ILcom/ibm/nex/xdsref/jnr/NDSConnection;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)I */
JNIEXPORT jint JNICALL NDS_FN(cconnect)(JNIEnv *env, jobject self, jint a0, jobject a1, jstring a2, jstring a3, jstring a4, jstring a5, jint a6)
{
	if (!isActive(NDS_ATTACHMENT, a0)) {
		inactive(env, NDS_ATTACHMENT, a0);
		return 0;
	}
	return handOut(env, NDS_CONNECTION, a0);
}

/* NDSAdaptor<ADAPTOR>.cdisconnect (II)V */
JNIEXPORT void JNICALL NDS_FN(cdisconnect)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	/* callers pass the connection handle first (NDSConnection.disconnect/force) */
	takeBack(env, NDS_CONNECTION, isActive(NDS_CONNECTION, a0) ? a0 : a1);
}

/* NDSAdaptor<ADAPTOR>.ctxncommit (II)V */
JNIEXPORT void JNICALL NDS_FN(ctxncommit)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	/* callers pass the connection handle first (NDSConnection.commit/rollback) */
	if (!isActive(NDS_CONNECTION, a0) && !isActive(NDS_CONNECTION, a1))
		inactive(env, NDS_CONNECTION, a0);
}

/* NDSAdaptor<ADAPTOR>.ctxnabort (II)V */
JNIEXPORT void JNICALL NDS_FN(ctxnabort)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	/* callers pass the connection handle first (NDSConnection.commit/rollback) */
	if (!isActive(NDS_CONNECTION, a0) && !isActive(NDS_CONNECTION, a1))
		inactive(env, NDS_CONNECTION, a0);
}

/* NDSAdaptor<ADAPTOR>.cgetedsdiag (III)[Lcom/ibm/nex/xdsref/jnr/EDSDiagnostic; */
JNIEXPORT jobjectArray JNICALL NDS_FN(cgetedsdiag)(JNIEnv *env, jobject self, jint a0, jint a1, jint a2)
{
	/* the stand-in records no data store diagnostics */
	jclass diag = (*env)->FindClass(env, "com/ibm/nex/xdsref/jnr/EDSDiagnostic");
	return diag == NULL ? NULL : (*env)->NewObjectArray(env, 0, diag, NULL);
}

/* NDSAdaptor<ADAPTOR>.icexecute (ILcom/ibm/nex/xdsref/jnr/NDSCommand;Ljava/lang/String;I)I */
JNIEXPORT jint JNICALL NDS_FN(icexecute)(JNIEnv *env, jobject self, jint a0, jobject a1, jstring a2, jint a3)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".icexecute");
	return 0;
}

/* NDSAdaptor<ADAPTOR>.icfree (II)V */
JNIEXPORT void JNICALL NDS_FN(icfree)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".icfree");
}

/* NDSAdaptor<ADAPTOR>.spprepare (ILcom/ibm/nex/xdsref/jnr/NDSProcedure;ILjava/lang/String;I)I */
JNIEXPORT jint JNICALL NDS_FN(spprepare)(JNIEnv *env, jobject self, jint a0, jobject a1, jint a2, jstring a3, jint a4)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".spprepare");
	return 0;
}

/* NDSAdaptor<ADAPTOR>.spcall (II)V */
JNIEXPORT void JNICALL NDS_FN(spcall)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".spcall");
}

/* NDSAdaptor<ADAPTOR>.spfree (II)V */
JNIEXPORT void JNICALL NDS_FN(spfree)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".spfree");
}

/* NDSAdaptor<ADAPTOR>.qrprepare (ILcom/ibm/nex/xdsref/jnr/NDSQuery;II)I */
JNIEXPORT jint JNICALL NDS_FN(qrprepare)(JNIEnv *env, jobject self, jint a0, jobject a1, jint a2, jint a3)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".qrprepare");
	return 0;
}

/* NDSAdaptor<ADAPTOR>.qropen (II)V */
JNIEXPORT void JNICALL NDS_FN(qropen)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".qropen");
}

/* NDSAdaptor<ADAPTOR>.qrclose (II)V */
JNIEXPORT void JNICALL NDS_FN(qrclose)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".qrclose");
}

/* NDSAdaptor<ADAPTOR>.qrupdate (II)V */
JNIEXPORT void JNICALL NDS_FN(qrupdate)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".qrupdate");
}

/* NDSAdaptor<ADAPTOR>.qrdelete (II)V */
JNIEXPORT void JNICALL NDS_FN(qrdelete)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".qrdelete");
}

/* NDSAdaptor<ADAPTOR>.qrfetch (II)Lcom/ibm/nex/xdsref/jmr/MDSRTbl; */
JNIEXPORT jobject JNICALL NDS_FN(qrfetch)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".qrfetch");
	return NULL;
}

/* NDSAdaptor<ADAPTOR>.qrfree (II)V */
JNIEXPORT void JNICALL NDS_FN(qrfree)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".qrfree");
}

/* NDSAdaptor<ADAPTOR>.stprepare (ILcom/ibm/nex/xdsref/jnr/NDSStatement;II)I */
JNIEXPORT jint JNICALL NDS_FN(stprepare)(JNIEnv *env, jobject self, jint a0, jobject a1, jint a2, jint a3)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".stprepare");
	return 0;
}

/* NDSAdaptor<ADAPTOR>.stexecute (II)V */
JNIEXPORT void JNICALL NDS_FN(stexecute)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".stexecute");
}

/* NDSAdaptor<ADAPTOR>.stfree (II)V */
JNIEXPORT void JNICALL NDS_FN(stfree)(JNIEnv *env, jobject self, jint a0, jint a1)
{
	noStore(env, NDS_EXCEPTION, "NDSAdaptor" ADAPTOR_NAME ".stfree");
}

