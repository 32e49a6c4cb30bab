/*
 * Wraps one SharedPreferences store, either a file named by the caller or the default one, and
 * exposes typed reads plus chainable writes. Every read looks the store up again through get(),
 * using the given context or, when none was set, the one AppHelp.get() returns. Writes go to a
 * single Editor created in the constructor, so put, remove and clear calls pile up until apply()
 * or commit() saves them.
 */
package com.altazo.common.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public class PreferenceHelp {

    /**
     * Made once per instance from the store chosen at construction; setContext() later changes
     * where reads go but not this editor.
     */
    private SharedPreferences.Editor AppEditor;
    /**
     * True only when a non-empty name was given, so a null or "" name falls back to the default
     * preferences.
     */
    private boolean mIsUsingCustom = false;
    private String mCustomName;
    /**
     * May stay null, in which case getContext() falls back to AppHelp.get().
     */
    private Context mContext;

    public PreferenceHelp() {
        this.AppEditor = AppPreferenceEditor();
    }

    public PreferenceHelp(Context context) {
        this.mContext = context;
        this.AppEditor = AppPreferenceEditor();
    }

    public PreferenceHelp(String customName) {
        this.mCustomName = customName;
        // Must be set before the editor is made, since AppPreferenceEditor() goes through get(),
        // which reads this flag to pick the store.
        this.mIsUsingCustom = !TextUtils.isEmpty(customName);
        this.AppEditor = AppPreferenceEditor();
    }

    public PreferenceHelp(Context context, String customName) {
        // Assigned before the editor is created so the editor comes from this context's store, not
        // the fallback one.
        this.mContext = context;
        this.mCustomName = customName;
        this.mIsUsingCustom = !TextUtils.isEmpty(customName);
        this.AppEditor = AppPreferenceEditor();
    }

    /**
     * Strips non-number characters from a String.
     *
     * @param in input string
     * @return string containing only numeric characters.
     */
    private static String stripNonDigits(
            final String in) {

        final StringBuilder out = new StringBuilder();

        char c;

        for (int i = 0; i < in.length(); i++) {
            c = in.charAt(i);
            // The bounds 47 and 58 are the character codes just outside '0'..'9', so "a1-2" gives
            // "12".
            if ((c > 47) && (c < 58))
                out.append(c);
        }

        return out.toString();
    }

    private SharedPreferences.Editor AppPreferenceEditor() {
        return get().edit();
    }

    public void apply() {
        // Saves in the background and returns nothing; the same editor stays in use for later
        // calls.
        this.AppEditor.apply();
    }

    public PreferenceHelp clear() {
        // Android's editor applies a clear before any puts when saving, whatever order the calls
        // came in.
        this.AppEditor = this.AppEditor.clear();
        return this;
    }

    public boolean commit() {
        // Saves at once and reports whether the write succeeded.
        return this.AppEditor.commit();
    }

    public boolean contained(String key) {
        return get().contains(key.toString());
    }

    private SharedPreferences get(Context con) {
        if (mIsUsingCustom) {
            return con.getSharedPreferences(mCustomName, Context.MODE_PRIVATE);
        } else {
            return PreferenceManager.getDefaultSharedPreferences(con);
        }
    }

    private SharedPreferences get() {
        return get(getContext());
    }

    public Map<String, ?> getAll() {
        return get().getAll();
    }

    public boolean getBoolean(String key, boolean def) {
        return get().getBoolean(key, def);
    }

    private Context getContext() {
        if (this.mContext == null) return AppHelp.get();
        else return this.mContext;
    }

    public void setContext(final Context context) {
        this.mContext = context;
    }

    public float getFloat(String key, float def) {
        return get().getFloat(key, def);
    }

    public int getInt(String key, int def) {
        return get().getInt(key, def);
    }

    public long getLong(String key, long def) {
        return get().getLong(key, def);
    }

    public String getString(String key, String def) {
        return get().getString(key, def);
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return get().getStringSet(key, def);
    }

    public PreferenceHelp putBoolean(String key, boolean value) {
        this.AppEditor = this.AppEditor.putBoolean(key, value);
        return this;
    }

    public PreferenceHelp putFloat(String key, float value) {
        this.AppEditor = this.AppEditor.putFloat(key, value);
        return this;
    }

    public PreferenceHelp putInt(String key, int value) {
        this.AppEditor = this.AppEditor.putInt(key, value);
        return this;
    }

    public PreferenceHelp putLong(String key, long value) {
        this.AppEditor = this.AppEditor.putLong(key, value);
        return this;
    }

    public PreferenceHelp putString(String key, String value) {
        this.AppEditor = this.AppEditor.putString(key, value);
        return this;
    }

    public PreferenceHelp putStringSet(String key, Set<String> values) {
        this.AppEditor = this.AppEditor.putStringSet(key, values);
        return this;
    }

    public void registerOnSharedPreferenceChangeListenerApp(
            SharedPreferences.OnSharedPreferenceChangeListener spcl) {
        get().registerOnSharedPreferenceChangeListener(spcl);
    }

    public PreferenceHelp remove(String key) {
        this.AppEditor = this.AppEditor.remove(key);
        return this;
    }

}
