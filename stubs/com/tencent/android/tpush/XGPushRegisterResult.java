// Stand-in for Tencent push's XGPushRegisterResult (com.tencent.android.tpush): never produced, as nothing registers.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
