package com.dream.callapi;

import com.dream.callapi.IPocCallSrvListener;
import com.evdenor.callapi.IHytCallSrvListener;

/**
 * Extended call service API: either listener kind, with the app's binder type and package.
 */
interface IPocCallSrvApiEx {
    void setCallLibVersionInfo(int versionCode, String versionDate);
    boolean addDreamCallSrvListener(IPocCallSrvListener listener, int binderType, String packageName);
    boolean addHytCallSrvListener(IHytCallSrvListener listener, int binderType, String packageName);
    void removeHytCallSrvListener(IHytCallSrvListener listener);
    void removeDreamCallSrvListener(IPocCallSrvListener listener);
    void setPocCallingContact(String talkingName, String callContactName, int callType);
}
