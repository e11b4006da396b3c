/*
 * Runs one screen of a picture-guessing word puzzle: the player spells the answer shown by the
 * level's pictures by tapping 18 letter tiles into a row of answer slots. onCreate reads the
 * language, sound, level and coin settings from SharedPreferences and either shows the end screen
 * or prepares the board. The tile and slot views are built only after the first global layout,
 * because their sizes come from measured frame widths. The arrays randomLetters, drandomLetters
 * and ansIds tie tiles to slots, and every placement, reveal or backspace goes through them before
 * checkAns compares the slot text with the answer. A solved level blurs the screen and opens
 * BlurredActivity; two seconds later change() saves progress and coins, rebuilds the board for the
 * next level and shows an interstitial if one is loaded.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.faradaj.blurbehind.BlurBehind;
import com.faradaj.blurbehind.OnBlurCompleteListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.lanbevel.car.logo.quiz.languages.EnglishLevel;
import com.lanbevel.car.logo.quiz.languages.GermanLevel;
import com.lanbevel.car.logo.quiz.languages.SpanishLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends Activity {
	/**
	 * Appended to the level preference file and key. It is empty for English, so English progress
	 * lives under plain "currLevel" and each other language keeps its own level.
	 */
	private String levelSuffix;
	/**
	 * The 18 tile letters, upper case, as dealt by genRandomLetters. It does not change during
	 * play: a used tile has its view text blanked instead, and this array is what puts the letter
	 * back.
	 */
	private    char[] randomLetters=new char[18];
	/**
	 * Per tile, '-' means the tile starts blank when buildRandomLetters creates it; any other
	 * value shows the letter.
	 */
	private    char[] shownLetters=new char[18];
	/**
	 * Per answer slot, set to '-' for each answer character by genRandomLetters and saved with the
	 * board.
	 */
	private    char[] answerLetters=new char[18];
	/**
	 * The pool the reveal joker searches for a tile matching the next answer letter. It starts
	 * equal to randomLetters, and an entry becomes '\0' once a reveal takes that tile, so the same
	 * tile is not revealed twice.
	 */
	private char[] drandomLetters=new char[18];
	/**
	 * Current solution. change() stores it in lower case, which the tile tests rely on when they
	 * subtract 32 or upper-case it to compare with the upper-case tiles.
	 */
	private String answer ="tomato";
	private LevelManager levelManager;
	private final Random random=new Random();
	private FrameLayout mRandomFrameLayout;	
	
	private FrameLayout mAnswerFrameLayout;
	/**
	 * Next id handed to a new tile or slot view. It is reset to 0 before each build, so tiles get
	 * ids 0 to 17 and answer slots 18 upward, which the slot handlers rely on.
	 */
	private int viewCount=0;
	private TextView[] randomTextViews=new TextView[18];
	public ImageView coins;
	private TextView[] ansTextViews;
	public ImageView[] pics;
	/**
	 * Per answer slot: -1 empty, -2 a fixed space, otherwise the id of the tile placed or revealed
	 * there. Tile ids equal their index in randomTextViews and randomLetters.
	 */
	private int[] ansIds;
	/**
	 * Counts tile taps minus backspaces; getCurrent, not this counter, chooses the slot a tile
	 * goes to.
	 */
	private int current=0;
	/**
	 * Keeps init from building a second board; change() rebuilds the views directly instead.
	 */
	private boolean boardPending=true;
	private Button button;
	private String curAns="";
	private String lang;
	private ProgressBar progress;
	private int hints=20;
	private SoundManager soundManager;
	private int curLevel;
	private TextViewBryantRegular lvlTxtView;
	private TextViewBryantRegular coinsTxt;
	public final int sdk = android.os.Build.VERSION.SDK_INT;
	private boolean isSound;
    private int coinCount;
	private final String APP_ID ="YOUR_APP_ID",ZONE_ID= "YOUR_ZONE_ID";
	private LinearLayout rootLayout;
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language choice selects the locale, the level preference keys and the level image
        // tables.
        SharedPreferences prefLang = getSharedPreferences("language",
                Context.MODE_PRIVATE);
        lang = prefLang.getString("language", "english");

        setLocaleConfiguration();

        if(lang.equalsIgnoreCase("english"))levelSuffix="";
        else levelSuffix = lang;

        SharedPreferences pref = getSharedPreferences("sound", Context.MODE_PRIVATE);
        isSound= pref.getBoolean("sound",true);

        levelManager=new LevelManager(this);

        // A language that has never been played starts at level 1.
        pref = getSharedPreferences("currLevel"+levelSuffix, Context.MODE_PRIVATE);
        curLevel =pref.getInt("currLevel"+levelSuffix, 1);
        levelManager.level=curLevel;

		pref=getSharedPreferences("coins", Context.MODE_PRIVATE);
		// A new install starts with 50 coins, shared by all languages.
		coinCount=pref.getInt("coins",50);

        soundManager=new SoundManager(this);


        // Past the last question only the end layout is shown; no ad, board or listeners are set
        // up, and onWindowFocusChanged checks the same condition before touching the board.
        if(curLevel >levelManager.questions.length){
            setContentView(R.layout.activity_end);}
        else {
            setContentView(R.layout.activity_main);
            // Starts loading the first interstitial now, so one may be ready by the time change()
            // calls displayInterstitial.
            admobInit();
            setupBoard();
        }
	}
	
	/**
	 * Fills the header, picks the answer, restores or deals the tiles, and wires the two jokers
	 * and the share button. The tile and slot views themselves are created later in init, because
	 * their sizes need the measured root layout.
	 */
	public void setupBoard(){
		
		rootLayout=(LinearLayout) findViewById(R.id.ll_root);
		ViewTreeObserver vto = rootLayout.getViewTreeObserver();
		// onGlobalLayout runs after the root has been measured, by which time answer, ansIds and
		// the letter arrays below are already set, and init needs all of them.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed at once so that later layouts, such as those caused by adding the tiles,
				// do not call init again.
				rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				init();
			}
		});


		lvlTxtView=(TextViewBryantRegular) findViewById(R.id.level);
		coins=new ImageView(this);
		coins.setImageResource(R.drawable.coins);
		
		coinsTxt=(TextViewBryantRegular) findViewById(R.id.tv_count_coins);
		coinsTxt.setText(coinCount+"");
        lvlTxtView.setText(curLevel+"");
        // Levels above 100 get a smaller font to fit the level badge.
        if(curLevel>100)lvlTxtView.setTextSize(15);
        else lvlTxtView.setTextSize(25);

		answer=levelManager.getQ();
		// One slot per answer character, spaces included.
		ansTextViews=new TextView[answer.length()];
		ansIds=new int[ansTextViews.length];
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		Gson gson = new Gson();
		// A board saved by genRandomLetters is reused only if its tiles can still spell the
		// current answer; otherwise, and on a first start, a fresh board is dealt and saved.
		String json = prefs.getString("randomLetters","");
		if(json.length()>0){
			randomLetters = gson.fromJson(json, char[].class);
			// checkIfAns overwrites every matched letter in the array it is given with '0', so it
			// is given a copy and the tiles stay as saved.
			if(!checkIfAns(randomLetters.clone())){
                Log.e("hered","juik");
				genRandomLetters();

			}
			else {
				 // The other three arrays are restored only together with a usable randomLetters,
				 // so all four describe the same deal.
				 json=prefs.getString("drandomLetters" ,"");
				 drandomLetters= gson.fromJson(json, char[].class);  
				 json=prefs.getString("shownLetters" ,"");
				 shownLetters= gson.fromJson(json, char[].class);  
				 json=prefs.getString("answerLetters" ,"");
				 answerLetters= gson.fromJson(json, char[].class);
			}
		}
		else
			genRandomLetters();
		
		 FrameLayout frameLayout=(FrameLayout)findViewById(R.id.fl_joker_add_letter);
		 frameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
                // getCurrent returns an index past the end when no slot is empty, so a full answer
                // row gets the toast below instead of the dialog.
                final int slot=getCurrent();
                if(slot<answer.length())
				{
				final HintDialog dialog = new HintDialog(MainActivity.this);
				dialog.getWindow().getAttributes().windowAnimations =R.style.dialog_animation_fade;
				dialog.show();
				FrameLayout closeD=(FrameLayout)dialog.findViewById(R.id.bt_negative_dialog);
				FrameLayout takeD=(FrameLayout)dialog.findViewById(R.id.bt_positive_dialog);
				TextViewBryantRegular rCoins = (TextViewBryantRegular) dialog
						.findViewById(R.id.tv_count_coins_dialog);
				// Shows the reveal price on the dialog.
				rCoins.setText(levelManager.letterReveal+"");
				closeD.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
				takeD.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
                     // With too few coins there is only a toast; the dialog stays open and nothing
                     // is spent.
                     if(coinCount<levelManager.letterReveal){//out of coins
                         Toast.makeText(MainActivity.this, "Watch Video to earn coins!", Toast.LENGTH_SHORT).show();
                     }

                       else {
                         // Looked up again because the board may have changed while the dialog was
                         // open.
                         final int slot=getCurrent();
                         if(slot<answer.length())
                            {
							  // The revealed slot becomes unclickable, so slot taps, backspace and
							  // the remove joker all leave it alone.
							  ansTextViews[slot].setClickable(false);
							  ansTextViews[slot].setBackgroundColor(Color.parseColor("#ffffffff"));
                              ansTextViews[slot].setText((answer.charAt(slot)+"").toUpperCase());
						      for(int i=0;i<randomTextViews.length;i++)
						      {
							    // A lower-case letter minus 32 is its upper-case ASCII letter: 'a'
							    // (97) gives 'A' (65). The first tile still in the pool with that
							    // letter is taken off the board, and its id is recorded for the
							    // slot.
							    if(drandomLetters[i]==(answer.charAt(slot)-32))
							   {
								 drandomLetters[i]='\0';
								 randomTextViews[i].setText("");
                                 randomTextViews[i].setClickable(false);
								 randomTextViews[i].setBackgroundDrawable(null);
								 ansIds[slot]=randomTextViews[i].getId();
								 break;
							   }
						      }
                              // If the player had already put that same tile into another slot,
                              // that slot is emptied, since the tile now belongs to the revealed
                              // one.
                              int y=ansIds[slot];
						      for(int i=0;i<ansIds.length;i++)
							  {
							      if(ansIds[i]==y&&ansTextViews[i].isClickable())
							    {
								   ansTextViews[i].setText("");
								   ansIds[i]=-1;
								  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
									ansTextViews[i].setBackgroundDrawable(  getResources().getDrawable(R.drawable.rounded_ans));
				  	       		 	} else {
                                    ansTextViews[i].setBackgroundResource(R.drawable.rounded_ans);
                                    }
							    }
							  }
                              // The coins file is cleared and rewritten with commit(), which
                              // writes synchronously before the label is updated.
                              coinCount=coinCount-levelManager.letterReveal;
	  	                      SharedPreferences prefs = getSharedPreferences("coins", MODE_PRIVATE);
	  		                  SharedPreferences.Editor editor=prefs.edit();
	  		                  editor.clear();
	  		                  editor.putInt("coins",coinCount);
	  		                  editor.commit(); 
	  		                  coinsTxt.setText(coinCount+"");
                              // A reveal can complete the answer, so it is checked just like a
                              // tile tap.
                              checkAns();
               }
                    dialog.dismiss();
                     }
                  }
			});
		   }
              else Toast.makeText(MainActivity.this, "Please delete a letter or two", Toast.LENGTH_SHORT).show();
          }
		 });
			     FrameLayout remove=(FrameLayout)findViewById(R.id.fl_joker_remove_letter);
				 remove.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Unlike the reveal joker, this opens however many slots are filled, since
						// it empties them first.
						final HintDialog dialog = new HintDialog(MainActivity.this);
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation_fade;
						dialog.show();
						FrameLayout closeD=(FrameLayout)dialog.findViewById(R.id.bt_negative_dialog);
						FrameLayout takeD=(FrameLayout)dialog.findViewById(R.id.bt_positive_dialog);
						TextViewBryantRegular tv=(TextViewBryantRegular) dialog.findViewById(R.id.tv_msg_dialog);
						tv.setText("Do you want to remove other letters?");
						TextViewBryantRegular rCoins = (TextViewBryantRegular) dialog
								.findViewById(R.id.tv_count_coins_dialog);
						rCoins.setText(levelManager.letterRemove+"");
						closeD.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								dialog.dismiss();
							}
						});
						takeD.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// With too few coins there is only a toast, and nothing changes.
								if(coinCount<levelManager.letterRemove)
								{
									Toast.makeText(MainActivity.this, "Watch video to earn coins", Toast.LENGTH_SHORT).show();
								}
                                else{
							    // Every player-placed letter is first returned to its tile through
							    // the slot's own tap handler; revealed slots are unclickable and
							    // keep their letters.
							    for (int i=0;i<ansTextViews.length;i++){
									if(ansTextViews[i].isClickable()){
										ansTextViews[i].performClick();
									}
                                }

							    // Tiles whose letter is not in the answer are blanked. A blank
							    // tile stays in place, but the tile tap handler ignores it.
							    for (int i = 0; i < randomLetters.length; i++) {
								
								if (!answer.contains((randomLetters[i]+"").toLowerCase())) {
									randomTextViews[i].setText("");
								} 
							    else 
							    {
								   // keep only as many copies of a letter as the answer needs
								   int seenCount=0;
								   int neededCount=0;
								   for(int k=0;k<=i;k++)
								   {
									   if(randomLetters[k]==randomLetters[i])seenCount++;
								   }
								   for(int k=0;k<answer.length();k++)
								   {
									   if(answer.charAt(k)-32==randomLetters[i])
										   neededCount++;
								   }
								// Example: answer "bmw" with W tiles at index 3 and 10. Tile 3 has
								// seen one W and keeps it; tile 10 has seen two against one needed
								// and is blanked.
								if (neededCount<seenCount) {
									randomTextViews[i].setText("");
								} 
						    }
					       }
                           // The price is charged once per use, even if nothing was blanked.
                           coinCount=coinCount-levelManager.letterRemove;
		  	               SharedPreferences prefs = getSharedPreferences("coins", MODE_PRIVATE);
		  		           SharedPreferences.Editor editor=prefs.edit();
		  		           editor.clear();
		  		           editor.putInt("coins",coinCount);
		  		           editor.commit(); 
		  		           coinsTxt.setText(coinCount+"");
                           dialog.dismiss();
				}                 }
				});
					}
				});
				
		 ImageView share=(ImageView)findViewById(R.id.share);
					    share.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// share() captures the pictures as they are. The clicks after it open
							// the enlarged picture with pics[0] and close it again, which leaves
							// the four small pictures showing and the enlarged one unclickable.
							share();
						   pics[0].performClick();
						   ImageView pic5=(ImageView)findViewById(R.id.pic5);
						   pic5.setClickable(true);
						   pic5.performClick();
						   pic5.setClickable(false);
				         }
					    });
        }
		
		@Override
		protected void onResume() {
			super.onResume();
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_main, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle action bar item clicks here.
			int id = item.getItemId();
			// The settings item is consumed without any action.
			if (id == R.id.action_settings) {
				return true;
			}
			return super.onOptionsItemSelected(item);
		}
		
		/**
		 * Lays out the four pictures and the 18 tiles in two rows of nine, with a backspace key
		 * taking a tenth column across both rows. It is called from init and change() once the
		 * frame has a width; all sizes are fractions of that width and of the root height.
		 */
		public void buildRandomLetters() {
			
		    mRandomFrameLayout = (FrameLayout) findViewById(R.id.fl_random_letters);
	   	    DisplayMetrics displaymetrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	   		int mScreenHeight = displaymetrics.heightPixels;
	        int mScreenWidth = displaymetrics.widthPixels;
            int frameWidth=mRandomFrameLayout.getWidth();
            Log.d("has","has "+frameWidth);
            final View mRootView = findViewById(R.id.ll_root);
           
            // Ten tile widths plus nine gaps fill the frame. Example: frameWidth=1000 gives width 87
            // and gap 13; 870+117=987, so mMarginLeftFirst is 6.
            int mMaxWidthLetter = (int) (0.878*frameWidth/10);

            // Each tile is 15.8% of half the root height; a 1200 px root gives 94 px.
            int mMaxHeightLetter = (int) (0.158 * (mRootView.getHeight() / 2));

            FrameLayout.LayoutParams param;  
            
            // Picture side: the root height less 90 px, divided by six, then scaled by 1.2. A 1200
            // px root gives 1110/6 = 185, then 222.
            int picHeight = (mRootView.getHeight()-90) / 6;
	        picHeight = (int) (picHeight * 1.2);

            Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,R.anim.fadein);
           int [] images=new int[0];

            // Each language has its own image table, indexed by levelManager.getPic(curLevel)
            // minus one, so picture numbers start at 1.
            if(lang.equalsIgnoreCase("english"))images=new EnglishLevel().images[levelManager.getPic(curLevel)-1];
          else if(lang.equalsIgnoreCase("spanish"))images=new SpanishLevel().images[levelManager.getPic(curLevel)-1];
            else if(lang.equalsIgnoreCase("german"))images=new GermanLevel().images[levelManager.getPic(curLevel)-1];
           pics=new ImageView[4];
            for(int y=0;y<pics.length;y++)
            {

                String root="pic";
                int z=y+1;
                root=root+z;

                // Views pic1 to pic4 are found by resource name, so the layout has to define them
                // under exactly those ids.
                int resId = getResources().getIdentifier(root, "id", getPackageName());

                  pics[y]=(ImageView)findViewById( resId);
                pics[y].getLayoutParams().height=picHeight;
				pics[y].getLayoutParams().width=picHeight;
                pics[y].startAnimation(myFadeInAnimation);
                // Every picture gets the first image of this level's table.
                pics[y].setImageResource(images[0]);
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    pics[y].setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner));
                } else {
                    pics[y].setBackgroundResource(R.drawable.rounded_corner);
                }
                pics[y].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a picture shows it in pic5 at twice the size of pics[0] and
                        // hides the four; tapping pic5 hides it and shows them again.
                        final ImageView pic5 = (ImageView) findViewById(R.id.pic5);
                        pic5.setImageDrawable(((ImageView) v).getDrawable());
                        pic5.setVisibility(ImageView.VISIBLE);
                        pic5.getLayoutParams().height = pics[0].getHeight() * 2;
                        pic5.getLayoutParams().width = pics[0].getWidth() * 2;
                        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                            pic5.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner));
                        } else {
                            pic5.setBackgroundResource(R.drawable.rounded_corner);
                        }
                        for (int i = 0; i < pics.length; i++) {
                            pics[i].setVisibility(ImageView.GONE);
                        }
                        pic5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pic5.setVisibility(ImageView.GONE);
                                for (int i = 0; i < pics.length; i++) {
                                    pics[i].setVisibility(ImageView.VISIBLE);
                                }
                            }
                        });
                    }
                });
            }


            int mMaxSpacingBetweenLetter = (int) (0.122 * frameWidth / 9);

            // Two tile rows plus one gap.
            int mHeightRandomLetterFrameLayout = mMaxHeightLetter + mMaxHeightLetter
                    + mMaxSpacingBetweenLetter;


            int mMarginLeftFirst = (frameWidth - ((mMaxSpacingBetweenLetter * 9) + (mMaxWidthLetter * 10))) / 2;

             RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRandomFrameLayout.getLayoutParams();
            layoutParams.height = mHeightRandomLetterFrameLayout;
            mRandomFrameLayout.setLayoutParams(layoutParams);



            // init letters RandomLetters
            for (int k = 0; k < 18; k++) {
                randomTextViews[k]=new TextViewBryantRegular(this);
                // Tag and id are both the tile's index, which the click handler uses to find the
                // view and its letter.
                randomTextViews[k].setTag(viewCount);
                randomTextViews[k].setId(viewCount);
                viewCount++;
                 randomTextViews[k].setTextSize(20);
                 randomTextViews[k].setTextColor(Color.parseColor("#101010"));
                 // A tile marked '-' in shownLetters starts blank.
                 if(shownLetters[k]=='-') randomTextViews[k].setText("");
                 else randomTextViews[k].setText(randomLetters[k]+"");
                randomTextViews[k].setGravity(Gravity.CENTER);
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    randomTextViews[k].setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner));
                } else {
                    randomTextViews[k].setBackgroundResource(R.drawable.rounded_corner);
                }


                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(mMaxWidthLetter, mMaxHeightLetter);
                params1.gravity = Gravity.TOP | Gravity.LEFT;
                // Tiles 0-8 form the top row and 9-17 the bottom row, each filling columns 0-8. In
                // the 1000 px example, column 3 starts at 3*13 + 6 + 3*87 = 306. The k == 0 and k
                // == 9 branches give the same value as the formula.
                if (k < 9) {
                    if (k != 0) {
                        params1.leftMargin = (k) * mMaxSpacingBetweenLetter + mMarginLeftFirst +

                                (k) * mMaxWidthLetter;
                    } else
                        params1.leftMargin = mMarginLeftFirst;

                } else {
                    if (k != 9) {
                        params1.leftMargin = (k - 9) * mMaxSpacingBetweenLetter + mMarginLeftFirst +

                                (k - 9) * mMaxWidthLetter;
                    } else
                        params1.leftMargin = mMarginLeftFirst;

                    // The bottom row sits one tile height plus one gap below the top row.
                    params1.topMargin = mMaxHeightLetter + mMaxSpacingBetweenLetter;
                }
                randomTextViews[k].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing on a blank tile or when every slot is filled.
                        final int slot = getCurrent();
                        if(!randomTextViews[Integer.parseInt(v.getTag().toString())].getText().equals("")&&slot < answer.length())
                        {
                            // The tile's letter moves into the first empty slot, and the slot
                            // remembers which tile it came from so the letter can be given back.
                            ansTextViews[slot].setText(randomTextViews[Integer.parseInt(v.getTag().toString())].getText() + "");
                            randomTextViews[Integer.parseInt(v.getTag().toString())].setText("");
                            ansIds[slot] = Integer.parseInt(v.getTag().toString());
                            current++;
                            soundManager.play(2);
                            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                ansTextViews[slot].setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner));
                            } else {
                                ansTextViews[slot].setBackgroundResource(R.drawable.rounded_corner);
                            }

                            checkAns();
                       
                     }
				}
			});
			mRandomFrameLayout.addView(randomTextViews[k], params1);

				randomTextViews[k].startAnimation(myFadeInAnimation);

		}			
			
			
		// The backspace key takes column 9 and spans both rows; at 1000 px it starts at 9*13 + 6 +
		// 9*87 = 906.
		FrameLayout backspaceHolder=new FrameLayout(this);
		param=new FrameLayout.LayoutParams(mMaxWidthLetter, mHeightRandomLetterFrameLayout);
		param.gravity=Gravity.TOP | Gravity.LEFT;
		param.leftMargin= 9*(mMaxSpacingBetweenLetter)+mMarginLeftFirst+
				(9) * mMaxWidthLetter;
		backspaceHolder.setLayoutParams(param);
		mRandomFrameLayout.addView(backspaceHolder);

		      ImageView mIconBackSpace=new ImageView(this);
	 		  mIconBackSpace.setImageResource(R.drawable.bt_backspace);
			mIconBackSpace.setBackgroundResource(R.drawable.rounded_corner);

	 		  mIconBackSpace.setPadding(10, 5, 10, 5);
	 		  mIconBackSpace.setOnClickListener(new View.OnClickListener() {
	          		
	          		@Override  
					public void onClick(View v) {
						// Starts at the last filled slot. If none is filled, slot stays at
						// ansIds.length and the final test skips the removal.
						int slot = ansIds.length;
						for (int i = ansIds.length - 1; i >= 0; i--) {
							if (ansIds[i] >= 0) {
								slot = i;
								break;
							}
						}


						// Steps down past empty slots and revealed ones, which cannot be taken
						// back. Space slots (-2) count as empty here.
						while (slot >= 0 && slot < answer.length() &&
								(ansIds[slot] < 0 || !ansTextViews[slot].isClickable() )
								) {
							slot--;

						}
					  if (slot >= 0 && slot < ansIds.length && ansTextViews[slot].isClickable()) {
							// The tile gets its letter back from randomLetters.
							TextView letterView = randomTextViews[ansIds[slot]];
							letterView.setText(randomLetters[ansIds[slot]] + "");
							// answer views are numbered after the 18 random letter views
							letterView = (TextView) findViewById(slot + 18);
							letterView.setText("");
							ansIds[slot] = -1;
							current--;
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
								letterView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_ans));
							} else {
								letterView.setBackgroundResource(R.drawable.rounded_ans);
							}
						}

					}

	          			
	          	});
	 		  mIconBackSpace.setScaleType(ImageView.ScaleType.CENTER);
			backspaceHolder.addView(mIconBackSpace);
	 		 
			
		}
		
		 /**
		  * Builds the board the first time the layout is known. ansIds is reset first because
		  * buildAnswerLetters, spaceUp and getCurrent expect every slot to start at -1.
		  */
		 public void init()
		   {  
			  if(boardPending){
			  for(int i=0;i<ansIds.length;i++)ansIds[i]=-1;
			  // Restarting at 0 gives tile ids 0 to 17 and slot ids from 18, which the slot and
			  // backspace handlers subtract or add.
			  viewCount = 0;
			  buildRandomLetters();
			  buildAnswerLetters();
			  boardPending=false;}
		   }
			 	  
		/**
		 * Replaces every tile's tap handler with one that toasts the tile's text and index, marks
		 * the tile '-' in shownLetters and flips its text between blank and its letter. While
		 * these handlers are set, tiles are not placed into slots.
		 */
		private void toggleTilesOnTap() {
			for (int i = 0; i < 18; i++) {
				randomTextViews[i].setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Toast.makeText(MainActivity.this, randomTextViews[Integer.parseInt(v.getTag().toString())].getText()+" "+v.getTag().toString(), Toast.LENGTH_SHORT).show();
					    shownLetters[Integer.parseInt(v.getTag().toString())]='-';
						if(randomTextViews[Integer.parseInt(v.getTag().toString())].getText().equals(""))
							 randomTextViews[Integer.parseInt(v.getTag().toString())].setText(randomLetters[Integer.parseInt(v.getTag().toString())]+"");
						else
							 randomTextViews[Integer.parseInt(v.getTag().toString())].setText("");
						
					}
				});
			}
		}

		/**
		 * Creates one slot view per answer character, centred in the answer frame: up to nine in
		 * one row, and for longer answers nine on top with the rest below. spaceUp then fixes the
		 * space slots. It must run after buildRandomLetters so that slot ids start at 18.
		 */
		private void buildAnswerLetters() {
	        mAnswerFrameLayout = (FrameLayout) findViewById(R.id.fl_player_answer_letters);
		    int frameWidth=mAnswerFrameLayout.getWidth();
		    View mRootView = findViewById(R.id.ll_root);
            int mMaxWidthLetter = (int) (0.878*frameWidth/10);

            int mMaxHeightLetter = (int) (0.158 * (mRootView.getHeight() / 2));

            int mMaxSpacingBetweenLetter = (int) (0.122 * frameWidth / 9);

            // Three tile heights plus one gap for the answer frame.
            int mHeightRandomLetterFrameLayout = mMaxHeightLetter + mMaxHeightLetter+mMaxHeightLetter
                                    + mMaxSpacingBetweenLetter;

             int mMarginLeftFirst = (frameWidth - ((mMaxSpacingBetweenLetter * 9) + (mMaxWidthLetter * 10))) / 2;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAnswerFrameLayout.getLayoutParams();
            params.height = mHeightRandomLetterFrameLayout;
		    mAnswerFrameLayout.setLayoutParams(params);
            int k=0,l=0;
            int firstRowOffsets[]={};
            int secondRowOffsets[]={};
           // slot offsets from the centre: first row up to 9 letters, second row the rest
           if( answer.length()<=9){
        	      firstRowOffsets=new int[answer.length()];
        	      l=(answer.length()*(-1))/2;
        	   for(int xy=0;xy<answer.length();xy++)
        	   {
        		   firstRowOffsets[xy]=l;
        		   l++;
        	   }
        	}
           else 
           {
        	   firstRowOffsets=new int[9];
        	   int xy;
        	   // A full top row of nine is odd, so -4..4 needs no shift.
        	   l=-4;
      	       for(xy=0;xy<9;xy++)
      	      {
      		    firstRowOffsets[xy]=l;
      		    l++;
      		    Log.d("l",xy+"");
      		   
      	      }
      	      secondRowOffsets=new int[answer.length()-9];
      	      // Example: a 13-character answer leaves 4 for the second row, with offsets -2..1.
      	      l=((answer.length()-9)*(-1))/2;
      	    for(xy=0;xy<answer.length()-9;xy++)
           	   {
           		   secondRowOffsets[xy]=l;
           		   l++;
           		   Log.d("l",xy+"");
           	   }
           }
           for(k=0;k<answer.length();k++)
		    {
	       ansTextViews[k]=new TextViewBryantRegular(this);
		   // Ids continue from viewCount, so after the 18 tiles slot k has id 18 + k.
		   ansTextViews[k].setId(viewCount);
		   viewCount++;
           ansTextViews[k].setTextSize(20);
		   ansTextViews[k].setText(String.valueOf(answerLetters[k]).toUpperCase());
		   ansTextViews[k].setTextColor(Color.parseColor("#101010"));
		   // Both branches leave the text empty, so every slot starts blank whatever answerLetters
		   // holds.
		   if(answerLetters[k]=='-')ansTextViews[k].setText("");
		   else ansTextViews[k].setText("");
	       Log.d("k",k+"");
		   ansTextViews[k].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // The slot index is recovered from the view id.
				 int z=v.getId()-18;
				// Taps on an empty slot (-1) or a space (-2) are ignored.
				if(ansIds[z]>=0)
				 {
					TextView letterView=randomTextViews[ansIds[z]];
 	           		 letterView.setText(randomLetters[ansIds[z]]+"");
					 // Only the returned tile goes back into the reveal pool; tiles used by a reveal
					 // stay out of it.
					 drandomLetters[ansIds[z]]=randomLetters[ansIds[z]];
					 letterView=(TextView) findViewById(v.getId());
					 letterView.setText("");
					 ansIds[z]=-1;
					 soundManager.play(2);
					 if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
						 letterView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_ans));
				   	       	  } else {
				   	       		letterView.setBackgroundResource(R.drawable.rounded_ans);
				              }
					        }
					  }
				     });
		   ansTextViews[k].setGravity(Gravity.CENTER);
		   // Replaced by the rounded_ans drawable set just below.
		   ansTextViews[k].setBackgroundColor(Color.parseColor("#99808080"));
		   
				  if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
					  ansTextViews[k].setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_ans));
		   	       } else {
		   	    			ansTextViews[k].setBackgroundResource(R.drawable.rounded_ans);
		              }
				     
				  
                   FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(mMaxWidthLetter, mMaxHeightLetter);
                   // With CENTER gravity in a FrameLayout, leftMargin shifts a slot right of
                   // centre (negative values shift it left), and the top and bottom margins shift
                   // it down and up.
                   params1.gravity = Gravity.CENTER;
                   if(k<9){
				   // Even-length rows get half a tile extra, so the centre falls between the two
				   // middle slots.
				   if( (answer.length()%2==0) && (answer.length() <= 9))
                        params1.leftMargin =firstRowOffsets[k] * mMaxWidthLetter+ firstRowOffsets[k]*mMaxSpacingBetweenLetter +mMaxWidthLetter/2;
				   else
                 	  params1.leftMargin = firstRowOffsets[k]*mMaxWidthLetter + firstRowOffsets[k] *mMaxSpacingBetweenLetter;
                   
				    // Top-row slots are pushed up by one tile height plus a gap.
				    params1.bottomMargin = mMaxHeightLetter + mMaxSpacingBetweenLetter;
                   }
				   else
				   {
					   // k % 9 maps slots 9 onward to second-row offsets 0 upward.
					   if ((answer.length() - 9) % 2 == 0 && answer.length() >= 9)
                        params1.leftMargin = secondRowOffsets[k % 9] * mMaxWidthLetter+ secondRowOffsets[k % 9] * mMaxSpacingBetweenLetter + mMaxWidthLetter / 2;
					   else
                        params1.leftMargin = secondRowOffsets[k % 9]* mMaxWidthLetter + secondRowOffsets[k % 9] * mMaxSpacingBetweenLetter;
					   }

                // Short answers sit ten gaps below centre. With two rows, the top row's net offset
                // is 4 gaps minus a tile height and the bottom row's is 5 gaps, so the rows are
                // one tile height plus a gap apart.
                if(answer.length()<=9) params1.topMargin = mMaxSpacingBetweenLetter*10;
               else params1.topMargin = mMaxSpacingBetweenLetter*5;

				ansTextViews[k].setLayoutParams(params1);
				mAnswerFrameLayout.addView(ansTextViews[k]);
			      }
		    // Space slots are fixed only after all slot views exist, since spaceUp indexes
		    // ansTextViews.
		    spaceUp();
		
		}
		
		@Override
		public void onWindowFocusChanged(boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);
			if(curLevel<=levelManager.questions.length){
				pics[0].performClick();
				ImageView pic5 = (ImageView) findViewById(R.id.pic5);
				pic5.setClickable(false);
				for (int k = 0; k < pics.length; k++) {
					pics[k].setVisibility(ImageView.GONE);
				}
			}
		}

		/**
		 * Deals a new board for the current answer: the answer's letters without spaces plus
		 * random letters from the language's alphabet, 18 in all, shuffled and upper-cased into
		 * all three tile arrays, then saved.
		 */
		public void genRandomLetters(){
			   String alphabet = "abcdefghijklmnopqrstuvwxyz";
			   // A language not listed here keeps lower-case a-z.
			   if(lang.equalsIgnoreCase("english"))alphabet=new EnglishLevel().alpha;
			   else if(lang.equalsIgnoreCase("spanish"))alphabet=new SpanishLevel().alpha;
			   else if(lang.equalsIgnoreCase("german"))alphabet=new GermanLevel().alpha;
			   String pool=answer.replaceAll(" ","");

			   // Example: "mini cooper" gives the 10-letter pool "minicooper", so 8 random letters
			   // are added.
			   int paddingCount=18-pool.length();
				for(int i=0;i<paddingCount;i++)
				{
					// Random filler may repeat letters of the answer; checkIfAns and the remove
					// joker both count duplicates.
					char letter=alphabet.charAt(random.nextInt(alphabet.length()));
					pool=pool+letter;
				}
				pool=shuffle(pool);
				for(int i=0;i<randomLetters.length;i++)
		        {
		    	  // shuffle() upper-cases, so every tile letter is upper case.
		    	  randomLetters[i]=pool.charAt(i);
		    	  shownLetters[i]=pool.charAt(i);
		    	  drandomLetters[i]=pool.charAt(i);
		        }
				for(int i=0;i<answer.length();i++)
				{
					// Only the first answer.length() slots are marked.
					answerLetters[i]='-';
				}
				// Saves the new board to the default preferences, where setupBoard() reads it back on
				// the next start.
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				 Gson gson = new Gson();
				 SharedPreferences.Editor editor = prefs.edit();
				 String json=gson.toJson(randomLetters);
				  editor.putString("randomLetters", json);
				  json = gson.toJson(drandomLetters);
				  editor.putString("drandomLetters", json);
				  json = gson.toJson(answerLetters);
				  editor.putString("answerLetters", json);
				  json = gson.toJson(shownLetters);
				  editor.putString("shownLetters", json);
				  // The level is recorded under "currentLevel" in the default preferences,
				  // separate from the per-language "currLevel" files.
				  editor.putInt("currentLevel", curLevel);
				  editor.commit();
			   
		   }
		/**
		 * Builds a random permutation by repeatedly removing a random remaining character, then
		 * upper-cases the result; "abc" may become "CAB". It uses Math.random, not the random
		 * field.
		 */
		public String shuffle(String input){
		    List<Character> characters = new ArrayList<Character>();
		    for(char c:input.toCharArray()){
		        characters.add(c);
		    }
		    StringBuilder output = new StringBuilder(input.length());
		    while(characters.size()!=0){
		        int randPicker = (int)(Math.random()*characters.size());
		        output.append(characters.remove(randPicker));
		    }
		    return output.toString().toUpperCase();
		}
		
		/**
		 * Index of the first empty slot (-1); space (-2) and filled slots are skipped. When none
		 * is empty it returns length + 1, which every caller treats as full by testing against
		 * answer.length().
		 */
		public int getCurrent(){
			for(int i=0;i<ansIds.length;i++)
			{
				if(ansIds[i]==-1)
				{
					return i;
				}
			}
		    return ansIds.length+1;
		}
		
		/**
		 * Looks a drawable up by name among the mipmap resources.
		 */
		public Drawable getDr(String name)
		 {
		 	return getResources().getDrawable(getResources().getIdentifier(name, "mipmap", getPackageName()));
		 }
		/**
		 * Reads the answer back from the slot texts, skipping only empty slots. Space slots
		 * therefore add their " ", and a complete row can match an answer that has spaces.
		 */
		public boolean checkAns()
		  {  
			  String ans="";
		    
			  for(int i=0;i<ansIds.length;i++)
			  {
			   if(ansIds[i]!=-1)ans=ans+ansTextViews[i].getText();
			  }

		      // The end screen replaces the board once the level is past the last question.
		      if(curLevel >levelManager.questions.length){setContentView(R.layout.activity_end);}
		      // Matching ignores case, since the slots show upper case. When it matches, sound 0
		      // plays, the screen is blurred into BlurredActivity, and the level advances two
		      // seconds later.
		      if(ans.equalsIgnoreCase(answer)&&curLevel <=levelManager.questions.length)
			{
		    	  soundManager.play(0);
				  	BlurBehind.getInstance()
					.execute(MainActivity
							.this, new OnBlurCompleteListener() {
        
								 @Override
								   public void onBlurComplete() {
								    Intent i = new Intent(MainActivity.this,
								      BlurredActivity.class);
								    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								    startActivity(i);
								    overridePendingTransition(
								      R.anim.activity_enter_anim,
								      R.anim.activity_exit_anim);
								    Handler handler = new Handler();
								    // The delay is posted from the blur callback, so change() runs
								    // two seconds after BlurredActivity is started.
								    handler.postDelayed(new Runnable() {
								             
								     public void run() {
								    	 change();
								      }
								    }, 2000);
								   }
								  });          
				return true;
					}
		      else{  Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,R.anim.shake_animation);
			  // Because ans skips empty slots, its length equals ansIds.length only when every
			  // slot holds something. Example: answer "bmw" with B, M and V placed gives "BMV",
			  // three of three, so the row shakes and sound 3 plays.
			  if(ans.length()==ansIds.length)for(int i=0;i<ansIds.length;i++){ansTextViews[i].startAnimation(myFadeInAnimation);}  
		      if(ans.length()==answer.length())soundManager.play(3);
		      }
		      return false;
		  }
		
		/**
		 * Advances to the next level. It saves the level for this language and adds the reward to
		 * the coins, then either shows the end screen or deals and lays out a new board in place,
		 * and finally tries an interstitial.
		 */
		public void change()
		{
		levelManager.level=levelManager.level+1;
		curLevel=levelManager.level;
		SharedPreferences	prefs = getSharedPreferences("currLevel"+levelSuffix,
					Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = prefs.edit();			  	      
 	     editor.clear();
 	     editor.putInt("currLevel"+levelSuffix,curLevel); 
 	     editor.commit();
		// The level reward is added to the coin total shared by all languages.
		coinCount=coinCount+(levelManager.levelReward);
		editor=getSharedPreferences("coins", Context.MODE_PRIVATE).edit();
			editor.clear();
			editor.putInt("coins",coinCount);
			editor.commit();
		  coinsTxt.setText(coinCount+"");
		   if (curLevel > levelManager.questions.length){setContentView(R.layout.activity_end);}

		else {
		// Tested on the finished answer, before it is replaced.
		if(answer.length()<=0)return;
		// Lower-cased so that the minus-32 tile match and the checkAns comparison hold.
		answer=levelManager.getQ(curLevel).toLowerCase();
		// Must come after the new answer is set, since the deal is built from it.
		genRandomLetters();
		lvlTxtView.setText("" + curLevel);
        if (curLevel > 100) lvlTxtView.setTextSize(15);
        else lvlTxtView.setTextSize(25);
		ansTextViews=new TextView[answer.length()];
		ansIds=new int[ansTextViews.length];
		for(int i=0;i<ansIds.length;i++){ansIds[i]=-1;}
		 // Ids restart at 0 for the new views; the old views are removed just below, so no two
		 // views share an id.
		 viewCount = 0;

		
		mRandomFrameLayout.removeAllViews();
		mAnswerFrameLayout.removeAllViews();
		buildRandomLetters();
		buildAnswerLetters();
		for(int i=0;i<randomTextViews.length;i++){randomTextViews[i].setClickable(true);}
		for(int i=0;i<ansTextViews.length;i++){ansTextViews[i].setClickable(true);}
		ImageView pic5=(ImageView)findViewById(R.id.pic5);
		// Closes the enlarged picture if it is open, so the new level's small pictures show.
		if(pic5.getVisibility()==View.VISIBLE)pic5.performClick();
	    }
		 // Also runs when the end screen was just shown; it shows an ad only if one is already
		 // loaded.
		 displayInterstitial();
		
		}
		
		/**
		 * Draws v into a new ARGB bitmap of the given size, laid out at its layout-parameter size,
		 * then writes two fixed white captions centred horizontally. Their baselines sit 80 and 50
		 * px above the bottom edge, moved down by the text height. The text size is 14 dp
		 * converted with the screen density.
		 */
		public static Bitmap loadBitmapFromView(Context context, View v, int width, int height) {
	        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	        Canvas c = new Canvas(b);
	        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
	        v.draw(c);
	        
	        // Draw the text
	        float scale = context.getResources().getDisplayMetrics().density;
	        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
	        paint.setColor(Color.rgb(255, 255, 255));
	        paint.setTextSize((int) (14 * scale));
	        String gText="Letters : H E L L O";
    		Rect bounds = new Rect();
	   	   paint.getTextBounds(gText, 0, gText.length(), bounds);
		   int x = (b.getWidth() - bounds.width())/2;
		   int y = (b.getHeight() - 80) + bounds.height();
	       
	       c.drawText(gText, x, y, paint);
	       
	       
	       gText="Solution : _ _ _ _ _";
	   		Rect bounds1 = new Rect();
	   		paint.getTextBounds(gText, 0, gText.length(), bounds1);
			 x = (b.getWidth() - bounds1.width())/2;
		   y = (b.getHeight()-50) + bounds1.height();
		      
		       c.drawText(gText, x, y, paint);
	        return b;
	    }
		
		/**
		 * Writes the bitmap as a PNG into the cache directory and offers it, with a help text,
		 * through a share chooser; any failure is logged and reported with a toast. PNG ignores
		 * the quality value 100.
		 */
		private void shareBitmap(Bitmap bitmap,String fileName){
		    try {
		        File file = new File(getCacheDir(), fileName + ".png");
		        FileOutputStream fOut = new FileOutputStream(file);
		        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		        fOut.flush();
		        fOut.close();
		        // ownerOnly=false makes the cached file readable by every app; the app that receives
		        // the share reads it through the FileProvider's content URI, granted below.
		        file.setReadable(true, false);
		        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app open the content URI, and
		        // NEW_TASK lets the intent start its own task.
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey, can you help me? I'm stuck on this puzzle!");
		        // The authority has to match a FileProvider registered as the package name plus
		        // ".fileprovider", with a path covering the cache directory, or getUriForFile
		        // throws.
		        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
		        intent.setType("image/png");
		        startActivity(Intent.createChooser(intent, "Share on"));
		    } catch (Exception e) {
		        e.printStackTrace();
		        Toast.makeText(this, "Could not share the puzzle", Toast.LENGTH_SHORT).show();
		    }
		}
		
		/**
		 * Returns a new bitmap with the size and config of bmp1, with bmp1 drawn first and bmp2
		 * over it, both at the top-left corner; any part of bmp2 outside bmp1 is cut off.
		 */
		private Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
		    Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
		    Canvas canvas = new Canvas(bmOverlay);
		    canvas.drawBitmap(bmp1, new Matrix(), null);
		    canvas.drawBitmap(bmp2, new Matrix(), null);
		    return bmOverlay;
		}
		/**
		 * Builds the puzzle image to share: the pictures layout on top, then a band below it with
		 * two white lines, all 18 tile letters and one underscore per answer character.
		 */
		public void share() {
					RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.pics);
					 Bitmap bmp = getBitmapFromView(this, relativeLayout, relativeLayout.getWidth(), relativeLayout.getHeight());
		        // A height of 1.5 times the picture leaves a transparent band below it. A 600x400
		        // capture becomes 600x600, with the caption baselines at 430 and 480 plus the text
		        // height.
		        Bitmap returnedBitmap = Bitmap.createBitmap(bmp.getWidth(), (int) (bmp.getHeight()*1.5), Bitmap.Config.ARGB_8888);
		        returnedBitmap=overlay(returnedBitmap,bmp);
		        Canvas canvas = new Canvas(returnedBitmap);
		        float scale = getResources().getDisplayMetrics().density;
		        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		        paint.setColor(Color.rgb(255, 255, 255));
		        paint.setTextSize((int) (14 * scale));
		        String gText="Letters : ";
		        // Uses randomLetters, so the line lists every tile of the deal, including tiles
		        // already placed or blanked by a joker.
		        for(int i=0;i<randomLetters.length;i++)
		        {
		        	
		        	 gText=gText+randomLetters[i];
		        	 gText=gText+" ";
		        }
		       Rect bounds = new Rect();
			       
			       paint.getTextBounds(gText, 0, gText.length(), bounds);
				   int x = (returnedBitmap.getWidth() - bounds.width())/2;
				   int y = (bmp.getHeight()+30) + bounds.height();
			  	   canvas.drawText(gText, x, y, paint);
			 
			       gText="Solution : ";
			       // Spaces in the answer also get an underscore.
			       for(int i=0;i<answer.length();i++)
			       {
			       	gText=gText+"_ ";
			       }
		   		Rect bounds1 = new Rect();
		   		paint.getTextBounds(gText, 0, gText.length(), bounds1);
				 x = (returnedBitmap.getWidth() - bounds1.width())/2;
			   y = (bmp.getHeight()+80) + bounds1.height();
			   canvas.drawText(gText, x, y, paint);
			shareBitmap(returnedBitmap, "shared");
			}
		/**
		 * Measures the view at exactly its current size, lays it out from 0,0 at width by height,
		 * and draws it onto a new ARGB bitmap. share() passes the view's own width and height.
		 */
		public Bitmap getBitmapFromView(Context context, View view, int width, int height) {
			Bitmap returnedBitmap = Bitmap.createBitmap(width,
		       height, Bitmap.Config.ARGB_8888);
		   final Canvas canvas = new Canvas(returnedBitmap);
			view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), 
			        View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
			view.layout(0, 0, width, height);
		    view.draw(canvas);
		    return returnedBitmap;

		  }
		@Override
		public void onPause(){
			super.onPause();
			}

		/**
		 * True when every answer letter is found in letters (upper case, as the tiles hold them),
		 * using each entry at most once. Spaces are slots, not tiles, so they are not looked for.
		 * Matched entries are overwritten with '0' in the caller's array.
		 */
		public boolean checkIfAns(char [ ] letters){

			// Example: answer "bmw" with tiles holding B, M and W marks three entries, and 3
			// equals the three non-space letters, so the result is true. For "ferrari" with only
			// one R among the tiles, the second and third R find nothing, so there are fewer marks
			// than letters and the result is false.
			int c=0;

            for(int i=0;i<answer.length();i++)
            {
            	for(int j=0;j<letters.length;j++)
            	{
            		if(letters[j]==Character.toUpperCase(answer.charAt(i)))
            		{
            			letters[j]='0';
            			break;
            		}
            	}
            }
            for(int i=0;i<letters.length;i++)if(letters[i]=='0')c++;
            // Only the number of marks is compared, against the answer length without spaces.
            if(c==answer.replaceAll(" ","").length()) return true;

            else return false;

            }
		/**
		 * Applies the language chosen in SettingsManager to this activity's resources: english,
		 * spanish and german map to en, es and de, and the current country is kept. Nothing
		 * changes when no locale is selected.
		 */
		public void setLocaleConfiguration() {
			String localizationSelected;
			// SettingsManager is constructed with this context before its static getter is used.
			new SettingsManager(this);
			if (SettingsManager.getLocaleSelected() != null) {
				localizationSelected = SettingsManager.getLocaleSelected();
				String code = "";

				if (localizationSelected.equalsIgnoreCase("english"))
					code = "en";
				else if (localizationSelected.equalsIgnoreCase("spanish"))
					code = "es";
				else if (localizationSelected.equalsIgnoreCase("german"))
					code = "de";

				Resources res = this.getResources();
				// Change locale settings in the app.
				DisplayMetrics dm = res.getDisplayMetrics();
				Configuration conf = res.getConfiguration();

				conf.locale = new Locale(code, conf.locale.getCountry());
				res.updateConfiguration(conf, dm);
			}

		}

    /**
     * Turns every space in the answer into a fixed slot: white, unclickable, showing " ", with
     * ansIds set to -2. getCurrent and backspace then skip it, while checkAns still reads its
     * space.
     */
    public void spaceUp(){
        int slot;
        for(slot=0;slot<answer.length();slot++) {


                if (answer.charAt(slot) == ' ') {
                    ansTextViews[slot].setClickable(false);
                    ansTextViews[slot].setBackgroundColor(Color.parseColor("#ffffffff"));
                    ansTextViews[slot].setText((answer.charAt(slot) + "").toUpperCase());
                    // The search mirrors the reveal joker. ' ' minus 32 is '\0', so it can only
                    // match a pool entry that a reveal already cleared, and whatever it records is
                    // replaced by -2 below.
                    for (int i = 0; i < randomTextViews.length; i++) {
                        if (drandomLetters[i] == (answer.charAt(slot) - 32)) {
                            drandomLetters[i] = '\0';
                            randomTextViews[i].setText("");
                            randomTextViews[i].setClickable(false);
                            randomTextViews[i].setBackgroundDrawable(null);
                            ansIds[slot] = randomTextViews[i].getId();
                            break;
                        }
                    }
                    int y = ansIds[slot];
                    for (int i = 0; i < ansIds.length; i++) {
                        if (ansIds[i] == y && ansTextViews[i].isClickable()) {
                            ansTextViews[i].setText("");
                            ansIds[i] = -1;
                               if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                ansTextViews[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_ans));
                            } else {
                                ansTextViews[i].setBackgroundResource(R.drawable.rounded_ans);
                            }
                        }
                    }
                     // -2 marks a fixed space slot
                     ansIds[slot]=-2;
                }

        }
    }

	/**
	 * Creates the interstitial and starts loading one. Each time an ad is closed the same request
	 * is loaded again, so a later displayInterstitial can find a loaded ad.
	 */
	public void admobInit(){
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		final AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				interstitial.loadAd(adRequest);
			}
		});
	}

	/**
	 * Shows the ad only when one has finished loading; otherwise it does nothing and starts no
	 * load.
	 */
	public void displayInterstitial() {
		Log.d("called","called");
		if (interstitial.isLoaded()) {

			interstitial.show();
			Log.d("showed","showed");
		}
	}

}
