package com.melnevel.globalapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Host fix: Retrofit picks its platform once, from java.vm.name, and only on "Dalvik" (a device) runs enqueue's
 * callbacks on the main thread. Its Platform starts here under that name, which is put back at once (OkHttp keeps
 * its JVM platform).
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected static void __staticInitializer__() throws Exception {
        String vm = System.setProperty("java.vm.name", "Dalvik");
        try {
            Shadow.directInitialize(Class.forName("retrofit2.Platform"));
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
