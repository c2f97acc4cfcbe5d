/*
 * Process-wide cache of the login profile kept in the "userdata" shared preferences. The first
 * getInstance call loads tel, id, name, icon and the login flag into public fields. Each setter
 * then updates one field and commits the matching key at once, so field and storage stay in step
 * as long as callers use these methods and do not write the public fields.
 */
package com.renravan.android.LoginAndShare;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserPreferences {
	SharedPreferences prefs;
	Context context;
	public String tel = "";
	public long userId = 0;
	public String name = "";
	public String icon = "";
	public boolean hasLogin = false;
	public static String prefName = "UserLocalityData";
 	public static UserPreferences instance = null;
	    /**
	     * The context from the first getInstance call is kept for every later one.
	     */
	    private UserPreferences(Context con) {
	    	context = con;
	    	prefs = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
	    	loadPrefs();
	    }

	    /**
	     * Lazily created; a later call with a different context still returns the first instance.
	     */
	    public static UserPreferences getInstance(Context con) {

	        if (instance == null) {
	        	instance = new UserPreferences(con);
	        }
	        return instance;

	    }
	    public final void loadPrefs() {
	    	tel = prefs.getString("logintel","");
	    	// An absent id loads as -1, replacing the field's initial 0.
	    	userId	 = prefs.getLong("loginid", -1);
	    	name = prefs.getString("loginname","");
	        icon = prefs.getString("loginicon","");
	        hasLogin = prefs.getBoolean("loginishave", false);
		}

		public final void setUserId(long value) {
			userId = value;
			SharedPreferences.Editor edit = prefs.edit();
	        edit.putLong("loginid", value);
	        edit.commit();
		}

		public final void setTel(String value) {
			tel = value;
			SharedPreferences.Editor edit = prefs.edit();
	        edit.putString("logintel", value);
	        edit.commit();
		}
		// null values and ids below -1 leave the stored entry unchanged
		public final void saveLogin(String ttel, long uuserId, String   nname, String iicon) {
			// One editor and one commit cover all fields. Example: ("", -1, "", "") writes all
			// four keys, since empty strings are not null and -1 is above -2.
			SharedPreferences.Editor edit = prefs.edit();
			if (ttel != null) {
				tel = ttel;
				edit.putString("logintel", ttel);
			}
			if (uuserId > -2) {
				userId = uuserId;
				edit.putLong("loginid", uuserId);
			}
			if (nname != null) {
				name = nname;
				edit.putString("loginname", nname);
			}
			if (iicon != null) {
				icon = iicon;
				edit.putString("loginicon", iicon);
			}
			// Set on every call, whatever the arguments; nothing in this class writes false.
			hasLogin = true;
			edit.putBoolean("loginishave", true);
			edit.commit();

		}

		public final String getIcon() {
			return icon;
		}

		public final void setName(String value) {
			name = value;
			SharedPreferences.Editor edit = prefs.edit();
	        edit.putString("loginname", value);
	        edit.commit();
		}

		public final void setIcon(String value) {
			icon = value;
			SharedPreferences.Editor edit = prefs.edit();
	        edit.putString("loginicon", value);
	        edit.commit();
		}

		/**
		 * Returns the in-memory flag, which was loaded at creation or set by saveLogin.
		 */
		public final boolean isLoggedIn() {
			return hasLogin;
		}

}
