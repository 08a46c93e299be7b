/*
 * Drives the whole game through its entry points and checks the results. Each test builds a
 * MyBasingstokeGame and renders twice to pass the splash. It then sends taps and keys to the
 * InputHandler the game screen installed, and checks the GameWorld state, the saved preferences
 * and the mocked music. Preferences are shared by every test and cleared before each one, so a
 * test seeds found places by writing them before the game starts.
 */
package com.talsatro.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.talsatro.game.MyBasingstokeGame;
import com.talsatro.game.helpers.AssetLoader;
import com.talsatro.game.world.GameWorld;
import java.nio.IntBuffer;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * Runs the game as the desktop start does, under the headless backend with a mocked GL and a
 * 480 x 800 screen. Taps are in screen pixels, 0.6 of a game unit each.
 */
public class GameTest {

    private static Application app;
    private static Preferences prefs;
    private Input input;
    private MyBasingstokeGame game;
    private GameWorld world;
    private InputProcessor handler;

    @BeforeClass
    public static void headless() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the headless loop from ever calling render, so only the tests' own
        // game.render() calls advance time.
        config.updatesPerSecond = -1;
        // The empty adapter only brings up Gdx.app, Gdx.files and preferences; the game under test
        // is created separately by create().
        app = new HeadlessApplication(new ApplicationAdapter() {}, config);
        prefs = app.getPreferences("CodeBasingstoke");
    }

    @Before
    public void mocks() {
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Writing 1 into the status buffer makes shader compile and program link report success,
        // so a SpriteBatch can be built on the mocked GL.
        doAnswer(a -> ((IntBuffer) a.getArgument(2)).put(0, 1))
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(a -> ((IntBuffer) a.getArgument(2)).put(0, 1))
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(480);
        when(Gdx.graphics.getHeight()).thenReturn(800);
        // Each game.render() passes one second to the screen, so the splash reaches its two-second
        // limit on the second render.
        when(Gdx.graphics.getDeltaTime()).thenReturn(1f);
        // Headless music never plays, so each track here keeps its own playing state.
        Gdx.audio = mock(com.badlogic.gdx.Audio.class);
        // Each newMusic call gets its own mock with its own flag: play sets it and pause clears
        // it, so isPlaying tells the tracks apart.
        when(Gdx.audio.newMusic(any())).thenAnswer(a -> {
            Music music = mock(Music.class);
            boolean[] playing = {false};
            doAnswer(b -> playing[0] = true).when(music).play();
            doAnswer(b -> playing[0] = false).when(music).pause();
            when(music.isPlaying()).thenAnswer(b -> playing[0]);
            return music;
        });
        // Clearing and flushing stops places found in one test from showing as found in the next.
        prefs.clear();
        prefs.flush();
    }

    @After
    public void restoreApp() {
        // One test swaps in a mocked Gdx.app to catch exit; putting the headless one back keeps
        // later tests on a working application.
        Gdx.app = app;
    }

    private void create() {
        // A fresh mocked Input per game means setInputProcessor calls are counted for this game
        // only.
        input = mock(Input.class);
        Gdx.input = input;
        game = new MyBasingstokeGame();
        game.create();
    }

    // Starts a game and lets the splash hand over to the game screen.
    private void start() {
        create();
        game.render();
        game.render();
        world = game.gameScreen.world;
        // The handler is taken from the one setInputProcessor call made when the game screen
        // shows.
        ArgumentCaptor<InputProcessor> installed = ArgumentCaptor.forClass(InputProcessor.class);
        verify(input).setInputProcessor(installed.capture());
        handler = installed.getValue();
    }

    private void tap(int x, int y) {
        handler.touchDown(x, y, 0, 0);
    }

    private void tapRow(int i) {
        // Row i is tapped at pixel y = 45 + 60i, so row 0 is at 45 and row 2 at 165.
        tap(240, 45 + 60 * i);
    }

    // The bar at the bottom: "Enter Code" on the list, "View Stories" on the keypad.
    private void tapBar() {
        tap(240, 780);
    }

    // Keys 1 to 9 sit on a 105-pixel grid from (135, 325), with 0 below the middle column.
    private void tapKey(int digit) {
        if (digit == 0) {
            tap(240, 640);
        } else {
            // For digit 5, (5-1)%3 = 1 and (5-1)/3 = 1, giving the tap (240, 430); digit 9 gives
            // (345, 535), and 0 sits one step below at y = 640.
            tap(135 + 105 * ((digit - 1) % 3), 325 + 105 * ((digit - 1) / 3));
        }
    }

    private void enterCode(int... digits) {
        for (int d : digits) {
            tapKey(d);
        }
    }

    private void found(String key) {
        // The place number is the key and 1 marks it found; the flush writes it where the new game
        // reads it.
        prefs.putInteger(key, 1);
        prefs.flush();
    }

    @Test
    public void startShowsSplashThenGameScreen() {
        create();
        assertSame(game.splashScreen, game.getScreen());
        // After one second the splash still shows and no taps are routed yet.
        game.render();
        assertSame(game.splashScreen, game.getScreen());
        verify(input, never()).setInputProcessor(any());
        game.render();
        assertSame(game.gameScreen, game.getScreen());
        verify(input).setInputProcessor(any());
    }

    @Test
    public void tapOnWelcomeShowsList() {
        start();
        assertTrue(world.isIntro());
        tap(240, 400);
        assertTrue(world.isList());
    }

    @Test
    public void freshInstallFindsOnlyStart() {
        start();
        // Only row 0 is found on a fresh install.
        for (int i = 0; i < 10; i++) {
            assertEquals("row " + i, i == 0, world.getFound(i));
        }
    }

    @Test
    public void foundRowsToggleTheirStoryAndLockedRowsDoNothing() {
        found("1");
        start();
        tap(240, 400);
        // Tapping row 0 plays the first track; tapping row 1 then pauses it and plays the kite
        // track, and a second tap on row 1 pauses that.
        tapRow(0);
        assertTrue(AssetLoader.first.isPlaying());
        tapRow(1);
        assertFalse(AssetLoader.first.isPlaying());
        assertTrue(AssetLoader.kite.isPlaying());
        tapRow(1);
        assertFalse(AssetLoader.kite.isPlaying());
        // Row 2 is still locked, so its track stays silent and the list stays up.
        tapRow(2);
        assertFalse(AssetLoader.town.isPlaying());
        assertTrue(world.isList());
    }

    @Test
    public void rightCodeUnlocksAndSavesThePlace() {
        start();
        tap(240, 400);
        tapBar();
        assertTrue(world.isCode());
        tapKey(1);
        assertEquals("1", world.getOne());
        tapKey(0);
        assertEquals("0", world.getTwo());
        // The fourth digit completes 1042 and checks it straight away, with no confirm tap.
        tapKey(4);
        assertEquals("4", world.getThree());
        tapKey(2);
        assertTrue(world.isResult());
        assertTrue(world.getCorrect());
        assertTrue(world.getFound(1));
        // The find is written to the preferences file as well as held in the world.
        assertTrue(Gdx.files.external(".prefs/CodeBasingstoke").readString().contains("<entry key=\"1\">1</entry>"));
        tap(240, 400);
        assertTrue(world.isList());
    }

    @Test
    public void wrongOrAlreadyFoundCodeShowsIncorrectAndReturnsToKeypad() {
        // Place 1 is already found, so its code 1042 now counts as wrong.
        found("1");
        start();
        tap(240, 400);
        tapBar();
        enterCode(1, 0, 4, 2);
        assertTrue(world.isResult());
        assertFalse(world.getCorrect());
        tap(240, 400);
        assertTrue(world.isCode());
        // Leaving a wrong result clears the entered digits.
        assertEquals("", world.getOne());
        enterCode(1, 2, 3, 4);
        assertFalse(world.getCorrect());
        for (int i = 2; i < 10; i++) {
            assertFalse(world.getFound(i));
        }
    }

    @Test
    public void viewStoriesReturnsToList() {
        start();
        tap(240, 400);
        tapBar();
        // One digit is entered but the bar still leaves the keypad for the list.
        tapKey(5);
        tapBar();
        assertTrue(world.isList());
    }

    @Test
    public void foundPlacesAreFoundAgainAfterRestart() {
        found("2");
        found("9");
        start();
        assertTrue(world.getFound(2));
        assertTrue(world.getFound(9));
        assertFalse(world.getFound(5));
    }

    @Test
    public void backStepsBackAndMenuOpensKeypad() {
        start();
        // A mocked application lets exit be checked without stopping the headless one.
        Gdx.app = mock(Application.class);
        assertTrue(handler.keyDown(Input.Keys.MENU));
        assertTrue(world.isCode());
        handler.keyDown(Input.Keys.BACK);
        assertTrue(world.isList());
        handler.keyDown(Input.Keys.BACK);
        assertTrue(world.isIntro());
        verify(Gdx.app, never()).exit();
        handler.keyDown(Input.Keys.BACK);
        verify(Gdx.app).exit();
        // A key the handler does not use is passed on by returning false.
        assertFalse(handler.keyDown(Input.Keys.A));
        // Leaving a right code's result by a key must not make the next wrong code right.
        tap(240, 400);
        tapBar();
        enterCode(1, 0, 4, 2);
        handler.keyDown(Input.Keys.MENU);
        enterCode(0, 0, 0, 0);
        assertFalse(world.getCorrect());
    }

    @Test
    public void quitDisposesTheSharedAssets() {
        start();
        // Disposing the game disposes the mocked tracks held by AssetLoader; two of them are
        // checked.
        game.dispose();
        verify(AssetLoader.first).dispose();
        verify(AssetLoader.mountain).dispose();
    }
}
