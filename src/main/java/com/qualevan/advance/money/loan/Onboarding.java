/*
 * Runs a swipeable introduction before the main screen. It marks onboarding as shown, sets up the
 * language, may start the rating dialogs, and fills a ViewPager2 with four pages from
 * setOnboardingItem. Two page-change callbacks share the activity's fields: one opens MainActivity
 * when the user drags from the third page toward the blank fourth page, and the other redraws the
 * three dot indicators and shows or hides the skip view. The skip view, the action button on the
 * last page and that swipe all start MainActivity and finish this activity.
 */
package com.qualevan.advance.money.loan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.qualevan.advance.money.loan.ratingdialogs.RatingDialogsHandler;
import com.qualevan.advance.money.loan.util.LangUtil;
import com.qualevan.advance.money.loan.util.SplashValues;

import java.util.ArrayList;
import java.util.List;

public class Onboarding extends AppCompatActivity {
    private OnboardingAdapter onboardingAdapter;
    private LinearLayout layoutOnboardingIndicator;
    private MaterialButton buttonOnboardingAction;
    View skipView;
    /**
     * Holds the positionOffset from the previous onPageScrolled frame, so the swipe check can tell
     * whether the offset is rising. It is reset to 0 in onCreate.
     */
    float lastPos ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Shown once: SplashActivity reads this and sends the next launches to MainActivity.
        getSharedPreferences("PREFS", MODE_PRIVATE).edit().putBoolean("onboardingShown", true).apply();
        lastPos = 0;
        LangUtil.initLang(this);
        LangUtil.initLang(getApplicationContext());
        if(SplashValues.INSTANCE.getShouldShowReview()){
            RatingDialogsHandler ratingDialogsHandler = new RatingDialogsHandler(this, this.getSupportFragmentManager());
            ratingDialogsHandler.start();
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        layoutOnboardingIndicator = findViewById(R.id.layoutOnboardingIndicators);
        buttonOnboardingAction = findViewById(R.id.buttonOnBoardingAction);
        skipView = findViewById(R.id.skip_button);
        skipView.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
        // Must run before the adapter is attached below, because it is what assigns
        // onboardingAdapter. Attaching first would pass null.
        setOnboardingItem();


        ViewPager2 onboardingViewPager = findViewById(R.id.onboardingViewPager);
        onboardingViewPager.setAdapter(onboardingAdapter);


        onboardingViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("Onboarding","POS "+position+"last pos "+lastPos+"pos offset "+positionOffset);
                // Swiping forward past the last real page opens the main screen
                if(position == 2 && positionOffset>=0.5) {
                    // Once: later frames of the same scroll must not start it again.
                    if(positionOffset>lastPos && !isFinishing()) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }

                }
                // Stored after the check so the next frame compares against this one. For example,
                // at position 2 a previous value of 0.4 and a new offset of 0.6 passes both tests
                // and starts MainActivity. A backward drag from 0.7 to 0.6 fails offset > lastPos.
                lastPos = positionOffset;
               super.onPageScrolled(position,positionOffset,positionOffsetPixels);

            }
        });

        // Order matters here. setCurrentOnboardingIndicators walks the indicator layout's
        // children, so the dots must be added first, or the loop finds nothing to highlight.
        setOnboardingIndicator();
        setCurrentOnboardingIndicators(0);

        // A second, independent callback just for the indicators. There are three dots but four
        // pages, so page 3 matches no dot and every dot is drawn inactive.
        onboardingViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setCurrentOnboardingIndicators(position);
            }
        });

        buttonOnboardingAction.setOnClickListener(view -> {
            // With four items, pages 0 to 2 advance by one. For example, current item 2 gives 3 <
            // 4, so it moves to the blank page. On page 3, 4 < 4 is false, so MainActivity opens.
            if (onboardingViewPager.getCurrentItem() + 1 < onboardingAdapter.getItemCount()) {
                onboardingViewPager.setCurrentItem(onboardingViewPager.getCurrentItem() + 1);
            } else {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });



    }






    /**
     * Adds three inactive dots, each with 11 px left and right margins, since setMargins takes
     * pixels. All three share one LayoutParams instance.
     */
    private void setOnboardingIndicator() {
        ImageView[] indicators = new ImageView[3];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        layoutParams.setMargins(11, 0, 11, 0);

        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new ImageView(getApplicationContext());
            indicators[i].setImageDrawable(
                    ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.onboarding_indicator_inactive)
            );
            indicators[i].setLayoutParams(layoutParams);
            layoutOnboardingIndicator.addView(indicators[i]);
        }
    }


    private void setCurrentOnboardingIndicators(int index) {
        int childCount = layoutOnboardingIndicator.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) layoutOnboardingIndicator.getChildAt(i);
            // The skip view is written once per child and the last write wins. With index 0,
            // children 1 and 2 set it VISIBLE. With index 2, children 0 and 1 set it VISIBLE, then
            // child 2 sets it GONE, so it is hidden only on the third page.
            if (i == index) {
                if(i==2){
                    skipView.setVisibility(View.GONE);
                }
                imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                                getApplicationContext(), R.drawable.onboarding_indicator_active_two
                        )
                );
            } else {
                skipView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(
                        ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_indicator_inactive_two

                        )

                );
            }
        }
        // Sets the same text on every call, whatever the page index.
        buttonOnboardingAction.setText(getString(R.string.next));
    }


    /**
     * Builds the page list in display order: three content pages, then a fourth with an empty
     * title and description that reuses the third image. That blank page is what the third page is
     * dragged toward to reach MainActivity.
     */
    private void setOnboardingItem() {
        List<OnBoardingItem> onboardingItems = new ArrayList<>();
        OnBoardingItem itemLoans = new OnBoardingItem();
        itemLoans.setTitle(getString(R.string.loan_assist));
        itemLoans.setDescription(getString(R.string.apply_24_from));
        itemLoans.setImage(R.drawable.item1);
        OnBoardingItem itemCash = new OnBoardingItem();
        itemCash.setTitle(getString(R.string.safe_and_quick));
        itemCash.setDescription(getString(R.string.a_few_simple));
        itemCash.setImage(R.drawable.item2);
        OnBoardingItem itemApp = new OnBoardingItem();
        itemApp.setTitle(getString(R.string.get_money_fast));
        itemApp.setDescription(getString(R.string.receive_the_funds));
        itemApp.setImage(R.drawable.item3);
        OnBoardingItem itemAppEmpty = new OnBoardingItem();
        itemAppEmpty.setTitle("");
        itemAppEmpty.setDescription("");
        itemAppEmpty.setImage(R.drawable.item3);

        onboardingItems.add(itemLoans);
        onboardingItems.add(itemCash);
        onboardingItems.add(itemApp);
        onboardingItems.add(itemAppEmpty);

        onboardingAdapter = new OnboardingAdapter(onboardingItems);
    }
}
