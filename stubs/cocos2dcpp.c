/* Stand-in for the game's native library, libcocos2dcpp.so, which can't be had here:
   it takes Billing's two callbacks and prints them to stderr (stdout is surefire's channel). */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Billing_callBillingSuccess(JNIEnv *env, jclass cls, jint i)
{
	fprintf(stderr, "callBillingSuccess %d\n", i);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Billing_callBillingfaile(JNIEnv *env, jclass cls, jint i)
{
	fprintf(stderr, "callBillingfaile %d\n", i);
}
