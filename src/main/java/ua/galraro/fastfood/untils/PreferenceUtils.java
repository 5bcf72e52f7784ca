/*
 * Keeps the app's settings in the context's default SharedPreferences, with a getter and setter
 * for each key constant. A getter returns a fixed default until its setter has stored a value.
 * Setters write with apply(), so the new value is readable at once but reaches disk later. The key
 * strings are what is stored, so changing one makes the value saved under the old string
 * unreadable.
 */
package ua.galraro.fastfood.untils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {
    private static final String BASE = "fastfood_BASE_21";
    private static final String REMEMBER = "multivarka_REMAMBER";
    private static final String FIRST_START = "multivarka_FIRST_START";
    private static final String AVD_VISAMLE = "multivarka_AVD_VISAMLE";
    private static final String ID = "multivarka_ID_RECIPE";
    private static final String SYNC_DAY = "multivarka_SYNC_DAY";
    private static final String REMEMBER_RETING = "multivarka_REMAMBER_RATING";
    private static final String USER_ID = "multivarka_USER_ID";
    private static final String WORK_LINK = "multivarka_WORK_LINK";
    private static final String SITE = "multivarka_SITE";
    private static final String NAME = "multivarka_NAME_USER";
    private static final String IMAGE = "multivarka_IMAGE";
    private static final String GROUP_VK = "multivarka_GROUP_VK";
    private static final String GRAID = "multivarka_GRAID";
    private static final String GROUP_FB = "multivarka_GROUP_FB";

    /**
     * These are the defaults returned by the URL getters when nothing has been stored under their
     * keys.
     */
    private static final String IMAGE_URL = "http://media.example/api/images/kitchen.png";
    private static final String SITE_URL = "http://kitchen-site.example/";
    private static final String VK_URL = "https://vk.com/public00000000";
    private static final String FB_URL = "https://www.facebook.com/examplekitchen/";

    /**
     * Instances made from the same app context share the one default preferences file, so a value
     * set through one instance is seen by the others.
     */
    private SharedPreferences preferences;

    public PreferenceUtils(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns true until false is stored. The setter below has no access modifier, so only classes
     * in this package can change the value.
     */
    public boolean getCopyBase() {
        return preferences.getBoolean(BASE, true);
    }

    void setCopyBase(boolean copyBase) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(BASE, copyBase);
        editor.apply();
    }

    /**
     * Returns -1 until setUserId has stored a value.
     */
    public int getUserId() {
        return preferences.getInt(USER_ID, -1);
    }

    public void setUserId(int userId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(USER_ID, userId);
        editor.apply();
    }

    public String getWorkLink() {
        // This default is a literal rather than SITE_URL, so it has no trailing slash and does not
        // follow changes to that constant.
        return preferences.getString(WORK_LINK, "https://kitchen-site.example");
    }

    public void setWorkLink(String url) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(WORK_LINK, url);
        editor.apply();
    }

    public String getSite() {
        return preferences.getString(SITE, SITE_URL);
    }

    public void setSite(String url) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SITE, url);
        editor.apply();
    }

    public String getUserName() {
        return preferences.getString(NAME, "");
    }

    public void setUserName(String name) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(NAME, name);
        editor.apply();
    }

    public String getImageForSite() {
        return preferences.getString(IMAGE, IMAGE_URL);
    }

    public void setImageForSite(String url) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(IMAGE, url);
        editor.apply();
    }

    public String getGroupVk() {
        return preferences.getString(GROUP_VK, VK_URL);
    }

    public void setGroupVk(String url) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(GROUP_VK, url);
        editor.apply();
    }

    /**
     * Returns 4 until a grade has been stored.
     */
    public int getGrade() {
        return preferences.getInt(GRAID, 4);
    }

    public void setGrade(int grade) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(GRAID, grade);
        editor.apply();
    }

    public String getGroupFb() {
        return preferences.getString(GROUP_FB, FB_URL);
    }

    public void setGroupFb(String url) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(GROUP_FB, url);
        editor.apply();
    }

    public boolean getFirstStart() {
        return preferences.getBoolean(FIRST_START, true);
    }

    public void setFirstStart(boolean firstStart) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FIRST_START, firstStart);
        editor.apply();
    }

    public void setAdvVisable(boolean advVisable) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AVD_VISAMLE, advVisable);
        editor.apply();
    }

    /**
     * The setter and getter share the AVD_VISAMLE key. The value is true until false is stored.
     */
    public boolean getAdvVisable() {
        return preferences.getBoolean(AVD_VISAMLE, true);
    }

    public void setRemember(int remember) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(REMEMBER, remember);
        editor.apply();
    }

    public int getRemember() {
        // Returns 3 until setRemember has stored a value.
        return preferences.getInt(REMEMBER, 3);
    }

    public void setCorrectID(int id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(ID, id);
        editor.apply();
    }

    /**
     * Reads the same ID key that setCorrectID writes, despite the different capitalisation of the
     * two names, and returns 0 when it is unset.
     */
    public int getCorrectId() {
        return preferences.getInt(ID, 0);
    }

    public void setSyncDay(int day) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SYNC_DAY, day);
        editor.apply();
    }

    /**
     * Returns 0 until setSyncDay has stored a value.
     */
    public int getSyncDay() {
        return preferences.getInt(SYNC_DAY, 0);
    }

    /**
     * The parameter is named day, but it is stored under the REMEMBER_RETING key, which is
     * separate from REMEMBER.
     */
    public void setRememberReting(int day) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(REMEMBER_RETING, day);
        editor.apply();
    }

    /**
     * Returns 0 until setRememberReting has stored a value.
     */
    public int getRememberReting() {
        return preferences.getInt(REMEMBER_RETING, 0);
    }

}
