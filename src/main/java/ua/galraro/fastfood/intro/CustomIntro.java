/*
 * Shows a three-slide introduction in Russian, English or Ukrainian, picked by the current
 * language code, and closes the screen when Done is pressed.
 */
package ua.galraro.fastfood.intro;

import android.content.Intent;
import android.os.Bundle;

import com.github.paolorotolo.appintro.AppIntro2;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.ui.MainActivity;
import ua.galraro.fastfood.untils.Language;

public class CustomIntro  extends AppIntro2 {

    @Override
    public void init(Bundle savedInstanceState) {
      // Any other language code matches no case, so no slides are added.
      switch (Language.getLeng()) {
          case "ru":
                    // The layouts are added in the order 1, 3, 2, and that is the order in which
                    // the slides are shown.
                    addSlide(SampleSlide.newInstance(R.layout.intro_1ru));
                    addSlide(SampleSlide.newInstance(R.layout.intro_3ru));
                    addSlide(SampleSlide.newInstance(R.layout.intro_2ru));
              break;
          case "en":
              addSlide(SampleSlide.newInstance(R.layout.intro_1en));
              addSlide(SampleSlide.newInstance(R.layout.intro_3en));
              addSlide(SampleSlide.newInstance(R.layout.intro_2en));
              break;
          case "uk":
              addSlide(SampleSlide.newInstance(R.layout.intro_1uk));
              addSlide(SampleSlide.newInstance(R.layout.intro_3uk));
              addSlide(SampleSlide.newInstance(R.layout.intro_2uk));
              break;
      }


        }



    /**
     * Opens MainActivity on top of this activity without finishing it.
     */
    private void loadMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onDonePressed() {
        // Finishing returns the user to the activity beneath this one in the back stack.
        finish();
    }

    @Override
    public void onSlideChanged() {
    }
}
