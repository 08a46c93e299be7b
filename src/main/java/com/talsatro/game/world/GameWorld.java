/*
 * Runs the game as a four-state screen machine (intro, list, code entry, result) and turns each
 * tap into a state change or an action. onClick scales the tap by ratio and tests it against fixed
 * rectangles for the current state. On the list screen, found entries from LocationHandler toggle
 * their sounds through SoundHandler. On the code screen a keypad builds a four-digit number; the
 * fourth digit triggers checkCode, which marks matching entries found and moves to the result
 * screen. update is empty, so state changes only on taps.
 */
package com.talsatro.game.world;

import com.talsatro.game.helpers.AssetLoader;
import com.talsatro.game.helpers.LocationHandler;
import com.talsatro.game.helpers.SoundHandler;

/*
 *	this class holds the game state and
 *	handles touch input for each screen
 */

public class GameWorld {

	private LocationHandler dots;
	private SoundHandler sounds;
	private int midPointY;
	private int gameHeight;
	private String one, two, three;
	/**
	 * code accumulates the number being typed; count is the place value the next digit gets,
	 * stepping 1000, 100, 10, 1.
	 */
	private float code, count;
	private float ratio;
	protected GameState currentState;
	/**
	 * click is set only when a tap hits a keypad key, and is cleared after every tap on the code
	 * screen.
	 */
	private Boolean correct, click;

	public enum GameState {
		LIST, CODE, RESULT, INTRO
	}

	public GameWorld(int midPointY, float ratio, int gameHeight) {
		dots = new LocationHandler(gameHeight);
		sounds = new SoundHandler();
		this.midPointY = midPointY;
		this.ratio = ratio;
		this.gameHeight = gameHeight;
		currentState = GameState.INTRO;
		code = 0;
		one = "";
		two = "";
		three = "";
		count = 1000;
		correct = false;
		click = false;
	}

	public void update(float delta) {

	}

	public LocationHandler getDots() {
		return dots;
	}

	public boolean getFound(int i) {
		return dots.getFound(i);
	}

	public String getLocation(int i) {
		return dots.getLocation(i);
	}

	public String getDescription(int i) {
		return dots.getDescription(i);
	}

	public float getX(int i) {
		return dots.getX(i);
	}

	public float getY(int i) {
		return dots.getY(i);
	}

	public GameState currentState() {
		return currentState;
	}

	public Boolean isList() {
		if (currentState == GameState.LIST) {
			return true;
		}
		return false;
	}

	public Boolean isCode() {
		if (currentState == GameState.CODE) {
			return true;
		}
		return false;
	}

	public Boolean isResult() {
		if (currentState == GameState.RESULT) {
			return true;
		}
		return false;
	}

	public Boolean isIntro() {
		if (currentState == GameState.INTRO) {
			return true;
		}
		return false;
	}

	public void setIntro() {
		currentState = GameState.INTRO;
	}

	public void setCode() {
		currentState = GameState.CODE;
	}

	public void setList() {
		currentState = GameState.LIST;
	}

	public String getOne() {
		return one;
	}

	public String getTwo() {
		return two;
	}

	public String getThree() {
		return three;
	}

