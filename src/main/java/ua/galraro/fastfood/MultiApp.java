/*
 * Application setup: after injection it may copy a base, then opens the "fastfood.db"
 * ActiveAndroid database and initializes the VK and Facebook SDKs.
 */
package ua.galraro.fastfood;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.facebook.FacebookSdk;
import com.fizzbuzz.android.dagger.InjectingApplication;
import com.vk.sdk.VKSdk;

import java.util.List;

import javax.inject.Inject;

import ua.galraro.fastfood.modules.AppModule;
import ua.galraro.fastfood.untils.BaseUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;

public class MultiApp extends InjectingApplication {

    @Inject PreferenceUtils preferenceUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        // preferenceUtils is read right after super.onCreate(), so it must already be injected by
        // then.
        if(preferenceUtils.getCopyBase()){
            // Runs before ActiveAndroid.initialize.
            new BaseUtils(this,preferenceUtils);
        }
        Configuration dbConfiguration = new Configuration.Builder(this)
                .setDatabaseName("fastfood.db")
                .create();
        ActiveAndroid.initialize(dbConfiguration);
        VKSdk.initialize(this);
        FacebookSdk.sdkInitialize(this);
    }

    @Override protected List<Object> getModules() {
        List<Object> list = super.getModules();
        // AppModule is added to the inherited module list.
        list.add(new AppModule(this));
        return list;
    }
}
