/*
 * Support screen with a form (email, name, category, text) for writing to support, and a button
 * that fetches earlier support replies. When the view is created, the fragment checks network
 * access and the stored user id. If the id is -1, it opens a dialog that requests GET_ACCOUNTS and
 * then passes the fetched email to DataManager.getUserId, either at once or from
 * onRequestPermissionsResult. Both floating buttons go to click, which refuses while the id is -1
 * and otherwise starts one of two FoodApi Rx calls. Their results come back on the main thread to
 * answerSend or getMassege, and all subscriptions are cleared in onDestroy.
 */
package ua.galraro.fastfood.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import ua.galraro.fastfood.DataManager;
import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.AnswerSupport;
import ua.galraro.fastfood.model.AnswerSupportMessge;
import ua.galraro.fastfood.net.FoodApi;
import ua.galraro.fastfood.ui.base.BaseFragment;
import ua.galraro.fastfood.ui.dialog.DialogMessager;
import ua.galraro.fastfood.untils.DeveloperUtils;
import ua.galraro.fastfood.untils.Language;
import ua.galraro.fastfood.untils.PlatformUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;
import ua.galraro.fastfood.untils.UserEmailFetcher;

public class SupportFragment extends BaseFragment {

    @BindView(R.id.edit_email)
    EditText email;
    @BindView(R.id.edit_name)
    EditText name;
    @BindView(R.id.edit_text)
    EditText text;
    @BindView(R.id.spinner)
    Spinner category;

    @BindView(R.id.list_message)
    FloatingActionButton listMessage;
    @BindView(R.id.send_message)
    FloatingActionButton sendMessage;

    /**
     * Filled by SupportFragment$$InjectAdapter; onViewCreated already reads these, so injection
     * must happen before the view is created.
     */
    @Inject
    PreferenceUtils preferenceUtils;
    @Inject
    PlatformUtils platformUtils;
    @Inject
    DataManager dataManager;
    @Inject
    FoodApi foodApi;

    /**
     * Collects every request started from click so onDestroy can cancel them together; a
     * CompositeSubscription that is already unsubscribed unsubscribes anything added later at
     * once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Optional; while it is null, onStart sets no title.
     */
    private FragmentClickListener listener;

