package com.melnevel.globalapp

/**
 * The tests' Application: Robolectric uses a class named Test<manifest application> from the test sources when it
 * finds one. It is MelnevelApp in a process that was launched, not restored after a kill, so a test may open any
 * screen directly. MelnevelApp's own guard is unchanged (a restored screen still goes back to the splash); tests
 * of the start run the real MelnevelApp from the launcher (@Config(application = MelnevelApp::class)).
 */
class TestMelnevelApp : MelnevelApp() {
    override fun onCreate() {
        super.onCreate()
        MelnevelApp::class.java.getDeclaredField("isKilled").apply { isAccessible = true }.setBoolean(null, false)
    }
}
