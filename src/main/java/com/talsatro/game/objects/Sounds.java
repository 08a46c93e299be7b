package com.talsatro.game.objects;

import com.badlogic.gdx.audio.Music;

/**
 * One story track, handing each call on to its libGDX Music.
 */
public class Sounds {

    private Music music;

    public Sounds(Music music) {
        this.music = music;
    }

    public void playSound(){
        music.play();
    }

    public void pauseSound(){
        music.pause();
    }

    public void stopSound(){
        music.stop();
    }

    public Boolean isPlaying(){
        return music.isPlaying();
    }
}
