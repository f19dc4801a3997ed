// Stand-in for the Tencent GDT SDK's privacy controller: the app overrides what it allows; by
// default nothing is allowed.
package com.qq.gdt.action;

public abstract class PrivateController {
    public boolean isCanUsePhoneState() {
        return false;
    }
}
