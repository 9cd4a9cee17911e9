package com.draviria.gpcalc;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class Audio {
	static MediaPlayer player;
	public Audio(){
		
	}
	/**
	 * Releases the shared static player and replaces it with one built from the given raw
	 * resource, then starts it.
	 */
	public static void PlayAudio(int SoundID, Context context){
	if(player!=null) player.release();
	player=MediaPlayer.create(context, SoundID);	
	play();
	}
	public static void play(){
		if(player.isPlaying()){
			player.stop();
			try{ player.prepare(); }catch(IOException e){}
		}
		player.start();
	}
	public static void stop(){
		player.stop();
		player.release();
	}

}
