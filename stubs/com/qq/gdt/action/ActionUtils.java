// Stand-in for the Tencent GDT SDK's typed actions (ActionUtils): each call is recorded in
// GDTAction.events.
package com.qq.gdt.action;

public class ActionUtils {
    public static void onLogin(String method, boolean success) {
        GDTAction.record("onLogin", method, success);
    }

    public static void onCreateRole(String roleName) {
        GDTAction.record("onCreateRole", roleName);
    }

    public static void onUpdateLevel(int level) {
        GDTAction.record("onUpdateLevel", level);
    }
}
