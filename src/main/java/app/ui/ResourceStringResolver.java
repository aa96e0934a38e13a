/*
 * Turns a localized string name into text from the app's string resources, falling back to the
 * name itself when no such resource exists.
 */
package app.ui;

import android.content.Context;

import theme.LocalizedStringSource;
import theme.StringResolver;

public class ResourceStringResolver implements StringResolver {

    private Context context;

    public ResourceStringResolver(Context context) {
        this.context = context;
    }

    @Override
    public String resolve(LocalizedStringSource source, String language, String name) {
        return resolveString(source.getStringName(language, name));
    }

    private String resolveString(String stringName) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(stringName, "string", packageName);
        // A result of 0 means the app's package has no string resource with that name.
        if (resId == 0) {
            return stringName;
        }
        return context.getString(resId);
    }
}