	public void onClick(int screenX, int screenY) {
		int num = 0;
		// Multiplying by ratio converts screen pixels into game units, so every rectangle below is
		// in game units.
		float x = screenX * ratio;
		float y = screenY * ratio;
		switch (currentState) {
			case LIST:
				// Each row is 90 units tall with a 10-unit gap, so row i spans 30+100i to
				// 120+100i; for example y=245 hits row 2. A row only reacts once its entry has
				// been found.
				if (x > 50 && x < 750) {
					if (y > 30 && y < 120) {
						if (getFound(0)) {
							play(0);
						}
					}
					if (y > 130 && y < 220) {
						if (getFound(1)) {
							play(1);
						}
					}
					if (y > 230 && y < 320) {
						if (getFound(2)) {
							play(2);
						}
					}
					if (y > 330 && y < 420) {
						if (getFound(3)) {
							play(3);
						}
					}
					if (y > 430 && y < 520) {
						if (getFound(4)) {
							play(4);
						}
					}
					if (y > 530 && y < 620) {
						if (getFound(5)) {
							play(5);
						}
					}
					if (y > 630 && y < 720) {
						if (getFound(6)) {
							play(6);
						}
					}
					if (y > 730 && y < 820) {
						if (getFound(7)) {
							play(7);
						}
					}
					if (y > 830 && y < 920) {
						if (getFound(8)) {
							play(8);
						}
					}
					if (y > 930 && y < 1020) {
						if (getFound(9)) {
							play(9);
						}
					}
					// This bottom strip only counts when x is also between 50 and 750.
					if (y > (gameHeight - 60) && y < gameHeight) {
						currentState = GameState.CODE;
					}
				}
				break;
			case CODE:
				// The columns are 150 units wide and the rows 150 tall, placed relative to
				// midPointY. The middle column has a fourth row for zero. A tap between keys
				// leaves click false, so nothing is added.
				if (x > 150 && x < 300) {
					if (y > (midPointY - 200) && y < (midPointY - 50)) {
						num = 1;
						click = true;
					}
					if (y > (midPointY - 25) && y < (midPointY + 125)) {
						num = 4;
						click = true;
					}
					if (y > (midPointY + 150) && y < (midPointY + 300)) {
						num = 7;
						click = true;
					}
				}
				if (x > 325 && x < 475) {
					if (y > (midPointY - 200) && y < (midPointY - 50)) {
						num = 2;
						click = true;
					}
					if (y > (midPointY - 25) && y < (midPointY + 125)) {
						num = 5;
						click = true;
					}
					if (y > (midPointY + 150) && y < (midPointY + 300)) {
						num = 8;
						click = true;
					}
					if (y > (midPointY + 325) && y < (midPointY + 475)) {
						num = 0;
						click = true;
					}
				}
				if (x > 500 && x < 650) {
					if (y > (midPointY - 200) && y < (midPointY - 50)) {
						num = 3;
						click = true;
					}
					if (y > (midPointY - 25) && y < (midPointY + 125)) {
						num = 6;
						click = true;
					}
					if (y > (midPointY + 150) && y < (midPointY + 300)) {
						num = 9;
						click = true;
					}
				}
				// This bottom strip works at any x and switches back to the list without clearing
				// digits already typed.
				if (y > (gameHeight - 60) && y < gameHeight) {
					currentState = GameState.LIST;
				}
				// digits are entered from the thousands place down
				if (click) {
					// For example, typing 4, 0, 7, 1 gives 4000, 4000, 4070, then 4071. On that
					// fourth tap count is 1, so the number is checked and all entry state is
					// reset.
					code += (num * count);
					if (count == 1) {
						checkCode();
						code = 0;
						count = 1000;
						one = "";
						two = "";
						three = "";
						currentState = GameState.RESULT;
					} else {
						// The fourth digit is never stored for display, because the screen leaves
						// for RESULT on the same tap.
						if (count == 1000) {
							one = Integer.toString(num);
						}
						if (count == 100) {
							two = Integer.toString(num);
						}
						if (count == 10) {
							three = Integer.toString(num);
						}
						count = count / 10;
					}
				}
				click = false;
				break;
			case RESULT:
				// correct is cleared here so the next failed entry does not carry an old success;
				// a miss returns to the keypad to try again.
				if (correct) {
					correct = false;
					currentState = GameState.LIST;
				} else {
					currentState = GameState.CODE;
				}
				break;
			case INTRO:
				currentState = GameState.LIST;
				break;
		}
	}

	public Boolean getCorrect() {
		return correct;
	}

	public void checkCode() {
		  // Each check starts as a miss, however the last result was left.
		  correct = false;
		  for (int i = 0; i < 10; i++) {
		   // Entries already found are skipped, so re-entering the code of a found entry counts as
		   // a miss.
		   if (!dots.getFound(i)) {
			    if (code == dots.getCode(i)) {
			     dots.found(i);
			     correct = true;
			      AssetLoader.codeFound(i);
			    }
		   }
		  }
	}

	/**
	 * Tapping a list row toggles its sound between playing and paused.
	 */
	public void play(int i) {
		if (isPlaying(i)) {
			sounds.pauseSound(i);
		} else {
			sounds.playSound(i);
		}
	}

	public void pause(int i) {
		sounds.pauseSound(i);
	}
	
	public void stop(int i) {
		sounds.stopSound(i);
	}
	
	public Boolean isPlaying(int i) {
		return sounds.isPlaying(i);
	}

}
