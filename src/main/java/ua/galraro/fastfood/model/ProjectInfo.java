/*
 * Gson target for a projects reply whose "projects" array is deserialized straight into Developers
 * table entities.
 */
package ua.galraro.fastfood.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.galraro.fastfood.model.db.Developers;

public class ProjectInfo {
    private String status;
    private int success;
    /**
     * Items are built as Developers objects but are not saved to the table by this mapping.
     */
    @SerializedName("projects")
    private List<Developers> appsAndroid;

    public String getStatus() {
        return status;
    }

    public List<Developers> getAppsAndroid() {
        return appsAndroid;
    }
}
