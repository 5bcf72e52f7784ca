/*
 * Keeps the app's social links, status text, project and game lists and user id in step with a
 * remote API. The constructor starts three network requests and loads the stored lists
 * synchronously in between. Each request runs on the io scheduler and delivers its result on the
 * Android main thread. Social data goes to preferences, status to a field and a subject, and
 * downloaded projects to the database and then back into the two lists.
 */
package ua.galraro.fastfood;

import com.activeandroid.ActiveAndroid;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import ua.galraro.fastfood.model.Login;
import ua.galraro.fastfood.model.ProjectInfo;
import ua.galraro.fastfood.model.SocialInfo;
import ua.galraro.fastfood.model.db.Developers;
import ua.galraro.fastfood.net.SociallifeApi;
import ua.galraro.fastfood.untils.DeveloperUtils;
import ua.galraro.fastfood.untils.Language;
import ua.galraro.fastfood.untils.PreferenceUtils;

class SocialManager {
    private static final String LIST = "get_list";
    private static final String STATUS = "get_status";
    /**
     * Null until the first status response arrives, so callers of getStatus must allow for null.
     */
    private String status;

    /**
     * Holds every request started here so they can be cancelled as one group.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Pushes each new status only to current subscribers; anyone subscribing later gets the latest
     * value from getStatus instead.
     */
    private final PublishSubject<String> subStatus =PublishSubject.create();
    private List<Developers> mProject = new ArrayList<>();
    private List<Developers> mGames = new ArrayList<>();
    private final PreferenceUtils preferenceUtils;

    private final SociallifeApi sociallifeApi;

    SocialManager(SociallifeApi sociallifeApi,
                  PreferenceUtils preferenceUtils){
        this.preferenceUtils = preferenceUtils;
        this.sociallifeApi = sociallifeApi;
        updateSocial();
        updateStatus();
        // Runs synchronously before the download starts, so mProject and mGames already hold the
        // stored rows when saveProjext compares the downloaded ones against them.
        updateProject();
        downloadProject();
    }

    private void  updateStatus(){
            // Failures are only printed, which leaves status and subStatus unchanged.
            subscriptions.add(sociallifeApi.projectAndStatusRx(Language.getLeng(), STATUS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(projectInfo -> {
                        subStatus.onNext(projectInfo.getStatus());
                        status = projectInfo.getStatus();
                    }, throwable -> DeveloperUtils.printResponseBody(throwable))
            );
        }
    public String getStatus(){
        return status;
    }

    private void downloadProject(){
        subscriptions.add(sociallifeApi.projectAndStatusRx(Language.getLeng(), LIST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                        .subscribe(projectInfo -> saveProjext(projectInfo),
                                throwable -> DeveloperUtils.printResponseBody(throwable))
        );
    }

    final void saveProjext(ProjectInfo projectInfo) {

        // All saves commit together; if a save throws, endTransaction runs without
        // setTransactionSuccessful and the whole batch is rolled back.
        ActiveAndroid.beginTransaction();
        try {
            for (Developers project : projectInfo.getAppsAndroid()) {
                // skipped only when the project is already in both lists
                if (!mProject.contains(project) || !mGames.contains(project)) {
                    project.save();
                    // category 1 holds projects, everything else goes to games
                    if (project.getCategory() == 1) {
                        mProject.add(project);
                    } else {
                        mGames.add(project);
                    }
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        // Replaces both in-memory lists with what the database now holds, discarding the objects
        // just added above.
        updateProject();

    }


    private void updateProject(){
        // Argument 1 fills the project list and argument 2 the game list.
        mProject = Developers.all(1);
        mGames = Developers.all(2);
    }


    private void updateSocial(){
            subscriptions.add(sociallifeApi.socialRx()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(socialInfo -> writeToPref(socialInfo, preferenceUtils),
                            throwable ->{ DeveloperUtils.printResponseBody(throwable);
                            })                            );
        }
    private void writeToPref(final SocialInfo socialInfo,
                             final PreferenceUtils preferenceUtils) {
        // Only the first entry is read; an empty array throws here before any preference is
        // written.
        SocialInfo.AppAndroid appAndroid = socialInfo.getAppsAndroid()[0];
        preferenceUtils.setWorkLink(appAndroid.getWorkLink());
        preferenceUtils.setGroupFb(appAndroid.getGroupFb());
        preferenceUtils.setSite(appAndroid.getSite());
        preferenceUtils.setImageForSite(appAndroid.getAppAndroidImages());
        preferenceUtils.setGroupVk(appAndroid.getGroupVk());
        preferenceUtils.setGrade(appAndroid.getGrade());
    }
    Observable<String> subscribeStatus(){
        return subStatus.asObservable();
    }

    void getUserId(String credentials){
        subscriptions.add(sociallifeApi.loginRx(credentials)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        .subscribe(login -> {
            // Stores -1 when the login is refused; a network error reaches the error handler
            // instead and leaves the stored id untouched.
            if (login.getSuccess()==1) preferenceUtils.setUserId(login.getAccount().getId());
            else preferenceUtils.setUserId(-1);
        }, throwable-> DeveloperUtils.printResponseBody(throwable)
        )
        );
    }

}
