/*
 * Hands out one lazily created, process-wide instance each of the common, DMR and TETRA managers,
 * using double-checked locking so that concurrent first calls build only one. The Context matters
 * only on the first call for each manager. Later calls return the cached instance whatever context
 * they pass.
 */
package com.evdenor.api;

import android.content.Context;

import com.evdenor.api.base.common.CommonManager;
import com.evdenor.api.base.common.CommonManagerImpl;
import com.evdenor.api.base.dmr.DmrManager;
import com.evdenor.api.base.dmr.DmrManagerImpl;
import com.evdenor.api.base.tetra.TetraManager;
import com.evdenor.api.base.tetra.TetraManagerImpl;

public class SDKManager {
    /**
     * volatile lets the unlocked first null check see a fully constructed instance published by
     * another thread.
     */
    private static volatile CommonManager mCommonManager = null;
    private static volatile DmrManager mDmrManager = null;
    private static volatile TetraManager mTetraManager = null;

    private SDKManager(){}

    public static CommonManager getCommonManager(Context context) {
        if (mCommonManager == null) {
            // Each getter locks a different class object, so creating one manager does not block
            // the others.
            synchronized (CommonManager.class) {
                if (mCommonManager == null) {
                    mCommonManager = new CommonManagerImpl(context);
                }
            }
        }
        return mCommonManager;
    }

    public static DmrManager getDmrManager(Context context) {
        if (mDmrManager == null) {
            synchronized (DmrManager.class) {
                if (mDmrManager == null) {
                    mDmrManager = new DmrManagerImpl(context);
                }
            }
        }
        return mDmrManager;
    }

    public static TetraManager getTetraManager(Context context) {
        if (mTetraManager == null) {
            synchronized (TetraManager.class) {
                if (mTetraManager == null) {
                    mTetraManager = new TetraManagerImpl(context);
                }
            }
        }
        return mTetraManager;
    }

}
