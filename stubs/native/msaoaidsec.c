/*
 * Stand-in for libmsaoaidsec, the native library of the MSA device-id SDK that the Baidu action
 * SDK and MdidAdapter load with System.loadLibrary("msaoaidsec"). It exports nothing: the SDKs'
 * Java stand-ins in stubs/ do the work. The build compiles it with gcc for the machine it runs on
 * and puts it on the tests' java.library.path.
 */
void msaoaidsec_stand_in(void) {
}
