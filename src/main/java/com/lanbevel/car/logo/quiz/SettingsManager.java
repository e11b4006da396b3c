/*
 * Reads and writes two settings, the chosen language and whether sound effects are on, each in its
 * own private SharedPreferences file whose name equals its key. Every method is static and starts
 * from the static context, so a SettingsManager(Context) must be built before any call; until then
 * context is null and each method throws.
 */
package com.lanbevel.car.logo.quiz;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public class SettingsManager{

	private static Context context;
	
	private final static String LOCALE_SELECTED_PREF = "language";
	
	private static final String SOUND_EFFECTS_STATE_PREF = "sound";
	
	SettingsManager(){
		
	}
	
	SettingsManager(Context c){
		context = c;			
	}
	
	public static String getLocaleSelected() {
		String lSelected = context.getSharedPreferences(LOCALE_SELECTED_PREF, context.MODE_PRIVATE).getString(LOCALE_SELECTED_PREF, "english");
		return lSelected.toLowerCase();
	}
	
	public static boolean setLocalizationSelected(Locale loc) {
		
		SharedPreferences settings = context.getSharedPreferences(LOCALE_SELECTED_PREF, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.putString(LOCALE_SELECTED_PREF, loc.getLanguage().toLowerCase());
		editor.commit();
		
		return true;
	}
	
	public static boolean setDefaultLocalizationSelected(List<Locale> localeList) {
		
		/*
		 *	If locale has not been set before, set the localization selected according to the localization of the device
		 *  Otherwise keep the selected locale
		 */
		// getLocaleSelected() never returns null (it falls back to "english"), so the stored key is
		// looked for instead.
		if(!context.getSharedPreferences(LOCALE_SELECTED_PREF, context.MODE_PRIVATE).contains(LOCALE_SELECTED_PREF)) {
			
			Locale localeFound = null;
			Locale enLocale = null;
			String localLanguageISO2 = java.util.Locale.getDefault().getLanguage();
			
			// Devices set to Norwegian Bokmål or Nynorsk report nb or nn, and both are mapped to
			// no so they can match a locale whose getIso() is no.
			if(localLanguageISO2.equalsIgnoreCase("nb") || localLanguageISO2.equalsIgnoreCase("nn")) {
				localLanguageISO2 = "no";
			}
			
			// When several locales share a code, the later one in the list wins. Example: device
			// language nb becomes no, so with en and no in the list, no is stored. With only en
			// and fr, en is stored. With neither a match nor en, false is returned and nothing is
			// stored.
			for(Locale locale : localeList) {

				String ISO2DataLocale = locale.getIso();
					
				if(ISO2DataLocale.equalsIgnoreCase("en")) {
					enLocale = locale;
				}
				if(ISO2DataLocale.equalsIgnoreCase(localLanguageISO2)) {
					localeFound = locale;
				}
			}
			
			if(localeFound != null) {
				//The language of the device corresponds to an existing locale
				setLocalizationSelected(localeFound);
			} else if(enLocale != null) {
				setLocalizationSelected(enLocale);
			} else {
				return false;
			}
			
 			return true;
		}
		
		// A language is already stored, so nothing changes and false is returned, the same result
		// as when no locale fits.
		return false;
	}
	
	public static boolean getSoundEffectsState() {
		return context.getSharedPreferences(SOUND_EFFECTS_STATE_PREF, context.MODE_PRIVATE).getBoolean(SOUND_EFFECTS_STATE_PREF, true);
	}
	
	public static boolean changeSoundEffectsState() {
		
		SharedPreferences settings = context.getSharedPreferences(SOUND_EFFECTS_STATE_PREF, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		// The editor's clear and put take effect only at commit, so getSoundEffectsState() here
		// still reads the old value. With the default of true, the first call stores false and
		// returns false.
		editor.putBoolean(SOUND_EFFECTS_STATE_PREF, !getSoundEffectsState());
		editor.commit();
		
		return getSoundEffectsState();
	}
	
}
