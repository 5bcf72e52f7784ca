package ua.galraro.fastfood.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * Shares a recipe's name and photo link through the system chooser, then closes.
 */
public class ShareActivity extends Activity {

    private static final String ID = "id";
    private static final String NAME = "name";

    public static void startActivity(Context context, int recipeId, String name) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(ID, recipeId);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The photo link is built as the lists build it: work link + image path + id + extension.
        String photo = new PreferenceUtils(this).getWorkLink() + getString(R.string.image_url)
                + getIntent().getIntExtra(ID, 0) + getString(R.string.jpg_url);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra(NAME) + "\n" + photo);
        startActivity(Intent.createChooser(send, getString(R.string.share)));
        finish();
    }
}
