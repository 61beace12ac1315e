package beldetia.marvin.util.text;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Locale helpers.
 */
public class LocaleUtil {

    /**
     * The named resource bundle for the locale, or for the default locale where it is null.
     */
    public static ResourceBundle getResourceBundle(String name, Locale locale) {
        return ResourceBundle.getBundle(name, locale == null ? Locale.getDefault() : locale);
    }
}
