/*
 * Holds the app's shared texture, fonts and ten music tracks in static fields, plus a preferences
 * store that records which of nine codes have been found. load must run before anything reads
 * these fields, and dispose releases the graphics and audio. Keys "1" to "9" each hold 0 until
 * codeFound writes 1, and getFound reads them back, so the numbers 1 to 9 are the link between
 * callers and storage.
 */
package com.talsatro.game.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {

    public static Texture mouse;
    public static TextureRegion logo;
    public static BitmapFont font, fontSmall, fontBig;
    public static Music first, kite, town, future, willow, scottie, festival, giant, past, mountain;
    public static Preferences prefs;

    public static void load(){
        mouse = new Texture(Gdx.files.internal("mouse.png"));
        mouse.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        // The logo is the top-left 378 by 424 pixel region of the mouse texture.
        logo = new TextureRegion(mouse, 0, 0, 378, 424);
        logo.flip(false, false);
        // The true argument flips glyphs vertically to match the y-down camera used for drawing.
        font = new BitmapFont(Gdx.files.internal("lato.fnt"), true);
        fontSmall = new BitmapFont(Gdx.files.internal("latoSmall.fnt"), true);
        fontBig = new BitmapFont(Gdx.files.internal("latoBig.fnt"), true);
        first = Gdx.audio.newMusic(Gdx.files.internal("First.mp3"));
        kite = Gdx.audio.newMusic(Gdx.files.internal("Kite.mp3"));
        town = Gdx.audio.newMusic(Gdx.files.internal("Town.mp3"));
        future = Gdx.audio.newMusic(Gdx.files.internal("Future.mp3"));
        willow = Gdx.audio.newMusic(Gdx.files.internal("Willow.mp3"));
        scottie = Gdx.audio.newMusic(Gdx.files.internal("Scottie.mp3"));
        festival = Gdx.audio.newMusic(Gdx.files.internal("Festival.mp3"));
        giant = Gdx.audio.newMusic(Gdx.files.internal("Giant.mp3"));
        past = Gdx.audio.newMusic(Gdx.files.internal("Past.mp3"));
        mountain = Gdx.audio.newMusic(Gdx.files.internal("Mountain.mp3"));
        // Seeds each missing key with 0 so later reads find a stored value; keys that already
        // exist, including ones set to 1, are left alone.
        prefs = Gdx.app.getPreferences("CodeBasingstoke");
        if (!prefs.contains("1")) {
            prefs.putInteger("1", 0);
        }
        if (!prefs.contains("2")) {
            prefs.putInteger("2", 0);
        }
        if (!prefs.contains("3")) {
            prefs.putInteger("3", 0);
        }
        if (!prefs.contains("4")) {
            prefs.putInteger("4", 0);
        }
        if (!prefs.contains("5")) {
            prefs.putInteger("5", 0);
        }
        if (!prefs.contains("6")) {
            prefs.putInteger("6", 0);
        }
        if (!prefs.contains("7")) {
            prefs.putInteger("7", 0);
        }
        if (!prefs.contains("8")) {
            prefs.putInteger("8", 0);
        }
        if (!prefs.contains("9")) {
            prefs.putInteger("9", 0);
            // On a first run every key is missing, so this flush writes all nine defaults at once.
            prefs.flush();
        }

    }

    /**
     * Releases the texture, fonts and tracks; logo needs no call of its own because a
     * TextureRegion only refers to the mouse texture.
     */
    public static void dispose(){
        mouse.dispose();
        font.dispose();
        fontSmall.dispose();
        fontBig.dispose();
        first.dispose();
        kite.dispose();
        town.dispose();
        future.dispose();
        willow.dispose();
        scottie.dispose();
        festival.dispose();
        giant.dispose();
        past.dispose();
        mountain.dispose();
    }

    /**
     * Marks code i as found by storing 1 under its key and flushing at once, so the result
     * survives a restart; an i outside 1 to 9 changes nothing but still flushes.
     */
    public static void codeFound(int i){
        switch(i){
            case 1:
                prefs.putInteger("1", 1);
                break;
            case 2:
                prefs.putInteger("2", 1);
                break;
            case 3:
                prefs.putInteger("3", 1);
                break;
            case 4:
                prefs.putInteger("4", 1);
                break;
            case 5:
                prefs.putInteger("5", 1);
                break;
            case 6:
                prefs.putInteger("6", 1);
                break;
            case 7:
                prefs.putInteger("7", 1);
                break;
            case 8:
                prefs.putInteger("8", 1);
                break;
            case 9:
                prefs.putInteger("9", 1);
                break;
        }
        prefs.flush();
    }

    /**
     * Returns 1 for a found code and 0 otherwise; any i outside 1 to 9, including 0, yields 0
     * without reading the store.
     */
    public static int getFound(int i){
        switch(i){
            case 1:
                return prefs.getInteger("1");
            case 2:
                return prefs.getInteger("2");
            case 3:
                return prefs.getInteger("3");
            case 4:
                return prefs.getInteger("4");
            case 5:
                return prefs.getInteger("5");
            case 6:
                return prefs.getInteger("6");
            case 7:
                return prefs.getInteger("7");
            case 8:
                return prefs.getInteger("8");
            case 9:
                return prefs.getInteger("9");
        }
        return 0;
    }
}
