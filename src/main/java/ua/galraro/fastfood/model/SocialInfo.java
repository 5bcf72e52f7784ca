/*
 * Gson target for an app-info reply. The "app_android" array holds entries with image, work, group
 * and site links plus a grade kept as text. getGrade parses the grade on each call, and the image
 * getter prefixes the stored name with a fixed base address.
 */
package ua.galraro.fastfood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class SocialInfo {
    private int success;
    /**
     * Populated from the JSON key "app_android"; it is null when that key is absent.
     */
    @SerializedName("app_android")
    private AppAndroid[] appsAndroid;


    public AppAndroid[] getAppsAndroid() {
        return appsAndroid;
    }

    @Override
    public String toString() {
        return "SocialInfo{" +
                "appsAndroid=" + Arrays.toString(appsAndroid) +
                ", success=" + success +
                '}';
    }

    public static class AppAndroid{
        @SerializedName("app_android_images")
        private String appAndroidImages;
        @SerializedName("work_link")
        private String workLink;
        @SerializedName("group_vk")
        private String groupVk;
        @SerializedName("group_fb")
        private String groupFb;
        @SerializedName("app_site")
        private String site;
        /**
         * Kept as a String because the reply supplies it as text; getGrade converts it to a
         * number.
         */
        private String grade;

        /**
         * Integer.parseInt throws NumberFormatException for a missing (null) or non-numeric grade,
         * so "4" gives 4 while "4.5" throws.
         */
        public int getGrade() {
            return Integer.parseInt(grade);
        }

        /**
         * Lists the five link fields but leaves out grade.
         */
        @Override
        public String toString() {
            return "AppAndroid{" +
                    "appAndroidImages='" + appAndroidImages + '\'' +
                    ", workLink='" + workLink + '\'' +
                    ", groupVk='" + groupVk + '\'' +
                    ", groupFb='" + groupFb + '\'' +
                    ", site='" + site + '\'' +
                    '}';
        }

        /**
         * The stored value is only the part after the base path, so "a.png" comes back with the
         * fixed images prefix in front. A null value yields the prefix followed by "null".
         */
        public String getAppAndroidImages() {
            return "http://main.example/api/images/" + appAndroidImages;
        }

        public String getWorkLink() {
            return workLink;
        }

        public String getGroupVk() {
            return groupVk;
        }

        public String getGroupFb() {
            return groupFb;
        }

        public String getSite() {
            return site;
        }
    }
}
