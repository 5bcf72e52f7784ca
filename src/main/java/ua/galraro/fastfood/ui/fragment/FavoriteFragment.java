/*
 * Lists the saved dishes from Favorites.all() in a RecyclerView and opens a DishFragment when one
 * is clicked. On view creation it loads or hides the banner ad, builds the list, and, when online
 * without a stored user id, offers to link an account: once GET_ACCOUNTS is held, the email from
 * UserEmailFetcher is passed to DataManager.getUserId. A host-supplied menu item runs a sync at
 * most once per day index and is visible only between onStart and onStop. setSearchMenuItem must
 * be called before onViewCreated for the sync click to be attached, and setListener before onStart
 * for the title to be set.
 */
package ua.galraro.fastfood.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ua.galraro.fastfood.DataManager;
import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Favorites;
import ua.galraro.fastfood.ui.adapters.DividerItemDecoration;
import ua.galraro.fastfood.ui.adapters.FavoriteAdapter;
import ua.galraro.fastfood.ui.base.BaseFragment;
import ua.galraro.fastfood.untils.PlatformUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;
import ua.galraro.fastfood.untils.UserEmailFetcher;

public class FavoriteFragment extends BaseFragment implements AdapterListener {

    @BindView(R.id.my_recycler_view) RecyclerView mRecyclerView;
    /**
     * Receives title changes and is handed on to each DishFragment opened from the list; when it
     * is null, onStart sets no title.
     */
    private FragmentClickListener listener;
    @Inject PreferenceUtils preferenceUtils;
    @Inject PlatformUtils platformUtils;
    @Inject DataManager dataManager;
    @BindView(R.id.adView)
    AdView mAdView;

    /**
     * Sync menu item owned by the host; it gets its click handler only if it was set before
     * initialiseUI runs.
     */
    private MenuItem menuItem;

    public void setListener(FragmentClickListener listener){
        this.listener=listener;
    }
    @Override
    public void onStart() {
        super.onStart();
            // The title is the bookmarks string, with false passed as isDish since this screen is
            // a list, not a dish.
            if(listener!=null)
                listener.setTitle(getString(R.string.bookmarks), false);
            if (menuItem != null)
                menuItem.setVisible(true);

    }
    public void setSearchMenuItem(MenuItem searchMenuItem){
        this.menuItem=searchMenuItem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With ads turned off in preferences the ad view is removed from the layout instead of
        // loading a request.
        if (preferenceUtils.getAdvVisable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else
            mAdView.setVisibility(View.GONE);


        // The list is built before any account prompt, so favorites show whatever the user answers
        // in the dialog.
        initialiseUI();
        if(platformUtils.isNetworkAvailable()) {
            // A stored id of -1 is treated as no linked account, so the user is asked to link one;
            // with any other id no dialog appears.
            if (preferenceUtils.getUserId() == -1)
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.error_sync)
                        .setMessage(R.string.denied)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The runtime request is made only on API 23 and up; getUserId
                                // below runs at once only if the permission is held, else a
                                // granted answer calls it in onRequestPermissionsResult.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestAccountsPermission();
                                }

                                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED)
                                 dataManager.getUserId(UserEmailFetcher.getEmail(getActivity()));

                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            // Declining only closes the dialog; it is offered again the next time
                            // the view is created while online without a user id.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
        }
        else
            Toast.makeText(getActivity(),R.string.internet_error,Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for GET_ACCOUNTS with request code 1, the code onRequestPermissionsResult matches;
     * nothing is requested when the permission is already held, because the list then stays empty.
     */
    private void requestAccountsPermission() {
        List<String> permissionsList = new ArrayList<String>();
        // The request is made whenever the permission is missing, also after a refusal, since
        // the user has just accepted the dialog that explains it.
        addPermission(permissionsList, Manifest.permission.GET_ACCOUNTS);
        if( permissionsList.size() > 0) {
            ActivityCompat.requestPermissions(getActivity(), permissionsList.toArray(new String[permissionsList.size()]),
                    1);
        }

    }

    /**
     * Adds the permission to the list only when it is not yet granted. Returns true when it is
     * already granted or a rationale should be shown, and false when it is missing with no
     * rationale due.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)){
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:{
                // The map starts with GET_ACCOUNTS as granted, and each reported permission
                // overwrites its entry with the result at the same index, so a reported denial
                // decides the outcome.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.GET_ACCOUNTS, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                    dataManager.getUserId(UserEmailFetcher.getEmail(getActivity()));

                } else {
                    Toast.makeText(getActivity(),R.string.denied,Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                // Request codes other than 1 are left to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Hiding the item here pairs with showing it in onStart, so the sync action is visible
        // only while this fragment is started.
        if (menuItem != null)
            menuItem.setVisible(false);

    }





    /**
     * Sets up the list with a linear layout, dividers and this fragment as click listener, then
     * wires the sync menu item. The adapter is final so the click handler can pass it to
     * DataManager.getSync and refresh it afterwards.
     */
    private void initialiseUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final FavoriteAdapter adapter=new FavoriteAdapter(Favorites.all());
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity()));
        if (menuItem != null){
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Three checks run in order: network, a stored user id other than -1, then the
                    // day; each failure shows its own toast.
                    if (platformUtils.isNetworkAvailable()) {
                    if (preferenceUtils.getUserId() != -1){
                        Calendar cal = Calendar.getInstance();
                        // sync is allowed once per day
                        int day = (int) (cal.getTimeInMillis() / DateUtils.DAY_IN_MILLIS);
                        if (preferenceUtils.getSyncDay() != day){
                        dataManager.getSync(adapter);
                            // The day is stored right after the sync call, so a second tap on the
                            // same day only shows the sync_day toast.
                            preferenceUtils.setSyncDay(day);
                            adapter.notifyDataSetChanged();
                          }
                        else
                            Toast.makeText(getActivity(), getString(R.string.sync_day), Toast.LENGTH_SHORT).show();
                        }
                        else
                        Toast.makeText(getActivity(),R.string.denied,Toast.LENGTH_SHORT).show();
                     }
                    else
                        Toast.makeText(getActivity(),R.string.internet_error,Toast.LENGTH_SHORT).show();
                    // Returning false leaves the click unconsumed, so other handling of the item
                    // can still run.
                    return false;
                }
            });

        }
    }

    @Override
    public void clickView(int id) {
        // The dish fragment gets the same listener so it can set its own title, and the
        // transaction goes on the back stack so Back returns to the favorites list.
        DishFragment dish = DishFragment.newInstance(id);
        dish.setListener(listener);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, dish).addToBackStack("tag");
        fragmentTransaction.commit();

    }

}
