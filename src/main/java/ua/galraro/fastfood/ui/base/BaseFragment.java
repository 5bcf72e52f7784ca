package ua.galraro.fastfood.ui.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fizzbuzz.android.dagger.InjectingFragment;

/**
 * Base for the app's fragments: injected when attached, views bound once created and unbound when
 * destroyed.
 */
public abstract class BaseFragment extends InjectingFragment {

    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
