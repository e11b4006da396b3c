package com.lanbevel.car.logo.quiz;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Classe qui gère la lecture des sons.
 */

public class SoundManager {

	private Context context;
	private boolean isSound;

	/**
	 * Order matters: play() takes an index into this array, and each name must match a raw
	 * resource file.
	 */
	private String[] sounds = {"victory","coins","letterselectremove","levelfail" };
	
	public SoundManager(Context context) {
		this.context = context;
		// Read once here; later changes to the setting do not reach this instance.
		this.isSound = context.getSharedPreferences("sound", context.MODE_PRIVATE).getBoolean("sound", true);
	}
	
	/**
	 * Methode qui prend l'index correspondant au son et qui le lance.
	 * @param sInt index du son dans sounds
	 */
	public void play(int sInt) {
		
		if(isSound) {
			MediaPlayer mp = MediaPlayer.create(context, context.getResources().getIdentifier(sounds[sInt], "raw", context.getPackageName()));
			mp.start();
		
			//fonction lancée à la fin de l'exécution.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Frees the player once the sound has finished.
					mp.release();
				}
			});
		}	
	}
	
	/**
	 * Plays only when k is 1, whatever the sound setting.
	 */
	public void play(int sInt,int k) {
		
			if(k==1){
			MediaPlayer mp = MediaPlayer.create(context, context.getResources().getIdentifier(sounds[sInt], "raw", context.getPackageName()));
			mp.start();

			//fonction lancée à la fin de l'exécution.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		}	
	}
	
}
