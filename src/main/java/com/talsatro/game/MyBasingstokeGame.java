/*
 * Sets up the app on start: loads the shared assets, builds the splash and game screens once,
 * shows the splash, and switches to the game screen when startGame is called.
 */
package com.talsatro.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.talsatro.game.helpers.AssetLoader;
import com.talsatro.game.screens.GameScreen;
import com.talsatro.game.screens.SplashScreen;

public class MyBasingstokeGame extends Game{

    public SplashScreen splashScreen;
    public GameScreen gameScreen;

    @Override
    public void create() {
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);
        // Loads assets before either screen is constructed.
        AssetLoader.load();
        splashScreen = new SplashScreen(this);
        gameScreen = new GameScreen(this);
        setScreen(splashScreen);
    }

    public void startGame(){
        setScreen(gameScreen);
    }

    @Override
    public void dispose() {
        super.dispose();
        gameScreen.dispose();
        AssetLoader.dispose();
    }
}
