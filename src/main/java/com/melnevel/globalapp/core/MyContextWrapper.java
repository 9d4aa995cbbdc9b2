/*
 * Builds a context whose resources use a chosen locale. wrap sets the JVM default locale and
 * writes the locale into the context's configuration with the setter that fits the API level. It
 * then creates a configuration context from that and wraps it in this class.
 */
package com.melnevel.globalapp.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale newLocale) {
        Configuration config = context.getResources().getConfiguration();

        Locale.setDefault(newLocale);
        // Configuration.setLocale and getLocales exist from API 24 (N). Older devices only have
        // the deprecated locale field, so there are two paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setSystemLocale(config, newLocale);
        } else {
            setSystemLocaleLegacy(config, newLocale);
        }

        // createConfigurationContext returns a new context and does not alter the one passed in,
        // so callers must use the returned wrapper.
        context = context.createConfigurationContext(config);
        return new MyContextWrapper(context);
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }


    public static Locale getSystemLocale(Configuration config) {
        // Returns only the first, highest-priority entry of the locale list. This needs API 24 or
        // later.
        return config.getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    public static void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }

    public static void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }
}
