package com.evdenor.call.service;

import com.dream.callapi.IPocCallSrvApiEx;
import com.evdenor.callapi.IHytCallSrvApi;

/**
 * What the call service hands out when an app binds it.
 */
interface IHytCallManagerService {
    IHytCallSrvApi getEvdenorCallApi();
    IPocCallSrvApiEx getPocCallApiEx();
}
