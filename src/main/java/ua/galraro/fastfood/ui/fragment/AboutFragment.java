/*
 * Shows a developers screen made of three grids of four columns: projects and games come from the
 * Developers table, and contacts are built from string resources plus links kept in preferences.
 * onViewCreated reads the screen width, which each ProjectAdapter receives, and creates
 * PreferenceUtils before initContact reads from it. onStart asks the listener to set the title, so
 * setListener has to be called before the fragment starts for the title to appear.
 */
package ua.galraro.fastfood.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import java.util.ArrayList;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Developers;
import ua.galraro.fastfood.ui.adapters.ProjectAdapter;
import ua.galraro.fastfood.ui.base.BaseFragment;
import ua.galraro.fastfood.untils.PreferenceUtils;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.list_project) RecyclerView listProject;
    @BindView(R.id.list_contact) RecyclerView listContact;
    @BindView(R.id.list_games) RecyclerView listGames;

    private PreferenceUtils preferenceUtils;

    /**
     * May stay null; onStart checks it before use.
     */
    private FragmentClickListener listener;

    private static final String IMG_SERVER_LINK_SITE = "http://main.appmaker.example/api/images/logo.png";

    public AboutFragment() {
        // Required empty public constructor
    }

    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(listener!=null){
            listener.setTitle(getString(R.string.developers), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // размер экрана устройства
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Created here rather than injected, and it has to exist before initContact runs.
        preferenceUtils = new PreferenceUtils(getActivity());

        // The display width in pixels is passed to every adapter.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //инициализируем списки способов связи
        initProject(displayMetrics.widthPixels);
        initContact(displayMetrics.widthPixels);
        initGame(displayMetrics.widthPixels);
    }

    /**
     * Fills the games grid with the Developers rows selected by the argument 2.
     */
    private void initGame(int widthPx) {
        ProjectAdapter adapter = new ProjectAdapter(widthPx);
        adapter.addDataset(Developers.all(2));

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
        listGames.setLayoutManager(mLayoutManager);
        listGames.setAdapter(adapter);
    }

    /**
     * The contact list always starts with three fixed entries (FB, VK, site) that use the shared
     * logo image and the bottom string, then adds up to three entries from preferences, and always
     * ends with the YouTube entry, for four to seven items in total.
     */
    private void initContact(int widthPx) {
        ProjectAdapter adapter = new ProjectAdapter(widthPx);
        ArrayList<Developers> projectsSocial = new ArrayList<>();

        Developers iconFB = new Developers(getResources().getString(R.string.LINK_FB),
                IMG_SERVER_LINK_SITE,
                getResources().getString(R.string.FB),
                getResources().getString(R.string.bottom),
                1);
        Developers iconVK = new Developers(getResources().getString(R.string.LINK_VK),
                IMG_SERVER_LINK_SITE,
                getResources().getString(R.string.VK),
                getResources().getString(R.string.bottom),
                1);
        Developers iconSite = new Developers(getResources().getString(R.string.site_dark),
                IMG_SERVER_LINK_SITE,
                getResources().getString(R.string.site),
                getResources().getString(R.string.bottom),
                1);

        projectsSocial.add(iconFB);
        projectsSocial.add(iconVK);
        projectsSocial.add(iconSite);

        // A stored value of "0" means the link is not set, so getGroupVk returning "0" adds no
        // second VK item; the same holds for Facebook and the site.
        if(!preferenceUtils.getGroupVk().equals("0")){
            Developers iconVK2 = new Developers(preferenceUtils.getGroupVk(),
                    preferenceUtils.getImageForSite(),
                    getResources().getString(R.string.VK),
                    getResources().getString(R.string.top),
                    1);
            projectsSocial.add(iconVK2);
        }
        if(!preferenceUtils.getGroupFb().equals("0")){
            Developers iconFB2 = new Developers(preferenceUtils.getGroupFb(),
                    preferenceUtils.getImageForSite(),
                    getResources().getString(R.string.FB),
                    getResources().getString(R.string.top),
                    1);
            projectsSocial.add(iconFB2);
        }
        if(!preferenceUtils.getSite().equals("0")){
            Developers iconSite2 = new Developers(preferenceUtils.getSite(),
                    preferenceUtils.getImageForSite(),
                    getResources().getString(R.string.site),
                    getResources().getString(R.string.top),
                    1);
            projectsSocial.add(iconSite2);
        }

        // Added unconditionally, so it is always the last item.
        Developers iconYoutube = new Developers(getResources().getString(R.string.LINK_youtube),
                preferenceUtils.getImageForSite(),
                getResources().getString(R.string.youtube),
                getResources().getString(R.string.top),
                1);
        projectsSocial.add(iconYoutube);

        adapter.addDataset(projectsSocial);

        // With four columns, seven items wrap into two rows of four and three.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
        listContact.setLayoutManager(mLayoutManager);
        listContact.setAdapter(adapter);

    }

    /**
     * Fills the projects grid with the Developers rows selected by the argument 1.
     */
    private void initProject(int widthPx) {
        ProjectAdapter adapter = new ProjectAdapter(widthPx);
        adapter.addDataset(Developers.all(1));

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
        listProject.setLayoutManager(mLayoutManager);
        listProject.setAdapter(adapter);
    }
}
