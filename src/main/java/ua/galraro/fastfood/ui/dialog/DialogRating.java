/*
 * Rating prompt dialog with two stages. Picking stars enables the yes button, and pressing it with
 * more than three stars opens the link from R.string.my_app. With three or fewer, the star bar is
 * hidden, a low-rating message appears and select is set, so the next press opens an email chooser
 * for feedback instead. Cancel dismisses at any stage.
 */
package ua.galraro.fastfood.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import ua.galraro.fastfood.R;

public class DialogRating extends Dialog {

    /**
     * starCount holds the last chosen star count; select turns true once the low-rating text is
     * shown.
     */
    private int starCount = 0;
    private boolean select = false;

    public DialogRating(Context context){
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
                findViewById(R.id.dialog_rating_cansel).setOnClickListener(v ->{
                    dismiss();
                });
                TextView text = findViewById(R.id.dialog_rating_text);
                TextView yes = findViewById(R.id.dialog_rating_yes);
                // yes stays disabled until a star is picked, so starCount is never read before the
                // user chooses.
                yes.setEnabled(false);
                RatingBar rating = findViewById(R.id.ratingBar);
                // A step of 1 keeps value a whole number, so the int cast in the listener loses
                // nothing.
                rating.setStepSize(1F);
                rating.setOnRatingBarChangeListener((ratingBar, value, fromUser) -> {
                    starCount = (int) value;
                    yes.setAlpha(1F);
                    yes.setTextColor(Color.BLACK);
                    yes.setEnabled(true);
                });


                LayerDrawable stars = (LayerDrawable) rating.getProgressDrawable();
                // Tints layer 2, the filled-star layer of a RatingBar's progress drawable, yellow;
                // the other layers keep their colours.
                stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);

                yes.setOnClickListener(view -> {
                    if (select) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("message/rfc822");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                        // The subject joins the device model, the app name, the word RATE and the
                        // numeric SDK level, separated by commas.
                        intent.putExtra(Intent.EXTRA_SUBJECT, Build.MODEL + ", " + getContext().getString(R.string.app_name)  + ", RATE, " + android.os.Build.VERSION.SDK_INT);
                        intent.putExtra(Intent.EXTRA_TEXT, "body of email");
                        try {
                            context.startActivity(Intent.createChooser(intent, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                        dismiss();
                    } else {

                        // Threshold example: 4 or 5 stars open the link and dismiss; 1 to 3 switch
                        // the dialog to the feedback stage without dismissing.
                        if (starCount > 3) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(context.getString(R.string.my_app)));

                            context.startActivity(intent);
                            dismiss();
                        } else {
                            rating.setVisibility(View.GONE);
                            text.setText(context.getString(R.string.rating_bad));
                            select = true;
                        }

                    }
                });

    }
    }
