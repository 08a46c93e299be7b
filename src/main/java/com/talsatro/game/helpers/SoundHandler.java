/*
 * Wraps the ten loaded music tracks in a list indexed 0 to 9, in the order AssetLoader declares
 * them, and offers play, pause, stop and a playing check by index.
 */
package com.talsatro.game.helpers;

import com.talsatro.game.objects.Sounds;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {

    private List<Sounds> sounds;

    public SoundHandler() {
        this.sounds = new ArrayList<Sounds>();
        sounds.add(new Sounds(AssetLoader.first));
        sounds.add(new Sounds(AssetLoader.kite));
        sounds.add(new Sounds(AssetLoader.town));
        sounds.add(new Sounds(AssetLoader.future));
        sounds.add(new Sounds(AssetLoader.willow));
        sounds.add(new Sounds(AssetLoader.scottie));
        sounds.add(new Sounds(AssetLoader.festival));
        sounds.add(new Sounds(AssetLoader.giant));
        sounds.add(new Sounds(AssetLoader.past));
        sounds.add(new Sounds(AssetLoader.mountain));
    }

    /**
     * Pauses every track that is playing, then starts track i, so a track started here does not
     * overlap one already running; if i itself was playing, it is paused and then resumed.
     */
    public void playSound(int i){
        for(int j=0; j<10; j++){
            if(isPlaying(j)){
                pauseSound(j);
            }
        }
        sounds.get(i).playSound();
    }

    public void pauseSound(int i){
        sounds.get(i).pauseSound();
    }

    public void stopSound(int i){
        sounds.get(i).stopSound();
    }

    public Boolean isPlaying(int i){
        return sounds.get(i).isPlaying();
    }
}
