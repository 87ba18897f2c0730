package com.lorvelia.view.media.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's shared selection: the pictures chosen so far (all pics), the ones a preview shows
 * (selected pics), the most that may be chosen, and whether one picture is chosen for cropping.
 */
public class PicFileManager {

    private static final PicFileManager INSTANCE = new PicFileManager();

    private final List<TPicFile> allPics = new ArrayList<>();
    private final List<TPicFile> selectedPics = new ArrayList<>();
    private int index;
    private boolean singleChoice;

    public static PicFileManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
        for (TPicFile file : allPics) {
            file.setSelected(false);
        }
        allPics.clear();
        selectedPics.clear();
        singleChoice = false;
    }

    /** The most pictures that may be chosen. */
    public void setIndex(int max) {
        index = max;
    }

    public int getIndex() {
        return index;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public List<TPicFile> getAllPics() {
        return allPics;
    }

    public List<TPicFile> getSelectedPics() {
        return selectedPics;
    }

    /** Removes the picture, found by its path, from the chosen ones. */
    public void removeFromAll(TPicFile file) {
        allPics.remove(file);
    }
}
