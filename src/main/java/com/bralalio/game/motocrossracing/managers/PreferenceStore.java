/*
 * Lazily created singleton that wraps the app's default SharedPreferences. put and get choose the
 * typed accessor from the runtime type of the value or the default. init must run before put or
 * get, because prefs starts as null.
 */
package com.bralalio.game.motocrossracing.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {

	private SharedPreferences prefs;

	private static PreferenceStore instance;

	public PreferenceStore() {
		prefs = null;
	}

	public static PreferenceStore getInstance() {
		if(instance == null)
			instance = new PreferenceStore();
		return instance;
	}

	public void init(Context pContext) {
		prefs = PreferenceManager.getDefaultSharedPreferences(pContext);
	}

	public void put(String pKey, Object pValue) {
		SharedPreferences.Editor editor = prefs.edit();

		if(pValue instanceof Boolean) {
			editor.putBoolean(pKey, (Boolean) pValue);
		} 
		else if(pValue instanceof Integer) {
			editor.putInt(pKey, (Integer) pValue);
		} 
		else if(pValue instanceof Float) {
			editor.putFloat(pKey, (Float) pValue);
		} 
		else if(pValue instanceof Long) {
			editor.putLong(pKey, (Long) pValue);
		} 
		else if(pValue instanceof String) {
			editor.putString(pKey, (String)pValue);
		}

		// commit writes synchronously. A value of any other type, such as a Double, still commits,
		// but the editor holds no change.
		editor.commit();
	}

	/**
	 * The stored type is inferred from pDefaultValue. A null or unsupported default is returned
	 * unchanged, and a key stored under a different type makes the SharedPreferences getter throw
	 * ClassCastException.
	 */
	public Object get(String pKey, Object pDefaultValue) {
		Object out = pDefaultValue;

		if(pDefaultValue instanceof Boolean) {
			out = prefs.getBoolean(pKey, (Boolean)pDefaultValue);
		} 
		else if(pDefaultValue instanceof Integer) {
			out = prefs.getInt(pKey, (Integer) pDefaultValue);
		} 
		else if(pDefaultValue instanceof Float) {
			out = prefs.getFloat(pKey, (Float) pDefaultValue);
		} 
		else if(pDefaultValue instanceof Long) {
			out = prefs.getLong(pKey, (Long) pDefaultValue);
		} 
		else if(pDefaultValue instanceof String) {
			out = prefs.getString(pKey, (String)pDefaultValue);
		}

		return out;
	}

}
