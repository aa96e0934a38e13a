/*
 * Binds views to configuration values looked up by string-resource key. Each bind call resolves a
 * resource id into a key, registers an ItemView callback under it and applies any value already
 * stored. Values enter the shared strings map from the JSON given to setLabel and from sections
 * passed to onDataChanged, which re-applies them to the callbacks of each changed key. Most
 * callbacks parse the value as a color for a background, text, tint or border; bindSecondaryText
 * and bindProduct instead pick one entry from a key=value map stored under the main-language key.
 * remove and highlightView detach callbacks by view.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.reader.util.JsonConfigObject;
import com.ralsavia.reader.util.StreamUtils;
import com.ralsavia.reader.view.PPTextView;

import app.config.ItemView;
import app.config.ListItemCallbacks;
import app.config.ThemeColorResolver;

import loader.ConfigSectionLoader;

import logging.Logger;

import text.StringUtils;

import app.products.ProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class LocalizedViewBinder implements ListItemCallbacks {

    /**
     * Static, so shared by every instance; each constructor sets it back to false, which keeps the
     * add and remove logging off.
     */
    private static boolean debugLogging = false;

    private final Context context;
    /**
     * Registered callbacks per resolved key. A list never holds two ViewCallbacks for the same
     * view, because addListener checks contains and ViewCallback equality compares wrapped views.
     */
    private final Map<String, ArrayList<ItemView>> listenersByKey;
    /**
     * Latest value per key, stored as the value's toString(), so callbacks receive strings even
     * when the source value was a map.
     */
    private final Map<String, Object> strings;
    /**
     * Set by setLabel and cleared by reset.
     */
    private ConfigSectionLoader uiLoader;
    private ConfigSectionLoader stringsLoader;
    private ConfigSectionLoader newsstandLoader;
    /**
     * Maps a view to the string-resource ids used as color keys; -1 from either lookup means the
     * view has none.
     */
    private ThemeColorResolver idResolver = new ThemeColorResolver();

    public LocalizedViewBinder(Context context) {
        debugLogging = false;
        this.context = context;
        this.listenersByKey = new HashMap<>();
        this.strings = new HashMap<>();
        // Starts from the same empty state that reset produces later.
        reset();
    }

    private void addListener(ItemView view, String key) {
        ArrayList<ItemView> list = getOrCreateList(key, listenersByKey);
        // A second callback for a view already registered under this key is dropped, so the first
        // callback stays registered.
        if (!list.contains(view)) {
            list.add(view);
        }
    }

    private void putStrings(Map<String, Object> map) {
        // Null or empty maps are ignored. Entries overwrite earlier ones with the same key, so the
        // section stored last wins.
        if (map == null || map.isEmpty()) {
            return;
        }
        for (String key: map.keySet()) {
            strings.put(key, map.get(key).toString());
        }
    }

    private ArrayList<ItemView> getOrCreateList(String key, Map<String, ArrayList<ItemView>> map) {
        if(!map.containsKey(key)) {
            map.put(key, new ArrayList<ItemView>());
        }
        return map.get(key);
    }

    /**
     * The argument is a JSON object whose ui, strings and newsstand members are themselves parsed
     * as JSON objects. Sections are stored in that order, so newsstand overrides strings, which
     * overrides ui, on shared keys. The local named strings shadows the field; putStrings still
     * writes into the field. On a JSONException the trace is printed and every section not yet
     * converted stays null, which putStrings skips.
     */
    private void loadJsonStrings(String str) {
        Map<String, Object> uiStrings = null;
        Map<String, Object> strings = null;
        Map<String, Object> newsStand = null;
        try {
            JsonConfigObject jsonSections = new JsonConfigObject(str);
            JsonConfigObject jsonUi = new JsonConfigObject(jsonSections.getString("ui"));
            JsonConfigObject jsonStrings = new JsonConfigObject(jsonSections.getString("strings"));
            JsonConfigObject jsonNewsStand = new JsonConfigObject(jsonSections.getString("newsstand"));
            uiStrings = jsonUi.toMap();
            strings = jsonStrings.toMap();
            newsStand = jsonNewsStand.toMap();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putStrings(uiStrings);
        putStrings(strings);
        putStrings(newsStand);
    }

    private void applyStoredString(ItemView view, String str) {
        // Only a stored value is pushed; a key with nothing stored leaves the view untouched until
        // onDataChanged delivers one.
        if (this.strings.containsKey(str)) {
            view.bindData(this.strings.get(str));
        }
    }

    private void logAdd(ItemView view) {
        if (debugLogging) {
            logState("adding " + view.getView().getClass().toString());
        }
    }

    private void logRemove(View view, int removals) {
        if (view != null) {
            logState("removing " + view.getClass().toString() + " " + removals + " times");
            return;
        }
        Logger.warn("Trying to remove a null view!!!!");
    }

    /**
     * Builds one line per registered key with its callback count and logs it at info level.
     */
    private void logState(String text) {
        Set<String> keys = this.listenersByKey.keySet();
        String logMessage = "\nILiveConfigurationListener [" + text + "] status: \n";
        for (String k : keys) {
            ArrayList<ItemView> viewLs = this.listenersByKey.get(k);
            logMessage += ("[" + k + "] : " + viewLs.size() + " \n");
        }
        Logger.info(logMessage);
    }

    @Override // app.config.ListItemCallbacks
    public void bindAccessory(int keyRes, final View view) {
        // A null view registers nothing.
        if (view != null) {
            bindItemView(keyRes, new ViewCallback(view) {
                @Override // app.ui.ViewCallback, app.config.ItemView
                public void bindData(Object obj) {
                    if (obj == null) {
                        return;
                    }
                    int color = StreamUtils.parseColor(obj.toString(), Color.BLACK);
                    View target = getView();
                    // A view without a background is left alone. GradientDrawable and
                    // ColorDrawable are recolored in place, keeping their shape; any other
                    // drawable is replaced by a plain color.
                    if (target != null && target.getBackground() != null) {
                        Drawable background = target.getBackground();
                        if (background instanceof GradientDrawable) {
                            ((GradientDrawable) background).setColor(color);
                        } else if (background instanceof ColorDrawable) {
                            ((ColorDrawable) background).setColor(color);
                        } else {
                            target.setBackgroundColor(color);
                        }
                    }
                }
            });
        }
    }

    @Override // app.config.ListItemCallbacks
    public void showView(View view) {
        if (view != null) {
            // The background color key is bound first; TextViews also get their text color key
            // bound, as text color.
            int viewToken = this.idResolver.getViewColorToken(view);
            if (viewToken != -1) {
                bindAccessory(viewToken, view);
            }
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                int textToken = this.idResolver.getTextColorToken(textView);
                if (textToken != -1) {
                    bindPrimaryText(textToken, textView);
                }
            }
        }
    }

    @Override // app.config.ListItemCallbacks
    public void bindPrimaryText(int keyRes, final TextView textView) {
        if (textView != null) {
            bindItemView(keyRes, new ViewCallback(textView) {
                @Override // app.ui.ViewCallback, app.config.ItemView
                public void bindData(Object obj) {
                    if (obj == null) {
                        return;
                    }
                    int color = StreamUtils.parseColor(obj.toString(), Color.BLACK);
                    ((TextView) getView()).setTextColor(color);
                }
            });
        }
    }

    @Override // app.config.ListItemCallbacks
    public void bindItemView(int keyRes, ItemView view) {
        // Resolution, registration and immediate application run in this order, so a value already
        // stored reaches the view at once and later values arrive through onDataChanged. An
        // unknown resource id makes getString throw before anything is registered.
        String key = this.context.getString(keyRes);
        addListener(view, key);
        applyStoredString(view, key);
        logAdd(view);
    }

    @Override // app.config.ListItemCallbacks
    public void bindImage(int keyRes, final ImageView imageView) {
        if (imageView != null) {
            bindItemView(keyRes, new ViewCallback(imageView) {
                @Override // app.ui.ViewCallback, app.config.ItemView
                public void bindData(Object obj) {
                    if (obj == null) {
                        return;
                    }
                    // The parsed color is applied with SRC_IN, which keeps the image's alpha and
                    // replaces its colors.
                    int color = StreamUtils.parseColor(obj.toString(), Color.BLACK);
                    ((ImageView) getView()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            });
        }
    }

    @Override // app.config.ListItemCallbacks
    public void setLabel(String str) {
        // loadJsonStrings only stores values: callbacks already registered are not refreshed by
        // it, while views bound afterwards get the values at once.
        loadJsonStrings(str);
        // Each section gets its own loader, created with this binder as its callbacks object, and
        // starts loading immediately.
        this.uiLoader = new ConfigSectionLoader("ui", this.context, this);
        this.uiLoader.load();
        this.stringsLoader = new ConfigSectionLoader("strings", this.context, this);
        this.stringsLoader.load();
        this.newsstandLoader = new ConfigSectionLoader("newsstand", this.context, this);
        this.newsstandLoader.load();
    }

    @Override // app.config.ListItemCallbacks
    public void bindSecondaryText(final int keyRes, final TextView textView) {
        final ViewCallback viewCallback = new ViewCallback(textView) {
            @Nullable
            private String parseKey(String[] parts) {
                // Strips every '{' and the surrounding whitespace from the text before '='; an
                // empty key gives null, and parseMap then skips the pair.
                String str = parts[0];
                if (StringUtils.isEmpty(str)) {
                    return null;
                }
                return str.replace("{", "").trim();
            }

            private Map parseMap(Object obj) {
                Map hashMap;
                String key;
                // Maps pass through unchanged; any type other than Map or String gives an empty
                // map.
                if (obj instanceof Map) {
                    hashMap = (Map) obj;
                } else if (obj instanceof String) {
                    // Parses text in the shape of a map's toString: "{en=Hello, it=Ciao}" splits
                    // on ',' into "{en=Hello" and " it=Ciao}", giving en→Hello and it→Ciao. A
                    // value that contains ',' or '=' is cut at that character.
                    String dataString = obj.toString();
                    hashMap = new HashMap();
                    for (String s : dataString.split(",")) {
                        if (!StringUtils.isEmpty(s)) {
                            String[] parts = s.split("=");
                            // A piece that is only "=" splits into an empty array, hence the
                            // length check before parts[0] is read.
                            if (parts.length != 0 && !StringUtils.isEmpty((key = parseKey(parts)))) {
                                hashMap.put(key, parseValue(parts));
                            }
                        }
                    }
                } else {
                    hashMap = new HashMap();
                }
                return hashMap;
            }

            @Nullable
            private String parseValue(String[] parts) {
                // A piece with no '=' maps its key to an empty string.
                if (parts.length <= 1) {
                    return "";
                }
                String str = parts[1];
                return StringUtils.isEmpty(str) ? "" : str.replace("}", "").trim();
            }

            @Override // app.ui.ViewCallback, app.config.ItemView
            public void bindData(Object obj) {
                if (obj == null) {
                    return;
                }
                // Resource keyRes names the entry to pick from the value map. The value map itself is
                // stored under the main-language key.
                String dataKey = LocalizedViewBinder.this.context.getString(keyRes);
                Map map = parseMap(obj);
                if (map.containsKey(dataKey)) {
                    String stringValue = map.get(dataKey).toString();
                    Logger.debug("String changed for key " + dataKey + "; value: " + stringValue);
                    PPTextView ppTextView = (PPTextView) getView();
                    // setText is skipped when the text already matches. The wrapped view must be a
                    // PPTextView here or the cast throws.
                    if (!StringUtils.areEqual(stringValue, ppTextView.getText())) {
                        ppTextView.setText(stringValue);
                    }
                }
            }
        };
        // A zero keyRes registers nothing, so the view never receives values.
        if (keyRes != 0) {
            bindItemView(R.string.pp_main_language, viewCallback);
        }
    }

    @Override // app.config.ListItemCallbacks
    public void hideView(View view) {
        if (view != null) {
            // Unlike showView, only the background color key is bound; text color is left as it
            // is.
            int viewToken = this.idResolver.getViewColorToken(view);
            if (viewToken != -1) {
                bindAccessory(viewToken, view);
            }
        }
    }

    @Override // app.config.ListItemCallbacks
    public void bindProduct(final int keyRes, final ProductInfo productInfo) {
        // Wrapping productInfo.getView() lets remove on that view detach this callback.
        final ViewCallback viewCallback = new ViewCallback(productInfo.getView()) {
            @Nullable
            private String parseKey(String[] parts) {
                String str = parts[0];
                if (StringUtils.isEmpty(str)) {
                    return null;
                }
                return str.replace("{", "").trim();
            }

            private Map parseMap(Object obj) {
                Map hashMap;
                String key;
                if (obj instanceof Map) {
                    hashMap = (Map) obj;
                } else if (obj instanceof String) {
                    String dataString = obj.toString();
                    hashMap = new HashMap();
                    for (String s : dataString.split(",")) {
                        if (!StringUtils.isEmpty(s)) {
                            String[] parts = s.split("=");
                            if (parts.length != 0 && !StringUtils.isEmpty((key = parseKey(parts)))) {
                                hashMap.put(key, parseValue(parts));
                            }
                        }
                    }
                } else {
                    hashMap = new HashMap();
                }
                return hashMap;
            }

            @Nullable
            private String parseValue(String[] parts) {
                if (parts.length <= 1) {
                    return "";
                }
                String str = parts[1];
                return StringUtils.isEmpty(str) ? "" : str.replace("}", "").trim();
            }

            @Override // app.ui.ViewCallback, app.config.ItemView
            public void bindData(Object obj) {
                if (obj == null) {
                    return;
                }
                // Same parsing as bindSecondaryText, but the chosen entry goes to
                // productInfo.updateText on every update, with no equality check.
                String dataKey = LocalizedViewBinder.this.context.getString(keyRes);
                Map map = parseMap(obj);
                if (map.containsKey(dataKey)) {
                    String stringValue = map.get(dataKey).toString();
                    Logger.debug("String changed for key " + dataKey + "; value: " + stringValue);
                    productInfo.updateText(stringValue);
                }
            }
        };
        if (keyRes != 0) {
            bindItemView(R.string.pp_main_language, viewCallback);
        }
    }

    @Override // app.config.ListItemCallbacks
    public void bindDescription(int keyRes, final TextView textView) {
        if (textView != null) {
            bindItemView(keyRes, new ViewCallback(textView) {
                @Override // app.ui.ViewCallback, app.config.ItemView
                public void bindData(Object obj) {
                    if (obj == null) {
                        return;
                    }
                    int color = StreamUtils.parseColor(obj.toString(), Color.BLACK);
                    // The text and, for a GradientDrawable background, a 2-pixel border share the
                    // parsed color.
                    Drawable background = textView.getBackground();
                    if (background instanceof GradientDrawable) {
                        ((GradientDrawable) background).setStroke(2, color);
                    }
                    textView.setTextColor(color);
                }
            });
        }
    }

    @Override // app.config.ListItemCallbacks
    public void highlightView(View view) {
        // Only direct children lose their callbacks; the group itself and deeper descendants keep
        // theirs. A view that is not a ViewGroup is ignored.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    remove(viewGroup.getChildAt(i));
                }
            }
        }
    }

    @Override // app.config.ListItemCallbacks
    public void clearText(TextView textView) {
        if (textView != null) {
            // The text color key is bound through bindAccessory, so its value colors the
            // background rather than the text.
            int textToken = this.idResolver.getTextColorToken(textView);
            if (textToken != -1) {
                bindAccessory(textToken, textView);
            }
        }
    }

    @Override // app.config.ListItemCallbacks
    public void remove(View view) {
        int removals = 0;
        for (String str : this.listenersByKey.keySet()) {
            // ViewMatcher equals any callback wrapping the same view, so this removes that view's
            // callback from every key. removals counts the keys it was removed from.
            if (this.listenersByKey.get(str).remove(new ViewMatcher(view))) {
                removals++;
            }
        }
        // logRemove also warns about a null view, but only while debug logging is on.
        if (debugLogging) {
            logRemove(view, removals);
        }
    }

    @Override // app.config.ListItemCallbacks
    public void reset() {
        // Callbacks bound before this call no longer receive updates; values must be loaded again
        // through setLabel or onDataChanged.
        this.uiLoader = null;
        this.stringsLoader = null;
        this.newsstandLoader = null;
        this.strings.clear();
        clearListeners();
    }

    public void clearListeners() {
        // Each list is emptied before the map itself is cleared.
        for (String str : this.listenersByKey.keySet()) {
            this.listenersByKey.get(str).clear();
        }
        this.listenersByKey.clear();
    }


    /**
     * A section a loader loaded: its values are stored, and the views bound to its keys get them.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onDataChanged(Object data) {
        // Anything other than a Map is ignored.
        if (data instanceof Map) {
            Map<String, Object> section = (Map<String, Object>) data;
            // Values are stored first, so each callback receives the stored string form, not the
            // raw section value.
            putStrings(section);
            for (String key : section.keySet()) {
                List<ItemView> views = this.listenersByKey.get(key);
                if (views != null) {
                    // Iterates over a copy, so a callback that binds or removes views cannot
                    // change this list during the loop.
                    for (ItemView view : new ArrayList<>(views)) {
                        applyStoredString(view, key);
                    }
                }
            }
        }
    }

    /**
     * Equality probe for remove: it wraps a view only to match registered callbacks through
     * ViewCallback.equals, and never receives data.
     */
    private class ViewMatcher extends ViewCallback {
        public ViewMatcher(View view) {
            super(view);
        }

        @Override
        public void bindData(Object obj) {
        }
    }
}
