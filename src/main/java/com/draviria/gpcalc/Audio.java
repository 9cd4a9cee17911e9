package com.draviria.gpcalc;

import android.content.Context;
import android.media.MediaPlayer;

public class Audio {
	static MediaPlayer player;
	public Audio(){
		
	}
	/**
	 * Replaces the shared static player with one built from the given raw resource, then starts
	 * it.
	 */
	public static void PlayAudio(int SoundID, Context context){
	player=MediaPlayer.create(context, SoundID);	
	play();
	}
	public static void play(){
		if(player.isPlaying()){
			player.stop();
			player.release();
		}
		player.start();
	}
	public static void stop(){
		player.stop();
		player.release();
	}

}