    @Override
    public void onStart() {
        super.onStart();
        if(listener != null) listener.setTitle(getString(R.string.support), false);
    }

    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies to the host activity's window: it pans the content so the focused field stays
        // above the keyboard instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Without network, only a toast is shown: there is neither the error dialog nor the email
        // prefill. An id of -1 leads to the dialog.
        if (platformUtils.isNetworkAvailable()) {
            if (preferenceUtils.getUserId() == -1) {
                dialogError();
            } else {
                email.setText(UserEmailFetcher.getEmail(getActivity()));
            }
        }else Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_SHORT).show();

        // Prefilled whatever the network state, from the name saved by the last send in click.
        name.setText(preferenceUtils.getUserName());

        // The list button blinks only when DataManager's support status equals the R.string.status
        // text.
        if(dataManager.getSupportStatus().equals(getString(R.string.status))) {

            Animation myFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blinking);
            listMessage.startAnimation(myFadeInAnimation);
        }
    }

    /**
     * Explains that account access was denied; yes tries to obtain the user id, and no only closes
     * the dialog.
     */
    private void dialogError() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error_sync)
                .setMessage(R.string.denied)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // Runtime permissions exist only from API 23. The id lookup below runs at once
                    // only if the permission is held; else it runs from
                    // onRequestPermissionsResult once the permission is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestAccountsPermission();
                    }
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED)
                        dataManager.getUserId(UserEmailFetcher.getEmail(getActivity()));
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {

                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Uses request code 1, which onRequestPermissionsResult matches to continue the id lookup.
     */
    private void requestAccountsPermission() {
        List<String> permissionsNeeded = new ArrayList<>();
        // Requested whenever it is missing, also after a refusal, since the user has just accepted
        // the dialog that explains it.
        addPermission(permissionsNeeded, Manifest.permission.GET_ACCOUNTS);
        // The list is empty when GET_ACCOUNTS is already held, and then no system prompt is shown.
        if (permissionsNeeded.size() > 0) {
            ActivityCompat.requestPermissions(getActivity(), permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    1);
        }
    }

    /**
     * Adds the permission to the list when it is missing. Returns true when the permission is held
     * or a rationale should be shown.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission))
                return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests, so their results no longer reach answerSend or getMassege
        // after destruction.
        subscriptions.unsubscribe();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                Map<String, Integer> perms = new HashMap<>();
                // Seeded as granted, so GET_ACCOUNTS counts as granted unless the results say
                // otherwise; for example, empty result arrays still lead to getUserId.
                perms.put(Manifest.permission.GET_ACCOUNTS, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                    dataManager.getUserId(UserEmailFetcher.getEmail(getActivity()));
                } else {
                    Toast.makeText(getActivity(), R.string.denied, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any other request code goes to the base handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick({R.id.send_message, R.id.list_message})
    void click(View view) {
        // While the stored id is -1, both buttons only show an error toast.
        if (preferenceUtils.getUserId() == -1) {
            Toast.makeText(getActivity(), R.string.error_send_message, Toast.LENGTH_SHORT).show();
        }else switch (view.getId()) {
            case R.id.send_message:

                String emailText = email.getText().toString();
                String nameText = name.getText().toString();
                // The category is sent one-based: spinner position 0 is sent as 1, and position 2
                // as 3.
                int categoryNumber = category.getSelectedItemPosition()+1;
                String textText = text.getText().toString();

                // Email and text are required; an empty name is still sent.
                if (!emailText.isEmpty() && !textText.isEmpty()) {

                    // Saved before the request, so it is kept even if sending fails, and it
                    // prefills the name field next time.
                    preferenceUtils.setUserName(nameText);

                    // subscribeOn(io) runs the request off the main thread, and
                    // observeOn(mainThread) delivers the reply to answerSend, where toasts need
                    // the UI thread. Errors are only printed and show the user nothing.
                    subscriptions.add(foodApi.sendSupportTextRx(
                            preferenceUtils.getUserId(),
                            emailText,
                            nameText,
                            Language.getLeng(),
                            categoryNumber,
                            textText)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(
                                            response -> answerSend(response),
                                            error -> DeveloperUtils.printResponseBody(error)
                                    )
                    );
                }else Toast.makeText(getActivity(), R.string.support_form, Toast.LENGTH_SHORT).show();

                break;
            case R.id.list_message:

                // Fetches replies for the stored user id; the answer goes to getMassege on the
                // main thread.
                subscriptions.add(foodApi.getMessageSupportsRx(preferenceUtils.getUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> getMassege(response),
                                error -> DeveloperUtils.printResponseBody(error))
                );

                break;
        }
    }

    /**
     * Status 1 opens DialogMessager with the reply list and the saved user name; any other status
     * only shows a toast.
     */
    final void getMassege(AnswerSupportMessge answerSupportMessge) {
        if (answerSupportMessge.getStatus() == 1) {
            new DialogMessager(
                    getActivity(),
                    answerSupportMessge.getAnswer().getAnswerLists(),
                    preferenceUtils.getUserName()
            )
                    .show();
        } else Toast.makeText(getActivity(), R.string.not_message, Toast.LENGTH_SHORT).show();
    }

    final void answerSend(AnswerSupport answerSupport) {

        // 1 means sent and 2 asks to try again; any other value, such as 0, shows the internet
        // error toast.
        switch (answerSupport.getStatus()) {
            case 1:
                Toast.makeText(getActivity(), R.string.message_sent, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(getActivity(), R.string.try_agein, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(getActivity(), R.string.internet_error, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
