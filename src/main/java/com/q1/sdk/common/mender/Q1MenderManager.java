/*
 * Keeps a static registry of Q1Mender instances keyed by menderId. initQ1Mender() creates an
 * instance, initializes it and runs its debug load before registering it. fetchAllPatch() later
 * asks every registered instance to fetch with the same appId, pid, userId and uuid. Lookups go
 * through getQ1MenderObj(), which reports unknown ids to Q1SDKExceptionManager.
 */
package com.q1.sdk.common.mender;

import android.app.Application;

import com.q1.common.error.Q1SDKExceptionManager;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import m0.ChangeQuickRedirect;
import m0.PatchProxy;
import m0.PatchProxyResult;

public class Q1MenderManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A plain HashMap: a second init with the same menderId replaces the earlier instance, and
     * iteration order is not defined.
     */
    private static Map<String,Q1Mender> menderObjs=new HashMap<String,Q1Mender>();
    public static void initQ1Mender(Application application, String menderId) {
     if (PatchProxy.proxy(new Object[]{application, menderId}, null, changeQuickRedirect, true, 912, new Class[]{Application.class, String.class}, Void.TYPE).isSupported) {
         return;
     }
     Q1LogUtils.d(getTag(),"Q1MenderManager.initQ1Mender(),menderId: "+menderId);
     Q1Mender q1Mender=new Q1Mender();

     // The instance is registered even when init stopped early on a blacklist or a failure; such
     // an instance just returns false from fetchPatch().
     q1Mender.init(application,menderId);
     q1Mender.debugLoadPatch();

     menderObjs.put(menderId,q1Mender);
    }



    public static void fetchAllPatch(String appId,String pid,String userId,String uuid){
     if (PatchProxy.proxy(new Object[]{appId, pid, userId, uuid}, null, changeQuickRedirect, true, 915, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
         return;
     }
        String key;
        Iterator<String> it=menderObjs.keySet().iterator();
        while(it.hasNext()){
           key=it.next();
           Q1LogUtils.d(getTag(),"Q1MenderManager.fetchAllPatch(),key: "+key);
           // Keys come from the map itself, so the missing-id branch is not taken here; the
           // boolean from fetchPatch() is ignored.
           getQ1MenderObj(key).fetchPatch(appId,pid,userId,uuid);
        }
    }

    public static Q1Mender getQ1MenderObj(String menderId){
     PatchProxyResult result = PatchProxy.proxy(new Object[]{menderId}, null, changeQuickRedirect, true, 914, new Class[]{String.class}, Q1Mender.class);
     if (result.isSupported) {
         return (Q1Mender) result.result;
     }
        if(!menderObjs.containsKey(menderId)){
            // Only reports the problem; the method still returns, giving null for an unknown id,
            // so callers need to check before use.
            Q1SDKExceptionManager.getInstance().onException(menderId+"对应的mender还未初始化，请检查代码流程",Q1Tag.Q1_OTHER);
        }

        return menderObjs.get(menderId);
    }

    /**
     * The module ids set up so far, for MenderCrashUninstall.
     */
    static Set<String> getMenderIds(){
        // Returns a copy of the keys, so callers can iterate or change the set without touching
        // the registry.
        return new HashSet<>(menderObjs.keySet());
    }

    private static Q1Tag getTag(){
     PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 913, new Class[0], Q1Tag.class);
     return result.isSupported ? (Q1Tag) result.result : Q1Object.Q1MenderObject.getTag();
    }
}
