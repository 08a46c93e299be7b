/*
 * Builds the fixed list of ten story locations in display order, restores their found state from
 * saved preferences, and exposes each location's fields by list index.
 */
package com.talsatro.game.helpers;

import com.talsatro.game.objects.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationHandler {

    private List<Location> locations;

    public LocationHandler(int gameHeight) {
        this.locations = new ArrayList<Location>();
        // Each entry sits at x 100 and y 75 plus 100 per index, so index 3 is at y 375; list order
        // is the index that every other method uses.
        locations.add(new Location(100, 75, 0, "Start", "First Story"));
        locations.add(new Location(100, 175, 1042, "Willis Museum", "Willis Museum"));
        locations.add(new Location(100, 275, 2487, "The Tea Bar", "The Tea Bar"));
        locations.add(new Location(100, 375, 3724, "Basingstoke Railway Station", "Railway Station"));
        locations.add(new Location(100, 475, 4385, "Caffe Nero at 1 Potters Walk", "Caffe Nero"));
        locations.add(new Location(100, 575, 5348, "THAT Gallery, Festival Place", "THAT Gallery"));
        locations.add(new Location(100, 675, 6103, "Festival Place Upper Floor", "Festival Place"));
        locations.add(new Location(100, 775, 7239, "Saimsbury's", "Sainsbury's"));
        locations.add(new Location(100, 875, 8936, "Basingstoke Civic Offices", "Civic Offices"));
        locations.add(new Location(100, 975, 9451, "Proteus Creation Space", "Proteus Creation Space"));
        // Index 0 is always found; the loop cannot mark it because AssetLoader.getFound(0) returns
        // 0, while indices 1 to 9 follow saved keys "1" to "9".
        locations.get(0).dotFound();
        for (int i = 0; i < 10; i++){
            if(AssetLoader.getFound(i) == 1){
                locations.get(i).dotFound();
            }
        }
    }

    /**
     * Each accessor indexes the list directly, so an index outside 0 to 9 throws.
     */
    public Boolean getFound(int i){
        return locations.get(i).getFound();
    }

    public void found(int i){
        locations.get(i).dotFound();
    }

    public float getCode(int i){
        return locations.get(i).getCode();
    }

    public String getLocation(int i){
        return locations.get(i).getLocation();
    }

    public String getDescription(int i){
        return locations.get(i).getDescription();
    }

    public float getX(int i){
        return locations.get(i).getX();
    }

    public float getY(int i){
        return locations.get(i).getY();
    }
}
