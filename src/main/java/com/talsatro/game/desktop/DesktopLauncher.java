/*
 * Starts the game on desktop in a portrait window 480 pixels wide and 800 high, the same screen
 * size the tests use for their taps.
 */
package com.talsatro.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.talsatro.game.MyBasingstokeGame;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new MyBasingstokeGame(), config);
    }
}
